/*
 * Runs the launch sequence. Each time the activity resumes, it finishes if Google Play Services is
 * missing; otherwise it asks the upgrade presenter whether a newer version exists and either
 * offers a store redirect or continues. Continuing requests the Firebase token, sets the
 * pending-token flag when a token arrives, and opens login after a two-second delay whether or not
 * a token was obtained. Results return through the two anonymous view fields. Declining the
 * upgrade, a failing dialog and error code 1600000 all lead to the same continuation.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.presenter.CheckUpgradePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.CheckUpgradePresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.presentation.util.PlayServiceUtils;
import com.synolio.ism.workforceapp.storage.repository.UpgradeRepositoryImpl;

import edu.upc.dama.presentation.actions.interfaces.IActionCommand;
import edu.upc.dama.presentation.logger.impl.LoggerUtils;
import edu.upc.dama.presentation.notifications.impl.OneButtonDialogNotifier;
import edu.upc.dama.presentation.notifications.impl.StandardConfirmNotifier;
import edu.upc.dama.presentation.notifications.model.NotificationData;
import edu.upc.dama.push.core.utils.FirebasePrefUtils;
import edu.upc.dama.push.core.utils.FirebaseUtils;
import edu.upc.dama.push.presentation.notifier.FirebaseErrorDisplayer;
import edu.upc.dama.push.presentation.presenter.GetFirebaseTokenPresenterImpl;
import edu.upc.dama.push.presentation.presenter.interfaces.GetFirebaseTokenPresenter;
import edu.upc.dama.push.presentation.views.IGetFirebaseTokenView;
import edu.upc.dama.threading.executor.impl.ThreadExecutor;
import edu.upc.dama.threading.threading.impl.MainThreadImpl;

/**
 * Displayed with the App logo.
 * Checks whether an app upgrade is available and gets the Firebase token.
 * After this it redirects to the Login.
 */
