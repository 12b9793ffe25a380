/*
 * A RecyclerView adapter for the settings list. It subscribes to the item stream in its
 * constructor, and ItemListObserver replaces the whole list and notifies on each emission; until
 * the first emission the list is empty and no rows show. Each item's getType picks the holder: -20
 * for member rows, -10 for category headings.
 */
package com.galtedor.aicut.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.extensions.ContextExtensionsKt;

import io.reactivex.Flowable;
import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class SettingsAdapter extends RecyclerView.Adapter<SettingViewHolder> {
    private final Context context;
    private List<? extends SettingItem> items;

    public final void setItems(List<? extends SettingItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(SettingViewHolder holder, int i) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Binding is delegated to the holder, which casts the item to the type its view type
        // implies.
        holder.bind(this.items.get(i));
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        LayoutInflater layoutInflater = ContextExtensionsKt.layoutInflater(this.context);
        // Any other view type throws NotImplementedError, so a new SettingItem type needs its own
        // branch here.
        if (i == -20) {
            View inflate = layoutInflater.inflate(R.layout.settings_member_item, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026mber_item, parent, false)");
            return new MemberViewHolder(inflate);
        } else if (i == -10) {
            View inflate2 = layoutInflater.inflate(R.layout.settings_name_item, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate2, "inflater.inflate(R.layou\u2026name_item, parent, false)");
            return new CategoryViewHolder(inflate2);
        } else {
            throw new NotImplementedError();
        }
    }

    @Override
    public int getItemViewType(int i) {
        return this.items.get(i).getType();
    }

    public SettingsAdapter(Context context, Flowable<List<SettingItem>> itemListFlowable) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(itemListFlowable, "itemListFlowable");
        this.context = context;
        // Starts empty, so getItemCount returns 0 before the first list arrives.
        this.items = CollectionsKt.emptyList();
        itemListFlowable.subscribe(new ItemListObserver<>(this));
    }
}
