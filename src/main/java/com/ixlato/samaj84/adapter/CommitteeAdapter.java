/*
 * Lists Committee entries in list_committee_item rows showing name, native_, designation, mobile
 * number and committee name. Rows are inflated in onCreateViewHolder, and CommitteeViewHolder
 * finds their five text views once. onBindViewHolder overwrites them with the item at each
 * position. The adapter adds no click handling.
 */
package com.ixlato.samaj84.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlato.samaj84.R;
import com.ixlato.samaj84.model.Committee;

import java.util.List;

public class CommitteeAdapter extends RecyclerView.Adapter<CommitteeAdapter.CommitteeViewHolder> {
    /**
     * Held by reference; getItemCount reports its current size each time it is asked.
     */
    private List<Committee> committeeList;
    Context context;

    public CommitteeAdapter(Context context, List<Committee> committeeList) {
        this.context = context;
        this.committeeList = committeeList;
    }

    @Override
    public int getItemCount() {
        return committeeList.size();
    }

    @Override
    public CommitteeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_committee_item, parent, false);

        return new CommitteeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CommitteeViewHolder holder, final int position) {

        Committee committee = committeeList.get(position);

        // All five fields are set on every bind, so a recycled row shows no text left from its
        // previous item.
        holder.name.setText(committee.getName());
        holder.native_.setText(committee.getNative_());
        holder.designation.setText(committee.getDesignation());
        holder.mobilno.setText(committee.getMobileno());
        holder.committeename.setText(committee.getCommitteename());

    }

    public class CommitteeViewHolder extends RecyclerView.ViewHolder
    {
        TextView name, native_, designation, mobilno,committeename;

        CommitteeViewHolder(View view) {
            super(view);


            // These ids must exist in list_committee_item, including the spelling committenameTV
            // used below.
            name = view.findViewById(R.id.nameTV);
            native_ = view.findViewById(R.id.nativeTV);
            designation = view.findViewById(R.id.designationTV);
            mobilno = view.findViewById(R.id.mobileTV);
            committeename = view.findViewById(R.id.committenameTV);

        }
    }
}
