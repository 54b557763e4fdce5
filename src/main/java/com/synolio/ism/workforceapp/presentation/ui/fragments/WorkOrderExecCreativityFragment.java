/*
 * Shows the media URLs linked to a work order in a grid, or a fixed empty text when there are
 * none. onCreate reads the work order id from the arguments. onCreateView binds the views,
 * attaches an adapter over an empty list and calls init(), which builds the presenter and asks for
 * the media. The presenter answers through onCreativityMediaURLRetrieved or
 * onCreativityMediaURLError, and both switch between the grid and the empty text.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.CreativityMediaURLView;
import com.synolio.ism.workforceapp.presentation.presenter.GetCreativityMediaURLPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetCreativityMediaURLPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.adapter.CreativityGridAdapter;
import com.synolio.ism.workforceapp.storage.repository.CreativityMediaRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderExecCreativityFragment extends Fragment implements GetCreativityMediaURLPresenter.View {

    public static final String TAG = "WOExecCreativity";

    @BindView(R.id.workorderexecution_creativity_list)
    GridView photoGridView;

    @BindView(R.id.empty_creativity_text)
    TextView emptyCreativity;

    @BindString(R.string.workorder_creativity_empty)
    String emptyCreativityText;

    private CreativityGridAdapter creativityGridAdapter;
    private List<CreativityMediaURLView> creativityList;
    private GetCreativityMediaURLPresenter getCreativityMediaURLPresenter;

    /**
     * Read from the "workorder" argument and stays 0 when no arguments were given.
     */
    private long workOrderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workorder_exec_creativity, container, false);
        ButterKnife.bind(this, view);

        // The list and adapter must exist before init() asks for data, because both result
        // callbacks use them.
        creativityList = new ArrayList<>();
        creativityGridAdapter = new CreativityGridAdapter(getContext(), creativityList);
        photoGridView.setAdapter(creativityGridAdapter);
        // The request runs from onCreateView, so every time the view is recreated the media is
        // fetched again.
        init();
        return view;
    }

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);

        Bundle args = getArguments();

        if (args != null) {
            workOrderId = args.getLong("workorder");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void init() {

        getCreativityMediaURLPresenter =
                new GetCreativityMediaURLPresenterImpl(
                        ThreadExecutor.getInstance(),
                        MainThreadImpl.getInstance(),
                        this,
                        new CreativityMediaRepositoryImpl());

        getCreativityMediaURLPresenter.getCreativityMediaURLByWorkOrder(workOrderId);

    }

    @Override
    public void onCreativityMediaURLRetrieved(List<CreativityMediaURLView> mediaURLList) {

        // On a non-empty result the new list replaces the old one in both the field and the
        // adapter. A null or empty result hides the grid without changing the list already held.
        if (mediaURLList != null && mediaURLList.size() > 0) {
            photoGridView.setVisibility(View.VISIBLE);
            emptyCreativity.setVisibility(View.GONE);
            creativityList = mediaURLList;
            creativityGridAdapter.setMediaList(creativityList);
            creativityGridAdapter.notifyDataSetChanged();
        } else {
            photoGridView.setVisibility(View.GONE);
            emptyCreativity.setVisibility(View.VISIBLE);
            emptyCreativity.setText(emptyCreativityText);
        }

    }

    @Override
    public void onCreativityMediaURLError(Integer errorCode) {
        // Errors are logged; the grid keeps whatever it last showed, or the empty text if it has nothing.
        Log.i(TAG, "Creativity error: " + errorCode);
        // creativityList is created in onCreateView before init() starts the request, so it is not
        // null when this runs.
        if (creativityList.isEmpty()) {
            photoGridView.setVisibility(View.GONE);
            emptyCreativity.setVisibility(View.VISIBLE);
            emptyCreativity.setText(emptyCreativityText);
        }
    }

    /**
     * The progress and generic error callbacks from the view interface do nothing in this
     * fragment.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(Integer errorCode) {

    }

    @OnItemClick(R.id.workorderexecution_creativity_list)
    void showImage(AdapterView<?> parent, View view, int position, long id) {
    }

}
