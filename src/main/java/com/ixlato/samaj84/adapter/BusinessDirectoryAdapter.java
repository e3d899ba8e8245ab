/*
 * Shows BusinessDirectory entries in list_businessdirectory_item rows: subcategory, company name,
 * city, name and an image loaded by Glide. BusinessViewHolder finds the views once per inflated
 * row. onBindViewHolder overwrites every view from the list item at each position. No click
 * handling is wired here.
 */
package com.ixlato.samaj84.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.ixlato.samaj84.R;
import com.ixlato.samaj84.model.BusinessDirectory;

import java.util.List;

public class BusinessDirectoryAdapter extends RecyclerView.Adapter<BusinessDirectoryAdapter.BusinessViewHolder> {

    /**
     * Used as Glide's context and to read the image base URL resource.
     */
    Context context;
    /**
     * Held by reference, so the caller's later changes show once the adapter is notified.
     */
    private List<BusinessDirectory> list;

    public BusinessDirectoryAdapter(Context context, List<BusinessDirectory> list) {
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
                .inflate(R.layout.list_businessdirectory_item, parent, false);

        return new BusinessViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BusinessViewHolder holder, final int position) {

        // Every view is set on each bind, so a recycled row keeps nothing from its previous item.
        final BusinessDirectory businessDirectory = list.get(position);
        holder.subcategoryname.setText(businessDirectory.getSubcategory());
        holder.companyname.setText(businessDirectory.getCompanyname());
        holder.city.setText(businessDirectory.getCity());
        holder.name.setText(businessDirectory.getName());
        // The URL is the base_url_image2 string plus the item's image link, and businessdefault
        // shows until the load completes. Loading into the same ImageView replaces that view's
        // earlier request, so a fast-recycled row ends with the new item's image.
        Glide.with(context)
                .load(context.getResources().getString(R.string.base_url_image2) + businessDirectory.getImagelink())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.drawable.businessdefault)
                .into(holder.imageView);
    }

    /**
     * Holds one row's views.
     */
    public class BusinessViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views are looked up in the constructor so that binding does not search the view
         * tree.
         */
        TextView subcategoryname,city,name,companyname;
        ImageView imageView;

        BusinessViewHolder(View view) {
            super(view);

            subcategoryname = view.findViewById(R.id.subcategoryTV);
            city = view.findViewById(R.id.cityTV);
            name=view.findViewById(R.id.nameTV);
            companyname=view.findViewById(R.id.companynameTV);
            imageView=view.findViewById(R.id.imageIV);
        }
    }
}
