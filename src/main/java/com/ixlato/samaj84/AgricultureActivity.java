/*
 * Fetches a list of News items with Retrofit and shows it in a pull-to-refresh list under a banner
 * image. onCreate sets up the list and starts the first request, and each swipe-to-refresh calls
 * the same loader. On success the loader replaces the adapter with one built from the new list. On
 * failure the current list stays and a toast appears.
 */
package com.ixlato.samaj84;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixlato.samaj84.adapter.AgricultureAdapter;
import com.ixlato.samaj84.adapter.DividerItemDecoration;
import com.ixlato.samaj84.model.News;
import com.ixlato.samaj84.service.ApiClient;
import com.ixlato.samaj84.service.ApiService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgricultureActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds the body of the last successful response; each load replaces it rather than adding to
     * it.
     */
    ArrayList<News> news;
    AgricultureAdapter adapter;
    SuperRecyclerView recyclerView;
    DatabaseHelper dbHeplper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agriculture);
        setToolbar();
        ImageView imageView = findViewById(R.id.imageView);
        Glide.with(AgricultureActivity.this).load(R.drawable.agribanner).into(imageView);

        recyclerView = findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Registering this activity as the refresh listener routes swipe gestures to onRefresh.
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL_LIST));
        // The first load starts at once, and only the callbacks clear the refreshing indicator.
        getOnlineAgriculture();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void getOnlineAgriculture() {
        // A new ApiService proxy is created from ApiClient's Retrofit instance on every load.
        final ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ArrayList<News>> call = apiService.getAgriculture();
        // enqueue runs the request off the main thread. On Android, Retrofit delivers onResponse
        // and onFailure on the main thread, so the callbacks can update views directly.
        call.enqueue(new Callback<ArrayList<News>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<News>> call, @NonNull Response<ArrayList<News>> response) {
                // Cleared before the body check so the spinner stops even for error responses.
                recyclerView.setRefreshing(false);
                // Retrofit returns a null body for unsuccessful responses. In that case the
                // previous list and adapter are left as they were.
                if (response.body() != null) {
                    news = response.body();
                    // A new adapter wraps the new list, so no rows from an earlier response
                    // remain. The "agriculture" string is passed to AgricultureAdapter unchanged.
                    adapter = new AgricultureAdapter(AgricultureActivity.this, news, "agriculture");
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<News>> call, @NonNull Throwable t) {
                // On a network or parsing failure the spinner stops, a long toast shows the
                // internet_error text and the list keeps its old rows.
                recyclerView.setRefreshing(false);
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        getOnlineAgriculture();
    }
}
