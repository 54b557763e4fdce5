/*
 * Shows a paged list of work orders for one shop and period, with a search bar in the action bar
 * that filters rows by advertiser or product text. Arguments read in onCreate feed init, which
 * runs on every resume: it rebuilds the presenters, adapter and endless scroll listener and asks
 * for the first page of ten. The presenter answers through displayWorkOrderList, showProgress and
 * hideProgress. The filter text and the open or closed state of the search bar are kept in fields,
 * so onResume can restore the bar, and doSearch or doClose empty the list and reload from offset
 * 0. Tapping a row stores its position on the activity and posts a fragment transaction event; a
 * later report event adds its quantity to that same row.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.ShopView;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;
import com.synolio.ism.workforceapp.presentation.presenter.GetWorkOrderPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.RetrieveFromSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.ShouldWarnCheckOutPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetWorkOrderPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.RetrieveFromSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.activities.WorkOrderActivity;
import com.synolio.ism.workforceapp.presentation.ui.adapter.WorkOrderListAdapter;
import com.synolio.ism.workforceapp.presentation.ui.adapter.layoutmanager.CustomLinearLayoutManager;
import com.synolio.ism.workforceapp.presentation.ui.events.FragmentTransactionEvent;
import com.synolio.ism.workforceapp.presentation.ui.events.WorkOrderReportEvent;
import com.synolio.ism.workforceapp.presentation.ui.listener.EndlessRecyclerViewScrollListener;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnWorkOrderClickedListener;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves three roles: the presenter's view, the adapter's row click listener and the toolbar's
 * menu listener, all wired in onCreateView and init.
 */
public class WorkOrderListFragment extends Fragment implements GetWorkOrderPresenter.View, OnWorkOrderClickedListener, Toolbar.OnMenuItemClickListener {

    @BindView(R.id.workorder_item_list)
    RecyclerView recyclerView;

    @BindView(R.id.workorder_empty_text)
    TextView emptyText;

    @BindString(R.string.work_order_progress_text)
    String progressText;

    @BindString(R.string.workorder_title)
    String activityTitle;

    private RetrieveFromSharedPreferencesPresenter retrieveFromSharedPreferencesPresenter;
    private ShouldWarnCheckOutPresenter getIssueWorkOrderCountListPresenter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Rows gathered across all loaded pages; the adapter is built on this list, and a new search
     * or close clears it before reloading.
     */
    private List<WorkOrderView> workOrderViewList;
    /**
     * Kept in a field so init can detach the previous listener before it attaches a new one.
     */
    private EndlessRecyclerViewScrollListener endlessListener;
    private MenuItem mSearchAction;
    /**
     * Survives pause and resume; onResume passes it to the activity and reopens the search bar
     * when it is true.
     */
    private boolean isSearchOpened = false;
    @BindView(R.id.shopActiviyEditSearch)
    EditText editSearch;
    private GetWorkOrderPresenter getWorkOrderPresenter;
    private ProgressDialog mProgressDialog;
    private ShopView selectedShop;
    /**
     * Read with getLong, so it is 0 when the "period" argument is absent.
     */
    private Long periodId;
    private String item;
    private WorkOrderListAdapter adapter;
    private static final String TAG = "WorkOrderListFragment";
    public final static String FRAGMENT_TAG = "com.synolio.ism.workforceapp" + ".DEBUG_EXAMPLE_TWO_FRAGMENT_TAG";
    /**
     * Null until a search is run or closed, and an empty string after a close; passed to every
     * loadWorkOrders call.
     */
    private String advertiserOrProductFilter;
    /**
     * Adapter position of the first visible row and its pixel offset below the list padding; both
     * are captured in onPause and reapplied by displayWorkOrderList.
     */
    private int positionIndex;
    private int topView;

