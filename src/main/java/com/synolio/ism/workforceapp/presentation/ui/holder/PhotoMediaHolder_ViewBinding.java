/*
 * Connects a PhotoMediaHolder to its layout by finding the photo ImageView by id and storing it in
 * imageView. unbind nulls that field, and a second unbind throws because the target is already
 * cleared.
 */
package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class PhotoMediaHolder_ViewBinding implements Unbinder {
  private PhotoMediaHolder target;

  public PhotoMediaHolder_ViewBinding(PhotoMediaHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.workorder_photo, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoMediaHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
