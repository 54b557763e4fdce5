/*
 * Shows the observation text for one work order, or a fallback message when there is none or
 * loading fails. onCreate reads the work order id from the arguments, and onCreateView binds the
 * views and then calls init, which builds a presenter around this fragment and a work order
 * repository and asks it for the observations. The presenter answers through
 * onObservationsRetrieved or onObservationsError. Each of these leaves exactly one of the two
 * TextViews visible. The progress and showError callbacks do nothing here.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.presenter.GetWorkOrderObservationsPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetWorkOrderObservationsPresenterImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

public class WorkOrderExecObservationsFragment extends Fragment implements GetWorkOrderObservationsPresenter.View {

    /**
     * Stays 0 when the fragment has no arguments; init is not called in that case, so the 0 is
     * never sent to the presenter.
     */
    private long workOrderId;
    private GetWorkOrderObservationsPresenter presenter;

    @BindView(R.id.work_order_execution_observation_text)
    TextView observationsView;

    @BindView(R.id.empty_observations_text)
    TextView emptyObservationsView;

    @BindString(R.string.workorder_observations_empty)
    String emptyObservationsText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workorder_exec_observations, container, false);
        // Must run before init, because the presenter callbacks write to the bound TextViews and
        // the bound string.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // onCreateView can run again after the view is destroyed, and each run builds a new
            // presenter and requests the observations again.
            init();
        }
        return view;
    }

    /**
     * Loading starts each time the view is created, so it needs the "workorder" argument. Without arguments no presenter is
     * created and nothing is loaded.
     */
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        Bundle args;
        if ((args = getArguments()) != null) {
            // Bundle.getLong returns 0 when the "workorder" key is absent from a non-null bundle.
            workOrderId  = args.getLong("workorder");
        }
    }

    private void init() {
        // Replaces any presenter from an earlier view, so only the latest one is referenced here.
        presenter = new GetWorkOrderObservationsPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), this, new WorkOrderRepositoryImpl());
        presenter.getObservationsByWorkOrder(workOrderId);
    }

    @Override
    public void onObservationsRetrieved(String textObservations) {
        // With no view the bound fields may be stale or unset, so a result that arrives after the
        // view is gone is dropped.
        if (getView() == null) {
            return;
        }
        // An empty string counts as no observations: for "" the observations view is hidden and
        // the fallback text is shown instead.
        if (!textObservations.isEmpty()) {
            emptyObservationsView.setVisibility(View.GONE);
            observationsView.setVisibility(View.VISIBLE);
            observationsView.setText(textObservations);
        } else {
            observationsView.setVisibility(View.GONE);
            emptyObservationsView.setVisibility(View.VISIBLE);
            emptyObservationsView.setText(emptyObservationsText);
        }
    }

    @Override
    public void onObservationsError(Integer errorCode) {
        if (getView() == null) {
            return;
        }
        // The error code is not read; every error shows the fallback text, both as a short toast
        // and in the fallback view.
        Toast.makeText(getContext(), emptyObservationsText, Toast.LENGTH_SHORT).show();
        observationsView.setVisibility(View.GONE);
        emptyObservationsView.setVisibility(View.VISIBLE);
        emptyObservationsView.setText(emptyObservationsText);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(Integer errorCode) {
    }
}
