/*
 * Shows one News object taken from the "object" extra. The title and date use asset fonts, the
 * image is loaded by Glide, the HTML content goes into a WebView, and a share button sends the
 * title with a link built from the id. Every view reads the same news field, so the field must be
 * set before any view is filled.
 */
package com.ixlato.samaj84;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlato.samaj84.common.Util;
import com.ixlato.samaj84.model.News;

import java.text.SimpleDateFormat;

/**
 * One news item passed whole in the "object" extra by NewsAdapter or AgricultureAdapter.
 */
public class NewsDetailActivity extends AppCompatActivity {

    News news;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Precondition: the extra must hold a Serializable News, because every line below
        // dereferences news.
        news = (News) getIntent().getSerializableExtra("object");

        TextView titleTV = findViewById(R.id.titleTV);
        TextView dateTV = findViewById(R.id.dateTV);
        ImageView imageView = findViewById(R.id.imageView);
        WebView webView = findViewById(R.id.webView);

        titleTV.setText(news.getTitle());
        titleTV.setTypeface(Util.getTypeface(this, "muktavani-bold.ttf"));
        dateTV.setTypeface(Util.getTypeface(this, "muktavani-regular.ttf"));
        // A null timestamp leaves dateTV empty. Otherwise the date prints as a two-digit day, a
        // two-digit month and a four-digit year, joined by dashes.
        if (news.getTimestamp() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            dateTV.setText(sdf.format(news.getTimestamp()));
        }

        // The image URL is the base_url_image2 string with imagelink appended, so imagelink is a
        // path under that base.
        Glide.with(this)
                .load(getResources().getString(R.string.base_url_image2) + news.getImagelink())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.drawable.news)
                .into(imageView);

        // The asset base URL makes relative links inside the HTML resolve against the app's assets
        // folder.
        webView.loadDataWithBaseURL("file:///android_asset/", news.getContent(), "text/html", "UTF-8", null);

        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text is the title, a blank line, then the news_url string with the id
                // appended.
                String shareBody = news.getTitle() + "\n\n" + getString(R.string.news_url) + news.getId();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
