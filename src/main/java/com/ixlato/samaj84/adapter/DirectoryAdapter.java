/*
 * Shows Member entries as rows with the full name and the main member's mobile number plus family
 * id, and filters them by name. Two lists are kept: the full one and a filtered one, which starts
 * as the same list object. getItemCount, binding and row clicks all read the filtered list.
 * getFilter builds a matching list and then swaps it in and refreshes the view. A row tap hands
 * the filtered member to the DirectoryAdapterListener.
 */
package com.ixlato.samaj84.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlato.samaj84.R;
import com.ixlato.samaj84.model.Member;

import java.util.ArrayList;
import java.util.List;

public class DirectoryAdapter extends RecyclerView.Adapter<DirectoryAdapter.DirectoryViewHolder> implements Filterable {
    private DirectoryAdapterListener listener;
    /**
     * The full list, never modified here; an empty query shows it again.
     */
    private List<Member> list;
    /**
     * The rows actually shown; it is replaced whole in publishResults.
     */
    private List<Member> contactListFiltered;
    Context context;

    public DirectoryAdapter(Context context, List<Member> list, DirectoryAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        this.list=list;
        contactListFiltered = list;
    }

    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }

    @Override
    public DirectoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_directory_single, parent, false);

        return new DirectoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DirectoryViewHolder holder, final int position) {

        final Member member = contactListFiltered.get(position);

        // The three name parts are joined with single spaces.
        holder.nameView.setText(member.getFirstName()+" "+member.getMiddleName()+" "+member.getLastName());
        // The member id is stored as a tag; this adapter does not read it back.
        holder.nameView.setTag(member.getMid());



        // Shown as the mobile number followed by the family id in parentheses.
        holder.mobileView.setText(member.getMainMemberMobileno()+" ("+member.getFamilyid()+")");



    }

    public class DirectoryViewHolder extends RecyclerView.ViewHolder{
        TextView nameView,mobileView;

        DirectoryViewHolder(View view) {
            super(view);

             nameView = view.findViewById(R.id.nameTV);
             mobileView = view.findViewById(R.id.mobileTV);
            // The listener is attached once per holder. getAdapterPosition gives the row's
            // position at click time, and that position indexes the filtered list.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onContactSelected(contactListFiltered.get(getAdapterPosition()));

                }
            });



        }

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Both sides are lowercased, so matching is a case-insensitive substring test on
                // any of the three name parts. For example, query AB keeps a member whose last
                // name contains ab.
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                if (charString.isEmpty()) {
                    // The original list object is returned rather than a copy, so clearing the
                    // query restores every member.
                    filterResults.values = list;
                } else {
                    List<Member> filteredList = new ArrayList<>();
                    for (Member row : list) {

                        // match on first, middle or last name
                        if (row.getFirstName().toLowerCase().contains(charString.toLowerCase()) ||  row.getMiddleName().toLowerCase().contains(charString.toLowerCase())  ||  row.getLastName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    // The shown rows change only in publishResults, on the main thread, as this
                    // runs on the filter's worker thread.
                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast requires the values to be an ArrayList, both for the full list and for
                // the filtered list.
                contactListFiltered = (ArrayList<Member>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Implemented by the host to receive the Member that was tapped in the current filtered view.
     */
    public interface DirectoryAdapterListener {
        void onContactSelected(Member member);
    }
}
