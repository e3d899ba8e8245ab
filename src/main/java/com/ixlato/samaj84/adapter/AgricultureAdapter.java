/*
 * Shows a list of News items as rows of the list_news_single layout, each with a title, a
 * formatted date, an icon-font view and an image loaded by Glide. onCreateViewHolder inflates a
 * row and AgricultureViewHolder looks up its views once. onBindViewHolder then fills them from the
 * item at that position and wires two click listeners. The share area starts an ACTION_SEND intent
 * with the title and a link built from the item id, and the whole row opens NewsDetailActivity
 * with the item. Both listeners read the position back from the clicked view's tag and index into
 * the list the adapter was given.
 */
package com.ixlato.samaj84.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlato.samaj84.NewsDetailActivity;
import com.ixlato.samaj84.R;
import com.ixlato.samaj84.common.Util;
import com.ixlato.samaj84.model.News;

import java.text.SimpleDateFormat;
import java.util.List;

public class AgricultureAdapter extends RecyclerView.Adapter<AgricultureAdapter.AgricultureViewHolder> {
    /**
     * Passed unchanged to NewsDetailActivity as the "from" extra when a row is opened.
     */
    String from;
    Activity context;
    /**
     * Held by reference: getItemCount and both click handlers read it, and the handlers index it
     * by the position tagged at bind time.
     */
    private List<News> list;

    public AgricultureAdapter(Activity context, List<News> list, String from) {
        this.context = context;
        this.list = list;
        this.from=from;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public AgricultureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_news_single, parent, false);

        return new AgricultureViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AgricultureViewHolder holder, final int position) {

        final News news = list.get(position);
        holder.titleView.setText(news.getTitle());
        // Fonts are set again on every bind, with Util.getTypeface given the font asset's file
        // name each time.
        holder.titleView.setTypeface(Util.getTypeface(context, "muktavani-bold.ttf"));
        holder.dateView.setTypeface(Util.getTypeface(context, "muktavani-regular.ttf"));

        // With a null timestamp the date view is cleared, as the row may show another item's.
        holder.dateView.setText("");
        if (news.getTimestamp() != null) {
            // A formatting failure is swallowed, and the date view stays empty because it was
            // cleared just above.
            try {
                // A new formatter is built on each bind; the pattern gives two-digit day,
                // two-digit month and four-digit year joined by dashes.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                String currentDateandTime = sdf.format(news.getTimestamp());
                holder.dateView.setText(currentDateandTime);
            } catch (Exception e) {
            }
        }


        // This view gets the Font Awesome font, so its characters render as icon glyphs; its text
        // is not set here.
        holder.calender.setTypeface(Util.getTypeface(context, "fontawesome-webfont.ttf"));


        // The URL is the base_url_image2 string resource with the item's image link appended. The
        // news drawable shows until the load finishes, and DiskCacheStrategy.ALL keeps both source
        // and resized images on disk.
        Glide.with(context)
                .load(context.getResources().getString(R.string.base_url_image2) + news.getImagelink())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.drawable.news)
                .into(holder.imageView);


        // The tag is rewritten on every bind, so a recycled row reports its current position when
        // clicked rather than the one it was created for.
        holder.share.setTag(position);
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Any failure, such as no app handling ACTION_SEND, is swallowed with no feedback.
                try {
                    int pos = Integer.parseInt(v.getTag().toString());
                    // The shared text is the title, a blank line, then the news_url string with
                    // the item id appended.
                    String shareBody = list.get(pos).getTitle() + "\n\n"+ context.getString(R.string.news_url)+list.get(pos).getId();
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    sharingIntent.setType("text/plain");
                    context.startActivity(sharingIntent);
                } catch (Exception e) {
                }
            }
        });


        holder.main.setTag(position);
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    int pos = Integer.parseInt(v.getTag().toString());
                    // The item is read again by the tagged position, not captured at bind. It is
                    // put whole into the Intent, so News must be Serializable or Parcelable.
                    News news = list.get(pos);
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("object", news);
                    intent.putExtra("activity", "news");
                    intent.putExtra("from", from);
                    context.startActivity(intent);
                } catch (Exception e) {
                }

            }
        });

    }

    /**
     * Finds the row's views once per inflated row so that binding does no view lookups.
     */
    public class AgricultureViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, dateView, calender;
        public ImageView imageView;
        public LinearLayout share;
        public RelativeLayout main;


        public AgricultureViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            titleView = view.findViewById(R.id.titleTV);
            dateView = view.findViewById(R.id.dateTV);
            calender = view.findViewById(R.id.calender);
            share = view.findViewById(R.id.shareTV);
            main = view.findViewById(R.id.mainLayout);
        }
    }
}
