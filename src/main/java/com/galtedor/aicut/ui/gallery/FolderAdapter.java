/*
 * Holds the current folder list, shows each folder as a one-line text row and passes a tapped
 * row's folder to the view model's selectFolder. Each row carries its folder in the view tag:
 * onBindViewHolder sets it and onClick reads it back, through the single listener attached when
 * the row is created.
 */
package com.galtedor.aicut.ui.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Folder names of the folder panel; a tap selects that folder. Each emission of the folder
 * flowable replaces the list.
 */
final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Consumer<List<FolderItem>>, View.OnClickListener {
    private final GalleryViewModel viewModel;
    /**
     * Starts empty, so getItemCount is 0 until the first list arrives.
     */
    private List<FolderItem> folders = CollectionsKt.emptyList();

    FolderAdapter(GalleryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<FolderItem> list) {
        this.folders = list;
        // The whole list is replaced, so every row is rebound rather than updated one by one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform single-line layout has a TextView as its root, which is why the view is
        // cast to TextView here and when binding.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view).setTextColor(ContextCompat.getColor(parent.getContext(), R.color.gray5));
        view.setOnClickListener(this);
        // An empty anonymous holder is enough, because binding uses only itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderItem folder = this.folders.get(position);
        ((TextView) holder.itemView).setText(folder.getName());
        // The tag links the row to its folder for onClick, and rebinding a recycled row replaces
        // it.
        holder.itemView.setTag(folder);
    }

    @Override
    public void onClick(View view) {
        // Casts the tag back to FolderItem; every bind sets the tag before the row is shown.
        this.viewModel.selectFolder((FolderItem) view.getTag());
    }
}
