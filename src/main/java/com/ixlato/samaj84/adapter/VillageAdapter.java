/*
 * Shows each Village's name as one text row from the list_villages_single layout. The list is held
 * as passed in and read by position, so its size sets the row count.
 */
package com.ixlato.samaj84.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlato.samaj84.R;
import com.ixlato.samaj84.model.Village;

import java.util.List;

public class VillageAdapter extends RecyclerView.Adapter<VillageAdapter.VillageViewHolder> {
    Context context;
    private List<Village> list;

    public class VillageViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        VillageViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.nameTV);
        }
    }


    public VillageAdapter(Context context, List<Village> list) {
        this.context = context;
        this.list = list;
    }

    public int getItemCount() {
        return list.size();
    }

    @Override
    public VillageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // while leaving the attaching to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_villages_single, parent, false);

        return new VillageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final VillageViewHolder holder, int position) {

        Village data = list.get(position);
        // A null entry still takes a row but sets no text, so a reused row keeps the name it last
        // showed.
        if (data != null) {
            holder.name.setText(data.getName());
        }
    }

}
