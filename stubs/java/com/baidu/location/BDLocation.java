/*
 * Stand-in for the Baidu location SDK's BDLocation, which no registry serves: one fix as the
 * LocationClient stand-in delivers it. A fix of type TypeServerError carries no place.
 */
package com.baidu.location;

public class BDLocation {
    public static final int TypeServerError = 2;
    static final int TYPE_LOCATED = 1;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String province;
    private final String country;

    BDLocation(int locType, double latitude, double longitude, String city, String province, String country) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.province = province;
        this.country = country;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getCountry() {
        return country;
    }
}
