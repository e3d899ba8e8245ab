/*
 * Binds News items to rows with a title, a date, a calendar icon, a thumbnail, and share and open
 * actions. At bind time each row's position is stored as a tag on its share and main views, and
 * the click handlers read it back to find the item. Share sends the title plus news_url joined
 * with the id as plain text; open starts NewsDetailActivity with the item as the "object" extra.
 * Fonts come from Util.getTypeface by asset name, and Glide loads images from base_url_image2 plus
 * the item's image path.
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    /**
     * Held as an Activity, so the startActivity calls below run inside its task and need no
     * NEW_TASK flag.
     */
    Activity context;
    private List<News> newsList;

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, dateView, calender;
        public ImageView imageView;
        public LinearLayout share;
        public RelativeLayout main;

        public NewsViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            titleView = view.findViewById(R.id.titleTV);
            dateView = view.findViewById(R.id.dateTV);
            calender = view.findViewById(R.id.calender);
            share = view.findViewById(R.id.shareTV);
            main = view.findViewById(R.id.mainLayout);
        }
    }


    public NewsAdapter(Activity context, List<News> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_news_single, parent, false);

        return new NewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final NewsViewHolder holder, int position) {
        News data = newsList.get(position);

        holder.titleView.setText(data.getTitle());
        holder.titleView.setTypeface(Util.getTypeface(context, "muktavani-bold.ttf"));

        holder.dateView.setTypeface(Util.getTypeface(context, "muktavani-regular.ttf"));

        // With no timestamp, the date text is cleared, as the row may show another item's.
        holder.dateView.setText("");
        if (data.getTimestamp() != null) {

            try {
                DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                // DateFormat.format accepts a Date or a Number of milliseconds. Anything else
                // throws, and the date text then stays empty.
                String finalDate = format.format(data.getTimestamp());
                holder.dateView.setText(finalDate);
            } catch (Exception e) {

            }

        }

        // The calendar view gets the icon font, so its text renders as a glyph from that font.
        holder.calender.setTypeface(Util.getTypeface(context, "fontawesome-webfont.ttf"));
        // The news drawable shows until loading ends, and ALL keeps both source and resized copies
        // in the disk cache.
        Glide.with(context).load(context.getResources().
                        getString(R.string.base_url_image2) + data.getImagelink())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.drawable.news)
                .into(holder.imageView);

        // The tag is rewritten on every bind, so a recycled holder's listener finds the position
        // it shows now rather than the one it was created for.
        holder.share.setTag(position);
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The tag holds an Integer, so toString followed by parseInt recovers the
                    // position; for example 3 becomes "3" and then 3 again.
                    int i = Integer.parseInt(view.getTag().toString());
                    // The body is the title, a blank line, then news_url with the item's id
                    // appended; for example, id 42 ends the text with news_url followed by 42.
                    String shareBody = newsList.get(i).getTitle() + "\n\n" +
                            context.getString(R.string.news_url) + newsList.get(i).getId();
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    sharingIntent.setType("text/plain");
                    // No chooser is built, so the system picks or asks for a share target. Any
                    // exception, such as an index past the list's end or no app taking the intent,
                    // is swallowed and the tap does nothing.
                    context.startActivity(sharingIntent);
                } catch (Exception e) {

                }
            }
        });
        holder.main.setTag(position);
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int i = Integer.parseInt(view.getTag().toString());

                    News news = newsList.get(i);

                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    // This putExtra overload takes a Serializable or Parcelable, so News is passed
                    // whole and rebuilt in the detail screen.
                    intent.putExtra("object", news);
                    intent.putExtra("activity", "news");
                    intent.putExtra("from", "news");
                    context.startActivity(intent);
                } catch (Exception e) {

                }
            }
        });
    }


}
