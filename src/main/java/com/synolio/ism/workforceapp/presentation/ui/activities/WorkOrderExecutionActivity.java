/*
 * Shows a work order's execution screen as tabs: a ViewPager filled by
 * WorkOrderExecViewPagerAdapter and linked to a TabLayout. The work-order and shop ids from the
 * intent are forwarded to the adapter in an actions bundle, and the logged user feeds the
 * navigation drawer. While started, it listens on EventBus for automatic check-outs of this user
 * and shop and then navigates to the shop screen. setTab lets other code switch pages from any
 * thread.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.UserView;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetLoggedUserPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.presentation.ui.adapter.WorkOrderExecViewPagerAdapter;
import com.synolio.ism.workforceapp.storage.events.CheckOutJobEvent;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkOrderExecutionActivity extends BaseActivity {

    private static final String TAG = "WOExecActivity";

    @BindView(R.id.workorder_exec_tablayout)
    protected TabLayout tabLayout;
    @BindView(R.id.workorder_exec_toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.work_order_execution_viewpager)
    protected ViewPager workOrderExecutionViewPager;
    /**
     * Created in onCreate before the extras are read, so the actions bundle is set on it before it
     * is attached to the pager.
     */
    private WorkOrderExecViewPagerAdapter workOrderExecViewPagerAdapter;

    @BindString(R.string.workorder_execution_toolbar_title)
    String activityTitle;

    /**
     * Stays 0 when the intent has no extras, so check-out events then match only a shop id of 0.
     */
    private long shopId;
    private UserView loggedUserView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_execution);
        ButterKnife.bind(this);

        workOrderExecViewPagerAdapter = new WorkOrderExecViewPagerAdapter(getSupportFragmentManager(), this);
        Bundle args = getIntent().getExtras();
        // Without extras, no actions bundle is set on the adapter at all.
        if (args != null) {
            // getLong returns 0 for a missing key, so a bundle lacking "workorder" or "shop" still
            // proceeds with 0.
            long woId = args.getLong("workorder");
            shopId = args.getLong("shop");
            Bundle actionsBundle = new Bundle();
            actionsBundle.putLong("shop", shopId);
            actionsBundle.putLong("workorder", woId);
            workOrderExecViewPagerAdapter.setActionsBundle(actionsBundle);
        }
        // The base toolbar setup runs first, then this toolbar is installed as the support action
        // bar.
        setUpToolbar(true);
        setSupportActionBar(toolbar);
        loggedUserView = new GetLoggedUserPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), new SharedPreferencesHelper(getApplicationContext())).getLoggerUser();
        // The user is fetched directly here, so it is in place for the check-out handler once
        // onStart registers.
        setUpNavigation(loggedUserView);
        workOrderExecutionViewPager.setAdapter(workOrderExecViewPagerAdapter);
        // Linking after setAdapter lets the tabs take their count and titles from the adapter.
        tabLayout.setupWithViewPager(workOrderExecutionViewPager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so check-out events arrive only while
        // the activity is started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onAutomaticCheckOutCreated(CheckOutJobEvent event) {
        // Runs on a background thread; navigation happens only when both the user id and the shop
        // id match the event.
        if (loggedUserView.getId() == event.getUserId() && shopId == event.getShopId())
            Navigator.navigateToShop(this, true);
    }

    @Override
    protected void setUpToolbar(boolean hasTransition) {
        super.setUpToolbar(hasTransition);
        toolbar.setTitle(activityTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_action_navigation);
    }

    @Override
    protected int get_ToolbarID() {
        return R.id.workorder_exec_toolbar;
    }

    @Override
    protected int get_NavigationViewID() {
        return R.id.workorder_exec_navigation_view;
    }

    @Override
    protected int get_DrawerLayoutID() {
        return R.id.workorder_exec_drawer_layout;
    }

    @Override
    protected int get_MenuToolbarID() {
        // Returns 0 instead of a menu resource id.
        return 0;
    }

    public void setTab(final int pos) {
        // Posts to the UI thread because the pager must be changed there, which makes the method
        // callable from background threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                workOrderExecutionViewPager.setCurrentItem(pos);
            }
        });
    }

    /**
     * No-op progress and error callbacks.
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
}
