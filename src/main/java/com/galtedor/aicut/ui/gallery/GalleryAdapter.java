/*
 * Shows gallery items as a grid of square cells in a RecyclerView. The constructor subscribes to
 * the item stream on the main thread through GalleryItemsConsumer, which swaps in each new list
 * and asks for a full rebind. Until the first emission the list is empty. Each cell's side is
 * derived from the parent's width, the column count and the spacing. GalleryViewHolder loads the
 * image at that size and wires the click callback, and recycled holders have their image cleared.
 */
package com.galtedor.aicut.ui.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.extensions.ContextExtensionsKt;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.List;

final class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {

    private final Context context;
    private final int spacing;
    private final int columns;
    private final Function1<GalleryItem, Unit> onItemClick;
    /**
     * Replaced as a whole by setItems and never changed in place.
     */
    private List<GalleryItem> items;
    /**
     * Zero means the parent width has not been read yet. It stays zero, and is read again for the
     * next holder, if the parent had not been measured.
     */
    private int cachedWidth;

    public GalleryAdapter(Context context, Flowable<List<GalleryItem>> itemListFlowable, int spacing, int columns,
                          Function1<? super GalleryItem, Unit> onClick) {
        this.context = context;
        this.spacing = spacing;
        this.columns = columns;
        this.onItemClick = (Function1<GalleryItem, Unit>) onClick;

        items = CollectionsKt.<GalleryItem>emptyList();

        itemListFlowable.observeOn(AndroidSchedulers.mainThread()).subscribe(new GalleryItemsConsumer(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        holder.bind(items.get(position), onItemClick);
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        LayoutInflater inflater = ContextExtensionsKt.layoutInflater(context);

        if (cachedWidth == 0) {
            cachedWidth = parent.getMeasuredWidth();
        }

        // The spacing between columns is taken out first and the rest is split evenly, with
        // integer division. For example, a width of 1080 with 3 columns and spacing 6 gives (1080
        // - 2*6) / 3 = 356.
        int size = (cachedWidth - (columns - 1) * spacing) / columns;

        View view = inflater.inflate(R.layout.gallery_item, parent, false);

        // Inflating with the parent and attachToRoot false gives the view layout params from the
        // parent, so they exist here to be resized.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);

        // The size is kept so the image can be loaded at the cell's height.
        return new GalleryViewHolder(view, size);
    }

    @Override
    public void onViewRecycled(@NonNull GalleryViewHolder holder) {
        holder.clearImage();
    }

    /**
     * Called by GalleryItemsConsumer. It only swaps the reference, so the caller must notify the
     * adapter.
     */
    public static final void setItems(GalleryAdapter adapter, List<GalleryItem> items) {
        adapter.items = items;
    }
}
