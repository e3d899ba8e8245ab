/*
 * Binds Member records to matrimony rows showing name, native village, education, date of birth
 * and a photo. The birth date is reformatted from yyyy-MM-dd to dd-MM-yyyy. Glide loads the photo
 * from the base_url_image resource joined with the member's image path, and a user icon shows
 * until it arrives.
 */
package com.ixlato.samaj84.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlato.samaj84.R;
import com.ixlato.samaj84.model.Member;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MatriMonyAdapter extends RecyclerView.Adapter<MatriMonyAdapter.MatriMonyViewHolder> {
    Context context;
    private List<Member> memberList;

    public class MatriMonyViewHolder extends RecyclerView.ViewHolder {
        TextView name, dob, education, native_;
        ImageView imageView;

        MatriMonyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.nameTV);
            dob = itemView.findViewById(R.id.dobTV);
            education = itemView.findViewById(R.id.educationTV);
            native_ = itemView.findViewById(R.id.nativeTV);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }


    public MatriMonyAdapter(Context context, List<Member> memberList) {
        this.context = context;
        this.memberList = memberList;
    }

    public int getItemCount() {
        return memberList.size();
    }

    @Override
    public MatriMonyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_matrimoney_single, parent, false);

        return new MatriMonyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MatriMonyViewHolder holder, int position) {
        Member data = memberList.get(position);

        holder.name.setText(data.getFirstName() + " " + data.getLastName());
        holder.native_.setText("ગામ : "+data.getNativeName());

        // Education is set as given; a null value shows as empty text, because TextView treats a
        // null text as empty.
        holder.education.setText(data.getEducation());


        // With no birth date, the dob text is cleared, as the row may show another member's.
        holder.dob.setText("");
        if (data.getDateOfBirth() != null) {

            try {
                // Dates parse from yyyy-MM-dd and are written back as dd-MM-yyyy, so "1995-03-07"
                // becomes "07-03-1995".
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date date = format.parse(data.getDateOfBirth());
                String finalDate = new SimpleDateFormat("dd-MM-yyyy").format(date);

                holder.dob.setText("જન્મ તારીખ : "+finalDate);

            } catch (Exception e) {
                // Text that cannot be parsed, such as "07/03/1995", throws ParseException and is
                // shown after the label exactly as stored.
                holder.dob.setText("જન્મ તારીખ : "+data.getDateOfBirth());
            }

        }

        // DiskCacheStrategy.ALL caches both the source image and the resized one, and fitCenter
        // scales the photo to fit inside the view while keeping its aspect ratio.
        Glide.with(context).load(context.getResources().
                        getString(R.string.base_url_image) + data.getImagelink())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.drawable.usericon)
                .fitCenter()
                .into(holder.imageView);

    }

}
