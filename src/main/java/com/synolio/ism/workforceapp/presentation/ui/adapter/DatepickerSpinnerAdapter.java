/*
 * Shows spinner rows that each display a period as two dates, start and end, with day,
 * three-letter month and year in separate text views. The closed spinner and its drop-down share
 * one row builder, which recycles rows through a ButterKnife-bound holder and paints the row at
 * the index passed to setSelectedItem in the primary color. That index starts at 0, so the first
 * row is highlighted until setSelectedItem is called. A change affects only rows drawn afterwards,
 * because nothing here triggers a redraw.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.model.PeriodView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatepickerSpinnerAdapter extends ArrayAdapter<PeriodView> {
    static class ViewHolder {
        @BindView(R.id.datepicker_spinner_item_layout) RelativeLayout spinnerLayout;
        @BindView(R.id.datepicker_date1_day) TextView day1;
        @BindView(R.id.datepicker_date1_month) TextView month1;
        @BindView(R.id.datepicker_date1_year) TextView year1;
        @BindView(R.id.datepicker_date2_day) TextView day2;
        @BindView(R.id.datepicker_date2_month) TextView month2;
        @BindView(R.id.datepicker_date2_year) TextView year2;
        /**
         * Captured when the row is first inflated, so a recycled row that was highlighted can get
         * its original background back.
         */
        Drawable defaultBackground;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            defaultBackground = spinnerLayout.getBackground();
        }
    }

    private LayoutInflater inflater;
    private int selectedItem;
    /**
     * The same list is also passed to ArrayAdapter, but rows read their data from this reference.
     */
    private List<PeriodView> objects;

    public DatepickerSpinnerAdapter(Activity context, Integer textViewResourceId, List<PeriodView> objects) {
        super(context, textViewResourceId, objects);
        inflater = LayoutInflater.from(context);
        this.objects = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_datepicker_spinneritem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the background because a recycled row may arrive still painted for
        // another position.
        if (selectedItem == position) {
            holder.spinnerLayout.setBackgroundResource(R.color.colorPrimary);
        } else {
            holder.spinnerLayout.setBackground(holder.defaultBackground);
        }

        PeriodView item = objects.get(position);
        // One Calendar in the default time zone, reused for the start date and then the end date.
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(item.getStartDateInMillis());
        holder.day1.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        // The month's full name in the default locale, cut to its first three characters; a start
        // date in March gives "Mar" in English.
        holder.month1.setText(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()).substring(0, 3));
        holder.year1.setText(String.valueOf(calendar.get(Calendar.YEAR)));

        calendar.setTimeInMillis(item.getEndDateInMillis());
        holder.day2.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        holder.month2.setText(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()).substring(0, 3));
        holder.year2.setText(String.valueOf(calendar.get(Calendar.YEAR)));

        return convertView;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }
}
