/*
 * Hosts the editor screen for one image Uri. newInstance stores the Uri, and onSaveInstanceState
 * writes it under "saved_uri" so a recreated fragment can restore it. Once the activity exists,
 * onActivityCreated builds the store, intent processor, reducer and view model. It then creates an
 * EditorView on the inflated layout, registers it with the view lifecycle and calls setup. Without
 * a Uri it logs the case to Crashlytics, shows a toast and finishes the activity. handleBack
 * defers to the EditorView, so it needs onActivityCreated to have built one.
 */
package com.galtedor.aicut.ui.editor;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.crashlytics.android.Crashlytics;

import java.util.HashMap;

import com.galtedor.aicut.R;
import com.galtedor.aicut.baseMVI.MviViewModel;
import com.galtedor.aicut.baseMVI.MviViewModelFactory;
import com.galtedor.aicut.baseMVI.core.Processor;
import com.galtedor.aicut.baseMVI.core.Reducer;
import com.galtedor.aicut.ui.editor.reducer.EditorReducer;
import com.galtedor.aicut.ui.editor.reducer.IntentProcessor;
import com.galtedor.aicut.ui.editor.action.EditIntent;
import com.galtedor.aicut.ui.editor.action.SaveResult;
import com.galtedor.aicut.ui.editor.action.ViewState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class EditorFragment extends Fragment {
   /**
    * The Uri is set by newInstance or restored from saved state. Null means there is no image to
    * edit.
    */
   private Uri savedUri;
   private EditorViewModel viewModel;
   /**
    * The view is assigned only when a Uri is present. handleBack throws if it is still unset.
    */
   private EditorView mviView;
   private HashMap cache;
   public static final EditorFragment.Companion Companion = new EditorFragment.Companion((DefaultConstructorMarker)null);

   @Override
    public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Timber.d("Activity Creation");
      // A recreated fragment is built with the no-argument constructor, so the Uri returns only
      // through this bundle.
      if(savedInstanceState != null) {
         String savedUriString = savedInstanceState.getString("saved_uri");
         if(savedUriString != null) {
            this.savedUri = Uri.parse(savedUriString);
         }
      }

      Activity activity = this.getActivity();
      if(activity == null) {
         // With no host activity this throws a NullPointerException instead of continuing.
         Intrinsics.throwNpe();
      }

      Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
      Application application = activity.getApplication();
      Intrinsics.checkExpressionValueIsNotNull(application, "activity!!.application");
      EditorStore store = new EditorStore(application);
      Processor processor = new IntentProcessor(store);
      Reducer reducer = new EditorReducer();
      // ViewModelProviders scopes the model to this fragment. A model kept across recreation is
      // reused, and the factory is called only when a new one is needed.
      ViewModel model = ViewModelProviders.of(this, new MviViewModelFactory(processor, reducer)).get(EditorViewModel.class);
      Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(\n …torViewModel::class.java)");
      this.viewModel = (EditorViewModel)model;
      Uri uri = this.savedUri;
      if(uri == null) {
         // This branch runs only with a null Uri, so the message always ends in "null".
         String message = "Wrong URI : " + uri;
         Crashlytics.logException(new NullPointerException(message));
         Toast.makeText(this.getActivity(), "Uri not supported; If this keeps happening, send us feedback through Settings menu in app main screen.", Toast.LENGTH_LONG).show();
         Activity currentActivity = this.getActivity();
         if(currentActivity != null) {
            currentActivity.finish();
         }

      } else {
         View view = this.getView();
         EditorViewModel currentViewModel = this.viewModel;
         if(currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         }

         MviViewModel<EditIntent, SaveResult, ViewState> mviViewModel = (MviViewModel)currentViewModel;
         EditorView editorView = new EditorView(view, mviViewModel);
         // EditorView observes this fragment's view lifecycle, so it goes with the view it was built on.
         this.getViewLifecycleOwner().getLifecycle().addObserver(editorView);
         // The observer is registered before setup, so the EditorView already receives lifecycle
         // events while it is being set up.
         editorView.setup(this, uri);
         this.mviView = editorView;
      }
   }

   public final boolean handleBack() {
      EditorView view = this.mviView;
      if(view == null) {
         // This throws when called before onActivityCreated built the view or after the
         // missing-Uri branch.
         Intrinsics.throwUninitializedPropertyAccessException("mviView");
      }

      return view.handleBack();
   }

   @Override
    public void onSaveInstanceState(Bundle outState) {
      Intrinsics.checkParameterIsNotNull(outState, "outState");
      super.onSaveInstanceState(outState);
      Uri uri = this.savedUri;
      // A missing Uri is stored as null. The restore step then skips parsing and leaves savedUri
      // unset.
      outState.putString("saved_uri", uri != null?uri.toString():null);
   }

   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // Passing false uses the container only for layout parameters; the fragment manager attaches
      // the view.
      View view = inflater.inflate(R.layout.editor_fragment, container, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…agment, container, false)");
      return view;
   }

   @Override
    public void onDestroyView() {
      super.onDestroyView();
      this.clearCache();
   }

   /**
    * This lets Companion.newInstance set the private field from outside an instance.
    */
   public static final void setSavedUri(EditorFragment fragment, Uri uri) {
      fragment.savedUri = uri;
   }

   public void clearCache() {
      HashMap cache = this.cache;
      if(cache != null) {
         cache.clear();
      }

   }

   public static final class Companion {
      /**
       * The Uri is kept only in the field, not in fragment arguments, so it survives recreation
       * only through onSaveInstanceState.
       */
      public final EditorFragment newInstance(Uri uri) {
         EditorFragment fragment = new EditorFragment();
         Timber.d("New Instance");
         EditorFragment.setSavedUri(fragment, uri);
         return fragment;
      }

      private Companion() {
      }

      /**
       * The marker argument is ignored; this only delegates to the private constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
