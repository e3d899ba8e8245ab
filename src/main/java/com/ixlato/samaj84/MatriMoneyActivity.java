/*
 * Lists matrimony members read from the local database for the query passed in the intent, and
 * opens a member's full detail screen on tap. setUpMatriMoney fills arrayList from the cursor and
 * attaches the adapter, so list positions match arrayList indices, which the click handler relies
 * on. On a tap, it looks up the family's main member by mobile number to build the name passed on.
 */
package com.ixlato.samaj84;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixlato.samaj84.adapter.ClickListener;
import com.ixlato.samaj84.adapter.MatriMonyAdapter;
import com.ixlato.samaj84.adapter.RecyclerTouchListener;
import com.ixlato.samaj84.model.Member;

import java.util.ArrayList;

public class MatriMoneyActivity extends AppCompatActivity {

	DatabaseHelper dbHeplper;
	SuperRecyclerView recyclerView;
	MatriMonyAdapter adapter;
	/**
	 * Stays null when the intent has no extras, and is handed unchanged to getMatriMonysByQuery.
	 */
	String query ;
	ArrayList<Member> arrayList ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_matri_money);
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle("લગ્ન વિષયક");

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			query = extras.getString("query");
		}
		
		arrayList = new ArrayList<Member>();
		recyclerView = findViewById(R.id.list);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
		recyclerView.setLayoutManager(layoutManager);
		
		try {
			setUpMatriMoney();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new ClickListener() {
			@Override
			public void onClick(View view, int position) {
				
				// Fades the tapped row from 30% to full opacity over 500 ms as touch feedback.
				Animation anim = new AlphaAnimation(0.30f, 1.0f);
				anim.setDuration(500);
				view.startAnimation(anim);
						
				Member member = arrayList.get(position);
				Member mainMember = getMainMemberName(member.getMainMemberMobileno());
				Intent intent = new Intent(getApplicationContext(), MemberFullDetailActivity.class);
				intent.putExtra("mainMemberMobileno", member.getMainMemberMobileno());
				intent.putExtra("mid", member.getMid());
				intent.putExtra("fromMatrimony", true);
				// If no main member row is found, both names stay null and string concatenation
				// yields "null null".
				intent.putExtra("name", mainMember.getFirstName() + " "+ mainMember.getLastName());
				startActivity(intent);
				
			}

			@Override
			public void onLongClick(View view, int position) {
			}
		}));
	}
	
	private Member getMainMemberName(String mainMemberMobileNo){
		Member member = new Member();
		DatabaseHelper database = DatabaseHelper.getInstance(getApplicationContext());
		try {
			
			Cursor cursor = database.getMainMemberNameByMobileNo(mainMemberMobileNo);
			if (cursor != null) {
				// When several rows match, the last one's names are the ones kept.
				while (cursor.moveToNext()) {
					member.setFirstName(cursor.getString(0));
					member.setLastName(cursor.getString(1));
				}
				cursor.close();
			}
		} catch (Exception e) {
			//donothing
		}
		return member;
	}
	
	private void setUpMatriMoney() {
		DatabaseHelper database = DatabaseHelper.getInstance(getApplicationContext());
		try {
			Cursor cursor = database.getMatriMonysByQuery(query);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					Member member = new Member();
					// Columns are read by position 0 to 8, so the select order of
					// getMatriMonysByQuery must match this mapping.
					member.setMid(cursor.getInt(0));
					member.setFirstName(cursor.getString(1));
					member.setLastName(cursor.getString(2));
					member.setDateOfBirth(cursor.getString(3));
					member.setEducation(cursor.getString(4));
					member.setImagelink(cursor.getString(5));
					member.setNativeName(cursor.getString(6));
					member.setMiddleName(cursor.getString(7));
					member.setMainMemberMobileno(cursor.getString(8));
					arrayList.add(member);
				}
				cursor.close();
				if (arrayList != null) {
					adapter = new MatriMonyAdapter(getApplicationContext(), arrayList);
					recyclerView.setAdapter(adapter);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The toolbar up arrow closes the screen. Every item returns true, so each one counts as
		// handled.
		if (id == android.R.id.home) {
			finish();
		}
		return true;
	}
}
