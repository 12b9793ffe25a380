/*
 * Holds one grid cell's ImageView, loads the item's image into it with Picasso at the cell size,
 * and routes clicks on the image to the adapter's callback.
 */
package com.galtedor.aicut.ui.gallery;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class GalleryViewHolder extends RecyclerView.ViewHolder {

    private final ImageView imageView;
    private final int itemSize;

    public GalleryViewHolder(View view, int itemSize) {
        super(view);
        this.itemSize = itemSize;

        imageView = (ImageView) view.findViewById(R.id.gallery_image);
    }

    public final void clearImage() {
        imageView.setImageURI((Uri)null);
    }

    public void bind(final GalleryItem item, Function1<? super GalleryItem, Unit> onClick) {
        RequestCreator creator = Picasso.get().load(item.getUri());
        creator.placeholder(R.color.photo_placeholder);
        // A width of 0 lets Picasso keep the aspect ratio while scaling to the cell height. For
        // example, a 4000x3000 photo in a 354px cell loads at about 472x354.
        creator.resize(0, itemSize);
        creator.into(imageView);

        imageView.setOnClickListener(new GalleryItemClickListener(onClick, item));
    }
}
