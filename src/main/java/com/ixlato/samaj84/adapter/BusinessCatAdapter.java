/*
 * Shows BusinessDirectory entries as rows of list_single_business with company name, category,
 * contact first name and an address. onCreateViewHolder inflates a row, and BusinessViewHolder
 * finds its four text views once. onBindViewHolder then fills them from the item at that position.
 * No click handling is wired in this adapter.
 */
package com.ixlato.samaj84.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlato.samaj84.R;
import com.ixlato.samaj84.model.BusinessDirectory;

import java.util.List;

public class BusinessCatAdapter extends RecyclerView.Adapter<BusinessCatAdapter.BusinessViewHolder> {
    private List<BusinessDirectory> list;
    Context context;

    public BusinessCatAdapter(Context context, List<BusinessDirectory> list) {
        this.context=context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public BusinessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_single_business, parent, false);

        return new BusinessViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BusinessViewHolder holder, final int position) {

        final BusinessDirectory businessDirectory = list.get(position);


        // A null entry sets nothing, so a recycled row keeps the text of whatever item it showed
        // before.
        if(businessDirectory!=null) {
            holder.companyNameView.setText(businessDirectory.getCompanyname());


            // The id and the company name are stored as view tags for whoever holds these views;
            // this adapter does not read them back.
            holder.companyNameView.setTag(businessDirectory.getId());

            // String concatenation writes a null field as the word null, here and in the address
            // line below.
            holder.categoryView.setText("Category : "+businessDirectory.getCategory());
            holder.personNameView.setText(businessDirectory.getFirstname());
            holder.personNameView.setTag(businessDirectory.getCompanyname());

            // The address is area, city and state joined by a comma and a space.
            holder.addressView.setText(businessDirectory.getArea() + ", " + businessDirectory.getCity() + ", " + businessDirectory.getState());
        }



    }

    public class BusinessViewHolder extends RecyclerView.ViewHolder {
        TextView companyNameView,personNameView,addressView,categoryView;

        BusinessViewHolder(View view) {
            super(view);

            companyNameView = view.findViewById(R.id.companynameTV);
            personNameView = view.findViewById(R.id.personnameTV);
            addressView = view.findViewById(R.id.addressTV);
            categoryView = view.findViewById(R.id.categoryTV);



        }
    }
}
