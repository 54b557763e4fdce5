/*
 * Periodic job that checks out users who have been inactive in a shop for more than 15 minutes.
 * onRunJob walks the user, shop and period records from ShopExecutionRepository. For each one, it
 * asks hasToCheckout whether the latest check-in, work order execution and issue times are all
 * older than the limit. For each match it inserts a check-out execution and posts a
 * CheckOutJobEvent on the default EventBus. At the end it broadcasts a pending sync when a session
 * exists. The helpers treat a latest time of zero as no record.
 */
package com.synolio.ism.workforceapp.storage.job;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.synolio.ism.workforceapp.common.utils.BusUtils;
import com.synolio.ism.workforceapp.domain.model.Location;
import com.synolio.ism.workforceapp.domain.model.ShopExecution;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.LocationRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopExecutionRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.storage.Constants;
import com.synolio.ism.workforceapp.storage.events.CheckOutJobEvent;
import com.synolio.ism.workforceapp.storage.model.query.UserShopPeriodQueryModel;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AutomaticCheckOutWhenInactiveJob extends BaseJob {

  public static final String TAG = "AutomaticCheckOutWhenInactiveJob";

  private ShopExecutionRepository shopExecutionRepository;
  private WorkOrderExecutionRepository workOrderExecutionRepository;
  private IssueRepository issueRepository;
  private LocationRepository locationRepository;

  /**
   * 15 * 60000 = 900000 ms; this value is also used as the run period in schedulePeriodicJob.
   */
  private static final long MAXIMUM_INACTIVITY_TIME = 15 * 60000; //milliseconds

  public AutomaticCheckOutWhenInactiveJob(ShopExecutionRepository shopExecutionRepository,
      WorkOrderExecutionRepository workOrderExecutionRepository, IssueRepository issueRepository,
      LocationRepository locationRepository) {
    this.shopExecutionRepository = shopExecutionRepository;
    this.workOrderExecutionRepository = workOrderExecutionRepository;
    this.issueRepository = issueRepository;
    this.locationRepository = locationRepository;
  }

  @Override protected Result onRunJob(Params params) {
    super.onRunJob(params);

    final List<UserShopPeriodQueryModel> usersShops =
        shopExecutionRepository.getUserShopPeriods();
    for (final UserShopPeriodQueryModel userShopPeriod : usersShops) {
      if (hasToCheckout(userShopPeriod.getUserId(), userShopPeriod.getPeriodId(),
          userShopPeriod.getShopId())) {
        final ShopExecution shopExecution = new ShopExecution();
        shopExecution.setExecutionCode("002");
        shopExecution.setUserId(userShopPeriod.getUserId());
        shopExecution.setShopId(userShopPeriod.getShopId());
        // When there is no last known location, the check reference is left unset; otherwise the
        // location's own id is used.
        final Location location = locationRepository.getLastKnownLocation();
        if (location != null) {
          shopExecution.setCheck(location.getId());
        }
        shopExecution.setSourceType("JOB");
        // Persists through insertShopExecutionJob, and the event gives subscribers the user and
        // shop that were just checked out.
        shopExecutionRepository.insertShopExecutionJob(shopExecution);
        EventBus.getDefault()
            .post(new CheckOutJobEvent(userShopPeriod.getUserId(), userShopPeriod.getShopId()));
      }
    }
    if (BusUtils.hasSession()) {
      Navigator.broadcastPendingSync(getContext(), true, false);
    }
    return Result.SUCCESS;
  }

  /**
   * Runs every MAXIMUM_INACTIVITY_TIME with no network requirement, replacing any request already
   * scheduled under TAG.
   */
  public static void schedulePeriodicJob() {
    new JobRequest.Builder(AutomaticCheckOutWhenInactiveJob.TAG).setPeriodic(
        AutomaticCheckOutWhenInactiveJob.MAXIMUM_INACTIVITY_TIME)
        .setUpdateCurrent(true)
        .setRequirementsEnforced(true)
        .build()
        .schedule();
  }

  public static void cancelJob() {
    JobManager.instance().cancelAllForTag(AutomaticCheckOutWhenInactiveJob.TAG);
  }

  /**
   * True when a latest time exists for the execution code, meaning it is not zero.
   */
  private boolean hasCheckInOut(long userId, long shopId, String executionCode) {
    final long checkInOutTime =
        shopExecutionRepository.getLatestExecutionTime(userId, shopId, executionCode);
    return (checkInOutTime != Constants.ZERO);
  }

  /**
   * True only when a check-out exists and its latest time is strictly after the latest check-in;
   * equal times count as not checked out.
   */
  private boolean hasOlderCheckOut(long userId, long shopId) {
    boolean hasOlder = false;
    if (hasCheckInOut(userId, shopId, "002")) {
      final long checkInTime = shopExecutionRepository.getLatestExecutionTime(userId, shopId, "001");
      final long checkOutTime =
          shopExecutionRepository.getLatestExecutionTime(userId, shopId, "002");
      hasOlder = checkInTime < checkOutTime;
    }
    return hasOlder;
  }

  /**
   * Example: check-in at 10:00, now 10:20 and latest work order at 10:10. The check-in passes at
   * 20 min, but the work order is only 10 min old, so no check-out happens. A work order or issue
   * time of zero passes, because now minus zero is far above 15 minutes. The work order and issue
   * lookups run only while every earlier condition holds.
   */
  private boolean hasToCheckout(long userId, long periodCode, long shopId) {

    boolean hasToTrigger = true;

    final long currentTime = System.currentTimeMillis();
    //Check next conditions:
    //There is no later check-out than a check-in
    //There is at least a checkin for the shop this moment
    if (hasCheckInOut(userId, shopId, "001") && !hasOlderCheckOut(userId, shopId)) {
      final long shopCheckInTime =
          shopExecutionRepository.getLatestExecutionTime(userId, shopId, "001");
      //&& is above MAXIMUM_INACTIVITY_TIME
      hasToTrigger = hasToTrigger && ((currentTime - shopCheckInTime) > MAXIMUM_INACTIVITY_TIME);
    } else {
      hasToTrigger = false;
    }

    if (hasToTrigger) {
      //Check previous conditions for last shop executions (workorderExecution and issues)
      //&& is above MAXIMUM_INACTIVITY_TIME
      final long workOrdersTime =
          workOrderExecutionRepository.getLatestWorkOrderTime(userId, shopId, periodCode);
      hasToTrigger = hasToTrigger && ((currentTime - workOrdersTime) > MAXIMUM_INACTIVITY_TIME);

      if (hasToTrigger) {
        //&& is above MAXIMUM_INACTIVITY_TIME
        final long issuesTime =
            issueRepository.getLatestWorkorderIssueTime(userId, shopId, periodCode);
        hasToTrigger = hasToTrigger && ((currentTime - issuesTime) > MAXIMUM_INACTIVITY_TIME);
      }
    }
    return hasToTrigger;
  }
}
