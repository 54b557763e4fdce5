/*
 * Shows a paged list of work orders for one shop, period and grouping key taken from the fragment
 * arguments. A tap opens the work order's execution screen directly, or first runs a check-in flow
 * over EventBus. Every onResume rebuilds the layout manager, scroll listener, adapter and
 * presenter, then loads again from offset 0. The presenter returns rows through
 * displayCreativityWorkOrderList, which appends them to the list the adapter holds. In the
 * check-in flow, a confirm dialog posts a request and onCanCheckInResult either posts a shop
 * execution insert or asks for the outer shop. When that shop arrives, a second dialog posts the
 * inserts, and onSaveShopExecutionSuccess opens execution.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.ShopView;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;
import com.synolio.ism.workforceapp.presentation.presenter.CanPerformCheckInPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetCreativityWorkOrderPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetShopByIdPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.RetrieveFromSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.SaveShopExecutionPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetCreativityWorkOrderPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetRetailerDescriptionPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.RetrieveFromSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.presentation.ui.activities.WorkOrderActivity;
import com.synolio.ism.workforceapp.presentation.ui.activities.WorkOrderExecutionActivity;
import com.synolio.ism.workforceapp.presentation.ui.adapter.WorkOrderCreativityListAdapter;
import com.synolio.ism.workforceapp.presentation.ui.adapter.layoutmanager.CustomLinearLayoutManager;
import com.synolio.ism.workforceapp.presentation.ui.events.RequestCanPerformCheckInEvent;
import com.synolio.ism.workforceapp.presentation.ui.events.RequestOuterShopEvent;
import com.synolio.ism.workforceapp.presentation.ui.events.RequestShopExecutionInsertEvent;
import com.synolio.ism.workforceapp.presentation.ui.events.WorkOrderReportEvent;
import com.synolio.ism.workforceapp.presentation.ui.listener.EndlessRecyclerViewScrollListener;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnCheckInDialogListener;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnNeedCheckInDialogListener;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnWorkOrderClickedListener;
import com.synolio.ism.workforceapp.storage.repository.RetailerRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import edu.upc.dama.push.common.logging.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter View and dialog listener interfaces so that every asynchronous step
 * calls back into this instance, which is also passed inside each posted event.
 */
