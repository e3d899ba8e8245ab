/*
 * Shows one family as plain text blocks. setUpMembers selects every row for the mainMemberMobileno
 * extra and adds one TextView per row to membersLayout. Each block is built from fixed column
 * indexes, and the mobile number is added only for rows that allow it.
 */
package com.ixlato.samaj84;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Every member of one family (all rows sharing the main member's mobile number), one text block
 * each, in rank order.
 */
public class MemberFullDetailActivity extends AppCompatActivity {

    /**
     * Both fields come from extras: name only sets the title, and mainMemberMobileno selects the
     * rows.
     */
    String mainMemberMobileno, name;
    LinearLayout membersLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_full_detail);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mainMemberMobileno = extras.getString("mainMemberMobileno");
            name = extras.getString("name");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(name);

        membersLayout = findViewById(R.id.membersLayout);
        // Views are appended to membersLayout without clearing it first, so this runs once, from
        // onCreate.
        setUpMembers();
    }

    private void setUpMembers() {
        DatabaseHelper database = DatabaseHelper.getInstance(getApplicationContext());
        Cursor cursor = database.getMembersBymainMemberMobileno(mainMemberMobileno);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // column indexes follow DatabaseHelper COL_1..COL_35 (select *)
                String details = cursor.getString(4) + " " + cursor.getString(5) + " " + cursor.getString(7)
                        + "\nRelation: " + cursor.getString(10)
                        + "\nGender: " + cursor.getString(11)
                        + "\nBirth date: " + cursor.getString(12)
                        + "\nNative: " + cursor.getString(13)
                        + "\nCurrent place: " + cursor.getString(14)
                        + "\nEducation: " + cursor.getString(20)
                        + "\nOccupation: " + cursor.getString(21)
                        + "\nMarital status: " + cursor.getString(25)
                        + "\nBlood group: " + cursor.getString(28);
                // Column 33 works as a per-member switch. Only the exact string "1" adds the
                // mobile number from column 3; null, "0" or any other value leaves it out.
                if ("1".equals(cursor.getString(33))) {
                    details = details + "\nMobile: " + cursor.getString(3);
                }

                TextView textView = new TextView(this);
                textView.setText(details);
                // setPadding takes raw pixels, not dp, so the spacing varies with screen density.
                textView.setPadding(24, 24, 24, 24);
                membersLayout.addView(textView);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
