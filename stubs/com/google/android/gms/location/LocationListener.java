// Stand-in for Google's fused-location LocationListener (Play services, not usable here).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
