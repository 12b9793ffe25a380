/*
 * Feeds the main screen's RecyclerView: position 0 is a spacer row and each later position shows
 * one photo URI, so indices are offset by one. The constructor subscribes to the URI list stream.
 * Each new list goes, on the main thread, to AdapterDataConsumer, which swaps it in and redraws.
 * The subscription is held in a CompositeDisposable.
 */
package com.galtedor.aicut.ui.main;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class MainPhotoAdapter extends RecyclerView.Adapter<MainViewHolder> {

        /**
         * Starts empty, so only the spacer row exists until the first list arrives; setPhotos
         * replaces the whole list.
         */
        private List<? extends Uri> photos;
        private final CompositeDisposable disposables;
        private final Function1<Uri, Unit> onItemClick;

        // One extra item for the leading spacer.
        @Override
        public int getItemCount() {
            return this.photos.size() + 1;
        }

        @Override
        public void onBindViewHolder(MainViewHolder binder, int position) {

            if (position != 0) {
                // Position p shows photos[p - 1]; for example, position 1 binds the first URI and
                // position 3 the third.
                Uri data = this.photos.get(position - 1);
                ((PhotoViewHolder)binder).bind(data, this.onItemClick);
            } else {
                ((MainItemViewHolder)binder).clear();
            }
        }

        @Override
        public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Object view = LayoutInflater.from(parent.getContext()).inflate(viewType != 0 ? R.layout.main_photo_item : R.layout.main_firstspace_item, parent, false);
            Object holder;
            if (viewType != 0) {
                holder = (MainViewHolder)(new PhotoViewHolder((View)view));
            } else {
                holder = (MainViewHolder)(new MainItemViewHolder((View)view));
            }

            return (MainViewHolder)holder;
        }

        @Override
        public void onViewRecycled(MainViewHolder holder) {
            // Only photo holders are cleared when recycled; the spacer holder has no image to
            // reset.
            Object recycled = holder instanceof PhotoViewHolder ? holder : null;
            PhotoViewHolder photoHolder = (PhotoViewHolder)recycled;
            if (photoHolder != null) {
                photoHolder.clearPhoto();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 marks the spacer at position 0 and type 1 every photo row; onCreateViewHolder
            // picks both the layout and the holder class from this value.
            return position != 0 ? 1 : 0;
        }

    public MainPhotoAdapter(Observable<List<Uri>> dataObservable, final Function1<? super Uri, Unit> onClickAction) {

        super();
        this.onItemClick = (Function1<Uri, Unit>)onClickAction;
        this.photos = CollectionsKt.emptyList();
        this.disposables = new CompositeDisposable();

        final Consumer subscribeAction = (Consumer)(new AdapterDataConsumer(this));

        CompositeDisposable disposables = this.disposables;

        // distinctUntilChanged drops a list equal to the previous one, so no redundant redraw
        // happens; observeOn delivers each list on the main thread, where adapter updates are
        // made.
        disposables.addAll(new Disposable[]{ dataObservable.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(subscribeAction) });
    }

    /**
     * Does not notify the adapter, so the caller must call notifyDataSetChanged afterwards, as
     * AdapterDataConsumer does.
     */
    public static final void setPhotos(MainPhotoAdapter adapter, List photos) {
        adapter.photos = photos;
    }

}
