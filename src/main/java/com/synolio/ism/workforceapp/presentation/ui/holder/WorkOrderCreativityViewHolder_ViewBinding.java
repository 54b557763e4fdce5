/*
 * Assigns the nine view fields of a WorkOrderCreativityViewHolder by looking each view up by id in
 * the row passed as source, and nulls them again on unbind.
 */
package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class WorkOrderCreativityViewHolder_ViewBinding implements Unbinder {
  private WorkOrderCreativityViewHolder target;

  /**
   * Runs from ButterKnife.bind inside the holder's constructor, so every field is set before the
   * DateHolder is built. A missing id, or a view of another class, throws with the quoted field
   * name in the message, and the holder is never completed.
   */
  public WorkOrderCreativityViewHolder_ViewBinding(WorkOrderCreativityViewHolder target,
      View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.workorder_creativity_item_layout, "field 'itemLayout'", LinearLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.workorder_creativity_date_layout, "field 'date'", RelativeLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.workorder_creativity_state, "field 'state'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.workorder_creativity_name, "field 'name'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.workorder_creativity_item, "field 'item'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.workorder_creativity_type, "field 'type'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.workorder_creativity_icon, "field 'icon'", ImageView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.workorder_creativity_detail, "field 'detail'", TextView.class);
    target.detailIcon = Utils.findRequiredViewAsType(source, R.id.workorder_creativity_detail_icon, "field 'detailIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields, so a repeated unbind throws IllegalStateException
    // instead of making a second pass. Afterwards the holder's view fields read null and must not
    // be filled again.
    WorkOrderCreativityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.date = null;
    target.state = null;
    target.name = null;
    target.item = null;
    target.type = null;
    target.icon = null;
    target.detail = null;
    target.detailIcon = null;
  }
}
