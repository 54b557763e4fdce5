/*
 * Settings screen that builds its presenters in init, lists preference headers, and turns each
 * header tap into a confirmation dialog whose positive button starts a presenter operation behind
 * a progress dialog. The sync-information action runs as a callback chain: delete sent media, then
 * onSuccessfullyDeleted, then delete all input data, then onAllSuccessfullyDeleted, then fetch the
 * last location, then load all data, and finally hide the progress. The flags deleteImages and
 * resyncDone decide where the shared deletion callback goes next. Two back presses with the drawer
 * closed ask whether unsent data exists and then show a logout dialog. The progress dialog's
 * visibility is carried across pause and resume through wasDialogShowing.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.LocationView;
import com.synolio.ism.workforceapp.presentation.model.UserView;
import com.synolio.ism.workforceapp.presentation.presenter.DeleteAllDocumentsPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.DeleteAllInputDataStorePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.DeleteAllSentMediasPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.ForceSendAllPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetAllDataPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetLastLocationPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetLoggedUserPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.HasDataToSendPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.LogoutPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.RetrieveFromSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.DeleteAllDocumentsPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.DeleteAllInputDataStorePresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.DeleteAllSendMediasPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.ForceSendAllPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetAllDataPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetLastLocationPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetLoggedUserPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.HasDataToSendPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.LogoutPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.RetrieveFromSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.presentation.ui.events.SettingsResyncEvent;
import com.synolio.ism.workforceapp.presentation.ui.fragments.DeleteDocumentsDialogFragment;
import com.synolio.ism.workforceapp.presentation.ui.fragments.DeleteImagesDialogFragment;
import com.synolio.ism.workforceapp.presentation.ui.fragments.ForceSendAllDialogFragment;
import com.synolio.ism.workforceapp.presentation.ui.fragments.LogOutDialogFragment;
import com.synolio.ism.workforceapp.presentation.ui.fragments.SyncInformationDialogFragment;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnDeleteDocumentsClickedListener;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnDeleteImagesClickedListener;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnForceSendAllClickedListener;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnLogOutDialogListener;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnSyncInformationClickedListener;
import com.synolio.ism.workforceapp.storage.repository.ActivityRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.CreativityMediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.DocumentRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueShopRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueTypeRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueWorkOrderRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LocationLoggRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LocationRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LoginRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaIssueRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaWorkOrderExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.PeriodRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.QRRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.RetailerRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.RevisionRepositoryImpl;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One activity is the view for eight presenters and the listener for five dialogs, so callbacks
 * such as showProgress and hideProgress may be reached from more than one flow.
 */
