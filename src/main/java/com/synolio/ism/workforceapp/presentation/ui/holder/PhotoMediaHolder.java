package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;

/**
 * Grid cell of a work order photo; MediaGridAdapter keeps it as the cell's tag.
 */
public class PhotoMediaHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.workorder_photo)
  ImageView imageView;

  public PhotoMediaHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public ImageView getImageView() {
    return imageView;
  }
}
