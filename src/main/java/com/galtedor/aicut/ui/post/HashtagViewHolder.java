/*
 * Row holder that shows one hashtag's text and styles it as selected or unselected, through text
 * color and background drawable.
 */
package com.galtedor.aicut.ui.post;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.ui.post.hashtag.model.Hashtag;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HashtagViewHolder extends RecyclerView.ViewHolder {
   private final View itemView;
   private final TextView textView;

   public final void bind(Hashtag item, boolean selected,
         Function2<? super Hashtag, ? super Boolean, Unit> onClickAction) {
      TextView text = this.textView;
      text.setText(item.toString());
      this.textView.setTextColor(this.itemView.getContext().getColor(selected ? R.color.white0 : R.color.gray3));
      TextView background = this.textView;
      background.setBackground(this.itemView.getResources()
            .getDrawable(selected ? R.drawable.selected_hashtag_bg : R.drawable.unselected_hashtag_bg, null));
      // The listener is replaced on every bind, so a recycled row reports its current hashtag and
      // selection rather than an earlier one.
      this.itemView.setOnClickListener(new HashtagClickListener(onClickAction, item, selected));
   }

   public HashtagViewHolder(View view) {
      super(view);
      this.itemView = view;
      // The lookup runs once per holder; a layout without hashtag_item_text would leave textView
      // null and make bind throw.
      this.textView = (TextView) this.itemView.findViewById(R.id.hashtag_item_text);
   }
}
