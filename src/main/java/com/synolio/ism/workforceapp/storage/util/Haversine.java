package com.synolio.ism.workforceapp.storage.util;

public class Haversine {
    private static final int EARTH_RADIUS = 6371; // Approx Earth radius in KM

    /**
     * Calculate approximate distance between two points on the Earth using Haversine formula.
     *
     * @param startLat Latitude of first point.
     * @param startLong Longitude of first point.
     * @param endLat Latitude of second point
     * @param endLong Longitude of second point
     * @return Approximate distance between the two given points expressed in kilometers.
     */
    public static double distance(double startLat, double startLong,
                                  double endLat, double endLong) {

        double dLat = Math.toRadians((endLat - startLat));
        double dLong = Math.toRadians((endLong - startLong));

        startLat = Math.toRadians(startLat);
        endLat = Math.toRadians(endLat);

        double a = haversin(dLat) + Math.cos(startLat) * Math.cos(endLat) * haversin(dLong);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return EARTH_RADIUS * c;
    }

    private static double haversin(double val) {
        return Math.pow(Math.sin(val / 2), 2);
    }
}
