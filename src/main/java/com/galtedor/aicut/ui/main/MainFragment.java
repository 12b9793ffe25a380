/*
 * Main screen fragment that wires an MVI view model and a MainView around its inflated layout.
 * onActivityCreated builds ImageRepository, IntentProcessor and StateReducer into a factory, gets
 * a MainViewModel scoped to this fragment, and creates a MainView tied to the view lifecycle. The
 * URI of a photo being captured is kept across recreation through the saved-state bundle. A
 * successful result for request code 2002 asks MainView to edit that photo.
 */
package com.galtedor.aicut.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.galtedor.aicut.R;
import com.galtedor.aicut.baseMVI.MviViewModelFactory;
import com.galtedor.aicut.ui.main.mvi.IntentProcessor;
import com.galtedor.aicut.ui.main.mvi.StateReducer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class MainFragment extends Fragment {

    private HashMap viewCache;
    private MainViewModel viewModel;
    private MainView mainView;
    public static final MainFragment.Companion Companion = new MainFragment.Companion((DefaultConstructorMarker)null);

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (Activity.RESULT_OK == resultCode && 2002 == requestCode) {
            this.mainView.editCapturedPhoto();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        timber.log.Timber.d("Activity Creation");
        Uri capturedPhotoUri = null;
        // On a first start the bundle is null, so capturedPhotoUri stays null.
        if (savedInstanceState != null) {
            String cameraUri = savedInstanceState.getString("saved_camera_uri");
            if (cameraUri != null) {
                capturedPhotoUri = Uri.parse(cameraUri);
            }
        }

        Activity activity = this.getActivity();
        ImageRepository repository = new ImageRepository(activity.getApplication());
        IntentProcessor processor = new IntentProcessor(repository);
        StateReducer reducer = new StateReducer();
        ViewModelProvider.Factory factory = new MviViewModelFactory(processor, reducer);
        // ViewModelProviders returns the same MainViewModel for this fragment across configuration
        // changes, so the factory only builds it the first time.
        this.viewModel = ViewModelProviders.of(this, factory).get(MainViewModel.class);
        MainView view = new MainView(this.getView(), this.viewModel);
        // MainView observes the view's lifecycle rather than the fragment's, so it follows each
        // creation and destruction of the layout.
        this.getViewLifecycleOwner().getLifecycle().addObserver(view);
        view.setPhotoUri(capturedPhotoUri);
        view.setupWithFragment(this);
        this.mainView = view;
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Uri capturedPhotoUri = this.mainView.getPhotoUri();
        // Stores null when no photo is pending. On restore getString then returns null and the URI
        // stays null.
        outState.putString("saved_camera_uri", capturedPhotoUri != null ? capturedPhotoUri.toString() : null);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Provides the static newInstance factory that MainActivity uses to add the fragment.
     */
    public static final class Companion {
        @NotNull
        public final MainFragment newInstance() {
            return new MainFragment();
        }

        private Companion() {
        }

        /**
         * Lets the outer class create the single Companion instance through the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
