/*
 * Shows the signed-in user's shops for one period as a paged list, and drives searching, switching
 * period, downloading more shops, releasing a shop and logging out. Loading runs as a chain of
 * presenter callbacks: a last-known location is fetched, all store data is loaded with it, the
 * current period is retrieved, then shops for that period are requested ten at a time and appended
 * to showingShopsList, which backs the adapter. Releasing a shop runs a second chain that checks
 * for an open check-in, logs a location and saves a shop execution before the release dialog
 * appears. The checkingOut, refreshList and settingsResync flags decide which branch each location
 * callback takes, and EventBus events from other screens update, reset or flag the list.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.LocationView;
import com.synolio.ism.workforceapp.presentation.model.PeriodView;
import com.synolio.ism.workforceapp.presentation.model.ShopExecutionView;
import com.synolio.ism.workforceapp.presentation.model.ShopView;
import com.synolio.ism.workforceapp.presentation.presenter.CanPerformCheckInPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetAllDataPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetCurrentPeriodPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetLastLocationPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetMoreShopsFromWSPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetRetailerDescriptionPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetShopByIdPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetShopListPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.HasDataToSendPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.InsertLocationLoggPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.LiberateUserShopPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.RetrieveFromSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.SaveShopExecutionPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.SaveToSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.CanPerformCheckInPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetAllDataPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetCurrentPeriodPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetLastLocationPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetMoreShopsFromWSPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetRetailerDescriptionPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetShopByIdPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetShopListPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.HasDataToSendPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.InsertLocationLoggPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.LiberateUserShopPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.RetrieveFromSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.SaveShopExecutionPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.SaveToSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.presentation.ui.adapter.ShopListAdapter;
import com.synolio.ism.workforceapp.presentation.ui.adapter.layoutmanager.CustomLinearLayoutManager;
import com.synolio.ism.workforceapp.presentation.ui.events.DistanceRefreshEvent;
import com.synolio.ism.workforceapp.presentation.ui.events.IssueShopInsertionEvent;
import com.synolio.ism.workforceapp.presentation.ui.events.RefreshWorkOrdersEvent;
import com.synolio.ism.workforceapp.presentation.ui.events.SettingsResyncEvent;
import com.synolio.ism.workforceapp.presentation.ui.fragments.DatePickerDialogFragment;
import com.synolio.ism.workforceapp.presentation.ui.fragments.DownloadShopsDialogFragment;
import com.synolio.ism.workforceapp.presentation.ui.fragments.LogOutDialogFragment;
import com.synolio.ism.workforceapp.presentation.ui.fragments.PerformCheckInDialogFragment;
import com.synolio.ism.workforceapp.presentation.ui.fragments.ReleaseShopDialogFragment;
import com.synolio.ism.workforceapp.presentation.ui.holder.DateHolder;
import com.synolio.ism.workforceapp.presentation.ui.listener.EndlessRecyclerViewScrollListener;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnCheckInDialogListener;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnDownloadShopsClickedListener;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnLogOutDialogListener;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnReleaseShopClickedListener;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnShopClickedListener;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnShopDatePickerListener;
import com.synolio.ism.workforceapp.presentation.util.TimeProvider;
import com.synolio.ism.workforceapp.storage.repository.ActivityRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.CreativityMediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueShopRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueTypeRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LocationLoggRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LocationRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.PeriodRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.RetailerRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.storage.repository.ShopExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.ShopPeriodRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.ShopRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.ShopUserRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderTypeRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderUserRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import edu.upc.dama.presentation.actions.interfaces.IActionCommand;
import edu.upc.dama.presentation.notifications.impl.SnackNotifier;
import edu.upc.dama.presentation.notifications.model.NotificationData;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the presenters it builds and as the listener for its dialogs and list rows,
 * so most methods below are callbacks reached after an asynchronous request; the fields declared
 * next are the state those callbacks share.
 */
