/*
 * Looks up the mobile number held by SessionManagement and loads every member row with that
 * main-member mobile from DatabaseHelper into EditMemberList items. The rows are shown through
 * EditMemberListAdapter. The first row also supplies the family id, main-member mobile and native
 * place, which the add button forwards to AddmemberwebActivity.
 */
package com.ixlato.samaj84;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlato.samaj84.adapter.EditMemberListAdapter;
import com.ixlato.samaj84.model.EditMemberList;

import java.util.ArrayList;

/**
 * Lists the family of the logged-in main member from the local database. Each row's edit button
 * (in EditMemberListAdapter) opens EditWebActivity; the add button opens AddmemberwebActivity.
 */
public class EditLoginMemberDetailsActivity extends AppCompatActivity {

    ListView listView;
    ArrayList<EditMemberList> members;
    /**
     * Set only from the first cursor row. They stay null when the cursor is null or empty, and the
     * add button then sends null extras.
     */
    String familyid, native1, mainMemberMobileno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_login_member_details);
        getSupportActionBar().setTitle("Edit Family");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = findViewById(R.id.memberList);
        members = new ArrayList<>();

        String mobile = new SessionManagement(getApplicationContext()).getMobile();
        Cursor cursor = DatabaseHelper.getInstance(getApplicationContext()).getMembersBymainMemberMobileno(mobile);
        if (cursor != null) {
            // Columns follow DatabaseHelper COL_1..COL_35: 0 mid, 1 familyid, 2 mainmembermobileno,
            // 4 firstname, 5 middlename, 7 lastname, 10 relation, 13 native.
            while (cursor.moveToNext()) {
                // These three values are read once, from the first row only, and are reused for
                // the whole list.
                if (cursor.isFirst()) {
                    familyid = cursor.getString(1);
                    mainMemberMobileno = cursor.getString(2);
                    native1 = cursor.getString(13);
                }
                EditMemberList member = new EditMemberList();
                // The mid is read as a String here; DirectoryActivity reads the same kind of id
                // with getInt.
                member.setMid(cursor.getString(0));
                member.setFirstname(cursor.getString(4));
                member.setMiddlename(cursor.getString(5));
                member.setLastname(cursor.getString(7));
                member.setRelation(cursor.getString(10));
                members.add(member);
            }
            // The cursor can be closed here because the adapter works on the copied members list,
            // not on the cursor.
            cursor.close();
        }

        listView.setAdapter(new EditMemberListAdapter(this, members));

        findViewById(R.id.addMemberBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra key here is the lowercase "mainmembermobileno", not the camel-case key
                // that DirectoryActivity sends to MemberFullDetailActivity.
                Intent intent = new Intent(EditLoginMemberDetailsActivity.this, AddmemberwebActivity.class);
                intent.putExtra("familyid", familyid);
                intent.putExtra("native", native1);
                intent.putExtra("mainmembermobileno", mainMemberMobileno);
                startActivity(intent);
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
