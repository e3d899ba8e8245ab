/*
 * Binds Member search results to rows that show the full name and the main member's mobile number.
 * Each bind stores the member's mid as the name view's tag, so any code holding that view can tell
 * which member it shows. This adapter does no click handling of its own.
 */
package com.ixlato.samaj84.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlato.samaj84.R;
import com.ixlato.samaj84.model.Member;

import java.util.List;

public class SearchMemberListAdapter extends RecyclerView.Adapter<SearchMemberListAdapter.SearchListViewHolder> {
    Context context;
    private List<Member> memberList;

    public class SearchListViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, mobileView;

        SearchListViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nameTV);
            mobileView = itemView.findViewById(R.id.mobileTV);
        }
    }


    public SearchMemberListAdapter(Context context, List<Member> memberList) {
        this.context = context;
        this.memberList = memberList;
    }

    public int getItemCount() {
        return memberList.size();
    }

    @Override
    public SearchListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_memberlist_single, parent, false);

        return new SearchListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SearchListViewHolder holder, int position) {
        Member data = memberList.get(position);

        // First, middle and last names are joined with single spaces; a null part appears as
        // "null" through string concatenation.
        holder.nameView.setText(data.getFirstName() + " " + data.getMiddleName() + " " + data.getLastName());
        // Set on every bind, so a recycled row never keeps the mid of the member it showed before.
        holder.nameView.setTag(data.getMid());

        holder.mobileView.setText(data.getMainMemberMobileno());
    }

}
