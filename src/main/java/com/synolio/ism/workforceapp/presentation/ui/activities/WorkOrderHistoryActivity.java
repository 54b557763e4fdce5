/*
 * Shows work-order history as tabbed pages. onCreate binds the views, builds a presenter that
 * reads the logged-in user for the navigation drawer, and hands any intent extras to a pager
 * adapter whose pages the TabLayout mirrors. While the activity is started it is registered on the
 * default EventBus, and an automatic check-out event for the current user sends it to the shop
 * screen. setTab lets other code switch pages from any thread.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.presenter.GetLoggedUserPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetLoggedUserPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.presentation.ui.adapter.WorkOrderHistoryPagerAdapter;
import com.synolio.ism.workforceapp.storage.events.CheckOutJobEvent;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkOrderHistoryActivity extends BaseActivity {

    @BindView(R.id.history_toolbar)
    Toolbar toolbar;

    @BindString(R.string.history_activity_name)
    String activityTitle;

    @BindColor(R.color.white)
    int colorWhite;

    @BindView(R.id.wo_history_viewpager)
    ViewPager viewPager;

    @BindView(R.id.history_tablayout)
    TabLayout tabLayout;

    private GetLoggedUserPresenter getLoggedUserPresenter;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        setContentView(R.layout.activity_workorder_history);
        // bind must run after setContentView so the annotated fields find their views, and init
        // must run before setUpNavigation because it creates the presenter used there.
        ButterKnife.bind(this);

        // Extras are null when the activity is launched without any, so the adapter only receives
        // a bundle when one exists.
        Bundle actionsBundle = getIntent().getExtras();

        init();
        setUpToolbar(true);
        setUpNavigation(getLoggedUserPresenter.getLoggerUser());

        WorkOrderHistoryPagerAdapter mAdapter = new WorkOrderHistoryPagerAdapter(this, getSupportFragmentManager());
        if (actionsBundle != null) {
            mAdapter.setActionsBundle(actionsBundle);
        }
        viewPager.setAdapter(mAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages and keeps tab selection and
        // the current page in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if an object registers twice, so registration is skipped when it is
        // already active.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop pairs with the registration in onStart, so no events are
        // delivered while the activity is stopped.
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        getLoggedUserPresenter = new GetLoggedUserPresenterImpl(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                new SharedPreferencesHelper(this));
    }

    /**
     * Delivered on a background thread, not the UI thread; it navigates only when the event's user
     * id matches the logged user.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onAutomaticCheckOutCreated(CheckOutJobEvent event) {
        if (loggedUserView.getId() == event.getUserId()) {
            Navigator.navigateToShop(this, true);
        }
    }

    @Override
    protected void setUpToolbar(boolean task) {
        super.setUpToolbar(task);
        toolbar.setTitle(activityTitle);
        toolbar.setTitleTextColor(colorWhite);
        toolbar.setNavigationIcon(R.drawable.ic_action_navigation);
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showError(Integer errorCode) {
    }

    @Override
    protected int get_ToolbarID() {
        return R.id.history_toolbar;
    }

    @Override
    protected int get_DrawerLayoutID() {
        return R.id.history_drawer_layout;
    }

    @Override
    protected int get_NavigationViewID() {
        return R.id.history_navigation_view;
    }

    @Override
    protected int get_MenuToolbarID() {
        return R.menu.menu_report_issue;
    }

    public void setTab(final int pos) {
        // Posts the change to the UI thread because the ViewPager must be changed there; when the
        // caller is already on the UI thread, runOnUiThread runs it at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(pos);
            }
        });
    }
}