public class WorkOrderCreativityListFragment extends Fragment implements
        GetCreativityWorkOrderPresenter.View, OnWorkOrderClickedListener, OnNeedCheckInDialogListener,
        CanPerformCheckInPresenter.View, SaveShopExecutionPresenter.View, GetShopByIdPresenter.View, OnCheckInDialogListener{

    /**
     * Tag used to look up both dialogs and to label the error log written when the fragment has no
     * activity.
     */
    public static final String TAG = "WOCListFragment";

    @BindView(R.id.workorder_item_list)RecyclerView recyclerView;
    @BindView(R.id.workorder_empty_text)TextView emptyText;

    private WorkOrderCreativityListAdapter adapter;
    private GetCreativityWorkOrderPresenter presenter;
    private RetrieveFromSharedPreferencesPresenter retrieveFromSharedPreferencesPresenter;
    private EndlessRecyclerViewScrollListener endlessListener;

    /**
     * Passed unchanged to every load request, together with the type, campaign and operator ids
     * copied from the argument work order in onCreate.
     */
    private String item;
    private ShopView selectedShop;

    private String woCampaign;
    private Long woTypeId;
    private String woOperator;

    private Long periodId;

    /**
     * The adapter is given this exact list, so appending to it and notifying is how new rows
     * appear; init replaces it on every resume.
     */
    private List<WorkOrderView> creativityWorkOrderList;

    private LinearLayoutManager linearLayoutManager;
    /**
     * The scroll position saved in onPause, restored once after the next load, then set to -1 so
     * later pages do not jump back.
     */
    private int positionIndex;
    private int topView;
    /**
     * The row index the activity remembers from the last tap, used by init to load enough rows to
     * reach it.
     */
    private Integer selected;

    /**
     * Kept from a tap that needed check-in, so that onSaveShopExecutionSuccess can open execution
     * for it later.
     */
    private WorkOrderView clickedWO;

    /**
     * The shop reported when check-in is not possible at the selected shop; it is reused as the
     * shop id of the "002" insert in onDialogPositiveButtonClick.
     */
    private long outerShopId;
    private ShopView outerShopView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must include "shop" and "workorder"; a missing bundle or work order throws
        // here, and a missing "period" reads as 0.
        Bundle paramBundle = getArguments();
        selectedShop = paramBundle.getParcelable("shop");
        periodId = paramBundle.getLong("period");
        item = paramBundle.getString("item");
        WorkOrderView workOrderView = paramBundle.getParcelable("workorder");
        woTypeId = workOrderView.getTypeId();
        woCampaign = workOrderView.getCampaignId();
        woOperator = workOrderView.getOperatorId();
        // Keeps the fields across configuration changes, which is why onResume guards the EventBus
        // registration instead of registering in onCreate.
        setRetainInstance(true);
    }

    @Override public void onPause() {
        super.onPause();
        // The layout manager is created in init from onResume, so it exists by the time onPause
        // runs.
        positionIndex = linearLayoutManager.findFirstVisibleItemPosition();
        View startView = recyclerView.getChildAt(0);
        // Stores the first child's offset below the top padding: a child whose top is at -30 with
        // padding 0 is restored at offset -30, keeping a partly scrolled row in place.
        topView = (startView == null) ? 0 : (startView.getTop() - recyclerView.getPaddingTop());
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onResume; because the instance is retained, it stays
        // subscribed until it is really destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBar ab = ((WorkOrderActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(true);
            ab.setDisplayShowCustomEnabled(false);
        }
        // onResume runs many times, and EventBus throws if the same subscriber is registered
        // twice.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Rebuilding here means that returning from execution reloads the list from scratch with
        // current quantities.
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.workorder_list, container, false);
        // Fills recyclerView and emptyText through the generated binding class; the returned
        // Unbinder is not kept.
        ButterKnife.bind(this, fragmentView);
        ((WorkOrderActivity) getActivity()).setToolbarMenuId(R.menu.menu_empty);
        ((WorkOrderActivity) getActivity()).refreshActionBar();
        ((WorkOrderActivity) getActivity()).setUpToolbar(true);
        ((WorkOrderActivity) getActivity()).setOnMenuItemClickListener(null);
        return fragmentView;
    }

    private void init(){
        retrieveFromSharedPreferencesPresenter = new RetrieveFromSharedPreferencesPresenterImpl(
                ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                new SharedPreferencesHelper(getActivity().getApplicationContext()));
        long userId = (long) retrieveFromSharedPreferencesPresenter.retrieveField("user_id", long.class);
        linearLayoutManager = new CustomLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Without removing the old listener, each resume would add one more listener and fire
        // duplicate page loads.
        if (endlessListener != null) {
            recyclerView.removeOnScrollListener(endlessListener);
        }
        endlessListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Each page starts after the rows already loaded, with limit 10. For example, 20
                // loaded rows request rows 20 to 29.
                presenter.loadWorkOrdersGroupedBy(userId, periodId, selectedShop.getId(), item, woTypeId, woCampaign,woOperator, creativityWorkOrderList.size(), 10);
            }
        };
        recyclerView.addOnScrollListener(endlessListener);
        creativityWorkOrderList = new ArrayList<>();
        // The shop's issue count is read once here, so it is only refreshed on the next resume.
        adapter = new WorkOrderCreativityListAdapter(getActivity(), creativityWorkOrderList, selectedShop.getIssueCount(), this);
        recyclerView.setAdapter(adapter);
        presenter = new GetCreativityWorkOrderPresenterImpl(
                ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                this, new WorkOrderRepositoryImpl());
        selected = ((WorkOrderActivity) getActivity()).getSelectedWOC();
        // Load enough items to reach the previously selected work order
        int increment = 10;
        // A stored selection of 25 requests 25 rows from offset 0, while a selection of 7 or none
        // requests the usual 10.
        if(selected != null && selected > increment)
            increment = selected;
        presenter.loadWorkOrdersGroupedBy(userId, periodId, selectedShop.getId(), item, woTypeId, woCampaign, woOperator, 0, increment);
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void displayCreativityWorkOrderList(List<WorkOrderView> creativityWorkOrderList) {
        // Used both by the first load and by each page from the scroll listener, so results are
        // always appended.
        this.creativityWorkOrderList.addAll(creativityWorkOrderList);
        // The count reflects every row loaded so far, so the empty text shows only when nothing at
        // all has been loaded.
        if(adapter.getItemCount() == 0){
            recyclerView.setVisibility(View.INVISIBLE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.bringToFront();
            emptyText.setGravity(Gravity.CENTER);
        }else
            adapter.notifyDataSetChanged();

        // The first load after onPause puts the list back where it was; positionIndex starts at 0,
        // so a fresh fragment scrolls to the top.
        if(positionIndex != -1 && linearLayoutManager != null) {
            linearLayoutManager.scrollToPositionWithOffset(positionIndex, topView);
            positionIndex = -1;
        }

    }

    @Override
    public void onWorkOrderClicked(WorkOrderView workOrderView, Integer pos) {
        // A "001" work order state opens execution at once and records the tapped position. Any
        // other state, or none, asks for check-in first.
        if(getActivity() != null && ((WorkOrderActivity) getActivity()).getWorkOrderState() != null
                && ((WorkOrderActivity) getActivity()).getWorkOrderState().equals("001")){
            ((WorkOrderActivity) getActivity()).setSelectedWOC(pos);
            Intent intent = new Intent(getActivity(), WorkOrderExecutionActivity.class);
            intent.putExtra("shop", selectedShop.getId());
            intent.putExtra("workorder", workOrderView.getId());
            startActivity(intent);
        }else {
            clickedWO = workOrderView;
            CheckInNeededDialogFragment dialog = new CheckInNeededDialogFragment();
            dialog.setListener(this);
            dialog.show(getActivity().getFragmentManager(), CheckInNeededDialogFragment.TAG);
        }
    }

    @Override
    public void onNeedDialogPositiveButtonClick() {
        // The event carries this fragment so that the handler can answer through
        // onCanCheckInResult.
        EventBus.getDefault().post(new RequestCanPerformCheckInEvent(this));
    }

    @Override
    public void onNeedDialogNegativeButtonClick() {

    }

    @Override
    public void onCanCheckInResult(boolean canCheckIn, long shopId) {
        if(canCheckIn){
            // Check-in is allowed here, so a "001" insert is requested with no shop id, and
            // success arrives in onSaveShopExecutionSuccess.
            EventBus.getDefault().post(new RequestShopExecutionInsertEvent(this, "001", null));
        }else{
            outerShopId = shopId;
            // Otherwise the blocking shop is fetched, and the result arrives in
            // onShopByIdRetrieved.
            EventBus.getDefault().post(new RequestOuterShopEvent(this, outerShopId));
        }
    }

    @Override
    public void onShopByIdRetrieved(ShopView shopView) {
        outerShopView = shopView;
        GetRetailerDescriptionPresenterImpl retailerDescriptionPresenter = new GetRetailerDescriptionPresenterImpl(
                ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                new RetailerRepositoryImpl());
        // The retailer description is returned directly, so it is loaded on the thread running
        // this callback before the dialog opens.
        String retailer = retailerDescriptionPresenter.loadRetailerDescription(shopView.getId());
        PerformCheckInDialogFragment dialog = new PerformCheckInDialogFragment();
        dialog.setListener(this);
        dialog.setShop(outerShopView);
        dialog.setRetailer(retailer);
        dialog.show(getActivity().getFragmentManager(), PerformCheckInDialogFragment.TAG);
    }

    @Override
    public void onDialogPositiveButtonClick() {
        // Posts two inserts in this order: "002" for the outer shop, then "001" for the current
        // one without a shop id.
        EventBus.getDefault().post(new RequestShopExecutionInsertEvent(this, "002", outerShopId));
        EventBus.getDefault().post(new RequestShopExecutionInsertEvent(this, "001", null));
    }

    @Override
    public void onDialogNegativeButtonClick() {

    }

    @Override
    public void onSaveShopExecutionSuccess(long shopExecutionId) {
        // Callbacks can arrive after the fragment is detached, when getActivity returns null; then
        // only an error is logged.
        if(getActivity() != null){
            WorkOrderActivity context = (WorkOrderActivity) getActivity();
            if(context.getApplicationContext() != null)
                Navigator.broadcastPendingSync(context.getApplicationContext(), true, false);
            // Execution opens only when the activity reports state "001"; clickedWO was set by the
            // tap that started the check-in.
            if ("001".equals(context.getWorkOrderState())) {
                context.setSelectedWOC(context.getSelectedWOC());
                Intent intent = new Intent(context, WorkOrderExecutionActivity.class);
                intent.putExtra("shop", selectedShop.getId());
                intent.putExtra("workorder", clickedWO.getId());
                startActivity(intent);
            }
        }else{
            Logger.logError(TAG, "unattached fragment with no activ", null);
        }
    }

    /**
     * Runs on the main thread because it notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkOrderReportEvent(WorkOrderReportEvent event){
        int i = 0;
        // Every row whose id matches gets the reported quantity added to it: executed 3 plus a
        // reported 2 gives 5, and only that row is redrawn.
        for (WorkOrderView woc :creativityWorkOrderList){
            if(woc.getId() == event.getWorkOrderId()) {
                woc.setExecutedQuantity(woc.getExecutedQuantity() + event.getQuantity());
                adapter.notifyItemChanged(i);
            }
            i++;
        }
    }

    @Override
    public void onSaveShopExecutionError(String errMsg) {
        // Save failures reach the user only as this toast; the list is left unchanged.
        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * Progress and error callbacks from the presenters are accepted and have no visible effect.
     */
    @Override public void showProgress() {

    }

    @Override public void showError(Integer errorCode) {

    }

    @Override public void onError(int errMsg) {

    }
}
