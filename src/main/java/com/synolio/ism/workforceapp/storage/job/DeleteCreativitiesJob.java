/*
 * Periodic job that asks CreativityMediaRepository to delete old creativity media and reports
 * success or failure from the number of deletions returned.
 */
package com.synolio.ism.workforceapp.storage.job;

import com.evernote.android.job.JobRequest;
import com.synolio.ism.workforceapp.domain.repository.CreativityMediaRepository;
import com.synolio.ism.workforceapp.storage.Constants;

public class DeleteCreativitiesJob extends BaseJob {

  public static final String TAG = "DeleteCreativitiesJob";
  CreativityMediaRepository creativityMediaRepository;

  public DeleteCreativitiesJob(CreativityMediaRepository creativityMediaRepository) {
    this.creativityMediaRepository = creativityMediaRepository;
  }

  @Override protected Result onRunJob(Params params) {
    super.onRunJob(params);
    final long numberOfDeletions = creativityMediaRepository.deleteOldCreativityMedias();
    // Zero deletions still count as SUCCESS; only a negative count gives FAILURE.
    return numberOfDeletions >= Constants.ZERO ? Result.SUCCESS : Result.FAILURE;
  }

  /**
   * Unlike the sync jobs, this job sets no network requirement or enforced requirements.
   */
  public static void schedulePeriodicJob(long timeJobInterval) {
    new JobRequest.Builder(DeleteCreativitiesJob.TAG).setPeriodic(timeJobInterval)
        .setUpdateCurrent(true)
        .build()
        .schedule();
  }
}
