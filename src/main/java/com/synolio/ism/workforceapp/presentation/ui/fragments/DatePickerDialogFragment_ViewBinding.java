/*
 * Connects DatePickerDialogFragment's bound fields and handlers to a view hierarchy and later
 * removes that link. The constructor looks up each view by id and stores it in the matching
 * fragment field. It also wires the two radio buttons and the spinner to onSpinnerButtonClick,
 * onCalendarButtonClick and spinnerItemSelected. unbind nulls the fragment's fields, detaches the
 * listeners and may run only once per binding.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class DatePickerDialogFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as already released.
     */
    private DatePickerDialogFragment target;

    /**
     * Kept so that unbind can detach the listeners these views received.
     */
    private View view7f08010e;
    private View view7f08010f;
    private View view7f080169;

    public DatePickerDialogFragment_ViewBinding(final DatePickerDialogFragment target, View source) {
        this.target = target;

        // The lookup throws if a view is missing or of another type, so the layout must contain
        // every id bound here.
        target.spinnerContainer = Utils.findRequiredViewAsType(source, R.id.spinnerContainer, "field 'spinnerContainer'", RelativeLayout.class);
        target.spinnerEmptyMsg = Utils.findRequiredViewAsType(source, R.id.spinnerEmptyMsg, "field 'spinnerEmptyMsg'", TextView.class);
        target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.datepicker_spinner_layout, "field 'spinnerLayout'", RelativeLayout.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.datepicker_calendar_layout, "field 'calendarLayout'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.radioButton, "field 'spinnerButton' and method 'onSpinnerButtonClick'");
        target.spinnerButton = Utils.castView(view, R.id.radioButton, "field 'spinnerButton'", RadioButton.class);
        view7f08010e = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap runs onSpinnerButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSpinnerButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.radioButton2, "field 'calendarButton' and method 'onCalendarButtonClick'");
        target.calendarButton = Utils.castView(view, R.id.radioButton2, "field 'calendarButton'", RadioButton.class);
        view7f08010f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCalendarButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.spinner, "field 'spinner' and method 'spinnerItemSelected'");
        target.spinner = Utils.castView(view, R.id.spinner, "field 'spinner'", Spinner.class);
        view7f080169 = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the adapter view and the position are forwarded, and castParam converts the
                // AdapterView to a Spinner.
                target.spinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
            }

            // An empty selection changes nothing, so selectedPeriod keeps its last value.
            @Override
            public void onNothingSelected(AdapterView<?> p0) {

            }
        });
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.datepicker_calendar, "field 'datePicker'", DatePicker.class);
    }

    @Override
    public void unbind() {
        DatePickerDialogFragment target = this.target;
        // A second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinnerContainer = null;
        target.spinnerEmptyMsg = null;
        target.spinnerLayout = null;
        target.calendarLayout = null;
        target.spinnerButton = null;
        target.calendarButton = null;
        target.spinner = null;
        target.datePicker = null;

        // The listeners are removed from the kept views so they no longer reach the fragment.
        view7f08010e.setOnClickListener(null);
        view7f08010e = null;
        view7f08010f.setOnClickListener(null);
        view7f08010f = null;
        ((AdapterView<?>)view7f080169).setOnItemSelectedListener(null);
        view7f080169 = null;
    }
}
