/*
 * Connects the photos fragment's fields to views in its layout and forwards grid item clicks to
 * the fragment's showImage. unbind reverses both the field assignments and the click listener.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class WorkOrderHistoryPhotosFragment_ViewBinding implements Unbinder {
  private WorkOrderHistoryPhotosFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's photoGrid field
   * has been cleared.
   */
  private View photoGridView;

  public WorkOrderHistoryPhotosFragment_ViewBinding(final WorkOrderHistoryPhotosFragment target
      , View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.workorder_history_report_name, "field 'name'", TextView.class);
    target.advertiser = Utils.findRequiredViewAsType(source, R.id.workorder_history_report_advertiser, "field 'advertiser'", TextView.class);
    View view;
    // The grid is looked up once and serves both the field and the click listener, which is why
    // the error description names both.
    view = Utils.findRequiredView(source, R.id.workorder_history_grid, "field 'photoGrid' and method 'showImage'");
    target.photoGrid = Utils.castView(view, R.id.workorder_history_grid, "field 'photoGrid'", GridView.class);
    photoGridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.showImage(p0, p1, p2, p3);
      }
    });
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.workorder_history_empty_photos_text, "field 'emptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkOrderHistoryPhotosFragment target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.advertiser = null;
    target.photoGrid = null;
    target.emptyText = null;

    ((AdapterView<?>) photoGridView).setOnItemClickListener(null);
    photoGridView = null;
  }
}
