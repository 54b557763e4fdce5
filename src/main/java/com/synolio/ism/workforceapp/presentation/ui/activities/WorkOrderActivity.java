/*
 * Hosts a shop's work-order screen. It reads the shop and period from the launching intent, loads
 * the logged user, and shows an item list and a header fragment, each swapped in through
 * FragmentTransactionEvent posts that this activity handles itself on the main thread. The list
 * frame stays dimmed and disabled until changeListAlpha receives "in". Check-in requests arriving
 * as events are queued, then chained through a last-location lookup, a location-log insert and a
 * shop-execution save, with the queued event supplying the target shop and the callback. The
 * activity is subscribed to EventBus from onCreate, is re-registered in onStart, and unsubscribes
 * in onStop.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.LocationView;
import com.synolio.ism.workforceapp.presentation.model.ShopExecutionView;
import com.synolio.ism.workforceapp.presentation.model.ShopView;
import com.synolio.ism.workforceapp.presentation.model.UserView;
import com.synolio.ism.workforceapp.presentation.presenter.GetLastLocationPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetLoggedUserPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.InsertLocationLoggPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.SaveShopExecutionPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.CanPerformCheckInPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetLastLocationPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetLoggedUserPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetShopByIdPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.InsertLocationLoggPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.SaveShopExecutionPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.presentation.ui.events.FragmentTransactionEvent;
import com.synolio.ism.workforceapp.presentation.ui.events.RequestCanPerformCheckInEvent;
import com.synolio.ism.workforceapp.presentation.ui.events.RequestOuterShopEvent;
import com.synolio.ism.workforceapp.presentation.ui.events.RequestShopExecutionInsertEvent;
import com.synolio.ism.workforceapp.presentation.ui.fragments.ItemListFragment;
import com.synolio.ism.workforceapp.presentation.ui.fragments.WorkOrderHeaderFragment;
import com.synolio.ism.workforceapp.storage.events.CheckOutJobEvent;
import com.synolio.ism.workforceapp.storage.repository.LocationLoggRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LocationRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.storage.repository.ShopExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.ShopRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the two presenter views so that location results return here and continue the
 * check-in chain in insertShopExecution.
 */
public class WorkOrderActivity extends BaseActivity implements GetLastLocationPresenter.View, InsertLocationLoggPresenter.View {

    private static final String TAG = "WorkOrderActivity";

    @BindView(R.id.workorder_main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.workorder_toolbar)
    Toolbar toolbar;
    @BindView(R.id.workorder_frame_layout)
    FrameLayout frameLayout;

    @BindString(R.string.workorder_title)
    String title;

