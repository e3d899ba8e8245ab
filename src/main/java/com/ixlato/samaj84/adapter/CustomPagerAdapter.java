/*
 * Feeds a ViewPager with one pager_item page per HomeImage, loading each image with Glide and
 * making it act on tap according to the item's type. instantiateItem inflates the page, adds it to
 * the container and returns the view itself as the page key. isViewFromObject matches that key
 * back to its view, and destroyItem removes it. A tap with type call opens the dialer, app opens
 * BusinessDetailActivity for a numeric id, play opens the store listing, and link opens a URL; any
 * other type does nothing.
 */
package com.ixlato.samaj84.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlato.samaj84.BusinessDetailActivity;
import com.ixlato.samaj84.R;
import com.ixlato.samaj84.model.HomeImage;

import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter {

    /**
     * Used for inflation, for Glide and for starting the activities that taps launch.
     */
    Context mContext;
    LayoutInflater mLayoutInflater;
    ArrayList<HomeImage> list;

    public CustomPagerAdapter(Context context,ArrayList<HomeImage> list) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list=list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view, so this is an identity check. The
        // cast requires pager_item's root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);

        final HomeImage homeImage = list.get(position);

        ImageView imageView = itemView.findViewById(R.id.imageView);

        // thumbnail(0.5f) first shows a half-resolution load of the same URL while the full image
        // arrives.
        Glide.with(mContext)
                .load(mContext.getResources().getString(R.string.base_url_image2) + homeImage.getImagelink())
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.homedefault)
                .into(imageView);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Types are compared case-sensitively by exact string.
                if (homeImage.getType().equals("call")) {

                    // ACTION_DIAL only fills in the number in the dialer, so no call permission is
                    // involved.
                    String phone = "tel:" + homeImage.getRedirectiondata();
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(phone));
                    try {
                        mContext.startActivity(callIntent);
                    } catch (ActivityNotFoundException activityException) {
                        Toast.makeText(mContext, "Activity not found", Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Toast.makeText(mContext, "Mobile Number Not Valid", Toast.LENGTH_SHORT).show();
                    }
                } else if (homeImage.getType().equals("app")) {


                    try {

                        // A non-numeric redirection value makes parseInt throw, and the catch
                        // drops the tap silently.
                        int businessId = Integer.parseInt(homeImage.getRedirectiondata());

                        Intent intent = new Intent(mContext, BusinessDetailActivity.class);
                        intent.putExtra("bId", businessId);

                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        return;
                    }


                } else if (homeImage.getType().equals("play")) {
                    try {
                        // The market scheme targets the store app. If nothing handles it, the same
                        // package id is opened as a web page instead.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + homeImage.getRedirectiondata())));
                    } catch (android.content.ActivityNotFoundException anfe) {

                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + homeImage.getRedirectiondata())));

                    }

                } else if (homeImage.getType().equals("link")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    try {
                        // The redirection value is parsed as the full URL. If no activity can open
                        // it, the toast is shown.
                        intent.setData(Uri.parse(homeImage.getRedirectiondata()));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(mContext, "Browser Not Found", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });




        // The pager shows only what instantiateItem adds to the container, so this step is
        // required.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that was returned as the key, dropping pages the pager no longer
        // keeps.
        container.removeView((LinearLayout) object);
    }
}
