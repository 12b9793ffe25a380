/*
 * Gives a clickable settings row its pressed look while a finger is down. On ACTION_DOWN it marks
 * the title, description, value text and button views as pressed and switches the title to gray2;
 * on ACTION_UP or ACTION_CANCEL it clears those states and restores gray4. Every branch returns
 * false, so the touch is never consumed and the row's own touch handling still runs, which is what
 * delivers the click to MemberClickListener.
 */
package com.galtedor.aicut.ui.settings;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.aicut.R;

import kotlin.jvm.internal.Intrinsics;

final class MemberTouchListener implements View.OnTouchListener {
    final MemberViewHolder holder;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
        int actionMasked = motionEvent.getActionMasked();
        // Any event other than down, up or cancel, such as ACTION_MOVE, leaves the views as they
        // are.
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP && actionMasked != MotionEvent.ACTION_CANCEL) {
                return false;
            }
            TextView titleView = MemberViewHolder.getTitleView(this.holder);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "memberTitle");
            titleView.setPressed(false);
            TextView descView = MemberViewHolder.getDescView(this.holder);
            Intrinsics.checkExpressionValueIsNotNull(descView, "memberDesc");
            descView.setPressed(false);
            TextView textView = MemberViewHolder.getTextView(this.holder);
            Intrinsics.checkExpressionValueIsNotNull(textView, "text");
            textView.setPressed(false);
            ImageView buttonView = MemberViewHolder.getButton(this.holder);
            Intrinsics.checkExpressionValueIsNotNull(buttonView, "button");
            buttonView.setPressed(false);
            // gray4 is the colour bind gives an enabled title, so on release the title returns to
            // its resting colour; the switch view is changed by neither branch.
            MemberViewHolder.getTitleView(this.holder).setTextColor(MemberViewHolder.getContext(this.holder).getColor(R.color.gray4));
            return false;
        }
        TextView pressedTitle = MemberViewHolder.getTitleView(this.holder);
        Intrinsics.checkExpressionValueIsNotNull(pressedTitle, "memberTitle");
        pressedTitle.setPressed(true);
        TextView pressedDesc = MemberViewHolder.getDescView(this.holder);
        Intrinsics.checkExpressionValueIsNotNull(pressedDesc, "memberDesc");
        pressedDesc.setPressed(true);
        TextView pressedText = MemberViewHolder.getTextView(this.holder);
        Intrinsics.checkExpressionValueIsNotNull(pressedText, "text");
        pressedText.setPressed(true);
        ImageView pressedButton = MemberViewHolder.getButton(this.holder);
        Intrinsics.checkExpressionValueIsNotNull(pressedButton, "button");
        pressedButton.setPressed(true);
        MemberViewHolder.getTitleView(this.holder).setTextColor(MemberViewHolder.getContext(this.holder).getColor(R.color.gray2));
        return false;
    }

    MemberTouchListener(MemberViewHolder memberViewHolder) {
        this.holder = memberViewHolder;
    }
}
