/*
 * Displays a single string in a list row with alternating background colors and reports taps on
 * the row with that string. bind must run for every position the holder is reused at, since it
 * replaces both the background and the click listener.
 */
package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnItemClickListener;

public class ItemViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.item_layout) LinearLayout layout;
  @BindView(R.id.item_name) TextView itemName;
  @BindColor(R.color.white) int whiteColor;
  @BindColor(R.color.lightgray) int lightGrayColor;

  public ItemViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bind(final String item, int position, final OnItemClickListener onItemClickListener) {
    if (itemName != null) {
      itemName.setText(item);
    }
    // Even positions get white and odd ones light gray: for example 0 is white, 1 gray, 2 white.
    if (position % 2 == 0) {
      layout.setBackgroundColor(whiteColor);
    } else {
      layout.setBackgroundColor(lightGrayColor);
    }
    // The listener captures the string passed to this bind, so a tap reports the row's current
    // item.
    layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemClickListener.onItemClicked(item);
      }
    });
  }
}
