/*
 * Binds a list of Link records to RecyclerView rows that show name and type. Each row has a visit
 * button that hands the link's URL to whichever app handles ACTION_VIEW for it. The adapter keeps
 * the caller's list and reads it by position at bind time.
 */
package com.ixlato.samaj84.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlato.samaj84.R;
import com.ixlato.samaj84.model.Link;

import java.util.List;

public class ImpLinksAdapter extends RecyclerView.Adapter<ImpLinksAdapter.LinksViewHolder> {
    Context context;
    private List<Link> linkList;

    public class LinksViewHolder extends RecyclerView.ViewHolder {
        TextView name, type;
        Button visitBTN;

        LinksViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.nameTV);
            type = itemView.findViewById(R.id.typeTV);
            visitBTN = itemView.findViewById(R.id.visitBTN);

        }
    }


    public ImpLinksAdapter(Context context, List<Link> linkList) {
        this.context = context;
        this.linkList = linkList;
    }

    public int getItemCount() {
        return linkList.size();
    }

    @Override
    public LinksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_link_item, parent, false);

        return new LinksViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final LinksViewHolder holder, int position) {
        // Final so the button listener, set anew on each bind, opens the URL of the item this
        // holder currently shows.
        final Link data = linkList.get(position);

        holder.name.setText(data.getLinkname());
        holder.type.setText(data.getLinktype());

        holder.visitBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With a null URL the button does nothing.
                if(data.getLinkurl()!=null){
                    try {
                        Uri uri = Uri.parse(data.getLinkurl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // NEW_TASK lets a non-activity context start the viewer, and CLEAR_TASK
                        // empties the task the viewer lands in before it starts.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });

    }

}
