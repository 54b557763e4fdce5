/*
 * Shows one work order's execution summary and routes the user to its photo, incident, manage and
 * history screens. onCreate reads the work order and shop ids from the arguments. The first
 * onResume calls init(), which builds every presenter, reads the retailer description and asks for
 * the work order. onWorkOrderLoaded stores the result and calls fillViews(), which fills the text
 * fields and asks for the issue count and the execution quantity. Those answers arrive in
 * showWorkOrderIssueCount and showCount. Later resumes reuse the stored work order and only
 * refresh the views and counts.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;
import com.synolio.ism.workforceapp.presentation.presenter.GetIssueWorkOrderCountPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetSingleWorkOrderPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetWorkOrderExecutionQuantityCountPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.RetrieveFromSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.SaveToSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetIssueWorkOrderCountPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetRetailerDescriptionPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetSingleWorkOrderPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetWorkOrderExecutionQuantityPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.RetrieveFromSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.SaveToSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.activities.WorkOrderExecutionReportPhotoActivity;
import com.synolio.ism.workforceapp.presentation.ui.activities.WorkOrderHistoryActivity;
import com.synolio.ism.workforceapp.presentation.ui.activities.WorkOrderIssueActivity;
import com.synolio.ism.workforceapp.storage.repository.IssueWorkOrderRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.RetailerRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderExecActionsFragment extends BaseFragment
        implements GetSingleWorkOrderPresenter.View,
        GetIssueWorkOrderCountPresenter.View,
        GetWorkOrderExecutionQuantityCountPresenter.View {

    public static final String TAG = "WOExecActFragment";

    @BindView(R.id.work_order_execution_work_order_item_textView)
    TextView item;

    @BindView(R.id.work_order_execution_work_order_type_textView)
    TextView type;

    @BindView(R.id.work_order_execution_retailer_textView)
    TextView retailer;

    @BindView(R.id.work_order_execution_advertiser_textView)
    TextView advertiser;

    @BindView(R.id.work_order_execution_product_textView)
    TextView product;

    @BindView(R.id.work_order_execution_quantity)
    TextView quantity;

    @BindView(R.id.work_order_incidents_quantity)
    TextView issueQuantity;

    @BindView(R.id.uploadPhotoRelativeLayout)
    RelativeLayout uploadPhoto;

    @BindView(R.id.reportIncidentRelativeLayout)
    RelativeLayout reportIncident;

    @BindView(R.id.checkOrderHistoryRelativeLayout)
    RelativeLayout checkOrderHistory;

    @BindString(R.string.load_error)
    String loadError;

    @BindString(R.string.unknown_error)
    String unknownError;

    @BindString(R.string.work_order_progress_text)
    String dialogTitle;

    @BindColor(R.color.colorPrimary)
    ColorStateList primaryColor;

    @BindColor(R.color.darkgreen)
    ColorStateList darkgreenColor;

    @BindColor(android.R.color.black)
    ColorStateList blackColor;

    private GetIssueWorkOrderCountPresenter issuePresenter;
    private GetWorkOrderExecutionQuantityCountPresenter quantityCountPresenter;
    private RetrieveFromSharedPreferencesPresenter retrieveFromSharedPreferencesPresenter;
    private SaveToSharedPreferencesPresenter saveToSharedPreferencesPresenter;

    private ProgressDialog mProgressDialog;

    /**
     * Read from the "workorder" argument and used as given for the load and issue-count requests;
     * it stays 0 when no arguments were passed.
     */
    private long workOrderId;
    /**
     * Stays null until onWorkOrderLoaded receives a non-null work order; the click handlers and
     * onResume use null to mean "not loaded yet".
     */
    private WorkOrderView workOrderView = null;
    private String retailerDescription = null;
    private long shopId;
    private long userId;
    /**
     * Set by onPause when it hides an open dialog, so that onResume can reopen it.
     */
    private boolean wasDialogShowing = false;


    /**
     * Opens the photo screen in supervisor mode; apart from the supervisor extra being true, it
     * follows the same steps as goToReportPhoto.
     */
    @OnClick(R.id.manageRelativeLayout)
    void goToManage(){
        if (workOrderView == null) {
            showError(loadError);
            return;
        }
        // The id goes into shared preferences under "workorder_id" rather than into the intent, so
        // the started activity has to read it from there.
        saveToSharedPreferencesPresenter.saveField("workorder_id", workOrderView.getId());
        Intent goToReportPhoto = new Intent(getActivity(), WorkOrderExecutionReportPhotoActivity.class);
        goToReportPhoto.putExtra("new_activity", true);
        goToReportPhoto.putExtra("supervisor", true);
        startActivity(goToReportPhoto);
    }

    @OnClick(R.id.uploadPhotoRelativeLayout)
    void goToReportPhoto() {
        if (workOrderView != null) {
            saveToSharedPreferencesPresenter.saveField("workorder_id", workOrderView.getId());
            Intent goToReportPhoto = new Intent(getActivity(), WorkOrderExecutionReportPhotoActivity.class);
            goToReportPhoto.putExtra("new_activity", true);
            goToReportPhoto.putExtra("supervisor", false);
            startActivity(goToReportPhoto);
        } else {
            showError(loadError);
        }
    }

    /**
     * Opens the issue screen with issue type "SOP" for the loaded work order, after the same
     * shared-preference save as the photo actions.
     */
    @OnClick(R.id.reportIncidentRelativeLayout)
    void goToReportIncident() {
        if (workOrderView == null) {
            showError(loadError);
            return;
        }
        saveToSharedPreferencesPresenter.saveField("workorder_id", workOrderView.getId());
        Intent goToReportIncident = new Intent(getActivity(), WorkOrderIssueActivity.class);
        goToReportIncident.putExtra("issueType", "SOP");
        goToReportIncident.putExtra("title", getString(R.string.issue_workorder_title));
        startActivity(goToReportIncident);
    }

    @OnClick(R.id.checkOrderHistoryRelativeLayout)
    public void onCheckOrderHistoryClick() {
        // Sends the current workOrderView as the "workorder" extra; the other actions pass the
        // work order through shared preferences instead.
        Intent goToOrderHistory = new Intent(getActivity(), WorkOrderHistoryActivity.class);
        goToOrderHistory.putExtra("workorder", workOrderView);
        startActivity(goToOrderHistory);
    }

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);

        Bundle args = getArguments();

        if (args != null) {
            workOrderId = args.getLong("workorder");
            shopId = args.getLong("shop");
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-null work order means init() already ran on an earlier resume, so only the views
        // and counts are refreshed.
        if (workOrderView != null) {
            fillViews();
        } else {
            init();
            // Must run after init(), because init() creates
            // retrieveFromSharedPreferencesPresenter; fillViews later sends this user id with both
            // count requests.
            userId = (Long) retrieveFromSharedPreferencesPresenter.retrieveField("user_id", long.class);
        }

        // Reopens a dialog that onPause hid, then clears the flag so a later resume does not show
        // it again.
        if (wasDialogShowing) {
            showProgress();
            wasDialogShowing = false;
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // hideProgress clears wasDialogShowing, so the flag must be set after that call or it
        // would be lost.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideProgress();
            wasDialogShowing = true;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_workorder_exec_actions, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void configByProfile(int type, boolean audit) {
        super.configByProfile(type, audit);

        // INVISIBLE hides the upload and incident entries for audit profiles but keeps their
        // space, so the rest of the layout does not move.
        if (audit){
            uploadPhoto.setVisibility(View.INVISIBLE);
            reportIncident.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Called after every load or resume, so the counts are requested again each time. The issue
     * count uses the argument workOrderId, while the quantity presenter gets the loaded work order
     * wrapped in a one-item list because it takes a list.
     */
    private void fillViews() {
        item.setText(workOrderView.getItem());
        type.setText(workOrderView.getType());
        retailer.setText(retailerDescription);
        advertiser.setText(workOrderView.getAdvertiser());
        product.setText(workOrderView.getProduct());

        issuePresenter.getIssueWorkOrderCount(userId, workOrderId);

        List<WorkOrderView> vList = new ArrayList<>();
        vList.add(workOrderView);
        quantityCountPresenter.getWorkOrderExecutionQuantityCount(userId, vList);

    }

    private void init() {

        // The retailer description is taken from the return value here, so it is set before the
        // work order load starts and before fillViews uses it.
        RetailerRepositoryImpl retailerRepository = new RetailerRepositoryImpl();
        GetRetailerDescriptionPresenterImpl retailerDescriptionPresenter =
                new GetRetailerDescriptionPresenterImpl(
                        ThreadExecutor.getInstance(),
                        MainThreadImpl.getInstance(),
                        retailerRepository);
        retailerDescription = retailerDescriptionPresenter.loadRetailerDescription(shopId);

        WorkOrderRepositoryImpl workOrderRepository = new WorkOrderRepositoryImpl();
        GetSingleWorkOrderPresenter presenter =
                new GetSingleWorkOrderPresenterImpl(
                        ThreadExecutor.getInstance(),
                        MainThreadImpl.getInstance(),
                        workOrderRepository,
                        this);

        presenter.loadWorkOrderFromId(workOrderId);
        IssueWorkOrderRepositoryImpl issueWorkOrderRepository = new IssueWorkOrderRepositoryImpl();
        issuePresenter =
                new GetIssueWorkOrderCountPresenterImpl(getActivity(),
                        ThreadExecutor.getInstance(),
                        MainThreadImpl.getInstance(),
                        issueWorkOrderRepository,
                        this);

        // The execution repository is built with the logged-in user's token from the base
        // fragment.
        WorkOrderExecutionRepositoryImpl woeRepo =
                new WorkOrderExecutionRepositoryImpl(loggedUser.getToken());

        quantityCountPresenter =
                new GetWorkOrderExecutionQuantityPresenterImpl(
                        ThreadExecutor.getInstance(),
                        MainThreadImpl.getInstance(),
                        woeRepo,
                        new WorkOrderRepositoryImpl(),
                        this
                );

        // The read and save presenters each get their own SharedPreferencesHelper on the
        // application context, so neither keeps a reference to the activity.
        retrieveFromSharedPreferencesPresenter =
                new RetrieveFromSharedPreferencesPresenterImpl(
                        ThreadExecutor.getInstance(),
                        MainThreadImpl.getInstance(),
                        new SharedPreferencesHelper(getActivity().getApplicationContext())
                );

        saveToSharedPreferencesPresenter =
                new SaveToSharedPreferencesPresenterImpl(
                        ThreadExecutor.getInstance(),
                        MainThreadImpl.getInstance(),
                        new SharedPreferencesHelper(getActivity().getApplicationContext())
                );

    }

    @Override
    public void onWorkOrderLoaded(WorkOrderView workOrder) {
        Log.d(TAG, "work order loaded");
        workOrderView = workOrder;

        // A null result leaves workOrderView null, so the views stay empty and the next onResume
        // runs init() again.
        if (workOrder != null) {
            fillViews();
        }

    }

    /**
     * Method that updates the work order issues count
     * @param quantity of work order issues
     */
    @Override
    public void showWorkOrderIssueCount(int quantity) {
        issueQuantity.setText(String.valueOf(quantity));
    }

    /**
     * Method that update the work order execution count
     */
    @Override
    public void showCount(List<WorkOrderView> wList) {

        // Colours the count from the first list element only, so the list must be non-empty.
        // Example: scheduled 10, in execution 3, executed 7 gives 10 - 10 = 0, so dark green.
        // Scheduled 10, execution 2, executed 3 leaves 5 with execution above 0, so the primary
        // colour. Execution 0 with executed 4 gives black.
        if ((wList.get(0).getScheduledQuantity()) - 
                (wList.get(0).getExecutionQuantity() + 
                        wList.get(0).getExecutedQuantity()) <= 0) {
            quantity.setTextColor(darkgreenColor);
        } else if (wList.get(0).getExecutionQuantity() > 0) {
            quantity.setTextColor(primaryColor);
        } else {
            quantity.setTextColor(blackColor);
        }

        // Shows done over scheduled, where done is in-execution plus executed; the first example
        // above shows "10/10".
        quantity.setText(String.valueOf(wList.get(0).getExecutionQuantity() +
                wList.get(0).getExecutedQuantity()) +
                "/" +
                String.valueOf(wList.get(0).getScheduledQuantity()));
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Integer errCode) {
        // The error code is not shown; every coded error shows the same generic unknown_error
        // text.
        Toast.makeText(getActivity(), unknownError, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        // The dialog is created once, cannot be cancelled, and is reused; the isShowing check
        // stops a second show() call while it is open.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setTitle(dialogTitle);
            mProgressDialog.setCancelable(false);
        }

        if (!mProgressDialog.isShowing()) mProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        wasDialogShowing = false;
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
