/*
 * Shows, page by page, a list of item strings that the work-order items presenter loads for one
 * shop, period and user, and lets the user open an item or reload the shop's work orders. The
 * arguments supply the shop, the period and the logged user, and init builds the presenters once.
 * Each onResume rebuilds the layout manager, adapter and endless scroll listener over the retained
 * itemList, then either asks for the first page or re-shows the items it already holds. Presenters
 * answer through the View callbacks: onItemsRetrieved merges in new items, and a confirmed refresh
 * clears the list and reloads it from offset 0. The scroll position and a showing progress dialog
 * are saved in onPause and restored in onResume.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.synolio.ism.workforceapp.presentation.model.UserView;
import com.synolio.ism.workforceapp.presentation.presenter.GetWorkOrderItemsPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.RefreshWorkOrdersFromShopPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.RetrieveFromSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetWorkOrderItemsPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.RefreshWorkOrdersFromShopPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.RetrieveFromSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.activities.LoginActivity;
import com.synolio.ism.workforceapp.presentation.ui.activities.ShopActivity;
import com.synolio.ism.workforceapp.presentation.ui.activities.WorkOrderActivity;
import com.synolio.ism.workforceapp.presentation.ui.adapter.ItemListAdapter;
import com.synolio.ism.workforceapp.presentation.ui.adapter.layoutmanager.CustomLinearLayoutManager;
import com.synolio.ism.workforceapp.presentation.ui.events.FragmentTransactionEvent;
import com.synolio.ism.workforceapp.presentation.ui.events.RefreshWorkOrdersEvent;
import com.synolio.ism.workforceapp.presentation.ui.listener.EndlessRecyclerViewScrollListener;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnItemClickListener;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnRefreshWorkOrderClickedListener;
import com.synolio.ism.workforceapp.storage.repository.IssueShopRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.storage.repository.ShopPeriodRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.ShopRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.ShopUserRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderUserRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ItemListFragment extends Fragment implements GetWorkOrderItemsPresenter.View, OnItemClickListener,
        OnRefreshWorkOrderClickedListener, RefreshWorkOrdersFromShopPresenter.View,
        Toolbar.OnMenuItemClickListener {

    public static final String TAG = "ItemListFragment";

    /**
     * Marks userId as not loaded yet, so hasNoInitialData is true until init has read the stored
     * user id.
     */
    private static final long NO_ID = -1;
    /**
     * Items per request. callItems always asks for this many, and the scroll listener turns a page
     * into offset page*PAGE_SIZE, so page 2 asks from item 20.
     */
    private static final int PAGE_SIZE = 10;

    private ShopView shop;
    /**
     * The single list the adapter shows. It is kept across view rebuilds because the instance is
     * retained, and it is only created in configureList when it is still null.
     */
    private List<String> itemList;
    private ItemListAdapter adapterList;
    private LinearLayoutManager linearLayoutManager;
    private EndlessRecyclerViewScrollListener endlessListener;

    private GetWorkOrderItemsPresenter getWorkOrderItemsPresenter;
    private RetrieveFromSharedPreferencesPresenter retrieveFromSharedPreferencesPresenter;
    private ProgressDialog mProgressDialog;
    /**
     * Starts at NO_ID. After init it holds the stored user id, which also stops init from running
     * again when the view is rebuilt.
     */
    private long userId = NO_ID;
    private long periodId;

    /**
     * First visible adapter position saved in onPause. The value -1 means nothing has been saved,
     * so restoreIndexAndPos skips the scroll.
     */
    private int positionIndex = -1;
    /**
     * Pixel offset of the first visible child from the list's top padding, used with positionIndex
     * to restore the exact scroll spot.
     */
    private int topView;
    /**
     * Set when onPause had to hide a showing progress dialog, so that onResume shows it again.
     */
    private boolean wasDialogShowing = false;
    private UserView loggedUser;

    @BindString(R.string.activity_item_title) String activityTitle;
    @BindString(R.string.activity_item_progress_text) String progressText;
    @BindString(R.string.refreshing_error) String refreshingError;
    @BindString(R.string.items_retrieval_error) String itemsError;
    @BindString(R.string.load_error) String loadError;
    @BindString(R.string.login_token_session_expired) String tokenExpired;

    @BindView(R.id.item_list) RecyclerView recyclerView;
    @BindView(R.id.item_empty) TextView recyclerViewEmpty;

    private RefreshWorkOrdersFromShopPresenter refreshWorkOrdersFromShopPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extractExtras();

        // A retained instance keeps itemList, the presenters and userId through configuration
        // changes, so only the view is rebuilt and the items are not fetched again.
        setRetainInstance(true);

        configActionBar();

        setHasOptionsMenu(true);
    }

    /**
     * Requires arguments with the keys "shop", "period" and "user". A missing period reads as 0
     * through Bundle.getLong's default.
     */
    private void extractExtras() {
        Bundle bundle = getArguments();
        this.shop =  bundle.getParcelable("shop");
        this.periodId =  bundle.getLong("period");
        this.loggedUser = bundle.getParcelable("user");
    }

    private boolean hasNoInitialData() {
        return userId == NO_ID;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_item, container, false);

        ButterKnife.bind(this, rootView);

        // Runs init only for the first view of this instance. Later views reuse the retained
        // presenters.
        if (hasNoInitialData()) {
            init();
        }

        //refresh menu
        ((WorkOrderActivity)getActivity()).setToolbarMenuId(R.menu.menu_workorder);
        ((WorkOrderActivity)getActivity()).refreshActionBar();
        ((WorkOrderActivity)getActivity()).setUpToolbar(true);
        ((WorkOrderActivity)getActivity()).setOnMenuItemClickListener(this);

        return  rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        saveIndexAndPos();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the dialog tied to the old view, so showProgress builds a new one with the current
        // context.
        mProgressDialog = null;
    }

    private void saveIndexAndPos() {
        // Reads the position and offset before the view can be torn down. With no children, the
        // offset defaults to 0.
        positionIndex = linearLayoutManager.findFirstVisibleItemPosition();
        View startView = recyclerView.getChildAt(0);
        topView = (startView == null) ? 0 : (startView.getTop() - recyclerView.getPaddingTop());

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // hideProgress resets wasDialogShowing, so the flag must be set to true after this
            // call, or the dialog would not return on resume.
            hideProgress();
            wasDialogShowing = true;
        }

    }

    /**
     * Switches the host's action bar to a plain title and removes any custom view left by an
     * earlier screen. This runs in onCreate, so the fragment must already be attached to a
     * WorkOrderActivity.
     */
    private void configActionBar() {
        ActionBar actionBar = ((WorkOrderActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setCustomView(null);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        //create list
        configureList();

        restoreIndexAndPos();

        callOrShow();
    }

    private void restoreIndexAndPos() {
        // Only applies when a position was saved and a layout manager already exists. On the first
        // resume no position is saved yet.
        if (positionIndex != -1) {
            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPositionWithOffset(positionIndex, topView);
            }
        }
        if (wasDialogShowing) {
            showProgress();
            wasDialogShowing = false;
        }
    }

    private boolean validShop() {
        return (shop != null);
    }


    /**
     * Builds the presenters on the shared ThreadExecutor and MainThreadImpl singletons, with this
     * fragment as their view. It also reads "user_id" from shared preferences synchronously,
     * because every later items request needs it.
     */
    private void init() {

        retrieveFromSharedPreferencesPresenter = new RetrieveFromSharedPreferencesPresenterImpl(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                new SharedPreferencesHelper(getActivity().getApplicationContext()));

        userId = (Long) retrieveFromSharedPreferencesPresenter.retrieveField(
                "user_id", long.class);

        getWorkOrderItemsPresenter = new GetWorkOrderItemsPresenterImpl(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                this, new WorkOrderRepositoryImpl());

        refreshWorkOrdersFromShopPresenter = new RefreshWorkOrdersFromShopPresenterImpl(
                ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this,
                new ShopRepositoryImpl(), new WorkOrderUserRepositoryImpl(),
                new WorkOrderRepositoryImpl(), new ShopPeriodRepositoryImpl(),
                new ShopUserRepositoryImpl(), new IssueShopRepositoryImpl());
    }


    /**
     * Runs on every resume. The old scroll listener is removed first, so only one listener can
     * trigger loading, and the new one is attached to the freshly created layout manager.
     */
    private void configureList() {

        if (endlessListener != null) {
            recyclerView.removeOnScrollListener(endlessListener);
        }

        linearLayoutManager = new CustomLinearLayoutManager(getContext());

        //create endless scroll listener
        endlessListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                callItems(userId, periodId, shop.getId(), page*PAGE_SIZE);
            }
        };

        recyclerView.setLayoutManager(linearLayoutManager);

        //adding listeners
        recyclerView.addOnScrollListener(endlessListener);

        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        adapterList = new ItemListAdapter(itemList, this);


        // Tells the listener how much is already loaded, so it does not ask again for pages it
        // has. For example, 23 held items give ceil(23/10) = 3 pages and a previous total of 23.
        int currentPage = (int) Math.ceil((double)itemList.size() / (double) PAGE_SIZE);

        endlessListener.setCurrentPage(currentPage);
        endlessListener.setPreviousTotalItemCount(itemList.size());

        recyclerView.setAdapter(adapterList);
    }

    /**
     * With an empty list and a shop, this requests the first page at offset 0. With a held list
     * and a shop, it passes itemList back to onItemsRetrieved, which adds nothing and only
     * refreshes the adapter and visibility. With no shop, it goes to the error path.
     */
    private void callOrShow() {
        if (itemList.size() == 0 && validShop()) {
            callItems(userId, periodId, shop.getId(), 0);
        } else {
            if (validShop()){
                onItemsRetrieved(itemList);
            } else if (validShop()) {
                onItemsRetrieved(itemList);
            } else {
                onErrorRetrievingItems(0);
            }
        }
    }

    /**
     * Opens the work orders of the clicked item. It does not replace the fragment itself: it posts
     * a FragmentTransactionEvent for the host to apply in workorder_frame_layout, passing the same
     * shop and period plus the item.
     */
    @Override
    public void onItemClicked(String item) {

        WorkOrderListFragment fragment = new WorkOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("shop", shop);
        bundle.putLong("period", periodId);
        bundle.putString("item", item);
        fragment.setArguments(bundle);

        EventBus.getDefault().post(
                new FragmentTransactionEvent(
                        fragment,  //fragments to perform transaction
                        null,   //animation to use
                        R.id.workorder_frame_layout, //container layout Id
                        null, //bundle to configure the new fragment
                        true,   //if we are gonna add to stack or not
                        "com.synolio.ism.workforceapp.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG",
                        null));
    }


    @Override
    public void onRefreshWorkOrdersPositiveButtonClick() {
        showProgress();
        refreshWorkOrdersFromShopPresenter.refreshWorkOrdersFromShop(
                loggedUser.getToken(),
                shop.getId(),
                periodId, userId);
    }

    @Override
    public void onSuccessfullyRefreshed(boolean someDirectAssigned, boolean shopDeleted) {
        hideProgress();
        // Other screens learn of the refresh through the event bus. If the shop was deleted, the
        // app returns to ShopActivity; otherwise the paging state and list are reset so the reload
        // starts at offset 0 with no stale items.
        EventBus.getDefault().post(new RefreshWorkOrdersEvent(shop.getId(), someDirectAssigned, shopDeleted));

        if (shopDeleted) {
            Intent intent = new Intent(getActivity(), ShopActivity.class);
            intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP | intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            endlessListener.resetState();
            itemList.clear();
            callItems(userId, periodId, shop.getId(), 0);
        }
    }

    @Override
    public void onErrorRefreshing(Integer errorCode) {
        hideProgress();
        // Error code 1200100 sends the user to LoginActivity with the tokenExpired message, and
        // any other code only shows refreshingError. Both branches are skipped when the fragment
        // is detached.
        if (errorCode == 1200100 && getActivity() != null) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP | intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            Toast.makeText(getActivity(), tokenExpired, Toast.LENGTH_SHORT).show();
        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), refreshingError, Toast.LENGTH_SHORT).show();
        }
    }


    private void callItems(long userId, long periodId, long shopId, int offset ) {
        getWorkOrderItemsPresenter.getWorkOrderItems(userId, periodId, shopId, offset, PAGE_SIZE);
    }

    @Override
    public void onItemsRetrieved(List<String> itemList) {

        // Adds only the items not already held, so overlapping pages or a re-sent list produce no
        // duplicates. For example, holding [a, b] and receiving [b, c] gives [a, b, c].
        for (String item : itemList) {
            if (!this.itemList.contains(item)) {
                this.itemList.add(item);
            }
        }

        adapterList.notifyDataSetChanged();

        recyclerView.setVisibility(View.VISIBLE);
        recyclerViewEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onErrorRetrievingItems(Integer errorCode) {

        Toast.makeText(getContext(), this.itemsError, Toast.LENGTH_SHORT).show();

        recyclerView.setVisibility(View.GONE);
        recyclerViewEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_workorder, menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_activity_reload_workorders:
                // Shows the reload confirmation with this fragment as its listener, or shows
                // loadError when there is no fragment manager. Either way the click counts as
                // handled.
                if (getFragmentManager() != null) {
                    RefreshWorkOrdersDialogFragment workOrdersDialogFragment =
                            new RefreshWorkOrdersDialogFragment();
                    workOrdersDialogFragment.setOnRefreshWorkOrderClickedListener(this);
                    workOrdersDialogFragment.show(getFragmentManager(), "RefreshWorkOrdersDialogFragment");

                } else {
                    Toast.makeText(getActivity(), loadError, Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showProgress() {
        // The dialog is created once per view and reused. It is not cancelable, so it stays until
        // hideProgress dismisses it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setTitle(progressText);
            mProgressDialog.setCancelable(false);
        }
        // Skips showing when the activity is gone or finishing, because showing a dialog on a dead
        // window would fail.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    @Override
    public void hideProgress() {
        // Clears the restore flag first, so an explicit hide also cancels any pending re-show in
        // onResume.
        wasDialogShowing = false;
        if (mProgressDialog != null && getActivity() != null && !getActivity().isFinishing()) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void showError(Integer errorCode) {

        // Apart from 1200100, which is sent to LoginActivity with the tokenExpired message, errors
        // only close the progress dialog.
        if (errorCode == 1200100) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP | intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            Toast.makeText(getActivity(), tokenExpired, Toast.LENGTH_SHORT).show();
        }
        hideProgress();
    }

    /**
     * May return null: the dialog is only created by showProgress and is dropped in onDestroyView.
     */
    public ProgressDialog getmProgressDialog() {
        return mProgressDialog;
    }
}
