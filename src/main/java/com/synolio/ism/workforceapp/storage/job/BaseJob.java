/*
 * Common base for these jobs: onRunJob logs the run and, when useSessionEvent allows, sets the
 * crash-report user identifier from the IdentWrapper held by BusWrapper.
 */
package com.synolio.ism.workforceapp.storage.job;

import android.util.Log;

import com.evernote.android.job.Job;
import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.common.bus.BusWrapper;
import com.synolio.ism.workforceapp.common.model.IdentWrapper;

public class BaseJob extends Job{

  @Override protected Result onRunJob(Params params) {
    Log.d(getClass().getSimpleName(), "onRunJob()");
    registerUserInFabric();
    // Returns null, so subclasses call super first and then return their own Result.
    return null;
  }

  protected void registerUserInFabric() {
    if(useSessionEvent()) {
      registerUserInFabricDefault();
    }
  }

  protected void registerUserInFabricDefault() {
    final IdentWrapper identWrapper =
        (IdentWrapper) new BusWrapper().retrieveEvent(IdentWrapper.class);
    if (identWrapper != null) {
      Crashlytics.setUserIdentifier(String.valueOf(identWrapper.getValue()));
    }
  }

  /**
   * Subclasses can override this hook to skip setting the user identifier.
   */
  protected boolean useSessionEvent() {
    return true;
  }
}