    private ShopView shop;
    private Long periodId;
    private UserView loggedUserView;
    private boolean isSearchOpened = false;
    /**
     * Last action applied to this activity's own shop, never to an outer shop; it is persisted in
     * onSaveInstanceState and used to dim or restore the list after recreation.
     */
    private String workOrderState;
    private GetLastLocationPresenter getLastLocationPresenter;
    private InsertLocationLoggPresenter insertLocationLoggPresenter;
    /**
     * Pending check-in/out requests in arrival order; each location-log result consumes the oldest
     * one, so requests and results pair up first-in first-out.
     */
    private Queue<RequestShopExecutionInsertEvent> eventQueue;
    private SaveShopExecutionPresenter saveShopExecutionPresenter;
    private GetLoggedUserPresenter getLoggedUserPresenter;
    /**
     * Set and read only through the public accessors below; nothing in this class uses them
     * itself.
     */
    private Integer selectedWO, selectedWOC;
    /**
     * Menu resource chosen from outside; while null, get_MenuToolbarID falls back to the default
     * work-order menu.
     */
    private Integer toolbarMenuId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_workorders);
        ButterKnife.bind(this);

        // Order matters: extras must be read before initFragments passes shop and period on, and
        // init must create the user presenter before getLoggerUser is called on it.
        extractExtras();
        init();
        setUpToolbar(true);
        loggedUserView = getLoggedUserPresenter.getLoggerUser();
        setUpNavigation(loggedUserView);
        fillViews();
        // Registration comes before initFragments because those fragments are shown by events this
        // activity must receive itself; posted earlier, they would have no subscriber.
        EventBus.getDefault().register(this);
        initFragments();
    }

    /**
     * Expects extras with a parcelable "shop" and a long "period"; Bundle.getLong yields 0 when
     * "period" is absent, and with no extras at all the bundle is null and the first call throws.
     */
    private void extractExtras() {
        Bundle bundle = getIntent().getExtras();
        shop = bundle.getParcelable("shop");
        periodId = bundle.getLong("period");
    }

    private void init() {
        // A fresh queue for each creation, so requests queued by a previous instance are not
        // carried over.
        eventQueue = new LinkedBlockingQueue<>();
        getLastLocationPresenter = new GetLastLocationPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this, new LocationRepositoryImpl());
        insertLocationLoggPresenter = new InsertLocationLoggPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this, new LocationLoggRepositoryImpl());
        getLoggedUserPresenter = new GetLoggedUserPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), new SharedPreferencesHelper(getApplicationContext()));
    }

    private void initFragments() {
        // Builds the base fragments only when the support back stack is empty; when entries exist,
        // the current fragments are left in place.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            Fragment toCall = new ItemListFragment();

            Bundle bundleItem = new Bundle();
            bundleItem.putParcelable("shop", shop);
            bundleItem.putLong("period", periodId);
            bundleItem.putParcelable("user", loggedUserView);

            toCall.setArguments(bundleItem);
            // Neither transaction asks for the back stack (backstack false), so Back cannot remove
            // these base fragments.
            EventBus.getDefault().post(new FragmentTransactionEvent(toCall, null, R.id.workorder_frame_layout, null, false, "ItemListFragment", null));

            Fragment woHeaderFragment = new WorkOrderHeaderFragment();
            Bundle extrasWOHeader = new Bundle();
            extrasWOHeader.putParcelable("shop", shop);
            extrasWOHeader.putLong("period", periodId);
            extrasWOHeader.putParcelable("user", loggedUserView);
            woHeaderFragment.setArguments(extrasWOHeader);

            // Both fragments receive the same three arguments: shop, period and the logged user.
            EventBus.getDefault().post(new FragmentTransactionEvent(woHeaderFragment, null, R.id.workorder_header_frame, null, false, "WOHeaderFragment", null));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreate has already registered, so this check avoids a second register call, which
        // EventBus rejects; after onStop it registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // While stopped, bus events such as automatic check-outs are not delivered to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void processCustomBack() {
        super.processCustomBack();
        // Pops the platform fragment manager's back stack, the same manager that
        // isCustomBackProcessor counts.
        getFragmentManager().popBackStack();
    }

    @Override
    protected boolean isCustomBackProcessor() {
        // Custom back handling applies only while that manager has back-stack entries.
        return getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Shows a clear icon while search is open and a search icon otherwise; callers change the
        // flag with setSearchOpened and then call refreshActionBar to rerun this.
        MenuItem itemSearch = menu.findItem(R.id.workorder_activity_action_search);
        if (itemSearch != null) {
            if (isSearchOpened)
                itemSearch.setIcon(R.drawable.ic_clear_white);
            else
                itemSearch.setIcon(R.drawable.ic_search_white);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected int get_DrawerLayoutID() {
        return R.id.workorder_drawer_layout;
    }

    @Override
    protected int get_NavigationViewID() {
        return R.id.workorder_navigation_view;
    }

    @Override
    public int get_ToolbarID() {
        return R.id.workorder_toolbar;
    }

    public void setSearchOpened(boolean searchOpened) {

        this.isSearchOpened = searchOpened;
    }

    private void fillViews() {

        // The list starts dimmed and disabled; it is enabled only when changeListAlpha gets "in".
        disableList();
    }

    public void changeListAlpha(String logValue) {

        // Exact, case-sensitive match: "out" dims the list, "in" enables it, and any other value
        // leaves it as it is; a null value throws in the switch.
        switch (logValue) {
            case "out": {

                disableList();
                break;
            }
            case "in": {

                enableList();
                break;
            }
        }
    }

    private void enableList() {

        frameLayout.setAlpha(1);
        frameLayout.setEnabled(true);
    }

    private void disableList() {

        // 40% opacity together with the disabled frame marks the list as unavailable.
        frameLayout.setAlpha(0.4f);
        frameLayout.setEnabled(false);
    }


    /**
     * No-op: the progress and error view callbacks are accepted, but nothing is shown.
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

    @Override
    public void setUpToolbar(boolean hasTransition) {
        super.setUpToolbar(hasTransition);
        // Applied after the base setup, so these values are the ones left on the toolbar.
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_action_navigation);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentTransactionEvent(FragmentTransactionEvent event) {
        Log.d("WorkOrderActivity", "Fragment transaction");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Replaces the primary container's fragment under its tag; the auxiliary fragment is
        // replaced as well only when its fragment, container and tag are all non-null, and a
        // requested back-stack entry is named after the primary tag.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        //primary fragment
        fragmentTransaction.replace(event.container, event.fragment, event.tag);

        //conditional additional fragment
        if (event.fragment_aux != null && event.container_aux != null && event.tag_aux != null) {

            fragmentTransaction.replace(event.container_aux, event.fragment_aux, event.tag_aux);
        }

        //add BackStack parameter
        if (event.backstack)
            fragmentTransaction.addToBackStack(event.tag);

        // commit schedules the transaction; it is not executed immediately.
        fragmentTransaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRequestCanPerformCheckInEvent(RequestCanPerformCheckInEvent event) {
        // Builds a new presenter for each request on an EventBus background thread and hands it
        // the event's callback, so the answer goes to whoever posted; the check uses the logged
        // user's token and id.
        new CanPerformCheckInPresenterImpl(this,
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                new ShopExecutionRepositoryImpl(loggedUserView.getToken()),
                event.getCallback())
                .canPerformCheckIn(loggedUserView.getId());
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRequestOuterShopEvent(RequestOuterShopEvent event) {
        // Same per-request pattern: looks up the outer shop by the id in the event and reports to
        // the event's callback.
        new GetShopByIdPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                new ShopRepositoryImpl(),
                event.getCallback()).retrieveShopById(event.getOuterShopId());
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRequestShopExecutionInsertEvent(RequestShopExecutionInsertEvent event) {
        // Queue first, then request the location: the matching result later polls this event in
        // insertShopExecution, so two quick requests are served in order.
        eventQueue.add(event);
        getLastLocationPresenter.getLastKnownLocation();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onAutomaticCheckOutCreated(CheckOutJobEvent event) {
        // Reacts only to an automatic check-out for this user and this activity's shop, and then
        // leaves for the shop screen.
        if (loggedUserView.getId() == event.getUserId() && shop.getId() == event.getShopId()) {
            Log.i(TAG, "go to Shop");
            Navigator.navigateToShop(this, true);
        } else
            Log.i(TAG, "dont go to Shop");
    }

    @Override
    public void onInsertLocationLoggSuccess(long id) {

        // After a successful log, its id is attached to the shop execution as the check reference.
        insertShopExecution(id);
    }

    @Override
    public void onInsertLocationLoggError(int code) {

        // A failed location log does not block the request: the execution is saved without a
        // location id.
        insertShopExecution(null);
    }

    @Override
    public void onLastKnownLocationRetrieved(LocationView location) {

        // Second step of the chain: the location is logged, and the result lands in one of the two
        // callbacks above.
        insertLocationLoggPresenter.insertLocationLogg(location);
    }

    private void insertShopExecution(Long locationId) {

        // Takes the oldest pending request; each location result consumes exactly one queued
        // event.
        RequestShopExecutionInsertEvent event = eventQueue.poll();

        ShopExecutionView shopExecutionView = new ShopExecutionView();

        shopExecutionView.setUserId(loggedUserView.getId());

        // An outer shop id means the action targets another shop, so workOrderState, which tracks
        // only this activity's shop, is left unchanged; otherwise the current shop is used and the
        // action is recorded.
        if (event.getOuterShopId() != null) {
            Log.d(TAG, "Checking out outer shop: " + event.getOuterShopId() + " with code: " + event.getAction());
            shopExecutionView.setShopId(event.getOuterShopId());
        } else {
            Log.d(TAG, "Checking actual shop: " + shop.getId() + " with code: " + event.getAction());
            shopExecutionView.setShopId(shop.getId());
            workOrderState = event.getAction();
        }

        shopExecutionView.setExecutionCode(event.getAction());

        if (locationId != null)
            shopExecutionView.setCheck(locationId);

        // A new presenter for each save, authenticated with the user's token; the result goes to
        // the requesting event's callback, not to this activity.
        saveShopExecutionPresenter = new SaveShopExecutionPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                new ShopExecutionRepositoryImpl(loggedUserView.getToken()), event.getCallback());
        saveShopExecutionPresenter.saveShopExecution(shopExecutionView);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restores the last action and reapplies its list state, since onCreate starts the list
        // dimmed; with no saved action, the list stays dimmed.
        workOrderState = savedInstanceState.getString("workOrderState");

        if (workOrderState != null)

            changeListAlpha(workOrderState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("workOrderState", workOrderState);
    }

    public void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {

        // Rebuilds the toolbar and navigation so that other code can install its own menu click
        // listener; a null listener keeps whatever listener is already set.
        setUpToolbar(true);

        if (listener != null)
            toolbar.setOnMenuItemClickListener(listener);

        setUpNavigation(loggedUserView);
    }

    public void setTitleToolbar(String title) {
        toolbar.setTitle(title);
    }

    public void refreshActionBar() {
        // Makes onPrepareOptionsMenu run again, which reapplies the search icon, with the menu
        // chosen by get_MenuToolbarID.
        invalidateOptionsMenu();
    }

    public void setToolbarMenuId(Integer menuId) {

        this.toolbarMenuId = menuId;
    }

    @Override
    protected int get_MenuToolbarID() {
        // Example: before any setToolbarMenuId call, or after setToolbarMenuId(null), the default
        // work-order menu is used.
        return toolbarMenuId != null ? toolbarMenuId : R.menu.menu_workorder;
    }

    public ShopView getShop() {
        return shop;
    }


    public Integer getSelectedWO() {
        return selectedWO;
    }

    public void setSelectedWO(Integer selectedWO) {
        this.selectedWO = selectedWO;
    }

    public Integer getSelectedWOC() {
        return selectedWOC;
    }

    public void setSelectedWOC(Integer selectedWOC) {
        this.selectedWOC = selectedWOC;
    }

    /**
     * Null until an action has been applied for this shop or restored from saved state.
     */
    public String getWorkOrderState() {
        return workOrderState;
    }

    public void setWorkOrderState(String workOrderState) {

        this.workOrderState = workOrderState;
    }

}
