/*
 * Checks the typed mobile number and, if it is exactly ten digits, starts VerifyPhoneActivity with
 * it in the "mobile" extra; nothing is stored on this screen.
 */
package com.ixlato.samaj84;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks for the main member's mobile number and hands it to VerifyPhoneActivity, which sends and
 * checks the one-time code.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText editTextMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().setTitle("Login");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        editTextMobile = findViewById(R.id.editTextMobile);

        findViewById(R.id.buttonContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing spaces are trimmed first, so a ten-digit number typed with
                // spaces around it still passes.
                String mobile = editTextMobile.getText().toString().trim();
                // The pattern must match the whole string: nine or eleven digits, a leading "+" or
                // a space inside all fail, and the user stays here with an error shown on the
                // field.
                if (!mobile.matches("[0-9]{10}")) {
                    editTextMobile.setError("Enter a valid mobile");
                    editTextMobile.requestFocus();
                    return;
                }

                Intent intent = new Intent(LoginActivity.this, VerifyPhoneActivity.class);
                intent.putExtra("mobile", mobile);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen and returns to the one that opened it.
            finish();
        }
        return true;
    }
}