    /**
     * Reads the "shop", "period" and "item" arguments, so getArguments must not be null;
     * selectedShop's id is read on every load. Retaining the instance keeps the search state and
     * filter fields across configuration changes, and setHasOptionsMenu lets onCreateOptionsMenu
     * run.
     */
    public void onCreate(Bundle savedInstace) {
        super.onCreate(savedInstace);
        Bundle bundle = this.getArguments();
        selectedShop = bundle.getParcelable("shop");
        periodId = bundle.getLong("period");
        item = bundle.getString("item");

        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    public void onPause() {
        super.onPause();

        // Puts the normal title back in case onResume or handleMenuSearch replaced it with the
        // search bar.
        ActionBar actionBar = ((WorkOrderActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setCustomView(null);
        }
        positionIndex = linearLayoutManager.findFirstVisibleItemPosition();
        View startView = recyclerView.getChildAt(0);
        // Worked example: if the first visible child is scrolled to top -30 with padding 0,
        // topView is -30, so the saved row is later put back 30 px above the top edge.
        topView = (startView == null) ? 0 : (startView.getTop() - recyclerView.getPaddingTop());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses and drops the dialog so showProgress builds a new one against the next view's
        // context.
        hideProgress();
        mProgressDialog = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onResume but is undone only here; the isRegistered check there
        // avoids registering twice, which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((WorkOrderActivity) getActivity()).setSearchOpened(isSearchOpened);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // The search bar is restored when a non-empty filter exists or the bar was open, and
        // isSearchOpened is then set true, so a leftover filter alone reopens it.
        if ((advertiserOrProductFilter != null && !advertiserOrProductFilter.equals("")) || isSearchOpened) {
            ActionBar actionBar = ((WorkOrderActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setCustomView(R.layout.shop_activity_search_bar);
            }
            getActivity().setTitle("");
            // The EditText is looked up again in the newly set custom view, replacing whatever
            // ButterKnife bound.
            editSearch = actionBar.getCustomView().findViewById(R.id.shopActiviyEditSearch);
            editSearch.setText(advertiserOrProductFilter);
            modifyWidthEditSearch();
            editSearch.setOnEditorActionListener(searchActionListener);
            isSearchOpened = true;
        }
        // Because init runs on each resume, the list is rebuilt and refetched from offset 0 with
        // the current filter.
        init();
    }

    /**
     * Runs the search when the keyboard's search key is pressed in the search bar.
     */
    private final TextView.OnEditorActionListener searchActionListener = new TextView.OnEditorActionListener() {
        // Returning true consumes the search key; any other IME action returns false and gets the
        // default handling.
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
                hideKeyboard(v);
                return true;
            }
            return false;
        }
    };

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.workorder_list, container, false);
        // Binding must come first because the later setup and init use the bound fields. The
        // activity's toolbar then gets the search menu, and its item clicks are routed to
        // onMenuItemClick.
        ButterKnife.bind(this, rootView);

        ((WorkOrderActivity) getActivity()).setToolbarMenuId(R.menu.menu_workorder_search);
        ((WorkOrderActivity) getActivity()).refreshActionBar();
        ((WorkOrderActivity) getActivity()).setUpToolbar(true);
        ((WorkOrderActivity) getActivity()).setOnMenuItemClickListener(this);

