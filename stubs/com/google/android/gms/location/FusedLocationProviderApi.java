// Stand-in for Google's FusedLocationProviderApi (Play services, not usable here): asks the
// platform's LocationManager for updates (GPS and network for high accuracy, network otherwise).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {

    FusedLocationProviderApi() {
    }

    /**
     * Throws SecurityException without the location permission, as the real API does.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        android.location.LocationListener platformListener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        for (String provider : manager.getAllProviders()) {
            boolean wanted = LocationManager.NETWORK_PROVIDER.equals(provider)
                    || (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY && LocationManager.GPS_PROVIDER.equals(provider));
            if (wanted) {
                manager.requestLocationUpdates(provider, request.interval, request.smallestDisplacement,
                        platformListener, Looper.getMainLooper());
            }
        }
    }
}
