/*
 * Periodic background job that records an automatic check-out for each shop the user is checked in
 * to when the device's last known position is more than 5 km from that shop. onRunJob reads the
 * last location and gets the checked-in shops from ShopRepository. It measures each distance with
 * meterDistanceBetweenPoints. For a shop that is too far, it logs the position, inserts a
 * check-out execution and broadcasts a pending sync. schedulePeriodicJob registers the job under
 * TAG so that it runs only with a network connection.
 */
package com.synolio.ism.workforceapp.storage.job;

import android.util.Log;

import com.evernote.android.job.JobRequest;
import com.synolio.ism.workforceapp.common.utils.BusUtils;
import com.synolio.ism.workforceapp.domain.model.Location;
import com.synolio.ism.workforceapp.domain.model.ShopExecution;
import com.synolio.ism.workforceapp.domain.repository.LocationLoggRepository;
import com.synolio.ism.workforceapp.domain.repository.LocationRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopExecutionRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopRepository;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore;

import java.util.List;

public class AutomaticCheckOutJob extends BaseJob {

  public static final String TAG = "AutomaticCheckOutJob";

  private ShopRepository shopRepository;
  private ShopExecutionRepository shopExecutionRepository;
  private LocationRepository locationRepository;
  private LocationLoggRepository locationLoggRepository;
  private long userId;

  /**
   * Compared with Android's distanceTo result in meters: 5 * 1000 = 5000 m, so a shop 6 km away
   * triggers a check-out and one 4.9 km away does not.
   */
  private static final double MAXIMUM_DISTANCE_SHOP_LOCATION = 5 * 1000; //meters

  public AutomaticCheckOutJob(ShopRepository shopRepository,
      ShopExecutionRepository shopExecutionRepository, LocationRepository locationRepository,
      LocationLoggRepository locationLoggRepository, long userId) {
    this.shopRepository = shopRepository;
    this.shopExecutionRepository = shopExecutionRepository;
    this.locationRepository = locationRepository;
    this.locationLoggRepository = locationLoggRepository;
    this.userId = userId;
  }

  /**
   * With no last known location the shop loop is skipped, but the session-gated sync broadcast at
   * the end still runs and the job returns SUCCESS.
   */
  @Override protected Result onRunJob(Params params) {
    super.onRunJob(params);
    Log.i(TAG, "onRunJob");
    final Location currentLocation = locationRepository.getLastKnownLocation();
    if (currentLocation != null) {
      final List<ShopDataStore> shops = shopRepository.getShopsWithCheckIn(userId);
      // A shop with either coordinate exactly 0.0 is skipped by the check below, so a shop stored
      // at latitude 0, longitude 10 is never checked out here.
      for (final ShopDataStore currentShop : shops) {
        //Discard if location is 0,0 default location.
        if (currentShop.getLatitude().compareTo(0.0d) != 0
            && currentShop.getLongitude().compareTo(0.0d) != 0) {
          //Check if the distance is greater than MAXIMUM_DISTANCE_SHOP_LOCATION
          final double distance =
              meterDistanceBetweenPoints(currentShop.getLatitude(), currentShop.getLongitude(),
                  currentLocation.getLatitude(), currentLocation.getLongitude());
          if (distance > MAXIMUM_DISTANCE_SHOP_LOCATION) {
            // The current position is logged first because its returned id becomes the check
            // reference of the check-out execution.
            final long locationId = locationLoggRepository.saveLocationLogg(currentLocation);
            //If distance is greater distance means user is too far from the shop, so generate
            //a checkOut automatically
            final ShopExecution shopExecution = new ShopExecution();
            shopExecution.setShopId(currentShop.getId());
            // Code 002 is the check-out code, matching the check-out lookups in
            // AutomaticCheckOutWhenInactiveJob, and source type JOB tags the record as created by
            // a job.
            shopExecution.setExecutionCode("002");
            shopExecution.setUserId(userId);
            shopExecution.setCheck(locationId);
            shopExecution.setSourceType("JOB");
            shopExecutionRepository.insertShopExecution(shopExecution, null);
            // One pending-sync broadcast is sent for each check-out created, separate from the
            // final broadcast below.
            Navigator.broadcastPendingSync(getContext(), false, false);
          }
        }
      }
    }
    if (BusUtils.hasSession()) {
      Navigator.broadcastPendingSync(getContext(), true, false);
    }
    return Result.SUCCESS;
  }

  /**
   * setUpdateCurrent replaces a request already scheduled under the same tag, and the enforced
   * connected-network requirement keeps the job from running offline.
   */
  public static void schedulePeriodicJob(long timeJobInterval) {
    new JobRequest.Builder(AutomaticCheckOutJob.TAG).setPeriodic(timeJobInterval)
        .setUpdateCurrent(true)
        .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
        .setRequirementsEnforced(true)
        .build()
        .schedule();
  }

  /**
   * Builds two temporary Android Location objects just to call distanceTo, which returns meters as
   * a float that is widened to double.
   */
  private double meterDistanceBetweenPoints(Double lat_a, Double lng_a, Double lat_b,
      Double lng_b) {

    android.location.Location locationA = new android.location.Location("point A");

    locationA.setLatitude(lat_a);
    locationA.setLongitude(lng_a);

    android.location.Location locationB = new android.location.Location("point B");

    locationB.setLatitude(lat_b);
    locationB.setLongitude(lng_b);

    return locationA.distanceTo(locationB);
  }
}
