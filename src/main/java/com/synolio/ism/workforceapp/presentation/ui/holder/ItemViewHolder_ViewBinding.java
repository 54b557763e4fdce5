/*
 * Binds ItemViewHolder to its row. The constructor looks up the layout and name views by id and
 * resolves the two color resources to int values through ContextCompat, using the source view's
 * context. unbind clears the two view fields; the colors are plain ints and stay as they are.
 */
package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class ItemViewHolder_ViewBinding implements Unbinder {
  private ItemViewHolder target;

  public ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'layout'", LinearLayout.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.lightGrayColor = ContextCompat.getColor(context, R.color.lightgray);
  }

  @Override
  public void unbind() {
    ItemViewHolder target = this.target;
    // Calling unbind twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.itemName = null;
  }
}
