// Stand-in for Play services' GoogleApiAvailability (play-services-base): on this host the
// services the app asks for are the stand-ins in stubs/, so they are always available (SUCCESS).
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
