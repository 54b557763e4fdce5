/*
 * Holds the day, month and year TextViews of a date display. The constructor binds them from the
 * given view, so the public fields can be used as soon as construction returns.
 */
package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;

public class DateHolder {

    @BindView(R.id.shop_datepicker_day)
    public TextView day;
    @BindView(R.id.shop_datepicker_month)
    public TextView month;
    @BindView(R.id.shop_datepicker_year)
    public TextView year;

    public DateHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
