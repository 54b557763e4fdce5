/*
 * Binds PhotoMediaListHolder's photoMediaView to the view with the photo id in the source layout,
 * throwing if that view is missing or not an ImageView. unbind nulls the field and throws on a
 * second call because the target is already cleared.
 */
package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class PhotoMediaListHolder_ViewBinding implements Unbinder {
  private PhotoMediaListHolder target;

  public PhotoMediaListHolder_ViewBinding(PhotoMediaListHolder target, View source) {
    this.target = target;

    target.photoMediaView = Utils.findRequiredViewAsType(source, R.id.workorder_photo, "field 'photoMediaView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoMediaListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoMediaView = null;
  }
}
