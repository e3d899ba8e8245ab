/*
 * Shows each Link's category as a single text row, reusing the village row layout. Only the
 * category field is read, and the list is held as given and indexed by position.
 */
package com.ixlato.samaj84.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlato.samaj84.R;
import com.ixlato.samaj84.model.Link;

import java.util.List;

public class LinkCategoryAdapter extends RecyclerView.Adapter<LinkCategoryAdapter.LinkCategoryViewHolder> {
    Context context;
    private List<Link> list;

    public class LinkCategoryViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        LinkCategoryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.nameTV);
        }
    }


    public LinkCategoryAdapter(Context context, List<Link> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The row count follows the list as passed in; later changes to it show only once the adapter
     * is notified.
     */
    public int getItemCount() {
        return list.size();
    }

    @Override
    public LinkCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_villages_single, parent, false);

        return new LinkCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final LinkCategoryViewHolder holder, int position) {

        Link data = list.get(position);
        // A null entry leaves the text unchanged, so a recycled row keeps whatever category it
        // showed before.
        if (data != null) {
            holder.name.setText(data.getCategory());
        }
    }

}
