/*
 * Connects the fragment's annotated fields to views in the inflated layout, sends clicks on the
 * four action layouts to the fragment's handlers, and loads the colour and string resources.
 * unbind() reverses the view bindings and listeners, and it can run only once.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class WorkOrderExecActionsFragment_ViewBinding implements Unbinder {
  private WorkOrderExecActionsFragment target;

  /**
   * Holds the upload-photo layout so that unbind() can remove its click listener; the other three
   * view fields do the same for their layouts.
   */
  private View view7f080199;

  private View view7f080111;

  private View view7f08002f;

  private View view7f0800dc;

  public WorkOrderExecActionsFragment_ViewBinding(final WorkOrderExecActionsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the layout lacks the id or the view has another type, so
    // the layout has to contain every bound view.
    target.item = Utils.findRequiredViewAsType(source, R.id.work_order_execution_work_order_item_textView, "field 'item'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.work_order_execution_work_order_type_textView, "field 'type'", TextView.class);
    target.retailer = Utils.findRequiredViewAsType(source, R.id.work_order_execution_retailer_textView, "field 'retailer'", TextView.class);
    target.advertiser = Utils.findRequiredViewAsType(source, R.id.work_order_execution_advertiser_textView, "field 'advertiser'", TextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.work_order_execution_product_textView, "field 'product'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.work_order_execution_quantity, "field 'quantity'", TextView.class);
    target.issueQuantity = Utils.findRequiredViewAsType(source, R.id.work_order_incidents_quantity, "field 'issueQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.uploadPhotoRelativeLayout, "field 'uploadPhoto' and method 'goToReportPhoto'");
    target.uploadPhoto = Utils.castView(view, R.id.uploadPhotoRelativeLayout, "field 'uploadPhoto'", RelativeLayout.class);
    view7f080199 = view;
    // DebouncingOnClickListener ignores a rapid second tap, which prevents a double tap from
    // starting the target activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToReportPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.reportIncidentRelativeLayout, "field 'reportIncident' and method 'goToReportIncident'");
    target.reportIncident = Utils.castView(view, R.id.reportIncidentRelativeLayout, "field 'reportIncident'", RelativeLayout.class);
    view7f080111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToReportIncident();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkOrderHistoryRelativeLayout, "field 'checkOrderHistory' and method 'onCheckOrderHistoryClick'");
    target.checkOrderHistory = Utils.castView(view, R.id.checkOrderHistoryRelativeLayout, "field 'checkOrderHistory'", RelativeLayout.class);
    view7f08002f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckOrderHistoryClick();
      }
    });
    // The manage layout has no field in the fragment; it is looked up only to attach the
    // goToManage listener.
    view = Utils.findRequiredView(source, R.id.manageRelativeLayout, "method 'goToManage'");
    view7f0800dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToManage();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Colours are loaded as ColorStateList so that showCount can pass them to setTextColor.
    target.primaryColor = ContextCompat.getColorStateList(context, R.color.colorPrimary);
    target.darkgreenColor = ContextCompat.getColorStateList(context, R.color.darkgreen);
    target.blackColor = ContextCompat.getColorStateList(context, android.R.color.black);
    target.loadError = res.getString(R.string.load_error);
    target.unknownError = res.getString(R.string.unknown_error);
    target.dialogTitle = res.getString(R.string.work_order_progress_text);
  }

  @Override
  public void unbind() {
    WorkOrderExecActionsFragment target = this.target;
    // Clearing target before anything else makes a second unbind() reach this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references and listeners are cleared; the colour and string fields keep their
    // values after unbinding.
    target.item = null;
    target.type = null;
    target.retailer = null;
    target.advertiser = null;
    target.product = null;
    target.quantity = null;
    target.issueQuantity = null;
    target.uploadPhoto = null;
    target.reportIncident = null;
    target.checkOrderHistory = null;

    view7f080199.setOnClickListener(null);
    view7f080199 = null;
    view7f080111.setOnClickListener(null);
    view7f080111 = null;
    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
  }
}
