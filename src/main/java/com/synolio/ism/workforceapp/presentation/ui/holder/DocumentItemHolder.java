/*
 * Gives access to the widgets of one document row: a progress bar, name and size labels, and two
 * icons for the download states. The constructor binds them from the row view, and the getters
 * return the bound widgets unchanged.
 */
package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;

public class DocumentItemHolder {

  /**
   * The binding class assigns these fields directly, which requires them not to be private.
   */
  @BindView(R.id.document_progress) ProgressBar progress;
  @BindView(R.id.document_name) TextView name;
  @BindView(R.id.document_size) TextView size;
  @BindView(R.id.document_download) ImageView downloadIcon;
  @BindView(R.id.document_downloaded) ImageView downloadedIcon;

  public DocumentItemHolder(View view) {
    ButterKnife.bind(this, view);
  }

  public ProgressBar getProgress() {
    return progress;
  }

  public TextView getName() {
    return name;
  }

  public TextView getSize() {
    return size;
  }

  public ImageView getDownloadIcon() {
    return downloadIcon;
  }

  public ImageView getDownloadedIcon() {
    return downloadedIcon;
  }
}