public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    private GetFirebaseTokenPresenter tokenPresenter;
    private CheckUpgradePresenter upgradePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        init();
    }

    private void init() {
        // The token presenter uses the push library's executor and main-thread classes, and the
        // app's own classes are written fully qualified because the imported names refer to the
        // library's. tokenView and upgradeView are field initializers, so they are already set
        // when passed here.
        tokenPresenter = new GetFirebaseTokenPresenterImpl(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                tokenView
        );
        upgradePresenter = new CheckUpgradePresenterImpl(
                com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor.getInstance(),
                com.synolio.ism.workforceapp.threading.MainThreadImpl.getInstance(),
                new UpgradeRepositoryImpl(),
                upgradeView
        );
    }


    @Override
    public void onStart() {

        super.onStart();

        // Google Play Services
        if (!FirebaseUtils.isGooglePlayServicesAvailable(this)) {
            FirebaseErrorDisplayer.notifyPlayServicesError(this);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the store page starts the upgrade check again.
        checkUpgradeOrExit();
    }


    private void checkUpgrade() {
        // The current app version is sent, and the presenter answers through upgradeView.onSuccess
        // or onError.
        upgradePresenter.upgrade(PlayServiceUtils.getAppCurrentVersion());
    }

    private void getToken() {
        tokenPresenter.getToken();
    }

    private void checkUpgradeOrExit() {
        if (FirebaseUtils.isGooglePlayServicesAvailable(this)) {
            checkUpgrade();
        } else {
            exit();
        }
    }

    private void continueAfterCheckingUpgrade() {
        getToken();
    }

    /**
     * A new helper is created for each upgrade result; it holds no state and only routes between
     * the dialogs and the token step.
     */
    class UpgradeHelper {

        // 1. Check Upgrade
        public void manageUpgradeResponse(boolean upgrade) {

            if (upgrade) {
                showUpgradeAvailable();
            } else {
                continueAfterCheckingUpgrade();
            }

        }


        // 2. Show Upgrade confirm Dialog.
        private void showUpgradeAvailable() {

            try {

                NotificationData data = new NotificationData();

                // If accepted, redirect to play store.
                data.setCmd(new IActionCommand() {
                    @Override
                    public void performAction(Context context) {
                        redirectToStoreOrShowError();
                    }
                });

                // It wants to update later, continue
                data.setNegCmd(new IActionCommand() {
                    @Override
                    public void performAction(Context context) {
                        continueAfterCheckingUpgrade();
                    }
                });

                // An anonymous subclass keeps the standard confirm dialog but replaces its message
                // with the upgrade text.
                StandardConfirmNotifier notifier = new StandardConfirmNotifier(SplashActivity.this) {
                    @Override
                    protected AlertDialog buildCustomDialog(Context cntxt, NotificationData data) {
                        AlertDialog dialog = super.buildCustomDialog(cntxt, data);
                        dialog.setMessage(SplashActivity.this.getString(R.string.msg_upgrade_available));
                        return dialog;
                    }
                };

                notifier.notify(data);

            } catch (Exception e) {
                LoggerUtils.logError(TAG, "showUpgradeAvailable()", e);
                continueAfterCheckingUpgrade();
            }
        }


        // 3. Redirect to the Store (can show store error)
        public void redirectToStoreOrShowError() {
            // Opening the store does not continue the flow, so the token step waits until the next
            // onResume repeats the check.
            if (PlayServiceUtils.phoneHasPlayStoreAvailable(SplashActivity.this)) {
                PlayServiceUtils.openAppInPlayStore(SplashActivity.this);
            } else {
                showNoStoreError();
            }
        }


        // 4. Show the Error of the Store
        public void showNoStoreError() {

            try {

                NotificationData data = new NotificationData();
                data.setTitle(SplashActivity.this.getString(R.string.msg_upgrade_store_error));
                // The same string serves as both title and description, and pressing the single
                // button continues to the token step.
                data.setDescrip(SplashActivity.this.getString(R.string.msg_upgrade_store_error));

                data.setCmd(new IActionCommand() {
                    @Override
                    public void performAction(Context context) {
                        continueAfterCheckingUpgrade();
                    }
                });

                OneButtonDialogNotifier notifier = new OneButtonDialogNotifier(SplashActivity.this);
                notifier.notify(data);

            } catch (Exception e) {
                LoggerUtils.logError(TAG, "showNoStoreError()", e);
                continueAfterCheckingUpgrade();
            }

        }

    }


    // Marks the Firebase token as pending sync
    private void manageToken(String token) {
        // Add token to pending sync tokens
        FirebasePrefUtils.setTokenPending(this);
    }

    // Navigate to login activity.
    private void navigateToLogin() {
        // Login opens 2000 ms later through a Handler on the calling thread's looper, and the
        // posted runnable keeps the activity referenced until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Navigator.navigateToLogin(SplashActivity.this, true);
            }
        }, 2000);
    }

    // Finish the activity.
    private void exit() {
        finish();
    }

    // MANAGE ERRORS

    public void showError(Integer error) {
        // Code 1600000 continues to the token step. Any other code only shows a toast, which
        // leaves the splash in place until the next resume restarts the check.
        switch (error) {


            // This error code does not block the flow, continue
            case 1600000:
                continueAfterCheckingUpgrade();
                break;

            default:
                Toast toast = Toast.makeText(this, getString(R.string.unknown_error), Toast.LENGTH_LONG);
                toast.show();
                break;

        }
    }


    // VIEWS

    // Firebase Token View
    private IGetFirebaseTokenView tokenView = new IGetFirebaseTokenView() {

        @Override
        public void getFirebaseToken() {
            // NOT USED
        }


        @Override
        public void onGetTokenSuccess(String token) {
            manageToken(token);
            navigateToLogin();
        }

        @Override
        public void onGetTokenError(int error) {
            // A token failure still proceeds to login, so the token request does not block
            // reaching the login screen.
            navigateToLogin();
        }

    };

    // UpgradeView to check whether an app upgrade is available.
    private CheckUpgradePresenter.View upgradeView = new CheckUpgradePresenter.View() {
        @Override
        public void onSuccess(boolean upgrade) {
            UpgradeHelper helper = new UpgradeHelper();
            helper.manageUpgradeResponse(upgrade);
        }

        @Override
        public void onError(int code) {
            // The error is logged without an exception, and handling specific to the code is left
            // to showError.
            LoggerUtils.logError(TAG, "UpgradeView.onError()", null);
            showError(code);
        }
    };

}