public class ShopActivity extends BaseActivity
        implements GetCurrentPeriodPresenter.View, GetShopListPresenter.View, OnShopClickedListener,
        OnShopDatePickerListener, GetAllDataPresenter.View, GetLastLocationPresenter.View, LiberateUserShopPresenter.View, OnReleaseShopClickedListener,
        OnDownloadShopsClickedListener, GetMoreShopsFromWSPresenter.View, CanPerformCheckInPresenter.View,
        GetShopByIdPresenter.View, OnCheckInDialogListener, InsertLocationLoggPresenter.View, SaveShopExecutionPresenter.View, OnLogOutDialogListener, HasDataToSendPresenter.View {

    private static final String TAG = "ShopActivity";


    @BindView(R.id.frameLayoutShopList)
    FrameLayout mainContent;

    @BindView(R.id.shop_item_list)
    RecyclerView shopListView;

    @BindView(R.id.shop_empty_text)
    TextView showEmptyTxt;

    @BindView(R.id.shop_date1)
    RelativeLayout startDate;

    @BindView(R.id.shop_date2)
    RelativeLayout endDate;

    @BindView(R.id.shop_toolbar)
    protected Toolbar toolbar;

    @BindString(R.string.shop_toolbar_title)
    String activityTitle;

    @BindView(R.id.shopActiviyEditSearch)
    EditText shopActiviyEditSearch;

    @BindString(R.string.shop_cant_start_googlemaps)
    String noApplicationText;

    @BindString(R.string.shop_progress_text)
    String progressText;

    @BindView(R.id.shop_navigation_view)
    NavigationView navigationView;

    @BindString(R.string.logout_successfully_message)
    String logoutSuccessfully;

    @BindView(R.id.shop_error_container)
    RelativeLayout shopErrorView;

    /**
     * Indexes into a period date string split on dateSeparator; setPeriodHeader reads day, month
     * and year from parts 0, 1 and 2, so a string shaped day-month-year fills all three holders.
     */
    private static final int dayPosition = 0;
    private static final int monthPosition = 1;
    private static final int yearPosition = 2;
    private static final String dateSeparator = "-";

    private LinearLayoutManager linearLayoutManager;

    /**
     * First visible adapter position saved in onPause; -1 means nothing has been saved yet, and
     * onResume only tries a scroll restore once it holds a real position.
     */
    private int positionIndex = -1;

    /**
     * Pixel offset of the first visible child below the list's top padding, paired with
     * positionIndex so the restore lands on the same scroll point and not just the same row.
     */
    private int topView;

    private EndlessRecyclerViewScrollListener endlessListener;

    /**
     * Every page of shops received so far for the current period and filter, in load order; it is
     * the list handed to the adapter, so each reset clears it together with the adapter and the
     * endless listener.
     */
    private List<ShopView> showingShopsList = new ArrayList<>();

    /**
     * Supplies the time used to look up the current period; extractExtras fixes it from the
     * launching intent when a time was given.
     */
    private TimeProvider timeProvider;

    /**
     * Name or province text sent with each shop query; empty means no filtering, and only doSearch
     * and doClose change it.
     */
    private String nameShopOrProvinceFilter = "";

    private GetCurrentPeriodPresenter getCurrentPeriodPresenter;
    private GetShopListPresenter getShopPresenter;
    private GetAllDataPresenter getAllDataStorePresenter;
    private GetRetailerDescriptionPresenter getRetailerDescriptionPresenter;
    private GetLastLocationPresenter getLastLocationPresenter;
    private SaveShopExecutionPresenter saveShopExecutionPresenter;
    private InsertLocationLoggPresenter insertLocationLoggPresenter;
    private LiberateUserShopPresenter liberateUserShopPresenter;
    private GetShopByIdPresenter getShopByIdPresenter;
    private GetMoreShopsFromWSPresenter getMoreShopsFromWSPresenter;
    private SaveToSharedPreferencesPresenter saveToSharedPreferencesPresenter;
    private RetrieveFromSharedPreferencesPresenter retrieveFromSharedPreferencesPresenter;
    private HasDataToSendPresenter hasDataToSendPresenter;

    private DateHolder startDateHolder;
    private DateHolder endDateHolder;
    private PeriodView currentPeriod;
    private ShopListAdapter adapterList;
    private MenuItem mSearchAction;

    private LocationView lastKnownLocation;
    /**
     * Shop the user chose to release; it is set before the check-in test and read by each later
     * step of the release chain, so starting another release before the first ends replaces it.
     */
    private ShopView shopToRelease;

    @BindString(R.string.unknown_error)
    String unknownError;

    @BindString(R.string.login_token_session_expired)
    String tokenExpired;

    @BindString(R.string.location_save_error)
    String locationError;

    /**
     * Counts back presses; the second press resets it and starts the unsent-data check that leads
     * to the logout dialog.
     */
    private int backsPressed = 0;

    private boolean isSearchOpened = false;
    /**
     * Set from a background event thread and consumed by the next onResume, which reloads the list
     * from scratch.
     */
    private boolean settingsResync = false;
    /**
     * Tells the next location callback to compare distance and restore scroll instead of loading
     * data.
     */
    private boolean refreshList = false;
    /**
     * While true, the next location callback is logged for the shop release instead of reloading
     * data; cancelling the dialog clears it too.
     */
    private boolean checkingOut = false;
    /**
     * Remembers that onPause hid a showing progress dialog so onResume can show it again.
     */
    private boolean wasDialogShowing = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        // The optional time extra must be read before any period lookup uses timeProvider.
        extractExtras(getIntent());
        // Runs after bind because the date holders wrap bound views; the list, adapter and endless
        // listener are then built before the location request whose callbacks fill them.
        initPresenters();
        configList();
        setUpBars();
        register();
        // Starts the load chain: location, then all store data, then the current period, then the
        // first page of shops.
        callGetLastLocation();
    }

    private void setUpBars() {
        setUpToolbar(true);
        setUpNavigation(loggedUserView);
        setContextualNavMenu();
    }

    private void register() {
        // EventBus rejects a subscriber that registers twice, so the check keeps a repeated call
        // harmless.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister();
    }

    private void unregister() {
        // Mirrors register so a destroy without a registration skips the unregister call.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A settings resync received while away discards every loaded page and restarts the whole
        // chain; a plain return only re-reads the location so onLastKnownLocationRetrieved can
        // choose between a reload and a scroll restore.
        if (settingsResync) {
            showProgress();
            showingShopsList.clear();
            adapterList.setList(new ArrayList<ShopView>());
            endlessListener.resetState();
            adapterList.notifyDataSetChanged();
            callGetLastLocation();
            settingsResync = false;
        } else {
            // positionIndex stays -1 until the first onPause, so the resume that follows onCreate
            // does not send a second location request.
            if (positionIndex != -1 && linearLayoutManager != null) {
                refreshList = true;
                callGetLastLocation();
            }
        }
        // Reshows a progress dialog that onPause hid.
        manageLoading();
    }

    private void manageLoading() {
        if (wasDialogShowing) {
            showProgress();
            wasDialogShowing = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the scroll point for onResume; a list with no children gives an offset of 0.
        positionIndex = linearLayoutManager.findFirstVisibleItemPosition();
        View startView = shopListView.getChildAt(0);
        topView = (startView == null) ? 0 : (startView.getTop() - shopListView.getPaddingTop());
        unmanageLoading();
    }

    private void unmanageLoading() {
        // hideProgress is overridden to clear wasDialogShowing, so the flag must be set after that
        // call or it would be lost.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideProgress();
            wasDialogShowing = true;
        }
    }

    @Override
    public void hideProgress() {
        // Clearing the flag here means an explicit hide from any callback cancels a pending reshow
        // in manageLoading.
        wasDialogShowing = false;
        super.hideProgress();
    }

    /**
     * Puts the check on the Navigation menu
     */
    private void setContextualNavMenu() {
        // Disables and checks this screen's own drawer entry so it shows as current and cannot be
        // selected again.
        MenuItem menuItem = navigationView.getMenu().findItem(R.id.menu_nav_shop);
        if (menuItem != null) {
            menuItem.setEnabled(false);
            menuItem.setChecked(true);
        }
    }

    /**
     * Resource IDs handed to the base class for this layout's navigation view, toolbar, drawer and
     * menu.
     */
    @Override
    protected int get_NavigationViewID() {
        return R.id.shop_navigation_view;
    }

    @Override
    protected int get_ToolbarID() {
        return R.id.shop_toolbar;
    }

    @Override
    protected int get_DrawerLayoutID() {
        return R.id.shop_drawer_layout;
    }

    @Override
    protected int get_MenuToolbarID() {
        return R.menu.menu_shop;
    }


    @Override
    protected void setUpToolbar(boolean isHomeToolbar) {
        super.setUpToolbar(isHomeToolbar);
        // Set after the base setup so this title, color and icon override what it applied.
        toolbar.setTitle(activityTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_action_navigation);
    }

    private void extractExtras(final Intent oIntent) {
        // Only an explicit time extra pins the clock; the getLongExtra default is never reached
        // because the key is checked first.
        if (oIntent.getExtras() != null && oIntent.getExtras().containsKey("time")) {
            timeProvider = new TimeProvider(oIntent.getLongExtra("time", System.currentTimeMillis()));
        } else {
            timeProvider = new TimeProvider();
        }
    }

    private void initPresenters() {
        startDateHolder = new DateHolder(startDate);
        endDateHolder = new DateHolder(endDate);
        // Every presenter gets the same ThreadExecutor and MainThreadImpl singletons and, where it
        // reports back, this activity as its view; loggedUserView must already hold the user, as
        // its token is read here.
        getCurrentPeriodPresenter = new GetCurrentPeriodPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this, new PeriodRepositoryImpl());
        getShopPresenter = new GetShopListPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this, new ShopRepositoryImpl(), new WorkOrderRepositoryImpl());
        getAllDataStorePresenter = new GetAllDataPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this, new PeriodRepositoryImpl(),
                new ShopRepositoryImpl(), new WorkOrderRepositoryImpl(), new IssueTypeRepositoryImpl(), new RetailerRepositoryImpl(),
                new WorkOrderTypeRepositoryImpl(), new CreativityMediaRepositoryImpl(getApplicationContext()), new ActivityRepositoryImpl(),
                new SharedPreferencesHelper(getApplicationContext()));
        getLastLocationPresenter = new GetLastLocationPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this, new LocationRepositoryImpl());
        saveShopExecutionPresenter = new SaveShopExecutionPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), new ShopExecutionRepositoryImpl(loggedUserView.getToken()), this);
        insertLocationLoggPresenter = new InsertLocationLoggPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this, new LocationLoggRepositoryImpl());
        liberateUserShopPresenter = new LiberateUserShopPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this, new ShopRepositoryImpl(),
                new WorkOrderUserRepositoryImpl(), new WorkOrderRepositoryImpl(), new ShopPeriodRepositoryImpl(),
                new ShopUserRepositoryImpl(), new IssueShopRepositoryImpl());
        getShopByIdPresenter = new GetShopByIdPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), new ShopRepositoryImpl(), this);
        // This presenter has no view; onShopByIdRetrieved takes its result straight from the
        // return value of loadRetailerDescription.
        getRetailerDescriptionPresenter = new GetRetailerDescriptionPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), new RetailerRepositoryImpl());
        getMoreShopsFromWSPresenter = new GetMoreShopsFromWSPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this,
                new ShopRepositoryImpl(), new WorkOrderRepositoryImpl(), new CreativityMediaRepositoryImpl(this));
        saveToSharedPreferencesPresenter = new SaveToSharedPreferencesPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), new SharedPreferencesHelper(getApplicationContext()));
        hasDataToSendPresenter = new HasDataToSendPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                new IssueRepositoryImpl(loggedUserView.getToken()), new WorkOrderExecutionRepositoryImpl(loggedUserView.getToken()), this);
        retrieveFromSharedPreferencesPresenter = new RetrieveFromSharedPreferencesPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                new SharedPreferencesHelper(getApplicationContext()));
    }

    private void configList() {
        linearLayoutManager = new CustomLinearLayoutManager(this);
        shopListView.setLayoutManager(linearLayoutManager);
        endlessListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Page size is ten, matching the limit in callShopsByPeriod: page 2 asks for
                // offset 20. Nothing loads while no period is known.
                int offset = page * 10;
                if (currentPeriod != null) {
                    final List<Long> lPeriods = new ArrayList<>();
                    lPeriods.add(currentPeriod.getId());
                    callShopsByPeriod(lPeriods, offset);
                }
            }
        };
        shopListView.addOnScrollListener(endlessListener);
        // Starts without a list; onShopListLoaded hands it showingShopsList once the first page
        // arrives.
        adapterList = new ShopListAdapter(null, this);
        shopListView.setAdapter(adapterList);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Keeps the search item so handleMenuSearch can swap its icon; toggling search relies on
        // this having run.
        mSearchAction = menu.findItem(R.id.shop_activity_action_search);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shop, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.shop_activity_action_search:
                handleMenuSearch();
                return true;
            case R.id.shop_activity_download_shops:
                // The download dialog only opens once a period is known, since the follow-up
                // request and reload use its ID.
                if (currentPeriod != null) {
                    DownloadShopsDialogFragment dialogFragment = new DownloadShopsDialogFragment();
                    dialogFragment.setOnDownloadShopsClickedListener(this);
                    dialogFragment.show(getFragmentManager(), "DownloadShopsDialogFragment");
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onError(int code) {
        // Code 1200100 sends the user back to login; progress is hidden for any code.
        if (code == 1200100) {
            navigateToLogin();
        }
        hideProgress();
    }

    @Override
    protected boolean isCustomBackProcessor() {
        return true;
    }

    @Override
    protected void processCustomBack() {
        super.processCustomBack();
        if (isSearchOpened) {
            handleMenuSearch();
        }
        // The first back press only counts; the second resets the count and asks whether unsent
        // data exists, and that answer opens the logout dialog. An open search is closed on the
        // same press, which still counts.
        if (backsPressed > 0) {
            backsPressed = 0;
            callDataToSend();
        } else
            backsPressed++;
    }

    private void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP with NEW_TASK opens login as the start of a task rather than stacking it above
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        Toast.makeText(this, tokenExpired, Toast.LENGTH_SHORT).show();
    }

    private void navigateToShopIssue(ShopView shopViewModelView) {
        // Stores -1 under workorder_id before opening the issue screen; currentPeriod must be set,
        // since its ID is read next.
        saveToSharedPreferencesPresenter.saveField("workorder_id", -1);
        Intent shopIssueIntent = new Intent(this, ShopIssueActivity.class);
        shopIssueIntent.putExtra("periodId", currentPeriod.getId());
        shopIssueIntent.putExtra("issueType", "CEN");
        shopIssueIntent.putExtra("shop", shopViewModelView);
        shopIssueIntent.putExtra("title", getString(R.string.issue_shop_title));
        startActivity(shopIssueIntent);
    }

    @Override
    public void onPositiveButtonClicked() {
        // Confirming the logout dialog sends the logout request with the user's token.
        callLogout();
    }

    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onShopNavigationClicked(ShopView shopViewModelView) {
        // Builds a directions request to the shop's coordinates and limits it to the Google Maps
        // app; when no activity can resolve it, a toast is shown instead of starting it.
        String uri = "http://maps.google.com/maps?daddr=" + shopViewModelView.getLatitude() + "," + shopViewModelView.getLongitude();
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(uri));

        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, noApplicationText, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onShopReportClicked(ShopView shopViewModelView) {
        navigateToShopIssue(shopViewModelView);
    }

    @Override
    public void onShopReportedClicked(ShopView shopViewModelView) {
        navigateToShopIssue(shopViewModelView);
    }

    @Override
    public void onShopClicked(ShopView shopViewModelView) {
        // Opens the work orders of the shop for the current period; currentPeriod must be set, as
        // its ID is read.
        Intent workOrderIntent = new Intent(this, WorkOrderActivity.class);
        workOrderIntent.putExtra("shop", shopViewModelView);
        workOrderIntent.putExtra("period", currentPeriod.getId());
        startActivity(workOrderIntent);
    }

    @Override
    public void onDialogPositiveButtonClick() {
        // Requests a location; when onCanCheckInResult has set checkingOut, the callback logs it
        // for the release instead of reloading shops.
        callGetLastLocation();
    }

    @Override
    public void onLiberateShopClicked(ShopView shopViewModelView) {
        // Starts the release chain: the check-in test reports to onCanCheckInResult, which either
        // fetches the shop for a check-out or shows the release dialog directly. A new presenter
        // is built for each click.
        shopToRelease = shopViewModelView;
        CanPerformCheckInPresenter canPerformCheckInPresenter = new CanPerformCheckInPresenterImpl(this, ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                new ShopExecutionRepositoryImpl(loggedUserView.getToken()), this);
        canPerformCheckInPresenter.canPerformCheckIn(loggedUserView.getId());
    }

    @Override
    public void onReleaseDialogPositiveButtonClick(ShopView shopView) {
        // Progress stays up until onLiberateShopSuccess or onLiberateShopError hides it.
        showProgress();
        callLiberateShop(shopView.getId());
    }

    @OnClick(R.id.shop_date1)
    public void onShopDatepickerClick() {
        // The picker needs the current period, so taps before it is known do nothing.
        if (currentPeriod != null) {
            DatePickerDialogFragment dialogFragment = new DatePickerDialogFragment();
            dialogFragment.setListener(this);
            dialogFragment.setCurrentPeriod(currentPeriod);
            dialogFragment.show(getFragmentManager(), DatePickerDialogFragment.TAG);
        }
    }

    @Override
    public void onDialogPositiveButtonClick(PeriodView selectedDate, Time timeSelected) {
        // Also serves search: doSearch and doClose call this with the current period, so a filter
        // change reloads from offset 0. A null period does nothing.
        if (selectedDate != null) {
            currentPeriod = selectedDate;
            // The scroll listener and accumulated list are reset before requesting offset 0 so the
            // new results are not appended to the old ones.
            endlessListener.resetState();
            showingShopsList.clear();
            List<Long> lPeriods = new ArrayList<>();
            lPeriods.add(currentPeriod.getId());
            callShopsByPeriod(lPeriods, 0);
            Calendar calendarDate = Calendar.getInstance();
            calendarDate.setTimeInMillis(selectedDate.getStartDateInMillis());
            startDateHolder.day.setText(String.valueOf(calendarDate.get(Calendar.DAY_OF_MONTH)));
            String month = calendarDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
            // Capitalises the first letter of the locale's month name, e.g. "march" becomes
            // "March"; a name already capitalised is unchanged.
            month = month.substring(0, 1).toUpperCase() + month.substring(1, month.length());
            startDateHolder.month.setText(month);
            startDateHolder.year.setText(String.valueOf(calendarDate.get(Calendar.YEAR)));
            // The same Calendar is reused for the end date, so the start fields are read before
            // this reset.
            calendarDate.setTimeInMillis(selectedDate.getEndDateInMillis());
            endDateHolder.day.setText(String.valueOf(calendarDate.get(Calendar.DAY_OF_MONTH)));
            month = calendarDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
            month = month.substring(0, 1).toUpperCase() + month.substring(1, month.length());
            endDateHolder.month.setText(month);
            endDateHolder.year.setText(String.valueOf(calendarDate.get(Calendar.YEAR)));
        }
    }

    @Override
    public void onDialogNegativeButtonClick() {
        Log.d(TAG, "Negative button click.");
        // Cancelling ends a pending check-out so the next location callback reloads shops
        // normally.
        checkingOut = false;
    }

    @Override
    public void onDownloadShopsPositiveButtonClick() {
        showProgress();
        List<Long> lPeriods = new ArrayList<>();
        // With no period the request carries an empty period list.
        if (currentPeriod != null)
            lPeriods.add(currentPeriod.getId());
        callGetMoreShops(lPeriods);
    }

    @Override
    public void showError(Integer error) {
        hideProgress();

        // Code 100200 shows a snackbar whose action retries the current period lookup; 1200100
        // goes to login; any other code only hides progress.
        switch (error) {
            case 100200:
                SnackNotifier snackNotifier = new SnackNotifier(this);
                NotificationData notif = new NotificationData();
                notif.setTitle(getString(R.string.period_error));
                notif.setDescrip(getString(R.string.period_error));

                IActionCommand cmd = new IActionCommand() {
                    @Override
                    public void performAction(final Context context) {
                        callCurrentPeriod();
                    }
                };
                notif.setCmd(cmd);
                snackNotifier.notify(notif);
                break;
            case 1200100:
                navigateToLogin();
                break;
            default:
                break;
        }
    }

    private void setPeriodHeader(PeriodView lastPeriod) {

        try {
            // Unlike onDialogPositiveButtonClick, the header here comes from preformatted strings
            // split into parts rather than from a Calendar.
            String startDateSplited[] =
                    lastPeriod.getStartDateWithDefaultFormat().split(dateSeparator);

            startDateHolder.day.setText(startDateSplited[dayPosition]);
            startDateHolder.month.setText(startDateSplited[monthPosition]);
            startDateHolder.year.setText(startDateSplited[yearPosition]);

            String endDateSplited[] =
                    lastPeriod.getEndDateWithDefaultFormat().split(dateSeparator);

            endDateHolder.day.setText(endDateSplited[dayPosition]);
            endDateHolder.month.setText(endDateSplited[monthPosition]);
            endDateHolder.year.setText(endDateSplited[yearPosition]);

        } catch (Exception e) {
            Crashlytics.setLong("Period ID", lastPeriod.getId());
            Crashlytics.log("Incorrect period format " + lastPeriod.getId());
            Crashlytics.logException(e);
        }
    }

    /**
     * Used when the ActionSearch is pressed and is close.
     * Set the filter text as empty and reload the query
     */
    private void doClose() {
        nameShopOrProvinceFilter = "";
        // Reloads the current period with the filter now empty; the time argument is not read
        // there, so null is passed.
        onDialogPositiveButtonClick(currentPeriod, null);
        hideKeyboard();
    }

    /**
     * Used when the ActionSearch is write down.
     * Set the filter text as the text written and reload the query
     */
    private void doSearch() {
        // Applies the typed text as the filter and reloads from offset 0.
        nameShopOrProvinceFilter = shopActiviyEditSearch.getText().toString();
        onDialogPositiveButtonClick(currentPeriod, null);
        shopActiviyEditSearch.clearFocus();
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the editor's window with HIDE_IMPLICIT_ONLY, then again for the
        // search field's window with no flags.
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        hideKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(shopActiviyEditSearch.getWindowToken(), 0);

    }
    /**
     * Modify the width of the search input bar depending of the resolution of the device
     */
    private void modifyWidthShopActivityEditSearch() {
        if (shopActiviyEditSearch != null) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displaymetrics);
            float width = displaymetrics.widthPixels;
            // Sets the field to four fifths of the screen width, e.g. 1080 px gives 864 px, with
            // height matching the parent.
            shopActiviyEditSearch.setLayoutParams(new LinearLayout.LayoutParams((int) ((4 * width) / 5), ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Handler when the search button in the toolbar is press
     */
    protected void handleMenuSearch() {
        ActionBar action = getSupportActionBar(); //get the actionbar

        // Closing resets the filter and reloads before restoring the title and icon; opening
        // inflates the search bar as the action bar's custom view.
        if (isSearchOpened) { //Close status
            doClose();
            action.setDisplayShowCustomEnabled(false);
            toolbar.setTitle(activityTitle);
            hideKeyboard();
            mSearchAction.setIcon(R.drawable.ic_search_white);
            isSearchOpened = false;
        } else { //open the search entry

            if (action!=null) {
                action.setDisplayShowTitleEnabled(false);
                action.setDisplayShowCustomEnabled(true);
                action.setCustomView(R.layout.shop_activity_search_bar);//add the custom view

            }
            toolbar.setTitle("");
            // Rebinding here makes doSearch and hideKeyboard use the field inside the toolbar's
            // custom view instead of the one bound at creation.
            shopActiviyEditSearch = (EditText) action.getCustomView().findViewById(R.id.shopActiviyEditSearch); //the text editor
            // Prefills the last applied filter so reopening shows it.
            shopActiviyEditSearch.setText(nameShopOrProvinceFilter);
            modifyWidthShopActivityEditSearch();

            //this is a listener to do a search when the user clicks on search button
            shopActiviyEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action applies the filter; other actions return
                    // false and are left to default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        doSearch();
                        hideKeyboard(v);
                        return true;
                    }
                    return false;
                }
            });

            shopActiviyEditSearch.requestFocus();

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(shopActiviyEditSearch, InputMethodManager.SHOW_IMPLICIT);

            // The icon now closes search, and isSearchOpened routes the next tap or back press to
            // the close branch.
            mSearchAction.setIcon(R.drawable.ic_clear_white);
            isSearchOpened = true;
        }
    }

    private long getCurrentTime() {
        // Period lookup uses this clock, while callLoadAllDataStore passes the system time.
        return timeProvider.getTime();
    }

    @Override
    public String getProgressText() {
        return progressText;
    }

    private void callLiberateShop(long shopId) {
        liberateUserShopPresenter.liberateUserShop(loggedUserView.getToken(), shopId, currentPeriod.getId(), loggedUserView.getId());
    }

    private void callLogout() {
        logoutPresenter.logoutToken(loggedUserView.getToken());
    }

    private void callDataToSend() {
        // The user ID is read from shared preferences under USER_KEY_ID rather than from
        // loggedUserView.
        hasDataToSendPresenter.hasDataToSend((Long) retrieveFromSharedPreferencesPresenter.retrieveField(SharedPreferencesHelper.USER_KEY_ID, long.class));
    }

    private void callGetMoreShops(List<Long> lPeriods) {
        // Reads the stored coordinates directly, so a location must have arrived before a download
        // is requested.
        getMoreShopsFromWSPresenter.retrieveMoreShopsFromWS(loggedUserView.getToken(), loggedUserView.getId(), lPeriods, lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
    }

    private void callGetShopById(long shopId) {
        getShopByIdPresenter.retrieveShopById(shopId);
    }

    private void callGetLastLocation() {
        getLastLocationPresenter.getLastKnownLocation();
    }

    private void callLoadAllDataStore() {
        // Coordinates are sent as null while no location is stored.
        getAllDataStorePresenter.loadAllDataStore(loggedUserView.getToken(), loggedUserView.getId(), System.currentTimeMillis(), lastKnownLocation == null ? null : lastKnownLocation.getLatitude(), lastKnownLocation == null ? null : lastKnownLocation.getLongitude(), false);
    }

    private void callCurrentPeriod() {
        getCurrentPeriodPresenter.retrieveCurrentPeriod(getCurrentTime());
    }

    private void callShopsByPeriod(List<Long> lPeriods, int offset) {
        // Asks for ten shops from offset, filtered by the current text, with null coordinates when
        // none are stored.
        getShopPresenter.loadShopListByPeriod(loggedUserView.getId(), lPeriods, nameShopOrProvinceFilter, offset, 10, lastKnownLocation == null ? null : lastKnownLocation.getLatitude(), lastKnownLocation == null ? null : lastKnownLocation.getLongitude());
    }

    private void callInsertLocationLogg(LocationView location) {
        insertLocationLoggPresenter.insertLocationLogg(location);
    }

    private void callSaveExecution(ShopExecutionView se) {
        saveShopExecutionPresenter.saveShopExecution(se);
    }

    @Override
    public void onLastKnownLocationRetrieved(LocationView lastKnownLocation) {
        // Three cases: during a check-out the fix is logged and the flag cleared; after a resume
        // it is compared with the stored fix; otherwise it is stored and the full data load
        // starts.
        if (!checkingOut) {
            if (refreshList) {
                // results stays at 0 when no fix is stored, so that case restores scroll instead
                // of reloading.
                float[] results = new float[1];
                if (this.lastKnownLocation != null)
                    Location.distanceBetween(this.lastKnownLocation.getLatitude(), this.lastKnownLocation.getLongitude(), lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), results);
                // Reload the whole list when the user has moved more than 1000 m
                if (results[0] > 1000.0F) {
                    // Moved over 1000 m: the list is emptied and a new fix requested; with
                    // refreshList cleared below, that callback stores the fix and restarts the
                    // load chain.
                    showProgress();
                    showingShopsList.clear();
                    adapterList.setList(new ArrayList<ShopView>());
                    endlessListener.resetState();
                    adapterList.notifyDataSetChanged();
                    callGetLastLocation();
                } else {
                    // Within 1000 m the loaded list is kept and scrolled back to the spot saved in
                    // onPause.
                    linearLayoutManager.scrollToPositionWithOffset(positionIndex, topView);
                }
                refreshList = false;
            } else {
                this.lastKnownLocation = lastKnownLocation;
                callLoadAllDataStore();
            }
        } else {
            callInsertLocationLogg(lastKnownLocation);
            checkingOut = false;
        }
    }

    @Override
    public void onLoadAllDataStoreFinished(final boolean isAllLoadSuccessfully) {
        // A failed load ends the chain here with only the progress hidden.
        if (isAllLoadSuccessfully) {
            callCurrentPeriod();
        } else {
            hideProgress();
        }
    }

    @Override
    public void onCurrentPeriodRetrieved(PeriodView periodView) {
        // A null period leaves the current period and the list unchanged.
        if (periodView != null) {
            currentPeriod = periodView;
            setPeriodHeader(currentPeriod);
            final List<Long> periods = new ArrayList<>();
            periods.add(currentPeriod.getId());
            callShopsByPeriod(periods, 0);
        }
    }

    @Override
    public void onShopListLoaded(List<ShopView> shopViewModelCollection) {
        if (shopViewModelCollection != null) {
            // The empty message appears only when the first page is empty; an empty later page
            // leaves the list visible.
            if (endlessListener.getPreviousTotalItemCount() == 0 && shopViewModelCollection.size() == 0) {
                shopListView.setVisibility(View.INVISIBLE);
                showEmptyTxt.setVisibility(View.VISIBLE);
                showEmptyTxt.setText(R.string.empty_shop_list);
                showEmptyTxt.bringToFront();
            } else {
                shopListView.setVisibility(View.VISIBLE);
                showEmptyTxt.setVisibility(View.INVISIBLE);
                shopListView.bringToFront();
                // Pages are appended, and the adapter receives the same list instance each time.
                showingShopsList.addAll(shopViewModelCollection);
                adapterList.setList(showingShopsList);
                adapterList.notifyDataSetChanged();
            }
        }
        hideProgress();
    }

    @Override
    public void onShopByIdRetrieved(ShopView shopViewModelView) {
        // The retailer description is fetched by shop ID before the check-in dialog is built.
        String retailer = getRetailerDescriptionPresenter.loadRetailerDescription(shopViewModelView.getId());
        PerformCheckInDialogFragment dialogFragment = new PerformCheckInDialogFragment();
        dialogFragment.setListener(this);
        dialogFragment.setShop(shopViewModelView);
        dialogFragment.setRetailer(retailer);
        dialogFragment.show(getFragmentManager(), PerformCheckInDialogFragment.TAG);
    }

    @Override
    public void onInsertLocationLoggSuccess(long locationId) {
        // Records the check-out for shopToRelease, linking the logged location ID through setCheck
        // with execution code 002; success then opens the release dialog.
        ShopExecutionView se = new ShopExecutionView();
        se.setUserId(loggedUserView.getId());
        se.setShopId(shopToRelease.getId());
        se.setCheck(locationId);
        se.setExecutionCode("002");
        callSaveExecution(se);
    }

    @Override
    public void onInsertLocationLoggError(int errorType) {
        Toast.makeText(this, locationError, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSaveShopExecutionError(String error) {
        Toast.makeText(this, unknownError + error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSaveShopExecutionSuccess(long id) {
        // Signals a pending sync before offering the release.
        Navigator.broadcastPendingSync(getApplicationContext(), true, false);
        ReleaseShopDialogFragment dialogFragment = new ReleaseShopDialogFragment();
        dialogFragment.setListener(this);
        dialogFragment.setShopView(shopToRelease);
        dialogFragment.show(getFragmentManager(), "ReleaseShopDialogFragment");
    }

    @Override
    public void onRetrieveMoreShopsSuccess() {
        List<Long> lPeriods = new ArrayList<>();
        // Reads currentPeriod, which the download menu required; the reload empties the list and
        // restarts at offset 0 so the downloaded shops are included.
        lPeriods.add(currentPeriod.getId());
        showingShopsList.clear();
        adapterList.setList(new ArrayList<ShopView>());
        endlessListener.resetState();
        adapterList.notifyDataSetChanged();
        callShopsByPeriod(lPeriods, 0);
    }

    @Override
    public void onRetrieveMoreShopsError(Integer errorType) {
        hideProgress();
        // Code 1200100 goes to login; any other code is shown after the unknown-error text.
        if (errorType != 1200100)
            Toast.makeText(this, unknownError + errorType, Toast.LENGTH_SHORT).show();
        else {
            navigateToLogin();
        }
    }

    @Override
    public void onLiberateShopSuccess(long shopId, boolean retention, boolean reassigned) {
        // The result picks one of three outcomes for a matching row: retained but not reassigned
        // keeps it and clears direct assignment, reassigned only shows a message, otherwise the
        // row is removed.
        for (int i = 0; i < showingShopsList.size(); i++) {
            if (showingShopsList.get(i).getId() == shopId) {
                if (retention && !reassigned) {
                    showingShopsList.get(i).setDirectAssigned(false);
                    adapterList.setList(showingShopsList);
                    adapterList.notifyItemChanged(i);
                } else if (reassigned) {
                    Toast.makeText(this, getString(R.string.shop_release_reassigment), Toast.LENGTH_LONG).show();
                } else {
                    showingShopsList.remove(i);
                    adapterList.setList(showingShopsList);
                    adapterList.notifyItemRemoved(i);
                }
            }
        }
        hideProgress();
    }

    @Override
    public void onLiberateShopError(Integer errorType) {
        Log.e(TAG, "Error:" + errorType);
        if (errorType == 1200100) {
            navigateToLogin();
        }
        hideProgress();
    }

    @Override
    public void onHasDataToSendRetrieved(boolean hasData) {
        // The dialog receives whether unsent data exists; confirming it reaches
        // onPositiveButtonClicked and the logout.
        LogOutDialogFragment dialogFragment = new LogOutDialogFragment();
        dialogFragment.setOnLogOutDialogListener(this);
        dialogFragment.setHasDataToSend(hasData);
        dialogFragment.show(getFragmentManager(), "DialogFragment");
    }

    @Override
    public void onCanCheckInResult(boolean hasCheckin, long shopId) {
        // Only with no open check-in and a matching shop does the check-out path start; any other
        // result goes straight to the release dialog. checkingOut is set before the shop lookup so
        // the later location callback logs instead of reloading.
        if (!hasCheckin && shopId == shopToRelease.getId()) {
            checkingOut = true;
            callGetShopById(shopId);
        } else {
            ReleaseShopDialogFragment dialogFragment = new ReleaseShopDialogFragment();
            dialogFragment.setListener(this);
            dialogFragment.setShopView(shopToRelease);
            dialogFragment.show(getFragmentManager(), "ReleaseShopDialogFragment");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIssueInsertionEvent(IssueShopInsertionEvent event) {
        // Adds one to the issue count of each loaded row with that shop ID and refreshes the whole
        // adapter.
        for (ShopView shopView : showingShopsList) {
            if (event.getShopId() == shopView.getId()) {
                shopView.setIssueCount(shopView.getIssueCount() + 1);
                adapterList.setList(showingShopsList);
                adapterList.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDistanceRefreshEvent(DistanceRefreshEvent event) {
        // Same reset as a settings resync, but done at once on the main thread.
        showProgress();
        showingShopsList.clear();
        adapterList.setList(new ArrayList<ShopView>());
        endlessListener.resetState();
        adapterList.notifyDataSetChanged();
        callGetLastLocation();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSettingsResyncEvent(SettingsResyncEvent event) {
        // Runs on a background thread, so it only sets a flag and leaves the UI work to onResume.
        settingsResync = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWorkOrdersEvent(RefreshWorkOrdersEvent event) {
        // index tracks the loop position; the break right after a match keeps the for-each from
        // continuing over a list it just changed, which its iterator would reject.
        int index = 0;
        for (ShopView shopView : showingShopsList) {
            if (shopView.getId() == event.getShopId()) {
                // A deleted shop's row is removed; otherwise the row is redrawn only when the
                // direct-assignment flag differs.
                if (event.isDeletedShop()) {
                    showingShopsList.remove(index);
                    adapterList.notifyItemRemoved(index);
                } else if (shopView.isDirectAssigned() != event.isSomeDirectAssigned()) {
                    shopView.setDirectAssigned(event.isSomeDirectAssigned());
                    adapterList.notifyItemChanged(index);
                }
                break;
            } else {
                index++;
            }
        }
    }

    /**
     * Returns the scroll listener that holds the paging state.
     */
    public EndlessRecyclerViewScrollListener getEndlessListener() {
        return endlessListener;
    }
}
