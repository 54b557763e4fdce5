/*
 * Base activity that gives subclasses a session-aware setup, a navigation drawer, a progress
 * dialog and logout handling. On create it builds the logged-user and logout presenters and loads
 * the logged user, unless a subclass turns this off through hasSession. onStart then passes the
 * user's supervisor flag to configByProfile. Subclasses supply the toolbar, drawer and navigation
 * view ids and call setUpToolbar and setUpNavigation. Choosing logout in the drawer only asks the
 * presenter to log out; both its success and error callbacks end the local session the same way.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.common.utils.BusUtils;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.UserView;
import com.synolio.ism.workforceapp.presentation.presenter.GetLoggedUserPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.LogoutPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetLoggedUserPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.LogoutPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.presentation.util.SystemUtils;
import com.synolio.ism.workforceapp.storage.repository.LocationServiceRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LoginRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import edu.upc.dama.presentation.privacy.navigation.PrivacyNavigator;

import java.util.Locale;

/**
 * All your activities should extends this.
 */
public abstract class BaseActivity extends AppCompatActivity implements LogoutPresenter.View{

    private static final String TAG = "BaseActivity";
    /**
     * Set only by setUpNavigation, so it stays null in activities without a drawer;
     * isNavigationOpened checks for this.
     */
    private DrawerLayout nDrawer;
    /**
     * Created lazily by showProgress and reused afterwards, so its title is set only when it is
     * first created.
     */
    protected ProgressDialog mProgressDialog;
    /**
     * Loaded in init. It is null when hasSession returns false, and then onStart skips
     * configByProfile.
     */
    protected UserView loggedUserView;
    protected GetLoggedUserPresenter getLoggedUserPresenter;
    protected LogoutPresenter logoutPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this runs ahead of
        // super.onCreate and the subclass layout.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (hasSession()){
            this.init();
        }
    }

    /**
     * Subclasses that run without a logged user return false, which leaves both presenters and
     * loggedUserView null.
     */
    protected boolean hasSession(){
        return true;
    }

    private void init(){
        getLoggedUserPresenter = new GetLoggedUserPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), new SharedPreferencesHelper(this));
        logoutPresenter = new LogoutPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this, new LoginRepositoryImpl());
        // getLoggerUser returns the user directly rather than through a callback, so
        // loggedUserView is ready before onStart runs.
        loggedUserView = getLoggedUserPresenter.getLoggerUser();
    }

    /**
     * Subclasses return true to have onBackPressed call processCustomBack instead of the default
     * back handling.
     */
    protected boolean isCustomBackProcessor(){
        return false;
    }

    /**
     * With upButton true, the title is hidden and the up arrow is shown; with false, the title
     * shows and there is no arrow. Does nothing when the layout has no view with the toolbar id.
     */
    protected void setUpToolbar(boolean upButton) {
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

    protected abstract int get_ToolbarID();

    protected abstract int get_MenuToolbarID();

    protected abstract int get_DrawerLayoutID();
    protected abstract int get_NavigationViewID();

    /**
     * The toggle ties the drawer to the toolbar's navigation icon. The two strings describe the
     * open and close actions for accessibility.
     */
    private ActionBarDrawerToggle setupDrawerToggle(DrawerLayout drawerLayout) {
        Toolbar toolbar = (Toolbar) findViewById(get_ToolbarID());
        return new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }

    /**
     * nDrawer is null until setUpNavigation runs, so this returns false in that case and back
     * handling falls through.
     */
    public boolean isNavigationOpened() {
        return nDrawer != null && nDrawer.isDrawerOpen(GravityCompat.START);
    }

    /**
     * Only reached after isNavigationOpened returned true, so nDrawer is non-null here.
     */
    private void closeDrawer() {
        nDrawer.closeDrawer(GravityCompat.START);
    }

    protected void processCustomBack(){

    }

    /**
     * An open drawer comes first, so a back press only closes it. Otherwise custom handling
     * applies if enabled, and then the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (isNavigationOpened()) {
            closeDrawer();
        } else {
            if (isCustomBackProcessor()) {
                processCustomBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (loggedUserView != null){
            // No orientation is known here, so ORIENTATION_UNDEFINED is passed along with the
            // supervisor flag.
            configByProfile(Configuration.ORIENTATION_UNDEFINED, loggedUserView.isSupervisor());
        }
        Log.d(TAG, "onStart()" + this.getClass().getSimpleName());
    }

    /**
     * Must be called after the subclass layout is set, because it looks up the drawer and
     * navigation view by id and uses them without null checks. A null userView leaves the header
     * name unchanged.
     */
    protected void setUpNavigation(UserView userView) {
        nDrawer = (DrawerLayout) findViewById(get_DrawerLayoutID());
        ActionBarDrawerToggle toggle = setupDrawerToggle(nDrawer);
        nDrawer.addDrawerListener(toggle);
        NavigationView navigationView = (NavigationView) findViewById(get_NavigationViewID());

        //Setup UserInformation
        View hView = navigationView.getHeaderView(0);
        TextView tvUserName = (TextView) hView.findViewById(R.id.navheader_usernametitle);

        if (userView != null) {
            // The header shows the first name and last name joined by a single space.
            tvUserName.setText(userView.getName()+" "+userView.getLastname());
        }


        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        navigationMenuItemSelected(menuItem);
                        // Returning true tells NavigationView the item was handled, so it is shown
                        // as selected.
                        return true;
                    }
                });

        setVersion();
        setPrivacy();

    }

    /**
     * The footer label is optional. Its text is the localized version label, a space, then the app
     * version.
     */
    protected void setVersion(){
        String lb_Version = getString(R.string.str_version);
        TextView tv = (TextView) findViewById(R.id.footerLbVersion);
        if (tv != null) {
            tv.setText(lb_Version+" "+ SystemUtils.getVersion());
        }
    }

    /**
     * Returns the device language if it is pt, en, es, fil or pl, otherwise "en". For example,
     * "es_ES" becomes "es" and is kept, while "de_DE" becomes "de" and falls back to "en". Any
     * exception also gives "en".
     */
    private String getLang(){
        String defLang = "en";
        try{

            Locale defLoc = Locale.getDefault();
            if (defLoc != null) {
                String lang = defLoc.toString().trim().toLowerCase();
                // Keep only the language part of locales such as "es_ES"
                if (lang.length() > 1 && lang.indexOf("_") > 0) {
                    lang = lang.substring(0, lang.indexOf("_"));
                }
                if (lang.equals("pt") || lang.equals("en") || lang.equals("es") || lang.equals("fil") || lang.equals("pl")) {
                    defLang = lang;
                }
            }
        } catch (Exception e){

        }
        return defLang;
    }

    protected void setPrivacy(){
        // The language is resolved once, when the listener is set, and not on each click.
        final String PREFFIX = getLang();
        TextView tv = (TextView) findViewById(R.id.footerLbPriv);
        if (tv != null) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the privacy policy for the "ism.privacy_policy" key in the resolved
                    // language.
                    PrivacyNavigator.launchPrivacyPolicy(BaseActivity.this, "ism.privacy_policy", PREFFIX);
                }
            });
        }
    }

    /**
     * Shops, settings and documents each start their activity on a cleared task. Logout only
     * starts the presenter request; the screen change happens later in the logout callbacks.
     */
    private void navigationMenuItemSelected(MenuItem menuItem ){
        Intent intent;
        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();

        switch (id) {
            case R.id.menu_nav_shop:
                intent = new Intent(this, ShopActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                Log.d(TAG,"Shops");
                break;
            case R.id.menu_nav_settings:
                Log.d(TAG,"Settings");
                intent = new Intent(this, SettingsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.menu_nav_documents:
                Log.d(TAG,"Documents");
                intent = new Intent(this, DocumentsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.menu_nav_logout:
                // Depends on init having run, since it uses logoutPresenter and the logged user's
                // token.
                logoutPresenter.logoutToken(loggedUserView.getToken());
                break;

        }
        // Closes the drawer after every selection, including ids the switch does not handle.
        DrawerLayout drawer = (DrawerLayout) findViewById(get_DrawerLayoutID());
        drawer.closeDrawers();
    }

    @Override
    public void onSuccessfullLogout() {
        BusUtils.unregisterSession();
        Navigator.logout(this);
        killLocationService();
    }

    private void killLocationService(){
        Intent intent = new Intent(this, LocationServiceRepositoryImpl.class);
        intent.putExtra("kill_serv", true);
        stopService(intent);
    }

    @Override
    public void onErrorLogout(Integer msg_id) {
        BusUtils.unregisterSession();
        Navigator.logout(this);
        killLocationService();
    }

    @Override
    public void showProgress() {
        // The dialog is built once and made non-cancelable, so the back key cannot dismiss it.
        // Later calls reuse it.
        if (!hasProgress()) {
            mProgressDialog = buildProgress();
            mProgressDialog.setTitle(getProgressText());
            mProgressDialog.setCancelable(false);
        }
        // Skips showing while the activity is finishing and avoids calling show on a dialog that
        // is already visible.
        if (!isFinishing() && !mProgressDialog.isShowing()){
            mProgressDialog.show();
        }
    }

    protected boolean hasProgress(){
        return (mProgressDialog != null);
    }

    /**
     * Subclasses may override this to supply their own ProgressDialog; showProgress still sets its
     * title and cancelability.
     */
    protected ProgressDialog buildProgress(){
        return new ProgressDialog(this);
    }

    protected void configByProfile(int orientation, boolean supervisor){

    }

    /**
     * Used as the dialog title. The default is an empty string.
     */
    protected String getProgressText(){
         return "";
    }

    @Override
    public void hideProgress() {
        if (hasProgress()) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

    }
}
