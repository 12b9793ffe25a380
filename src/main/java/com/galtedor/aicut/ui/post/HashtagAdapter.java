/*
 * RecyclerView adapter for hashtags, keeping two lists fed by Rx streams: every hashtag to show
 * and the selected ones. Each emission replaces its list on the main thread and refreshes all
 * rows. Binding marks a row selected when its hashtag is in the selected list and hands the click
 * callback to the row. The consumers reach the private lists through the static accessors.
 */
package com.galtedor.aicut.ui.post;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.ui.post.hashtag.model.Hashtag;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public final class HashtagAdapter extends RecyclerView.Adapter<HashtagViewHolder> {
   private final Function2<Hashtag, Boolean, Unit> onClickAction;
   private final List<Hashtag> dataHashtags;
   private final List<Hashtag> selectedHashtags;
   private final CompositeDisposable disposables;

   /**
    * Returns the live list, not a copy; DataHashtagsConsumer and SelectedHashtagsConsumer mutate
    * it directly.
    */
   public static final List getDataHashtags(HashtagAdapter adapter) {
      return adapter.dataHashtags;
   }

   public static final List getSelectedHashtags(HashtagAdapter adapter) {
      return adapter.selectedHashtags;
   }

   @Override
   public int getItemCount() {
      return this.dataHashtags.size();
   }

   @Override
   public void onBindViewHolder(HashtagViewHolder holder, int position) {
      Hashtag item = this.dataHashtags.get(position);
      // Selection uses contains, so it relies on Hashtag.equals and scans the selected list on
      // each bind.
      holder.bind(item, this.selectedHashtags.contains(item), this.onClickAction);
   }

   @Override
   public HashtagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hashtag_item, parent, false);
      return new HashtagViewHolder(view);
   }

   public HashtagAdapter(Observable<List<Hashtag>> dataObservable, Observable<List<Hashtag>> selectedDataObservable,
         Function2<? super Hashtag, ? super Boolean, Unit> onClickAction) {
      super();
      this.onClickAction = (Function2<Hashtag, Boolean, Unit>) onClickAction;
      this.dataHashtags = new ArrayList<>();
      this.selectedHashtags = new ArrayList<>();
      this.disposables = new CompositeDisposable();
      // Subscribing here means emissions may arrive before the adapter is attached.
      // distinctUntilChanged skips a list equal to the previous one, and observeOn keeps list
      // changes and notifyDataSetChanged on the main thread.
      this.disposables.addAll(
            dataObservable.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(new DataHashtagsConsumer(this)),
            selectedDataObservable.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(new SelectedHashtagsConsumer(this)));
   }
}
