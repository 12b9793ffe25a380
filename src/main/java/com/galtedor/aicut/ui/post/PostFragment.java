package com.galtedor.aicut.ui.post;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.galtedor.aicut.R;
import com.galtedor.aicut.baseMVI.MviViewModelFactory;
import com.galtedor.aicut.baseMVI.core.Processor;
import com.galtedor.aicut.baseMVI.core.Reducer;
import com.galtedor.aicut.customtypes.ScoredLabel;
import com.galtedor.aicut.ui.post.hashtag.HashtagReducer;
import com.galtedor.aicut.ui.post.hashtag.IntentProcessor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * This fragment gets its inputs only through the static setters used by newInstance. Image path,
 * label and labels go into its arguments, so a restored fragment still has them; the full-screen
 * callback is handed on again by PostActivity.
 */
public final class PostFragment extends Fragment {
   public static final PostFragment.Companion COMPANION = new PostFragment.Companion(null);
   private PostViewModel viewModel;
   private PostView postView;
   private Function1<? super Boolean, Unit> changeFullScreen;
   private HashMap viewCache;

   public static final void setChangeFullScreen(PostFragment fragment, Function1 changeFullScreen) {
      fragment.changeFullScreen = changeFullScreen;
   }

   public static final void setLabel(PostFragment fragment, String label) {
      fragment.requireArguments().putString("label", label);
   }

   /**
    * Only valid after onActivityCreated has set postView. Earlier calls dereference null.
    */
   public final boolean isFullScreen() {
      return this.postView.isFullScreen();
   }

   public static final void setImagePath(PostFragment fragment, String imagePath) {
      fragment.requireArguments().putString("imagePath", imagePath);
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      timber.log.Timber.d("Activity Creation");
      Activity activity = this.getActivity();
      Application application = activity.getApplication();
      PostRepository repository = new PostRepository(application);
      Processor processor = new IntentProcessor(repository);
      Reducer reducer = new HashtagReducer();
      // The view model is scoped to this fragment, so it survives configuration changes. The
      // processor and reducer built above are used only when it is first created.
      this.viewModel = ViewModelProviders.of(this, new MviViewModelFactory(processor, reducer))
            .get(PostViewModel.class);
      String imagePath = this.requireArguments().getString("imagePath");
      // imagePath, label and labels must be set before onActivityCreated runs. If any is null,
      // creation fails here.
      if (imagePath == null) {
         throw new NullPointerException("No Image Path!");
      }
      String label = this.requireArguments().getString("label");
      if (label == null) {
         throw new NullPointerException("No Object Label!");
      }
      List<ScoredLabel> labels = (List<ScoredLabel>)this.requireArguments().getSerializable("labels");
      if (labels == null) {
         throw new NullPointerException("No Labels?");
      }
      PostView postView = new PostView(this.getView(), this.viewModel);
      // postView is registered as a lifecycle observer before bind, so it follows this fragment's
      // view lifecycle.
      this.getViewLifecycleOwner().getLifecycle().addObserver(postView);
      // changeFullScreen is not checked and may be passed on as null.
      postView.bind(imagePath, label, labels, this.changeFullScreen);
      this.postView = postView;
   }

   public static final void setLabels(PostFragment fragment, List labels) {
      fragment.requireArguments().putSerializable("labels", (Serializable)labels);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.post_fragment, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The cached views belong to the destroyed view, so they are dropped with it.
      this.clearViewCache();
   }

   public void clearViewCache() {
      HashMap viewCache = this.viewCache;
      if (viewCache != null) {
         viewCache.clear();
      }
   }

   public static final class Companion {
      /**
       * The values are stored in the arguments bundle; the callback in a field.
       */
      public final PostFragment newInstance(String imgPath, String label, List<ScoredLabel> labels,
            Function1<? super Boolean, Unit> changeFullScreen) {
         PostFragment instance = new PostFragment();
         instance.setArguments(new Bundle());
         timber.log.Timber.d("New Instance");
         PostFragment.setImagePath(instance, imgPath);
         PostFragment.setLabel(instance, label);
         PostFragment.setLabels(instance, labels);
         PostFragment.setChangeFullScreen(instance, changeFullScreen);
         return instance;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
