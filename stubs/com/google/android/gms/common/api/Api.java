// Stand-in for Google's Api (Play services, not usable here): names a service API that a
// GoogleApiClient is built with. Only LocationServices.API exists.
package com.google.android.gms.common.api;

public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
