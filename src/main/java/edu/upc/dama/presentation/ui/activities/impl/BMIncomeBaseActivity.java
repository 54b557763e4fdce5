/*
 * Base activity that subclasses configure by setting `layout` and overriding the id getters and
 * hook methods. onCreate runs super, then inflateLayout and bindViews, then extractExtras and
 * initProperties, which creates presenters, a ProgressNotifier, a DrawerWrapper and a back
 * delegate in that order. onStart runs loadData or reloadData depending on firstDataFetchDone.
 * onBackPressed tries the drawer, the fragment back stacks and a custom delegate before default
 * handling. onDestroy unbinds views and dismisses and drops the progress notifier.
 */
package edu.upc.dama.presentation.ui.activities.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import edu.upc.dama.presentation.R;
import edu.upc.dama.presentation.back_event.impl.BackDelegate;
import edu.upc.dama.presentation.exceptions.LayoutException;
import edu.upc.dama.presentation.logger.impl.LoggerUtils;
import edu.upc.dama.presentation.notifications.impl.ProgressNotifier;
import edu.upc.dama.presentation.notifications.interfaces.INotifier;
import edu.upc.dama.presentation.notifications.model.NotificationData;
import edu.upc.dama.presentation.ui.activities.interfaces.IBMIncomeActivity;
import edu.upc.dama.presentation.wrappers.impl.DrawerWrapper;

public abstract class BMIncomeBaseActivity extends AppCompatActivity implements IBMIncomeActivity {

    private static final String TAG = BMIncomeBaseActivity.class.getSimpleName();

    /**
     * Zero means no layout. A subclass must set it before super.onCreate, because inflateLayout
     * reads it there. It also gates launchContentFragment.
     */
    protected int layout = 0;

    protected DrawerWrapper drawerWrapper;
    protected INotifier progressNotifier;

    protected BackDelegate backDelegate;

    /**
     * Only read in this class. While it is false, every onStart calls loadData.
     */
    protected boolean firstDataFetchDone;

    @Override
    protected void onNewIntent(Intent intent) {
        LoggerUtils.logMsg(getClass().getSimpleName(), "onNewIntent()");

        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LoggerUtils.logMsg(getClass().getSimpleName(), "onCreate()");

        // The compat delegate and the fragment state are set up before the layout is inflated.
        super.onCreate(savedInstanceState);

        // If the layout is 0, the thrown LayoutException is only logged and bindViews is skipped.
        // extractExtras and initProperties still run, but without a content view.
        try {
            inflateLayout();
            bindViews();
        } catch (LayoutException er) {
            LoggerUtils.logError(TAG, "onCreate()", er);
        }

        extractExtras();
        initProperties();

    }

// Init Section

    protected void inflateLayout() throws LayoutException {
        if (!hasValidLayout())
            throw new LayoutException(getString(R.string.error_layout));
        setContentView(layout);
    }

    /**
     * Wrappers come after factories and presenters. createWrappers looks up the drawer view, which
     * only exists once inflateLayout has set the content view.
     */
    protected void initProperties() {
        createPresenters();
        createFactories();
        createWrappers();
        createDelegates();
    }

    protected void createFactories() {
        progressNotifier = new ProgressNotifier(this);
    }

    protected void createWrappers() {
        drawerWrapper = new DrawerWrapper(getNavigationDrawerView());
    }

    protected void createDelegates() { createBackDelegate(); }

// Destroy Section

    @Override
    protected void onDestroy() {
        LoggerUtils.logMsg(getClass().getSimpleName(), "onDestroy()");

        super.onDestroy();
        // Clean-up runs after super.onDestroy. Once the notifier is nulled, showProgress and
        // hideProgress do nothing.
        resetProperties();
    }

    protected void resetProperties() {
        unbindViews();
        resetFactories();
    }

    protected void resetFactories() {
        if (hasProgressNotifier()) {
            progressNotifier.dismiss();
            progressNotifier = null;
        }
    }

// Data Section

    @Override
    protected void onResume() {
        LoggerUtils.logMsg(getClass().getSimpleName(), "onResume()");

        // The checked drawer item is updated only when a navigation view exists and
        // get_MenuToolbarID is nonzero. The same id is passed to setCheckedItem.
        if (getNavigationView() != null)
            if (isValidID(get_MenuToolbarID()))
                updateSectionInDrawer();
        super.onResume();

    }

    /**
     * True on the first creation and false when the activity is recreated from saved state.
     */
    protected boolean isActivityCreation(Bundle savedInstanceState) {
        return savedInstanceState == null;
    }

    protected void updateSectionInDrawer() {
        getNavigationView().setCheckedItem(get_MenuToolbarID());
    }

    @Override
    protected void onPause() {
        LoggerUtils.logMsg(getClass().getSimpleName(), "onPause()");
        super.onPause();
    }

    @Override
    protected void onStart() {
        LoggerUtils.logMsg(getClass().getSimpleName(), "onStart()");
        super.onStart();

        // The first start calls loadData. Once a subclass sets firstDataFetchDone, later starts
        // call reloadData while isDataValid (default true) holds. If it returns false, loadData
        // runs again.
        if (firstDataFetchDone && isDataValid())
            reloadData();
        else
            loadData();
    }

