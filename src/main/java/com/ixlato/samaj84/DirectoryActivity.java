/*
 * Fills a spinner with village names from the shared DatabaseHelper. Each time a village is
 * selected, it rebuilds that village's member list from the database into a new DirectoryAdapter.
 * The search box filters whichever adapter is current, so the village choice and the search text
 * narrow the list together. A tapped row comes back through onContactSelected, which opens
 * MemberFullDetailActivity for that member.
 */
package com.ixlato.samaj84;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixlato.samaj84.adapter.DirectoryAdapter;
import com.ixlato.samaj84.model.Member;

import java.util.ArrayList;

/**
 * Main members of the village picked in the spinner, searchable by name. Tapping one opens the
 * family's details.
 */
public class DirectoryActivity extends AppCompatActivity implements DirectoryAdapter.DirectoryAdapterListener {

    /**
     * Shared singleton obtained in onCreate; both loaders query through it.
     */
    DatabaseHelper dbHeplper;
    Spinner villageSpinner;
    EditText searchET;
    SuperRecyclerView recyclerView;
    DirectoryAdapter adapter;
    /**
     * Index-aligned with the spinner entries, so the selected position maps straight to a village
     * name.
     */
    ArrayList<String> villageList;
    /**
     * Replaced, not cleared, on every village pick; each new adapter gets its own list.
     */
    ArrayList<Member> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Directory");

        dbHeplper = DatabaseHelper.getInstance(getApplicationContext());
        villageSpinner = findViewById(R.id.villageSpinner);
        searchET = findViewById(R.id.searchET);
        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // The spinner adapter is set before the listener is attached. When a non-empty spinner
        // first lays out, it reports its initial selection, and that loads the first village's
        // members.
        setUpVillageSpinner();
        villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                setUpMembers(villageList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter stays null until the first village loads, so text typed before then
                // is not filtered here; setUpMembers applies it once the list exists.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setUpVillageSpinner() {
        villageList = new ArrayList<>();
        Cursor cursor = dbHeplper.getVillages();
        if (cursor != null) {
            // Column 0 of each row is the village name. A null cursor leaves the spinner empty, so
            // no members are ever loaded.
            while (cursor.moveToNext()) {
                villageList.add(cursor.getString(0));
            }
        }
        // Uses the custom spinner_item layout, with text1 as the TextView each village name is
        // written into.
        ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, R.id.text1, villageList);
        villageSpinner.setAdapter(adp);
    }

    private void setUpMembers(String village) {
        arrayList = new ArrayList<>();
        Cursor cursor = dbHeplper.getMemberByVillage(village);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Member member = new Member();
                // Columns 0 to 4 are mid, main-member mobile and the three name parts; column 5 is
                // skipped and column 6 holds the family id.
                member.setMid(cursor.getInt(0));
                member.setMainMemberMobileno(cursor.getString(1));
                member.setFirstName(cursor.getString(2));
                member.setMiddleName(cursor.getString(3));
                member.setLastName(cursor.getString(4));
                member.setFamilyid(cursor.getString(6));
                arrayList.add(member);
            }
        }
        // A fresh adapter is made for every village, with this activity as the listener that
        // receives onContactSelected.
        adapter = new DirectoryAdapter(this, arrayList, this);
        recyclerView.setAdapter(adapter);
        // keep the typed search applied to the newly picked village
        adapter.getFilter().filter(searchET.getText().toString());
    }

    @Override
    public void onContactSelected(Member member) {
        Intent intent = new Intent(getApplicationContext(), MemberFullDetailActivity.class);
        // Sends the main member's mobile and mid, a display name of first and last name only (no
        // middle name), and fromMatrimony set to false.
        intent.putExtra("mainMemberMobileno", member.getMainMemberMobileno());
        intent.putExtra("mid", member.getMid());
        intent.putExtra("name", member.getFirstName() + " " + member.getLastName());
        intent.putExtra("fromMatrimony", false);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item; only Up closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
