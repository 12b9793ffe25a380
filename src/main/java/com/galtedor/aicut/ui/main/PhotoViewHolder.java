/*
 * Holds one photo row. bind loads the URI into the row's image through Picasso and sets a click
 * listener that carries the same URI. clearPhoto empties the image when the row is recycled.
 */
package com.galtedor.aicut.ui.main;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.extensions.DimensionUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PhotoViewHolder extends MainViewHolder {

    public final void clearPhoto() {
        this.photoImage.setImageURI(null);
    }

    public final void bind(Uri imgUri, final Function1<? super Uri, Unit> onClickAction) {

        RequestCreator imgRequest = Picasso.get().load(imgUri);
        // A width of 0 lets Picasso scale the width to keep the aspect ratio, while the height is
        // fixed at 300 dp converted to pixels.
        imgRequest.resize(0, DimensionUtils.dpToPx(300));

        ImageView imgView = this.photoImage;
        imgRequest.into(imgView);

        // A new listener replaces the old one on every bind, so a reused row clicks through to its
        // current URI.
        this.getItemView().setOnClickListener(new PhotoClickListener(onClickAction, imgUri));
    }

    protected View getItemView()  { return itemView; }

    private final ImageView photoImage;
    private final View itemView;

    public PhotoViewHolder(View view) {

        super(view, (DefaultConstructorMarker)null);
        this.itemView = view;
        View itemView = this.getItemView();
        this.photoImage = (ImageView)itemView.findViewById(R.id.main_photo_image);
    }

}