    protected boolean isDataValid() { return true; }

    protected void loadData() {
        LoggerUtils.logMsg(getClass().getSimpleName(), "loadData()");
    }

    protected void reloadData() {
        LoggerUtils.logMsg(getClass().getSimpleName(), "reloadData()");
    }

// Utils Section

    protected boolean containsNoFragments() {
        // Returns false when the support manager is null, and true only when its back stack holds
        // no entries.
        return getSupportFragmentManager() != null && getSupportFragmentManager().getBackStackEntryCount() <= 0;
    }

    @Override
    protected void onStop() {
        LoggerUtils.logMsg(getClass().getSimpleName(), "onStop()");
        super.onStop();
    }

    protected void launchContentFragment(int containerID, Fragment fragment) {
        if (hasValidLayout()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Uses replace without addToBackStack, so back navigation does not restore the
            // previous fragment.
            ft.replace(containerID, fragment);
            ft.commit();
            // Runs the commit at once, so the fragment is attached when this method returns.
            fm.executePendingTransactions();
        }
    }

    protected boolean hasValidLayout() {
        return layout != 0;
    }

// Menu Section

    protected DrawerLayout getNavigationDrawerView() {
        return findViewById(get_DrawerLayoutID());
    }

    protected Toolbar getToolbarView() {
        return (Toolbar)findViewById(get_ToolbarID());
    }

    protected NavigationView getNavigationView() {
        return (NavigationView) findViewById(get_NavigationViewID());
    }

    protected void setUpToolbar(boolean showBack) {
        // The title is shown only without a back arrow: true gives an arrow and no title, false
        // gives a title and no arrow.
        setUpToolbar(showBack, !showBack);
    }

    protected void setUpToolbar(boolean showBack, boolean setTitle) {

        Toolbar toolbar = getToolbarView();
        if (toolbar != null) {
            // The toolbar must be installed before getSupportActionBar can return it for the
            // display flags below.
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(setTitle);
                getSupportActionBar().setDisplayShowHomeEnabled(showBack);
                getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
            }
        }

    }

    protected ActionBarDrawerToggle setupDrawerToggle(DrawerLayout drawer) {
        Toolbar toolbar = getToolbarView();
        // Only creates the toggle. Adding it to the drawer and syncing its state is left to the
        // caller.
        return new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }

// Implemented Menu Section

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // A zero menu id inflates nothing and defers to the default. Returning true makes the
        // inflated menu visible.
        if (get_MenuToolbarID() != 0) {
            inflater.inflate(get_MenuToolbarID(), menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        LoggerUtils.logMsg(TAG, "onBackPressed()");

        // The checks run in a fixed order, and the first that applies wins: close an open drawer,
        // pop the support back stack, pop the framework back stack, hand off to the custom
        // delegate, then fall back to default handling.
        if (drawerWrapper.isOpen())
            drawerWrapper.close();
        else if (hasStackedFragmentsWithSupport())
            getSupportFragmentManager().popBackStack();
        else if (hasStackedFragments())
            getFragmentManager().popBackStack();
        else if (isCustomBackProcessor())
            backDelegate.onCustomBackPressed();
        else
            super.onBackPressed();

    }

    protected void createBackDelegate() {
        // The default leaves the delegate null, so custom back handling happens only if a subclass
        // overrides this.
        backDelegate = null;
    }

    protected boolean isCustomBackProcessor() {
        return backDelegate != null;
    }

    private boolean hasStackedFragmentsWithSupport() {
        return getSupportFragmentManager() != null && hasStack(getSupportFragmentManager().getBackStackEntryCount());
    }

    private boolean hasStackedFragments() {
        return getFragmentManager() != null && hasStack(getFragmentManager().getBackStackEntryCount());
    }

    protected boolean hasProgressNotifier() {
        return progressNotifier != null;
    }

    public void showProgress() {
        if (hasProgressNotifier()) {
            // The notification carries only the loading title. Color, container id and commands
            // stay unset.
            NotificationData data = new NotificationData();
            data.setTitle(getString(R.string.loading_msg));
            progressNotifier.notify(data);
        }
    }

    public void hideProgress() {
        if (hasProgressNotifier()) progressNotifier.dismiss();
    }

// Status Utils

    public boolean isSecondaryActivity() {
        return false;
    }

    /**
     * One or more entries counts as a stack that can be popped.
     */
    private boolean hasStack(int count) { return count >= 1; }

    /**
     * Zero is the "not provided" value that all the id getters below return by default.
     */
    protected boolean isValidID(int id) { return id != 0; }

    // Overridable methods

    protected int get_DrawerLayoutID() { return 0; }
    protected int get_ToolbarID() { return 0; }
    protected int get_NavigationViewID() { return 0;  }
    protected int get_MenuToolbarID() { return 0;  }
    protected void createPresenters() {}
    protected void extractExtras() {}

    // Abstract methods

    protected abstract void bindViews();
    /**
     * Called from onDestroy through resetProperties. bindViews runs only when the layout inflated
     * without an exception.
     */
    protected abstract void unbindViews();
    protected abstract boolean hasLoggedUser();
    protected abstract boolean hasLogoutPresenter();
    protected abstract void navigationMenuItemSelected(MenuItem menuItem);

}
