/*
 * Offers two buttons, and each starts MatriMoneyActivity with a complete SQL select in the "query"
 * extra. The two queries differ only in the gender value. Both keep rows with matrimony=1 and sort
 * them by first name.
 */
package com.ixlato.samaj84;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Picks a gender and opens MatriMoneyActivity with the matching fixed query on the local database.
 */
public class MatrimonySearchActivity extends AppCompatActivity {

    // columns in the order MatriMoneyActivity reads them
    private static final String QUERY_MALE = "select mid,firstname,lastname,dob,education,imagelink,native,middlename,mainmembermobileno"
            + " from memberdetails where matrimony=1 AND gender='Male' order by firstname";
    /**
     * Must list the same columns in the same order as QUERY_MALE, because one screen reads both
     * results by position.
     */
    private static final String QUERY_FEMALE = "select mid,firstname,lastname,dob,education,imagelink,native,middlename,mainmembermobileno"
            + " from memberdetails where matrimony=1 AND gender='Female' order by firstname";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matrimony_search);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("લગ્ન વિષયક");

        Button maleBtn = findViewById(R.id.maleBtn);
        Button femaleBtn = findViewById(R.id.femaleBtn);
        maleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMatrimony(QUERY_MALE);
            }
        });
        femaleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMatrimony(QUERY_FEMALE);
            }
        });
    }

    /**
     * The whole query travels as a String extra, so each button only has to choose a constant.
     */
    private void openMatrimony(String query) {
        Intent intent = new Intent(getApplicationContext(), MatriMoneyActivity.class);
        intent.putExtra("query", query);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
