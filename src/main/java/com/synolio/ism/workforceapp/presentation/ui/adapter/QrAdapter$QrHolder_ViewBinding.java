/*
 * Fills the code text view and delete icon of a QR row holder from the row by id and clears both
 * on unbind. Binding throws if either view is missing, and a second unbind throws too.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class QrAdapter$QrHolder_ViewBinding implements Unbinder {
  private QrAdapter.QrHolder target;

  public QrAdapter$QrHolder_ViewBinding(QrAdapter.QrHolder target, View source) {
    this.target = target;

    target.code = Utils.findRequiredViewAsType(source, R.id.item_qr_url, "field 'code'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_qr_icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    QrAdapter.QrHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.icon = null;
  }
}
