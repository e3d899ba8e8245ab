/*
 * Fills a ListView-style list with one row per EditMemberList entry, showing the full name and the
 * relation. Each row has an edit button that opens EditWebActivity with that member's mid as the
 * "mid" extra. Rows are reused through convertView, and the inflater is fetched lazily on the
 * first getView call.
 */
package com.ixlato.samaj84.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ixlato.samaj84.EditWebActivity;
import com.ixlato.samaj84.R;
import com.ixlato.samaj84.model.EditMemberList;

import java.util.List;

public class EditMemberListAdapter extends BaseAdapter {

    public static final int CODE_GET_REQUEST = 1024;
    private Activity activity;
    private LayoutInflater inflater;
    private List<EditMemberList> EditMemberListItems;
    public static final int CODE_POST_REQUEST = 1025;

    public EditMemberListAdapter(Activity activity, List<EditMemberList> EditMemberListItems) {
        this.activity = activity;
        this.EditMemberListItems = EditMemberListItems;
    }

    @Override
    public int getCount() {
        return EditMemberListItems.size();
    }

    @Override
    public Object getItem(int location) {
        return EditMemberListItems.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_row, null);


        TextView fullname = convertView.findViewById(R.id.fullname);
        TextView relation = convertView.findViewById(R.id.relation);
        Button edit_details = convertView.findViewById(R.id.edit_details);

        // Final so the click listener below captures this row's member; a reused row gets a fresh
        // listener on every call, replacing the one from its earlier position.
        final EditMemberList m = EditMemberListItems.get(position);

        // A null name part appears as the text "null", because string concatenation turns null
        // into that word.
        fullname.setText(m.getFirstname() + " " + m.getMiddlename() + " " + m.getLastname());
        relation.setText("સંબંધ : " + m.getRelation());


        edit_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextScreen = new Intent(activity.getApplicationContext(), EditWebActivity.class);
                nextScreen.putExtra("mid", m.getMid());
                // NEW_TASK is needed because the intent is started from the application context,
                // which is not an activity and so has no task to launch into.
                nextScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(nextScreen);
            }
        });

        return convertView;
    }


}
