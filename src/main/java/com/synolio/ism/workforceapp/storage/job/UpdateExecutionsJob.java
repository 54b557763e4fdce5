/*
 * Periodic job that uploads stored executions through SenderUtils in a fixed order: check-ins,
 * work order executions, work order issues, check-outs, then shop issues. Each step gets the
 * repositories it reads from plus LoginRepository. A half-second pause separates consecutive
 * steps. After the last step it broadcasts a pending sync when a session exists and returns
 * SUCCESS. The job is scheduled and cancelled under TAG.
 */
package com.synolio.ism.workforceapp.storage.job;

import android.os.SystemClock;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.synolio.ism.workforceapp.common.utils.BusUtils;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.LoginRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.domain.repository.QRRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopExecutionRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.storage.util.SenderUtils;

public class UpdateExecutionsJob extends BaseJob {

  /**
   * The tag differs from the class name; scheduling and cancelling both read this constant, so
   * they use the same string.
   */
  public static final String TAG = "UpdateWorkOrderExecJob";

  private WorkOrderExecutionRepository workOrderExecRepository;
  private MediaRepository mediaRepository;
  private IssueRepository issueRepository;
  private ShopExecutionRepository shopExecutionRepository;
  private QRRepository qrRepository;
  private LoginRepository loginRepository;

  public UpdateExecutionsJob(WorkOrderExecutionRepository workOrderExecRepository,
      MediaRepository mediaRepository, IssueRepository issueRepository,
      ShopExecutionRepository shopExecutionRepository, QRRepository qrRepository,
      LoginRepository loginRepository) {
    this.workOrderExecRepository = workOrderExecRepository;
    this.mediaRepository = mediaRepository;
    this.issueRepository = issueRepository;
    this.shopExecutionRepository = shopExecutionRepository;
    this.qrRepository = qrRepository;
    this.loginRepository = loginRepository;
  }

  @Override protected Result onRunJob(Params params) {
    super.onRunJob(params);

    //First send all check-ins
    SenderUtils.sendCheckInExecutions(shopExecutionRepository, loginRepository);
    // Blocks the job thread for 500 ms; the four pauses add at least two seconds to each run.
    SystemClock.sleep(500);

    SenderUtils.sendWorkOrderExecutions(workOrderExecRepository, mediaRepository, qrRepository,
        loginRepository);
    SystemClock.sleep(500);

    // Work order issues go out before check-outs, while shop issues are sent only after
    // check-outs.
    SenderUtils.sendWorkOrderIssues(issueRepository, mediaRepository, loginRepository);
    SystemClock.sleep(500);

    //Then send all check-outs
    SenderUtils.sendCheckOutExecutions(shopExecutionRepository, loginRepository);
    SystemClock.sleep(500);

    SenderUtils.sendShopIssues(issueRepository, mediaRepository, loginRepository);

    if (BusUtils.hasSession()) {
      Navigator.broadcastPendingSync(getContext(), true, false);
    }

    return Result.SUCCESS;
  }

  /**
   * Requires a connected network and replaces any request already scheduled under TAG.
   */
  public static void schedulePeriodicJob(long timeJobInterval) {
    new JobRequest.Builder(UpdateExecutionsJob.TAG).setPeriodic(timeJobInterval)
        .setUpdateCurrent(true)
        .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
        .setRequirementsEnforced(true)
        .build()
        .schedule();
  }

  public static void cancelJob() {
    JobManager.instance().cancelAllForTag(UpdateExecutionsJob.TAG);
  }
}
