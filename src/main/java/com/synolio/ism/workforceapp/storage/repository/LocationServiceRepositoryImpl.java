/*
 * Runs GPS tracking as an Android service and hands each fix to a LocationRepository. getInstance
 * builds one shared object that holds a GoogleApiClient, and it starts the service.
 * startLocationRequests then connects the client, onConnected registers a fused location request
 * with this object as listener, and onLocationChanged stores every fix and posts a
 * DistanceRefreshEvent after more than 1 km of movement. The system creates its own service
 * instance through the no-argument constructor. That instance shows the foreground notification in
 * onStartCommand and, on a "kill_serv" extra, reaches through the static instance to stop updates
 * and disconnect.
 */
package com.synolio.ism.workforceapp.storage.repository;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.repository.LocationRepository;
import com.synolio.ism.workforceapp.domain.repository.LocationServiceRepository;
import com.synolio.ism.workforceapp.presentation.ui.events.DistanceRefreshEvent;
import com.synolio.ism.workforceapp.presentation.util.NotificationUtils;
import com.synolio.ism.workforceapp.presentation.util.SystemUtils;

import org.greenrobot.eventbus.EventBus;

public class LocationServiceRepositoryImpl
        extends Service
        implements LocationServiceRepository,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    private static final String TAG = "LocationRepository";

    /**
     * Passed to setMaxWaitTime, so batched fixes may arrive up to 45 * 1000 = 45000 ms late.
     */
    private static final long REQUEST_TIMEOUT = 45 * 1000L;
    private static final int REQUEST_PRIORITY = LocationRequest.PRIORITY_HIGH_ACCURACY;
    /**
     * Smallest displacement for an update: 2 * 1000 = 2000 meters.
     */
    private static final long REQUEST_DISTANCE = 2 * 1000L;
    /**
     * Desired update interval of 300000 ms, which is five minutes.
     */
    private static final long REQUEST_INTERVAL = 300000L;

    /**
     * Notification id passed to startForeground.
     */
    private static final int GEOLOCATION_ID = 1;

    private GoogleApiClient api;
    private LocationRepository locationRepository;
    private LocationServiceRepository.Callback callback;
    /**
     * Position that movement is measured from for DistanceRefreshEvent; null until the first fix
     * arrives.
     */
    private Location lastReference;
    private boolean isServiceRunning = false;

    /**
     * Android instantiates services itself through this constructor, so an object built this way
     * has no api, callback or repository.
     */
    public LocationServiceRepositoryImpl() {}

    /**
     * Registers this object as both the connection listener and the failure listener, then asks
     * the system to start the service so the notification appears.
     */
    public LocationServiceRepositoryImpl(Context context) {
        api = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        launch(context);
    }

    /**
     * Shared object returned by getInstance. It owns the api client and receives the location
     * callbacks, unlike the instance the system creates.
     */
    private static LocationServiceRepositoryImpl instance;

    /**
     * Android O and later need startForegroundService, after which the service must call
     * startForeground; onStartCommand does this through startDisplayingNotification.
     */
    private static void launch(Context context) {
        if (SystemUtils.deviceIsAtLeastO()) {
            ContextCompat.startForegroundService(context, new Intent(context, LocationServiceRepositoryImpl.class));
        } else {
            context.startService(new Intent(context, LocationServiceRepositoryImpl.class));
        }
    }

    /**
     * Creates the shared object only on the first call and returns it unchanged afterwards.
     * Exceptions are printed, and if construction fails on the first call null is returned.
     */
    public static LocationServiceRepository getInstance(Context context) {
        try {
            if (instance == null) {
                instance = new LocationServiceRepositoryImpl(context);
                launch(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    @Override
    public void startLocationRequests(LocationServiceRepository.Callback callback, LocationRepository locationRepository) {
        // connect() returns before the connection exists. onConnected runs later and uses
        // callback, and onLocationChanged uses locationRepository; both are set here.
        this.api.connect();
        this.isServiceRunning = true;
        this.callback = callback;
        this.locationRepository = locationRepository;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

        LocationRequest locationRequest = new LocationRequest()
                .setInterval(REQUEST_INTERVAL)
                .setSmallestDisplacement(REQUEST_DISTANCE)
                .setPriority(REQUEST_PRIORITY)
                .setMaxWaitTime(REQUEST_TIMEOUT);

        this.isServiceRunning = true;

        try {
            Log.i(TAG, "Requesting location updates");
            // This object is the listener, so fixes arrive in onLocationChanged.
            LocationServices.FusedLocationApi.requestLocationUpdates(this.api, locationRequest, this);

        } catch (SecurityException exception) {
            Log.e(TAG, "Lost location permission. Could not request updates. " + exception);
            // On lost permission it returns before onConnectionCorrect, so the caller is told
            // nothing. Any other exception is printed and the caller is still told the connection
            // is correct.
            this.isServiceRunning = false;
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.callback.onConnectionCorrect();
    }

    private void startDisplayingNotification() {
        startForeground(GEOLOCATION_ID, NotificationUtils
                .createServiceNotification(this, R.string.loc_service_title, R.string.loc_service_descrip));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The "kill_serv" extra stops tracking. Updates are removed only while the client is
        // connected, then the client is disconnected and the notification and service are stopped.
        if (intent.getExtras() != null && intent.getExtras().containsKey("kill_serv")) {
            this.isServiceRunning = false;
            if (instance != null) {
                instance.isServiceRunning = false;
                if (instance.api != null) {
                    if (instance.api.isConnected()) {
                        LocationServices.FusedLocationApi.removeLocationUpdates(instance.api, instance);
                    }
                    instance.api.disconnect();
                }
            }
            stopForeground(true);
            stopSelf();
        } else {
            // Normal start; on Android O and later the notification must follow
            // startForegroundService promptly.
            this.isServiceRunning = true;
            if (SystemUtils.deviceIsAtLeastO()) {
                startDisplayingNotification();
            }
        }
        // START_NOT_STICKY: if the system kills the process, the service is not restarted on its
        // own.
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {

        // Every fix is stored, however small the movement.
        locationRepository.insertLastKnownLocation(location);
        locationRepository.updateFakeLocations(location);

        // Notify listeners only once the device has moved more than 1 km from the last reference
        if (lastReference == null) {
            // The first fix only sets the reference. Example: a fix 1200 m away posts an event and
            // becomes the new reference; a later fix 800 m from it posts nothing and leaves the
            // reference in place.
            lastReference = location;
        } else if (lastReference.distanceTo(location) > 1000) {
            EventBus.getDefault().post(new DistanceRefreshEvent(location));
            lastReference = location;
        }

        Log.d(TAG, "location inserted " + location.getLatitude() + ":" + location.getLongitude() + ":" + location.getTime());
    }

    @Override
    public void onConnectionSuspended(int suspensionCause) {
        // A suspended connection marks tracking inactive and passes the cause on to the caller.
        this.isServiceRunning = false;
        callback.onConnectionSuspended(suspensionCause);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        this.isServiceRunning = false;
        callback.onError(connectionResult.getErrorCode());
    }

    @Override
    public boolean serviceIsRunningInForeground() {
        // True from startLocationRequests until a suspension, a connection failure, lost
        // permission or a kill request clears it.
        return this.isServiceRunning;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; returning null means clients cannot bind to it.
        return null;
    }
}
