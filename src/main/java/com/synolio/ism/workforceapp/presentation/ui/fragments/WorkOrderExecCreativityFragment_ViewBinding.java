/*
 * Binds the creativity grid and empty-text view from the layout to the fragment, sends grid item
 * clicks to its showImage method, and reads the empty-text string. unbind() clears both views and
 * removes the item click listener, and it can run only once.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class WorkOrderExecCreativityFragment_ViewBinding implements Unbinder {
  private WorkOrderExecCreativityFragment target;

  private View view7f0801f1;

  public WorkOrderExecCreativityFragment_ViewBinding(
      final WorkOrderExecCreativityFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.workorderexecution_creativity_list, "field 'photoGridView' and method 'showImage'");
    target.photoGridView = Utils.castView(view, R.id.workorderexecution_creativity_list, "field 'photoGridView'", GridView.class);
    // The grid is kept here so that unbind() can remove its item click listener.
    view7f0801f1 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // All four arguments (adapter view, clicked view, position and id) are passed unchanged to
        // showImage.
        target.showImage(p0, p1, p2, p3);
      }
    });
    target.emptyCreativity = Utils.findRequiredViewAsType(source, R.id.empty_creativity_text, "field 'emptyCreativity'", TextView.class);
    target.emptyCreativityText = source.getContext().getResources().getString(R.string.workorder_creativity_empty);
  }

  @Override
  public void unbind() {
    WorkOrderExecCreativityFragment target = this.target;
    // Clearing target first makes any later unbind() call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoGridView = null;
    target.emptyCreativity = null;

    ((AdapterView<?>) view7f0801f1).setOnItemClickListener(null);
    view7f0801f1 = null;
  }
}
