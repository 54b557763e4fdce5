/*
 * Binds DocumentItemHolder to a document row. The constructor looks up five views by id, checks
 * each against its expected widget class and writes it into the holder's field. unbind nulls all
 * five fields, so the holder no longer references the row's views.
 */
package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class DocumentItemHolder_ViewBinding implements Unbinder {
  private DocumentItemHolder target;

  public DocumentItemHolder_ViewBinding(DocumentItemHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when the id is missing from
    // the source view or the view has another type, so construction stops at the first bad view.
    target.progress = Utils.findRequiredViewAsType(source, R.id.document_progress, "field 'progress'", ProgressBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.document_name, "field 'name'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.document_size, "field 'size'", TextView.class);
    target.downloadIcon = Utils.findRequiredViewAsType(source, R.id.document_download, "field 'downloadIcon'", ImageView.class);
    target.downloadedIcon = Utils.findRequiredViewAsType(source, R.id.document_downloaded, "field 'downloadedIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DocumentItemHolder target = this.target;
    // Unbinding twice throws, since the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.name = null;
    target.size = null;
    target.downloadIcon = null;
    target.downloadedIcon = null;
  }
}
