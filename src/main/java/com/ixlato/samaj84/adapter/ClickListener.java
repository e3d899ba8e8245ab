package com.ixlato.samaj84.adapter;

import android.view.View;

/*
  Callback for listening to the events from row of recyclerview
 */
public interface ClickListener {

    void onClick(View view, int position);

    /**
     * This is kept separate from onClick so a row can react differently to a long press.
     */
    void onLongClick(View view, int position);
}
