/*
 * Performs the view binding for DateHolder: the constructor fills its day, month and year fields
 * from the source view, and unbind sets them back to null.
 */
package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class DateHolder_ViewBinding implements Unbinder {
  private DateHolder target;

  public DateHolder_ViewBinding(DateHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field in its message, if the id is absent
    // or the view is not a TextView, so a layout without these ids cannot produce a bound holder.
    target.day = Utils.findRequiredViewAsType(source, R.id.shop_datepicker_day, "field 'day'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.shop_datepicker_month, "field 'month'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.shop_datepicker_year, "field 'year'", TextView.class);
  }

  @Override
  public void unbind() {
    DateHolder target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day = null;
    target.month = null;
    target.year = null;
  }
}
