package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.UserView;
import com.synolio.ism.workforceapp.presentation.presenter.GetLoggedUserPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetLoggedUserPresenterImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

/**
 * Base fragment that loads the logged user and configures itself by the user's profile.
 **/
public class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";

    private GetLoggedUserPresenter getLoggedUserPresenter;

    protected UserView loggedUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate()" + this.getClass().getSimpleName());
        // The logged user is read once per fragment instance here, not on every start.
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // loggedUser is null when no user is returned. Subclasses then keep their default views.
        // Profile setup runs on every start with type 0, so overrides must tolerate repeated
        // calls.
        if (loggedUser != null) {
            configByProfile(0, loggedUser.isSupervisor());
        }
        Log.d(TAG, "onStart()" + this.getClass().getSimpleName());
    }

    /**
     * Modify fragment view's according to the logged user profile.
     *
     * @param type       Profile configuration type.
     * @param supervisor Whether the logged user is a supervisor.
     */
    protected void configByProfile(int type, boolean supervisor) {
    }

    private void init() {
        getLoggedUserPresenter = new GetLoggedUserPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), new SharedPreferencesHelper(getContext()));
        // The user comes back as a direct return value, so it is known before onStart runs.
        loggedUser = getLoggedUserPresenter.getLoggerUser();
    }
}