        return rootView;
    }

    /**
     * Builds fresh presenters and a fresh layout manager each time, so everything below refers to
     * the new instances.
     */
    private void init() {
        retrieveFromSharedPreferencesPresenter = new RetrieveFromSharedPreferencesPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), new SharedPreferencesHelper(getActivity().getApplicationContext()));
        getWorkOrderPresenter = new GetWorkOrderPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this, new WorkOrderRepositoryImpl());

        linearLayoutManager = new CustomLinearLayoutManager(this.getContext());

        if (endlessListener != null) {
            // Without this removal, the old listener would stay attached and trigger its own
            // loads.
            recyclerView.removeOnScrollListener(endlessListener);
        }
        endlessListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Converts a page number to an offset: page 2 gives offset 20 with limit 10. The
                // user id is read from shared preferences under "user_id" on each call.
                getWorkOrderPresenter.loadWorkOrders((Long) retrieveFromSharedPreferencesPresenter.retrieveField("user_id", long.class),
                        periodId,  selectedShop.getId(), item, advertiserOrProductFilter, page * 10, 10);
            }
        };

        workOrderViewList = new ArrayList<>();
        adapter = new WorkOrderListAdapter(getActivity(), selectedShop != null ? selectedShop.getIssueCount().intValue() : 0, workOrderViewList, this);
        // The list was just created and is empty, so this gives ceil(0 / 10) = 0; with 25 rows it
        // would give ceil(2.5) = 3.
        int currentPage = (int) Math.ceil((double) workOrderViewList.size() / 10);

        endlessListener.setCurrentPage(currentPage);
        endlessListener.setPreviousTotalItemCount(workOrderViewList.size());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(endlessListener);
        recyclerView.setAdapter(adapter);

        // Loads the first page, offset 0 and limit 10, with the current filter, which may be null.
        getWorkOrderPresenter.loadWorkOrders((Long) retrieveFromSharedPreferencesPresenter.retrieveField("user_id", long.class),
                periodId, selectedShop.getId(), item, advertiserOrProductFilter,0, 10);
    }

    /**
     * Stores the tapped position on the activity; onWorkOrderReportEvent reads it back later to
     * find the row to update.
     */
    public void onWorkOrderClicked(WorkOrderView workOrderView, Integer position) {
        ((WorkOrderActivity) getActivity()).setSelectedWO(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("shop", selectedShop);
        bundle.putParcelable("workorder", workOrderView);
        WorkOrderCreativityHeaderFragment workOrderCreativityHeaderFragment = new WorkOrderCreativityHeaderFragment();
        workOrderCreativityHeaderFragment.setArguments(bundle);

        // Period and item are added to the bundle for the list fragment.
        bundle.putLong("period", periodId);
        bundle.putString("item", item);
        WorkOrderCreativityListFragment workOrderCreativityListFragment = new WorkOrderCreativityListFragment();
        workOrderCreativityListFragment.setArguments(bundle);
        // Posts both fragments with their container ids and tags as one event; whatever subscribes
        // to FragmentTransactionEvent carries out the change.
        EventBus.getDefault().post(new FragmentTransactionEvent(workOrderCreativityHeaderFragment, workOrderCreativityListFragment, R.id.workorder_header_frame,
                R.id.workorder_frame_layout, true, "WOCreativityFragment", "WOCListFragment"));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_workorder_search, menu);
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        // Only the search item is handled here, and the item is saved so handleMenuSearch can swap
        // its icon.
        switch (item.getItemId()) {
            case R.id.workorder_activity_action_search:
                mSearchAction = item;
                handleMenuSearch();
                return true;
        }

        // Any other item returns whatever onOptionsItemSelected returns for it.
        return super.onOptionsItemSelected(item);
    }

    protected void handleMenuSearch() {
        ActionBar actionBar = ((WorkOrderActivity) getActivity()).getSupportActionBar();

        // Closing clears the filter and reloads the unfiltered first page, then restores the title
        // and the search icon.
        if (isSearchOpened) { //close search

            doClose();

            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowCustomEnabled(false);
            getActivity().setTitle(activityTitle);
            hideKeyboard();

            mSearchAction.setIcon(R.drawable.ic_search_white);
            isSearchOpened = false;
        } else { //open the search entry

            // Opening swaps the title for the search bar custom view and shows the current filter
            // in it.
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setCustomView(R.layout.shop_activity_search_bar);
            }
            getActivity().setTitle("");
            editSearch = actionBar.getCustomView().findViewById(R.id.shopActiviyEditSearch);
            editSearch.setText(advertiserOrProductFilter);
            modifyWidthEditSearch();

            editSearch.setOnEditorActionListener(searchActionListener);

            // The field gets focus first so that showSoftInput has a focused view to open the
            // keyboard for.
            editSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editSearch, InputMethodManager.SHOW_IMPLICIT);

            mSearchAction.setIcon(R.drawable.ic_clear_white);
            isSearchOpened = true;
        }
    }

    /**
     * Paging state is reset and the list emptied before the reload, so displayWorkOrderList
     * appends page 0 to an empty list.
     */
    private void doClose() {
        advertiserOrProductFilter = "";
        endlessListener.resetState();
        workOrderViewList.clear();
        getWorkOrderPresenter.loadWorkOrders((Long) retrieveFromSharedPreferencesPresenter.retrieveField("user_id", long.class),
                periodId, selectedShop.getId(), item, advertiserOrProductFilter, 0, 10);
        hideKeyboard();
    }

    /**
     * Same reload as doClose, but with the typed text; empty text yields an unfiltered list.
     */
    private void doSearch() {
        advertiserOrProductFilter = editSearch.getText().toString();
        endlessListener.resetState();
        workOrderViewList.clear();
        getWorkOrderPresenter.loadWorkOrders((Long) retrieveFromSharedPreferencesPresenter.retrieveField("user_id", long.class),
                periodId, selectedShop.getId(), item, advertiserOrProductFilter, 0, 10);
        editSearch.clearFocus();
    }

    private void modifyWidthEditSearch() {
        if (editSearch != null) {
            // Sets the width of the editSearch View to 4/5 of the screen width
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);

            float deviceWidth = metrics.widthPixels;

            // Worked example: a 1080 px wide screen gives a width of (int) (1080 * 4 / 5) = 864
            // px.
            ViewGroup.LayoutParams editSearchLayoutParams = new LinearLayout.LayoutParams
                    ((int) (deviceWidth * 4 / 5), ViewGroup.LayoutParams.MATCH_PARENT);

            editSearch.setLayoutParams(editSearchLayoutParams);
        }
    }

    /**
     * Hides the keyboard through the given view's window with HIDE_IMPLICIT_ONLY, then through
     * editSearch's window with flags 0.
     */
    private void hideKeyboard(View view) {
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        hideKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
    }

    /**
     * Delivered on the main thread. It adds the reported quantity to the row saved by
     * onWorkOrderClicked, so executed 5 plus quantity 3 gives 8, and it redraws only that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkOrderReportEvent(WorkOrderReportEvent event) {
        int selectedWO = ((WorkOrderActivity) getActivity()).getSelectedWO();
        workOrderViewList.get(selectedWO).setExecutedQuantity(workOrderViewList.get(selectedWO).getExecutedQuantity() + event.getQuantity());
        adapter.notifyItemChanged(selectedWO);
    }

    /**
     * Creates the dialog lazily as non-cancelable with the progress title, then reuses it until
     * onDestroyView drops it.
     */
    public void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setTitle(progressText);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    public void displayWorkOrderList(List<WorkOrderView> workOrderViews) {
        Log.d(TAG, workOrderViews.toString());
        // An empty page leaves the list untouched, but the visibility check below still runs, so a
        // first empty page shows the empty text.
        if (workOrderViews.size() > 0) {
            workOrderViewList.addAll(workOrderViews);
            adapter.updateItemSet(workOrderViewList);
        }
        if (workOrderViewList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setGravity(Gravity.CENTER);
        }
        else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
        // Reapplies the position saved in onPause once; until the first pause this is position 0
        // with offset 0.
        if (positionIndex != -1 && linearLayoutManager != null) {
            linearLayoutManager.scrollToPositionWithOffset(positionIndex, topView);
            positionIndex = -1;
        }
    }

    public void showError(Integer errCode) {
    }
}
