/*
 * Connects the seven view fields of the date-picker spinner row holder to views found in the row
 * by id, and clears them again on unbind. ButterKnife.bind locates this class by its name when the
 * holder is created.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class DatepickerSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DatepickerSpinnerAdapter.ViewHolder target;

  public DatepickerSpinnerAdapter$ViewHolder_ViewBinding(DatepickerSpinnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent or the view
    // has another type, so the row layout must contain all seven views.
    target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.datepicker_spinner_item_layout, "field 'spinnerLayout'", RelativeLayout.class);
    target.day1 = Utils.findRequiredViewAsType(source, R.id.datepicker_date1_day, "field 'day1'", TextView.class);
    target.month1 = Utils.findRequiredViewAsType(source, R.id.datepicker_date1_month, "field 'month1'", TextView.class);
    target.year1 = Utils.findRequiredViewAsType(source, R.id.datepicker_date1_year, "field 'year1'", TextView.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.datepicker_date2_day, "field 'day2'", TextView.class);
    target.month2 = Utils.findRequiredViewAsType(source, R.id.datepicker_date2_month, "field 'month2'", TextView.class);
    target.year2 = Utils.findRequiredViewAsType(source, R.id.datepicker_date2_year, "field 'year2'", TextView.class);
  }

  @Override
  public void unbind() {
    DatepickerSpinnerAdapter.ViewHolder target = this.target;
    // The target reference is dropped on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views.
    target.spinnerLayout = null;
    target.day1 = null;
    target.month1 = null;
    target.year1 = null;
    target.day2 = null;
    target.month2 = null;
    target.year2 = null;
  }
}
