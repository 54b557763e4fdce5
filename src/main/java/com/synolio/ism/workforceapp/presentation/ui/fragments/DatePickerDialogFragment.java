/*
 * Period picker dialog with two modes, a spinner of stored periods or a calendar, that reports the
 * result to an OnShopDatePickerListener. onCreate builds the presenters. onCreateDialog then binds
 * the views, starts in spinner mode, requests periods for the stored user id, and builds and shows
 * the dialog. The period presenter answers through the View callbacks, where displayPeriodList
 * fills the spinner and preselects currentPeriod. The radio handlers switch between modes, and the
 * positive button reads which one is checked.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.PeriodView;
import com.synolio.ism.workforceapp.presentation.presenter.GetPeriodPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.RetrieveFromSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetPeriodPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.RetrieveFromSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.activities.ShopActivity;
import com.synolio.ism.workforceapp.presentation.ui.adapter.DatepickerSpinnerAdapter;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnShopDatePickerListener;
import com.synolio.ism.workforceapp.storage.repository.PeriodRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import java.util.List;

/**
 * Lets the user select a period, either from the stored periods or from a calendar.
 **/
public class DatePickerDialogFragment extends DialogFragment implements GetPeriodPresenter.View {

    public static final String TAG = "DatePickerDialogFragment";

    @BindView(R.id.spinnerContainer)
    RelativeLayout spinnerContainer;
    @BindView(R.id.spinnerEmptyMsg)
    TextView spinnerEmptyMsg;

    @BindView(R.id.datepicker_spinner_layout)
    RelativeLayout spinnerLayout;
    @BindView(R.id.datepicker_calendar_layout)
    RelativeLayout calendarLayout;

