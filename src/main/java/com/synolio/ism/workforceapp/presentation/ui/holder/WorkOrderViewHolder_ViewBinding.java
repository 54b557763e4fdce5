/*
 * Assigns the ten view fields of a WorkOrderViewHolder from the ids in its row, and nulls them
 * again on unbind. ButterKnife.bind creates it from the holder's constructor.
 */
package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class WorkOrderViewHolder_ViewBinding implements Unbinder {
  private WorkOrderViewHolder target;

  /**
   * Every lookup is required: a missing id, or a view that is not of the named class, throws with
   * the quoted field name in the message. The detail field is read from the
   * workorder_detail_executed id.
   */
  public WorkOrderViewHolder_ViewBinding(WorkOrderViewHolder target, View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.workorder_item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.workorder_header_date_layout, "field 'date'", RelativeLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.workorder_header_state, "field 'state'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.workorder_item, "field 'item'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.workorder_type, "field 'type'", TextView.class);
    target.advertiser = Utils.findRequiredViewAsType(source, R.id.workorder_advertiser, "field 'advertiser'", TextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.workorder_product, "field 'product'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.workorder_icon, "field 'icon'", ImageView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.workorder_detail_executed, "field 'detail'", TextView.class);
    target.detailIcon = Utils.findRequiredViewAsType(source, R.id.workorder_detail_icon, "field 'detailIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target first turns a repeated unbind into an IllegalStateException instead of a
    // second pass. The holder's view fields are null once this returns.
    WorkOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.date = null;
    target.state = null;
    target.item = null;
    target.type = null;
    target.advertiser = null;
    target.product = null;
    target.icon = null;
    target.detail = null;
    target.detailIcon = null;
  }
}
