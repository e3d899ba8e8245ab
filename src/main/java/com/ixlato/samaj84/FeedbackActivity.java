/*
 * Reads and trims four text fields and stops at the first empty one, showing an inline error and
 * moving focus there. Otherwise it sends them through the Retrofit ApiService built by ApiClient.
 * A successful HTTP reply shows a thank-you toast and closes the screen. An error status or a
 * network failure shows the internet_error message and leaves the form filled in.
 */
package com.ixlato.samaj84;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlato.samaj84.service.ApiClient;
import com.ixlato.samaj84.service.ApiService;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Feedback form opened from the drawer. All four fields are required.
 */
public class FeedbackActivity extends AppCompatActivity {

    EditText nameET, mobileET, typeET, feedbackET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        getSupportActionBar().setTitle("Feedback");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        nameET = findViewById(R.id.nameET);
        mobileET = findViewById(R.id.mobileET);
        typeET = findViewById(R.id.typeET);
        feedbackET = findViewById(R.id.feedbackET);

        findViewById(R.id.sendBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });
    }

    private void sendFeedback() {
        String name = nameET.getText().toString().trim();
        String mobile = mobileET.getText().toString().trim();
        String type = typeET.getText().toString().trim();
        String feedback = feedbackET.getText().toString().trim();

        // Fields are checked in screen order, so only the first empty one gets an error. Input of
        // only spaces counts as empty because of the trim.
        if (name.isEmpty()) {
            nameET.setError("Enter your name");
            nameET.requestFocus();
            return;
        }
        if (mobile.isEmpty()) {
            mobileET.setError("Enter your mobile");
            mobileET.requestFocus();
            return;
        }
        if (type.isEmpty()) {
            typeET.setError("Enter feedback type");
            typeET.requestFocus();
            return;
        }
        if (feedback.isEmpty()) {
            feedbackET.setError("Enter your feedback");
            feedbackET.requestFocus();
            return;
        }

        // enqueue runs the request in the background. Retrofit on Android delivers both callbacks
        // on the main thread, so they can show toasts and call finish directly.
        ApiService retrofitInterface = ApiClient.getClient().create(ApiService.class);
        Call<ResponseBody> call = retrofitInterface.sendFeedback(name, mobile, type, feedback);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The body is closed whatever the status, because its content is never read and an
                // open ResponseBody keeps the connection busy.
                if (response.body() != null) {
                    response.body().close();
                }
                // A non-2xx status is sent to onFailure with a null Throwable; that method never
                // reads the Throwable, so both cases show the same message.
                if (!response.isSuccessful()) {
                    onFailure(call, null);
                    return;
                }
                Toast.makeText(getApplicationContext(), "Thank you for your feedback", Toast.LENGTH_LONG).show();
                // The screen closes only on success, so after an error the typed text stays for a
                // retry.
                finish();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_error), Toast.LENGTH_LONG).show();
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