    @BindView(R.id.radioButton)
    RadioButton spinnerButton;
    @BindView(R.id.radioButton2)
    RadioButton calendarButton;

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.datepicker_calendar)
    DatePicker datePicker;

    private GetPeriodPresenter getPeriodPresenter;

    /**
     * Period to preselect; displayPeriodList compares its id against each loaded period.
     */
    private PeriodView currentPeriod;
    /**
     * Last period chosen in the spinner. It stays null until the spinner reports a selection and
     * is passed on as is by the positive button.
     */
    private PeriodView selectedPeriod;

    private RetrieveFromSharedPreferencesPresenter retrieveFromSharedPreferencesPresenter;

    private DatepickerSpinnerAdapter adapter;

    private OnShopDatePickerListener onShopDatePickerListener;

    /**
     * Switches to spinner mode by enabling the spinner at full opacity and unchecking the calendar
     * button. It also dims and disables the calendar.
     */
    @OnClick(R.id.radioButton)
    public void onSpinnerButtonClick() {
        spinnerLayout.setAlpha(1.0f);
        spinner.setEnabled(true);
        calendarButton.setChecked(false);
        calendarLayout.setAlpha((float) 0.4);
        datePicker.setEnabled(false);
    }

    @OnClick(R.id.radioButton2)
    public void onCalendarButtonClick() {
        calendarLayout.setAlpha(1.0f);
        datePicker.setEnabled(true);
        spinnerButton.setChecked(false);
        spinnerLayout.setAlpha((float) 0.4);
        spinner.setEnabled(false);
    }

    /**
     * Records the period at the chosen position and marks that row in the adapter. The adapter is
     * installed before the spinner can report any selection.
     */
    @OnItemSelected(R.id.spinner)
    public void spinnerItemSelected(Spinner spinner, int position) {
        selectedPeriod = (PeriodView) spinner.getItemAtPosition(position);
        adapter.setSelectedItem(position);
    }

    /**
     * Must be set before the user presses either dialog button, since both handlers call it
     * without a null check.
     */
    public void setListener(final OnShopDatePickerListener onShopDatePickerListener) {
        this.onShopDatePickerListener = onShopDatePickerListener;
    }

    /**
     * Must be set before a non-empty period list arrives, because displayPeriodList reads its id.
     */
    public void setCurrentPeriod(PeriodView currentPeriod) {
        this.currentPeriod = currentPeriod;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        init();
    }

    /**
     * Dismisses a visible dialog whenever the fragment pauses, so it is never left showing while
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.getDialog() != null && this.getDialog().isShowing())
            this.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_datepicker, null);
        // Binding must come first, because the view setup below and every presenter callback use
        // the bound fields.
        ButterKnife.bind(this, view);

        setInitialViewConfig();

        // Reads the stored user id as a boxed Long and passes it with the current time in
        // milliseconds. Results arrive through displayPeriodList, showError and the progress
        // methods.
        getPeriodPresenter.loadPeriods((Long)retrieveFromSharedPreferencesPresenter
                .retrieveField("user_id", long.class), System.currentTimeMillis());

        AlertDialog.Builder dialogBuilder;
        // Below API 21 the builder gets DialogTheme through a ContextThemeWrapper; newer versions
        // use the activity's theme.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.DialogTheme);
            dialogBuilder = new AlertDialog.Builder(contextThemeWrapper);
        } else {
            dialogBuilder = new AlertDialog.Builder(getActivity());
        }
        dialogBuilder.setTitle(getString(R.string.period_dialog_title));
        dialogBuilder.setView(view);
        dialogBuilder.setPositiveButton(R.string.period_dialog_positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Spinner mode passes selectedPeriod and null, calendar mode passes two nulls, and
                // with neither button checked nothing is reported. The AlertDialog closes itself
                // after this click.
                if (spinnerButton.isChecked()) {
                    onShopDatePickerListener.onDialogPositiveButtonClick(selectedPeriod, null);

                } else if (calendarButton.isChecked()) {
                    onShopDatePickerListener.onDialogPositiveButtonClick(null, null);
                }
            }
        });
        dialogBuilder.setNegativeButton(R.string.period_dialog_negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onShopDatePickerListener.onDialogNegativeButtonClick();
                getDialog().dismiss();
            }
        });

        AlertDialog dialog = dialogBuilder.create();
        // Showing the dialog first builds its view hierarchy, so the platform title divider can be
        // looked up and recolored.
        dialog.show();
        // The divider is looked up by name in the android package and may not be found, hence the
        // null check.
        View titleDivider = dialog.findViewById(getResources().getIdentifier("titleDivider", "id", "android"));
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        return dialog;
    }

    private void init() {
        getPeriodPresenter = new GetPeriodPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                this, new PeriodRepositoryImpl());

        retrieveFromSharedPreferencesPresenter = new RetrieveFromSharedPreferencesPresenterImpl(
                ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                new SharedPreferencesHelper(getActivity().getApplicationContext()));
    }

    private void setInitialViewConfig() {
        spinnerButton.setChecked(true);
        calendarLayout.setAlpha((float) 0.4);
        datePicker.setEnabled(false);
    }

    /**
     * The progress and error callbacks require the host to be a ShopActivity; any other host fails
     * the cast.
     */
    @Override
    public void showProgress() {
        ((ShopActivity) getActivity()).showProgress();
    }

    @Override
    public void hideProgress() {
        ((ShopActivity) getActivity()).hideProgress();
    }

    @Override
    public void showError(Integer message) {
        ((ShopActivity) getActivity()).showError(message);
    }

    @Override
    public void displayPeriodList(List<PeriodView> periodList) {
        // Without an attached activity there is no context for the adapter, so the else branch
        // only swaps the spinner for the empty message.
        if (getActivity() != null) {
            adapter = new DatepickerSpinnerAdapter(getActivity(),
                    R.layout.fragment_datepicker_spinneritem, periodList);
            spinner.setAdapter(adapter);

            if (periodList != null && periodList.size() > 0) {
                for (int i = 0; i < periodList.size(); i++) {
                    // The loop does not stop at the first match, so the last one wins. For
                    // example, ids [3, 7, 7] with a current id of 7 select index 2.
                    if (periodList.get(i).getId() == currentPeriod.getId()) {
                        // setSelection reaches spinnerItemSelected through the bound listener,
                        // which fills selectedPeriod.
                        spinner.setSelection(i);
                    }
                }
            }
            spinner.setVisibility(View.VISIBLE);
            spinnerEmptyMsg.setVisibility(View.GONE);
        } else {
            spinner.setVisibility(View.GONE);
            spinnerEmptyMsg.setVisibility(View.VISIBLE);
        }
    }
}