public class SettingsActivity extends AppCompatPreferenceActivity implements GetAllDataPresenter.View,
    GetLastLocationPresenter.View, DeleteAllSentMediasPresenter.View, DeleteAllInputDataStorePresenter.View,
    OnSyncInformationClickedListener, OnDeleteImagesClickedListener, DeleteAllDocumentsPresenter.View,
    OnLogOutDialogListener, OnDeleteDocumentsClickedListener, HasDataToSendPresenter.View, LogoutPresenter.View,
    ForceSendAllPresenter.View, OnForceSendAllClickedListener {

  /**
   * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
   */
  @BindView(R.id.settings_toolbar) androidx.appcompat.widget.Toolbar toolbar;
  @BindView(R.id.settings_navigation_view) NavigationView navigationView;
  @BindString(R.string.settings_progress_text) String progressText;
  @BindString(R.string.login_token_session_expired) String tokenExpired;
  @BindString(R.string.settings_title) String activityTitle;
  @BindColor(R.color.white) int colorWhite;
  @BindString(R.string.logout_successfully_message) String logoutSuccessfully;

  /**
   * Business logic
   */

  private UserView loggedUserView;

  /**
   * Presenters
   */

  private GetAllDataPresenter getAllDataStorePresenter;
  /**
   * Every presenter is built in init before any other use; those that report back receive this
   * activity as their view.
   */
  private GetLastLocationPresenter getLastLocationPresenter;
  private DeleteAllSentMediasPresenter deleteAllSentMediasPresenter;
  private DeleteAllInputDataStorePresenter deleteAllInputDataStorePresenter;
  private GetLoggedUserPresenter getLoggedUserPresenter;
  private DeleteAllDocumentsPresenter deleteAllDocumentsPresenter;
  private HasDataToSendPresenter hasDataToSendPresenter;
  private LogoutPresenter logoutPresenter;
  private RetrieveFromSharedPreferencesPresenter retrieveFromSharedPreferencesPresenter;
  private ForceSendAllPresenter forceSendAllPresenter;

  /**
   * Created lazily by showProgress and then reused for every later operation.
   */
  private ProgressDialog mProgressDialog;

  /**
   * Set by the sync-information confirmation; nothing shown clears it, so onSuccessfullyDeleted
   * and onBackPressed treat a resync as done from then on.
   */
  private boolean resyncDone = false;
  /**
   * Set by the delete-images confirmation and cleared when that deletion succeeds or fails; it is
   * checked before resyncDone so that an image-only deletion stops after its first step.
   */
  private boolean deleteImages = false;
  /**
   * Alternates between 0 and 1: the first back press only counts, and the second resets it and
   * starts the logout check.
   */
  private int backsPressed = 0;
  /**
   * Remembers across onPause and onResume that a progress dialog should be visible.
   */
  private boolean wasDialogShowing = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    // Binding must come before setUpToolbar and setContextualNavMenu, which use toolbar and
    // navigationView.
    ButterKnife.bind(this);
    // init must run before the next lines, since it creates getLoggedUserPresenter.
    init();
    setUpToolbar(true);
    loggedUserView = getLoggedUserPresenter.getLoggerUser();
    setUpNavigation(loggedUserView);
    setContextualNavMenu();
  }

  @Override public void onResume() {
    super.onResume();
    // Shows again the dialog that onPause dismissed while work was still running.
    if (wasDialogShowing) {
      showProgress();
    }
  }

  @Override public void onPause() {
    super.onPause();
    if (mProgressDialog != null && mProgressDialog.isShowing()) {
      hideProgress();
      // hideProgress sets the flag to false, so it has to be set back to true after that call, or
      // onResume would not show the dialog again.
      wasDialogShowing = true;
    }
  }

  /**
   * Toolbar view id.
   */
  @Override protected int get_ToolbarID() {
    return R.id.settings_toolbar;
  }

  /**
   *  Navigation Drawer Menu
   */
  @Override protected int get_DrawerLayoutID() {
    return R.id.settings_drawer_layout;
  }

  @Override protected int get_NavigationViewID() {
    return R.id.settings_navigation_view;
  }

  @Override protected int get_MenuToolbarID() {
    return R.menu.menu_empty;
  }

  @Override protected void setUpToolbar(final boolean navigationMenu) {
    super.setUpToolbar(navigationMenu);

    // Title and colour come from the bound resources, so this override works only after
    // ButterKnife.bind.
    toolbar.setTitle(activityTitle);
    toolbar.setTitleTextColor(colorWhite);
    //Navigation Menu icon, instead of it go back.
    toolbar.setNavigationIcon(R.drawable.ic_action_navigation);
  }

  /**
   * Marks the settings entry as current and listens for navigation selections.
   */

  private void setContextualNavMenu() {
    // The settings entry is disabled and checked so the current screen shows as selected and
    // cannot be chosen again; the null check covers a menu without that item.
    MenuItem menuItem = navigationView.getMenu().findItem(R.id.menu_nav_settings);
    if (menuItem != null) {
      menuItem.setEnabled(false);
      menuItem.setChecked(true);
    }
    navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
      @Override public boolean onNavigationItemSelected(MenuItem menuItem) {
        navigationMenuItemSelected(menuItem);
        // Returning true shows the tapped item as selected in the drawer.
        return true;
      }
    });
  }

  private void navigationMenuItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_nav_shop:
        Intent shopIntent = new Intent(this, ShopActivity.class);
        // CLEAR_TOP closes any activities above an existing ShopActivity in the task instead of
        // stacking a second copy; the documents entry uses the same flags.
        shopIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(shopIntent);
        break;
      case R.id.menu_nav_documents:
        Intent documentsIntent = new Intent(this, DocumentsActivity.class);
        documentsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(documentsIntent);
        break;
      case R.id.menu_nav_logout:
        // Pending sync is stopped before the token is logged out, and onSuccessfullLogout or
        // onErrorLogout finishes the logout.
        Navigator.stopPendingSyncDataService(getApplicationContext());
        logoutPresenter.logoutToken(loggedUserView.getToken());
        break;
      default:
        break;
    }

    // The drawer is closed for every item, including ids the switch ignores.
    DrawerLayout drawerLayout = findViewById(get_DrawerLayoutID());
    drawerLayout.closeDrawers();
  }

  private void init() {
    getLoggedUserPresenter = new GetLoggedUserPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
        new SharedPreferencesHelper(getApplicationContext()));
    // The user is loaded first because many repositories below are built with its token; each
    // presenter gets its own repository instances.
    loggedUserView = getLoggedUserPresenter.getLoggerUser();
    getAllDataStorePresenter =
        new GetAllDataPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this,
            new PeriodRepositoryImpl(), new ShopRepositoryImpl(), new WorkOrderRepositoryImpl(),
            new IssueTypeRepositoryImpl(), new RetailerRepositoryImpl(), new WorkOrderTypeRepositoryImpl(),
            new CreativityMediaRepositoryImpl(getApplicationContext()), new ActivityRepositoryImpl(),
            new SharedPreferencesHelper(getApplicationContext()));
    getLastLocationPresenter = new GetLastLocationPresenterImpl(ThreadExecutor.getInstance(),
        MainThreadImpl.getInstance(), this, new LocationRepositoryImpl());
    deleteAllInputDataStorePresenter =
        new DeleteAllInputDataStorePresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this,
            new CreativityMediaRepositoryImpl(), new IssueRepositoryImpl(loggedUserView.getToken()),
            new IssueShopRepositoryImpl(), new IssueTypeRepositoryImpl(), new IssueWorkOrderRepositoryImpl(),
            new LocationLoggRepositoryImpl(), new MediaRepositoryImpl(loggedUserView.getToken()),
            new MediaWorkOrderExecutionRepositoryImpl(), new MediaIssueRepositoryImpl(), new PeriodRepositoryImpl(),
            new RetailerRepositoryImpl(), new RevisionRepositoryImpl(), new ShopRepositoryImpl(),
            new ShopUserRepositoryImpl(), new ShopPeriodRepositoryImpl(),
            new ShopExecutionRepositoryImpl(loggedUserView.getToken()), new WorkOrderRepositoryImpl(),
            new WorkOrderExecutionRepositoryImpl(loggedUserView.getToken()), new WorkOrderTypeRepositoryImpl(),
            new WorkOrderUserRepositoryImpl());
    deleteAllSentMediasPresenter = new DeleteAllSendMediasPresenterImpl(ThreadExecutor.getInstance(),
        MainThreadImpl.getInstance(), this, new MediaRepositoryImpl(loggedUserView.getToken()),
        new MediaWorkOrderExecutionRepositoryImpl(), new LocationLoggRepositoryImpl(),
        new MediaIssueRepositoryImpl(), new CreativityMediaRepositoryImpl());
    deleteAllDocumentsPresenter = new DeleteAllDocumentsPresenterImpl(ThreadExecutor.getInstance(),
        MainThreadImpl.getInstance(), new DocumentRepositoryImpl(this.getApplicationContext()), this);
    hasDataToSendPresenter = new HasDataToSendPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
        new IssueRepositoryImpl(loggedUserView.getToken()),
        new WorkOrderExecutionRepositoryImpl(loggedUserView.getToken()), this);
    retrieveFromSharedPreferencesPresenter = new RetrieveFromSharedPreferencesPresenterImpl(ThreadExecutor.getInstance(),
        MainThreadImpl.getInstance(), new SharedPreferencesHelper(getApplicationContext()));
    // Force-send uses token-bound repositories for executions, media, issues, shop executions and
    // QR data, and reports to onSendAllSuccess.
    forceSendAllPresenter = new ForceSendAllPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
        new WorkOrderExecutionRepositoryImpl(loggedUserView.getToken()),
        new MediaRepositoryImpl(loggedUserView.getToken()), new IssueRepositoryImpl(loggedUserView.getToken()),
        new ShopExecutionRepositoryImpl(loggedUserView.getToken()), new QRRepositoryImpl(loggedUserView.getToken()),
        new LoginRepositoryImpl(), this);
    logoutPresenter = new LogoutPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
        this, new LoginRepositoryImpl());
  }

  @Override public boolean onIsMultiPane() {
    return isXLargeTablet(this);
  }

  private static boolean isXLargeTablet(Context context) {
    // Always false, so onIsMultiPane reports single-pane on every device.
    return false;
  }

  /**
   * Populate the activity with the top-level headers.
   */
  @Override public void onBuildHeaders(List<Header> target) {
    // The header ids in this resource are the ones onHeaderClick compares against.
    loadHeadersFromResource(R.xml.pref_headers, target);
  }

  @Override public void onBackPressed() {
    // With the drawer open, the back press goes to the default handling; only a closed drawer
    // counts toward the logout check.
    if (isNavigationOpened()) {
      super.onBackPressed();
    } else {
      if (backsPressed > 0) {
        backsPressed = 0;
        // The stored user id is read back from shared preferences and cast to Long; the result
        // arrives in onHasDataToSendRetrieved.
        hasDataToSendPresenter.hasDataToSend(
            (Long) retrieveFromSharedPreferencesPresenter.retrieveField(SharedPreferencesHelper.USER_KEY_ID, long.class));
      } else {
        backsPressed++;
      }

      // Every back press with the drawer closed posts the event once a resync has happened, on the
      // first and the second press alike.
      if (resyncDone) {
        EventBus.getDefault().post(new SettingsResyncEvent());
      }
    }
  }

  @Override public void onHasDataToSendRetrieved(boolean hasDataToSend) {
    // The dialog is told whether unsent data exists; its positive button leads to
    // onPositiveButtonClicked and so to the logout call.
    LogOutDialogFragment logOutDialogFragment = new LogOutDialogFragment();
    logOutDialogFragment.setOnLogOutDialogListener(this);
    logOutDialogFragment.setHasDataToSend(hasDataToSend);
    logOutDialogFragment.show(getFragmentManager(), "DialogFragment");
  }

  @Override public void onPositiveButtonClicked() {
    // Revokes the current token; both the success and the error callbacks then finish the local
    // logout.
    logoutPresenter.logoutToken(loggedUserView.getToken());
  }

  /**
   * Declining leaves the user on the settings screen with nothing else done.
   */
  @Override public void onNegativeButtonClicked() {
  }

  /**
   * Header selected from settings
   */
  @Override public void onHeaderClick(Header header, int position) {
    super.onHeaderClick(header, position);
    // A header matching none of these ids gets only the default handling above.
    if (header.id == R.id.pref_header_delete_images) {
      DeleteImagesDialogFragment deleteImagesDialogFragment = new DeleteImagesDialogFragment();
      deleteImagesDialogFragment.setOnDeleteImagesClickedListener(this);
      deleteImagesDialogFragment.show(getFragmentManager(), "DeleteImagesDialogFragment");
    } else if (header.id == R.id.pref_header_sync_information) {
      SyncInformationDialogFragment dialogFragment = new SyncInformationDialogFragment();
      dialogFragment.setOnSyncInformationClickedListener(this);
      dialogFragment.show(getFragmentManager(), "SyncInformationDialogFragment");
    } else if (header.id == R.id.pref_header_delete_documents) {
      DeleteDocumentsDialogFragment dialogFragment = new DeleteDocumentsDialogFragment();
      dialogFragment.setOnDeleteDocumentsClickedListener(this);
      dialogFragment.show(getFragmentManager(), "DeleteDocsDialogFragment");
    } else if (header.id == R.id.pref_header_force_send_all) {
      ForceSendAllDialogFragment fragment = new ForceSendAllDialogFragment();
      fragment.setOnForceSendAllClickedListener(this);
      fragment.show(getFragmentManager(), "ForceSendAllDialogFragment");
    }
  }

  @Override public void onDeleteDocumentsPositiveButtonClick() {
    showProgress();
    deleteAllDocumentsPresenter.deleteAllDocuments();
  }

  /**
   * The dialog is built once, cannot be cancelled by the user, and is not shown while the activity
   * is finishing, though the flag is still set to true.
   */
  @Override public void showProgress() {
    if (mProgressDialog == null) {
      mProgressDialog = new ProgressDialog(this);
      mProgressDialog.setTitle(progressText);
      mProgressDialog.setCancelable(false);
    }
    if (!isFinishing()) {
      if (!mProgressDialog.isShowing()) {
        mProgressDialog.show();
      }
    }
    wasDialogShowing = true;
  }

  /**
   * Dismissing is skipped while finishing or when nothing is visible, but the flag is always
   * cleared.
   */
  @Override public void hideProgress() {
    if (mProgressDialog != null) {
      if (!isFinishing() && mProgressDialog.isShowing()) {
        mProgressDialog.dismiss();
      }
    }
    wasDialogShowing = false;
  }

  /**
   * Starts the resync chain: with resyncDone set, the media deletion's success leads on to the
   * input-data deletion, the location lookup and the full data load.
   */
  @Override public void onSyncInformationPositiveButtonClick() {
    showProgress();
    resyncDone = true;
    deleteAllSentMediasPresenter.deleteAllSendMedias(
        (Long) retrieveFromSharedPreferencesPresenter.retrieveField(SharedPreferencesHelper.USER_KEY_ID, long.class));
  }

  @Override public void onDeleteImagesPositiveButtonClick() {
    showProgress();
    // This flag makes onSuccessfullyDeleted hide the progress and stop after deleting the media.
    deleteImages = true;
    deleteAllSentMediasPresenter.deleteAllSendMedias(
        (Long) retrieveFromSharedPreferencesPresenter.retrieveField(SharedPreferencesHelper.USER_KEY_ID, long.class));
  }

  @Override public void onForceSendAllPositiveButtonClicked() {
    showProgress();
    // Uses the id of the user loaded in init, whereas the delete actions read the id from shared
    // preferences.
    forceSendAllPresenter.forceSendAll(loggedUserView.getId());
  }

  @Override public void onLoadAllDataStoreFinished(boolean resultRetrieved) {
    // Last step of the resync chain; the result flag is not used, and the progress is hidden
    // either way.
    hideProgress();
  }

  @Override public void showError(Integer errorCode) {
    // The Integer code is unboxed for the switch, so a null code throws; codes not listed here
    // only hide the progress.
    switch (errorCode) {
      case 1200100:
        //Token Expired or session ended in other device
        Navigator.logout(this);
        break;
      case 1400100:
      case 1400200:
        // Both listed codes show the same toast and then fall out of the switch to hideProgress.
        Toast.makeText(this, R.string.data_synced_error, Toast.LENGTH_LONG).show();
    }
    hideProgress();
  }

  @Override public void onLastKnownLocationRetrieved(LocationView locationView) {
    // Loads everything for the user at the current time and at the last known coordinates; this is
    // the step after onAllSuccessfullyDeleted.
    getAllDataStorePresenter.loadAllDataStore(loggedUserView.getToken(), loggedUserView.getId(), System.currentTimeMillis(), locationView.getLatitude(),
        locationView.getLongitude(), true);
  }

  @Override public void onSendAllSuccess() {
    // Notifies the pending-sync listeners before hiding the progress and showing the success
    // toast.
    Navigator.broadcastPendingSync(getApplicationContext(), true, false);
    hideProgress();
    Toast.makeText(getApplicationContext(), getString(R.string.settings_send_all_success), Toast.LENGTH_LONG).show();
  }

  @Override public void onDocumentsDeleted() {
    hideProgress();
    Toast.makeText(getApplicationContext(), getString(R.string.settings_document_success), Toast.LENGTH_LONG).show();
  }

  @Override public void onSuccessfullLogout() {
    Navigator.logout(this);
  }

  @Override public void onErrorLogout(Integer errorCode) {
    // An error is handled the same way as success, so the user is logged out locally even when
    // revoking the token fails.
    Navigator.logout(this);
  }

  @Override public void onError(int error) {
    // Every code other than 1200100 shows the document-deletion error toast; the progress is
    // hidden in both cases.
    switch (error) {
      case 1200100:
        //SessionExpired
        Navigator.logout(this);
        break;
      default:
        //Show Error deleting docs
        Toast.makeText(getApplicationContext(), getString(R.string.settings_document_error), Toast.LENGTH_LONG).show();
    }
    hideProgress();
  }

  @Override public void onSuccessfullyDeleted() {
    // An image-only deletion ends here; with neither flag set, nothing happens and the progress
    // stays visible.
    if (deleteImages) {
      deleteImages = false;
      hideProgress();
    } else if (resyncDone) {
      deleteAllInputDataStorePresenter.deleteAllInputDataStore();
    }
  }

  @Override public void onAllSuccessfullyDeleted() {
    // Second step of the resync chain; the location comes back through
    // onLastKnownLocationRetrieved.
    getLastLocationPresenter.getLastKnownLocation();
  }

  @Override public void onErrorDeleting(Integer errorCode) {
    // Only deleteImages is cleared on failure, so a failed resync keeps resyncDone set.
    deleteImages = false;
    hideProgress();
  }
}
