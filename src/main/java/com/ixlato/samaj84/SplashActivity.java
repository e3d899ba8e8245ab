package com.ixlato.samaj84;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlato.samaj84.model.HomeImage;
import com.ixlato.samaj84.service.ApiClient;
import com.ixlato.samaj84.service.ApiService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. Refreshes the home slider images from the server, then opens MainActivity whether or
 * not the fetch worked.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getHomeImages();
    }

    private void getHomeImages() {
        ApiService retrofitInterface = ApiClient.getClient().create(ApiService.class);
        Call<ArrayList<HomeImage>> call = retrofitInterface.getHomeImages();
        call.enqueue(new Callback<ArrayList<HomeImage>>() {
            @Override
            public void onResponse(Call<ArrayList<HomeImage>> call, Response<ArrayList<HomeImage>> response) {
                if (response.body() != null) {
                    // The stored images are replaced only when the server sent a list.
                    DatabaseHelper db = DatabaseHelper.getInstance(getApplicationContext());
                    db.deleteimage();
                    for (HomeImage h : response.body()) {
                        db.insertImage(String.valueOf(h.getId()), h.getTitle(), h.getImagelink(),
                                h.getLocalimagename(), h.getType(), h.getRedirectiondata());
                    }
                }
                openMain();
            }

            @Override
            public void onFailure(Call<ArrayList<HomeImage>> call, Throwable t) {
                openMain();
            }
        });
    }

    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // FireMsgService puts "updatedata" here; it is passed on unchanged (null when absent).
        intent.putExtra("click_action", getIntent().getStringExtra("click_action"));
        startActivity(intent);
        finish();
    }
}
