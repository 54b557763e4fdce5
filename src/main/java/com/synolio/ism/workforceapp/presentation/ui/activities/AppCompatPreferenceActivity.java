/*
 * Lets a framework preference screen use AppCompat widgets by sending its content-view,
 * menu-inflater, action-bar, title and lifecycle calls through one delegate that is created on
 * first use. Subclasses supply the toolbar, drawer and navigation-view ids through the abstract
 * getters. A subclass must call setContentView before setUpToolbar or setUpNavigation, because
 * both look their views up in the inflated layout. setUpNavigation stores the drawer that
 * isNavigationOpened and onBackPressed read later.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.model.UserView;

/**
 * A PreferenceActivity that gets the AppCompat toolbar through an AppCompatDelegate, and the
 * drawer and toolbar members of BaseActivity. Subclasses set their own navigation item listener.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {

    /**
     * Created on first use by getDelegate; every override goes through it, so the activity and its
     * toolbar share one delegate.
     */
    private AppCompatDelegate mDelegate;
    /**
     * Stays null until setUpNavigation runs, and isNavigationOpened treats null as closed, so back
     * behaves normally before then.
     */
    private DrawerLayout nDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The AppCompat view factory has to be installed before super.onCreate, because the first
        // inflation may happen there and AppCompat widgets would be missed without it.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the framework's onPostCreate, so the delegate finishes its setup on a fully
        // created activity.
        getDelegate().onPostCreate(savedInstanceState);
    }

    public ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        getDelegate().setSupportActionBar(toolbar);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The layout is inflated into the delegate's content parent, so a toolbar set later with
        // setSupportActionBar can act as the action bar.
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view, params);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Copies each framework title change to the delegate so the AppCompat action bar shows the
        // same title.
        getDelegate().setTitle(title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getDelegate().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    private AppCompatDelegate getDelegate() {
        if (mDelegate == null) {
            // Passes no callback, so the delegate reports nothing back to this activity, for
            // example action mode events.
            mDelegate = AppCompatDelegate.create(this, null);
        }
        return mDelegate;
    }

    /**
     * Each getter returns a view id in the subclass's own layout.
     */
    protected abstract int get_ToolbarID();

    protected abstract int get_MenuToolbarID();

    protected abstract int get_DrawerLayoutID();

    protected abstract int get_NavigationViewID();

    /**
     * Same as BaseActivity: with upButton true the up arrow shows and the title is hidden; with
     * false it is the other way round. Nothing happens if the layout has no toolbar with that id.
     */
    protected void setUpToolbar(boolean upButton) {
        // Null when the current layout has no view with this id, so this step needs setContentView
        // to have run first.
        Toolbar toolbar = (Toolbar) findViewById(get_ToolbarID());
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(!upButton);
                getSupportActionBar().setDisplayShowHomeEnabled(upButton);
                getSupportActionBar().setDisplayHomeAsUpEnabled(upButton);
            }
        }
    }

    /**
     * Attaches the drawer toggle and writes the user's name in the navigation header. The layout
     * must contain the drawer, the navigation view and a header at index 0.
     */
    protected void setUpNavigation(UserView userView) {
        nDrawer = (DrawerLayout) findViewById(get_DrawerLayoutID());
        Toolbar toolbar = (Toolbar) findViewById(get_ToolbarID());
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, nDrawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        nDrawer.addDrawerListener(toggle);
        // Called after the listener is attached so the toggle icon matches the drawer's current
        // open or closed state.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(get_NavigationViewID());

        TextView tvUserName = (TextView) navigationView.getHeaderView(0).findViewById(R.id.navheader_usernametitle);
        // With a null user the header keeps whatever text its layout gives it.
        if (userView != null) {
            // For example, name "Ana" and last name "Ruiz" are shown as "Ana Ruiz".
            tvUserName.setText(userView.getName() + " " + userView.getLastname());
        }
    }

    public boolean isNavigationOpened() {
        // Only the drawer at the start edge is checked; a drawer at the end edge counts as closed.
        return nDrawer != null && nDrawer.isDrawerOpen(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first.
        if (isNavigationOpened()) {
            nDrawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
