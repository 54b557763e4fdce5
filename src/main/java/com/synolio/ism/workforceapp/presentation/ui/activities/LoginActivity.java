/*
 * Runs the login screen: on submit it checks the username and password fields, asks for
 * fine-location permission, and then logs in online or offline through separate presenters,
 * depending on connectivity. A successful login either stores the credentials for next time or
 * takes the not-remember path. It then starts location updates, saves the user to preferences and
 * to the crash-reporting identity, and uploads device table logs. However that upload ends, the
 * activity broadcasts a pending sync, schedules the background jobs and moves on to the shop
 * screen. Presenters report back through the View callbacks this class implements, and a progress
 * dialog that was hidden on pause is shown again on resume.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.common.utils.BusUtils;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.domain.repository.IRawRepository;
import com.synolio.ism.workforceapp.presentation.model.UserView;
import com.synolio.ism.workforceapp.presentation.presenter.CreateAutomaticCheckOutJobPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.LocationPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.LogTablesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.LoginOfflinePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.LoginPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.SaveToSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.ScheduleAutomaticCheckOutWhenInactiveJobPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.ScheduleDeleteCreativitiesJobPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.ScheduleUpdateMediaJobPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.ScheduleUpdateWorkOrderExecJobPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.CreateAutomaticCheckOutJobPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.LocationPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.LogTablesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.LoginOfflinePresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.LoginPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.SaveToSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.ScheduleAutomaticCheckOutWhenInactiveJobPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.ScheduleDeleteCreativitiesJobPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.ScheduleUpdateMediaJobPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.ScheduleUpdateWorkOrderExecJobPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.presentation.util.Constants;
import com.synolio.ism.workforceapp.presentation.util.LoginUtils;
import com.synolio.ism.workforceapp.presentation.util.SessionUtils;
import com.synolio.ism.workforceapp.presentation.util.SystemUtils;
import com.synolio.ism.workforceapp.storage.repository.IssueRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueShopRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueTypeRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueWorkOrderRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LocationRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LocationServiceRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LoggerRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LoginRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaIssueRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaWorkOrderExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.storage.repository.ShopRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import edu.upc.dama.push.core.utils.FirebasePrefUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoginActivity extends BaseActivity implements LoginPresenter.View
    , LocationPresenter.View
    , ScheduleUpdateMediaJobPresenter.View
    , CreateAutomaticCheckOutJobPresenter.View
    , ScheduleDeleteCreativitiesJobPresenter.View
    , LoginOfflinePresenter.View
    , LogTablesPresenter.View {
  private static final String TAG = "LoginActivity";
  private static final int MY_PERMISSION_REQUEST_LOCATION = 100;

  private LoginPresenter loginPresenter;
  private LogTablesPresenter logTablesPresenter;
  private LoginOfflinePresenter loginOfflinePresenter;
  private ScheduleUpdateMediaJobPresenter scheduleUpdateMediaJobPresenter;
  private ScheduleUpdateWorkOrderExecJobPresenter scheduleUpdateWorkOrderExecJobPresenter;
  private ScheduleAutomaticCheckOutWhenInactiveJobPresenter scheduleAutomaticCheckOutWhenInactiveJobPresenter;
  private CreateAutomaticCheckOutJobPresenterImpl createAutomaticCheckOutJobPresenter;
  private ScheduleDeleteCreativitiesJobPresenter scheduleDeleteCreativitiesJobPresenter;
  private SaveToSharedPreferencesPresenter saveToSharedPreferencesPresenter;
  private SessionUtils sessionUtils;
  /**
   * Created only after a successful login, in initLocPresenter, so it stays null until
   * loginCorrect runs.
   */
  private LocationPresenter locationPresenter;

  @BindView(R.id.login_edit_text_user)
  EditText mLoginUsernameText;

  @BindView(R.id.login_edit_text_password)
  EditText mLoginPasswordText;

  @BindView(R.id.login_checkbox)
  CheckBox mLoginCheckbox;

  @BindString(R.string.login_progress_text)
  String progressText;

  @BindString(R.string.login_repository_error_message)
  String loginRepoError;

  @BindString(R.string.login_api_error_message)
  String loginAPIError;

  @BindString(R.string.login_submit_incorrect_text)
  String errorLoginText;

  @BindString(R.string.login_username_invalid_text)
  String invalidUsernameText;

  @BindString(R.string.login_password_invalid_text)
  String invalidPasswordText;

  @BindString(R.string.login_error_code404)
  String errorCode404;

  private UserView userView;

  /**
   * Set when onPause hides a visible progress dialog, so that onResume knows to show it again; any
   * explicit hideProgress clears it.
   */
  private boolean wasDialogShowing = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Window features have to be requested before the content is installed; requesting one after
    // setContentView throws.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    // Binding must follow setContentView so the ids resolve; it fills the @BindView fields and the
    // @BindString strings used below.
    ButterKnife.bind(this);

    // Clears any crash-reporting user identity left from an earlier session; storeInFabric sets it
    // again after a successful login.
    Crashlytics.setUserIdentifier(null);
    Crashlytics.setUserName(null);

    String _password;
    String _username;
    sessionUtils = new SessionUtils(this);

    // When credentials were remembered, both fields are filled in and the checkbox is ticked, so a
    // submit without edits reuses them and keeps remembering them.
    if (sessionUtils.isUserRemembered()) {
      _username = sessionUtils.getPrefUsername();
      _password = sessionUtils.getPrefPassword();
      mLoginUsernameText.setText(_username);
      mLoginPasswordText.setText(_password);
      mLoginCheckbox.setChecked(true);
    }
    // The location and log-table presenters are not built here; loginCorrect creates them after a
    // successful login.
    initPresenters();
  }

  private void initPresenters() {
    // Each presenter gets the shared background executor and the main-thread poster, and those
    // given this activity deliver results through its View callbacks. Online and offline login
    // each get their own LoginRepositoryImpl.
    loginPresenter = new LoginPresenterImpl(ThreadExecutor.getInstance(),
        MainThreadImpl.getInstance(), this, new LoginRepositoryImpl());

    loginOfflinePresenter = new LoginOfflinePresenterImpl(ThreadExecutor.getInstance(),
        MainThreadImpl.getInstance(), this, new LoginRepositoryImpl());

    scheduleUpdateMediaJobPresenter = new ScheduleUpdateMediaJobPresenterImpl(ThreadExecutor.getInstance(),
        MainThreadImpl.getInstance(), this);

    scheduleUpdateWorkOrderExecJobPresenter = new ScheduleUpdateWorkOrderExecJobPresenterImpl(ThreadExecutor.getInstance(),
        MainThreadImpl.getInstance());

    scheduleAutomaticCheckOutWhenInactiveJobPresenter = new ScheduleAutomaticCheckOutWhenInactiveJobPresenterImpl(ThreadExecutor.getInstance(),
        MainThreadImpl.getInstance());

    scheduleDeleteCreativitiesJobPresenter = new ScheduleDeleteCreativitiesJobPresenterImpl(ThreadExecutor.getInstance(),
        MainThreadImpl.getInstance(), this);

    createAutomaticCheckOutJobPresenter = new CreateAutomaticCheckOutJobPresenterImpl(ThreadExecutor.getInstance(),
        MainThreadImpl.getInstance(), this);

    saveToSharedPreferencesPresenter = new SaveToSharedPreferencesPresenterImpl(ThreadExecutor.getInstance(),
        MainThreadImpl.getInstance(), new SharedPreferencesHelper(getApplicationContext()));
  }

  @Override
  public void onResume() {
    super.onResume();

    // Example: a login is in progress and the user switches apps. onPause hides the dialog and
    // sets the flag, then onResume shows the dialog again and clears the flag.
    if (wasDialogShowing) {
      showProgress();
      wasDialogShowing = false;
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    if (mProgressDialog != null && mProgressDialog.isShowing()) {
      // hideProgress clears wasDialogShowing, so the flag has to be set after this call or it
      // would be lost.
      hideProgress();
      wasDialogShowing = true;
    }
  }

  @Override
  public void hideProgress() {
    // Clearing the flag here stops a dialog from coming back on resume when a presenter callback
    // closed it while the activity was paused.
    wasDialogShowing = false;
    super.hideProgress();
  }

  @Override
  public void onBackPressed() {
    finish();
  }

  // Check network connection
  private boolean checkNetworkConnection() {
    ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
    // Reports connected only when an active network exists and is connected; with no active
    // network, callLogin takes the offline path.
    return (networkInfo != null && networkInfo.isConnected());
  }

  private void checkSendingFirebaseTokenToRemote(long id, String token) {
    // The token service starts only when FirebasePrefUtils reports that the token still has to be
    // sent; it receives the user id and token.
    if (FirebasePrefUtils.mustSendToken(this)) {
      Navigator.launchTokenService(this, id, token);
    }
  }

  @OnClick(R.id.login_button)
  public void submit() {
    validateForm();
  }

  // VALIDATION
  private void validateForm() {
    // Both checks always run, so both fields can show their errors at once; permission is
    // requested only when neither check failed.
    boolean error = false;

    // CLEAN ERRORS
    mLoginPasswordText.setError(null);
    mLoginUsernameText.setError(null);

    // STORE VALUES AT THE TIME OF THE LOGIN ATTEMPT
    String _username = mLoginUsernameText.getText().toString();
    String _password = mLoginPasswordText.getText().toString();

    // CHECK FOR USERNAME ERRORS
    if (LoginUtils.isUsernameInvalid(_username)) {
      mLoginUsernameText.setError(invalidUsernameText);
      error = true;
    }

    // CHECK FOR PASSWORD ERRORS
    if (LoginUtils.isPasswordInvalid(_password)) {
      mLoginPasswordText.setError(invalidPasswordText);
      error = true;
    }

    if (!error) {
      // START DEXTER
      validatePermissions();
    }
  }

  private void validatePermissions() {
    // Login goes ahead only if fine location is granted. On denial nothing more happens: no
    // progress dialog is shown and both fields keep their text.
    Dexter.withActivity(this)
        .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        .withListener(new MultiplePermissionsListener() {
          @Override
          public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {
              // CALL LOGIN PRESENTER
              callLogin(mLoginUsernameText.getText().toString(), mLoginPasswordText.getText().toString());
            }
          }

          @Override
          public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
              PermissionToken token) {
            // Continuing the request lets the system permission dialog appear without a custom
            // rationale shown first.
            token.continuePermissionRequest();
          }
        }).check();
  }

  private void callLogin(String username, String password) {
    // If reading ANDROID_ID throws, the failure is logged and login stops before the progress
    // dialog appears.
    String android_id = "";
    try {
      android_id = String.valueOf(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    } catch (Exception ex) {
      Crashlytics.log("Error obtain ANDROID_ID from Settings.Secure " + username);
      Crashlytics.logException(ex);
      return;
    }

    showProgress();
    // Online login receives the username, password and device id; offline login receives only the
    // username and password.
    if(checkNetworkConnection()) {
      loginPresenter.login(username, password, android_id);
    } else {
      loginOfflinePresenter.loginOffline(username, password);
    }

    // The password field is cleared straight after the presenter call. The presenter already holds
    // the string, and a remembered password comes back through loginCorrect's password argument.
    mLoginPasswordText.setText("");
  }

  @Override
  public void onStarted() {
  }

  @Override
  public void onLocationStartCorrect() {
  }

  @Override
  public void onLocationStartError(String mensaje) {
    Toast.makeText(this, mensaje, Toast.LENGTH_LONG).show();
  }

  private void startLocationService() {
    locationPresenter.startLocationUpdates();
  }

  private void initLocPresenter(){
    // Needs this activity as context for the location service repository, and must run before
    // startLocationService, which dereferences locationPresenter.
    locationPresenter = new LocationPresenterImpl(ThreadExecutor.getInstance(),
        MainThreadImpl.getInstance(), this,
        new LocationServiceRepositoryImpl(this),
        new LocationRepositoryImpl());
  }

  @Override
  public void loginCorrect(UserView user, String password) {
    // Runs the post-login steps in order. Navigation does not happen here; it happens only when
    // the log-table upload reports back through onLoggedSuccessfully or onLoggedError.
    BusUtils.registerSession();

    // A ticked checkbox stores the username together with the password passed in by the presenter;
    // an unticked one takes the not-remember path instead.
    if (mLoginCheckbox.isChecked()) {
      sessionUtils.onUserRememberLogin(user.getUsername(), password);
    } else {
      sessionUtils.onUserNotRememberLogin();
    }

    initLocPresenter();
    startLocationService();

    checkSendingFirebaseTokenToRemote(user.getId(), user.getToken());

    saveUserInPrefs(user);

    storeInFabric(user);

    callLogDeviceTables(user);
  }

  private void saveUserInPrefs(UserView u){
    // The keys are plain strings, so other code reading these preferences must use the same names.
    // The id and the supervisor flag are passed with their own types, not as text.
    saveToSharedPreferencesPresenter.saveField("user_id", u.getId());
    saveToSharedPreferencesPresenter.saveField("name", u.getName());
    saveToSharedPreferencesPresenter.saveField("lastname", u.getLastname());
    saveToSharedPreferencesPresenter.saveField("username", u.getUsername());
    saveToSharedPreferencesPresenter.saveField("email", u.getEmail());
    saveToSharedPreferencesPresenter.saveField("token", u.getToken());
    saveToSharedPreferencesPresenter.saveField("supervisor", u.isSupervisor());
  }

  private void scheduleJobs() {
    // The media, work order execution and automatic check-out jobs share the common interval. The
    // inactivity check-out job takes no interval, and creativity deletion uses its own.
    scheduleUpdateMediaJobPresenter.startUpdateExecutionMediaJob(Constants.JOB_INTERVAL_TIME_MILLIS);
    scheduleUpdateWorkOrderExecJobPresenter.startUpdateWorkOrderExecJob(Constants.JOB_INTERVAL_TIME_MILLIS);
    scheduleAutomaticCheckOutWhenInactiveJobPresenter.scheduleJob();
    createAutomaticCheckOutJobPresenter.startAutomaticCheckOutJob(Constants.JOB_INTERVAL_TIME_MILLIS);
    scheduleDeleteCreativitiesJobPresenter.startDeleteCreativitiesJob(Constants.CREATIVITIES_JOB_INTERVAL_TIME_MILLIS);
  }

  @Override
  protected int get_MenuToolbarID() {
    return -1;
  }

  @Override
  protected int get_ToolbarID() {
    return -1;
  }

  @Override
  protected int get_NavigationViewID() {
    return -1;
  }

  @Override
  protected int get_DrawerLayoutID() {
    return -1;
  }

  @Override
  public void loginIncorrect() {
    Toast.makeText(this, errorLoginText, Toast.LENGTH_SHORT).show();
  }

  @Override
  protected ProgressDialog buildProgress() {
    return new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
  }

  @Override
  protected boolean hasSession() {
    return false;
  }

  @Override
  public String getProgressText() {
    return progressText;
  }

  private void storeInFabric(UserView user) {
    // The user id is set as text, while the name and email are passed through as they are.
    Crashlytics.setUserIdentifier(String.valueOf(user.getId()));
    Crashlytics.setUserName(user.getName());
    Crashlytics.setUserEmail(user.getEmail());
  }

  @Override
  public void onLoggedSuccessfully() {
    continueAfterLogging();
  }

  @Override
  public void onLoggedError(int numErr) {
    // Not showing error if fails sending logs when user logins
    continueAfterLogging();
  }

  private void callLogDeviceTables(UserView user){
    // Eleven repositories are wrapped in a new ArrayList. The issue, media and work order
    // execution repositories, plus the logger, take the user's token; the others are built without
    // it.
    logTablesPresenter = new LogTablesPresenterImpl(ThreadExecutor.getInstance(),
        MainThreadImpl.getInstance(),
        this,
        new ArrayList<>(Arrays.<IRawRepository>asList(
                new IssueRepositoryImpl(user.getToken()),
                new IssueShopRepositoryImpl(),
                new IssueTypeRepositoryImpl(),
                new IssueWorkOrderRepositoryImpl(),
                new LoginRepositoryImpl(),
                new MediaIssueRepositoryImpl(),
                new MediaRepositoryImpl(user.getToken()),
                new MediaWorkOrderExecutionRepositoryImpl(),
                new ShopRepositoryImpl(),
                new WorkOrderExecutionRepositoryImpl(user.getToken()),
                new WorkOrderRepositoryImpl()
        )),
        new LoggerRepositoryImpl(user.getToken()));

    // The upload carries the user id and the app version from SystemUtils, and its outcome arrives
    // in onLoggedSuccessfully or onLoggedError.
    logTablesPresenter.sendLogTables(user.getId(), SystemUtils.getVersion());
  }

  private void continueAfterLogging() {
    // Runs once the log upload has reported back: it broadcasts a pending sync with the flags true
    // and false, schedules the background jobs, and then moves to the shop screen.
    Navigator.broadcastPendingSync(getApplicationContext(),true, false);
    scheduleJobs();
    Navigator.navigateToShop(this, true);
  }

  @Override
  public void showError(Integer resId) {
    // Codes are matched literally: 900100 shows the API error briefly, 900200 shows the repository
    // error for longer, and any other value falls back to the 404 text.
    switch (resId) {
      case 900100:
        Toast.makeText(this, loginAPIError, Toast.LENGTH_SHORT).show();
        break;
      case 900200:
        Toast.makeText(this, loginRepoError, Toast.LENGTH_LONG).show();
        break;
      default:
        Toast.makeText(this, errorCode404, Toast.LENGTH_LONG).show();
        break;
    }
  }

  @Override
  public void onError(Integer errorCode) {

  }
}
