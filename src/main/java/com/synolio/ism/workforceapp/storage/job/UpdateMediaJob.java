/*
 * Periodic job that uploads stored media through SenderUtils, first for work order executions and
 * then for issues. It then broadcasts a pending sync when a session exists and returns SUCCESS.
 */
package com.synolio.ism.workforceapp.storage.job;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.synolio.ism.workforceapp.common.utils.BusUtils;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.storage.util.SenderUtils;

public class UpdateMediaJob extends BaseJob {

  /**
   * Both scheduling and cancelling use this tag, which differs from the class name.
   */
  public static final String TAG = "UpdateMediasJob";

  private MediaRepository mediaRepository;

  public UpdateMediaJob(MediaRepository mediaRepository) {
    this.mediaRepository = mediaRepository;
  }

  @Override protected Result onRunJob(Params params) {
    super.onRunJob(params);
    SenderUtils.sendWorkOrderExecutionMedias(mediaRepository);
    SenderUtils.sendIssueMedias(mediaRepository);
    if (BusUtils.hasSession()) {
      Navigator.broadcastPendingSync(getContext(), true, false);
    }
    return Result.SUCCESS;
  }

  /**
   * Runs only with a connected network and replaces any request already scheduled under TAG.
   */
  public static void schedulePeriodicJob(long timeJobInterval) {
    new JobRequest.Builder(UpdateMediaJob.TAG).setPeriodic(timeJobInterval)
        .setUpdateCurrent(true)
        .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
        .setRequirementsEnforced(true)
        .build()
        .schedule();
  }

  public static void cancelJob() {
    JobManager.instance().cancelAllForTag(UpdateMediaJob.TAG);
  }
}
