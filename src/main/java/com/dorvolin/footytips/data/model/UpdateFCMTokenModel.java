/*
 * Immutable request body carrying an FCM token, the app version, fixed app and platform labels,
 * and the device's UTC offset in hours captured at construction. Equality and hashing use only
 * appVersion, fcmToken and timezoneOffset, so two models built with the same token differ if the
 * offset changed between constructions.
 */
package com.dorvolin.footytips.data.model;

import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

public class UpdateFCMTokenModel {
    /**
     * The constant fields are left out of equals and hashCode because they are the same for every
     * instance.
     */
    private final String appName = "espnfootytips";
    private final String appVersion;
    private final String device = "Android";
    private final String fcmToken;
    private final String platform = "Android";
    private final double timezoneOffset;

    public UpdateFCMTokenModel(String fcmToken, String appVersion) {
        this.fcmToken = fcmToken;
        this.appVersion = appVersion;

        // timezone offset at the current time, converted from ms to hours
        this.timezoneOffset = (double)TimeZone.getDefault().getOffset(new Date().getTime()) / 1000.0 / 60.0 / 60.0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UpdateFCMTokenModel that = (UpdateFCMTokenModel) o;

        // Double.compare is used instead of == so that 0.0 and -0.0 differ and NaN equals itself,
        // matching the bit-based hash.
        if (Double.compare(that.timezoneOffset, timezoneOffset) != 0) return false;
        if (!Objects.equals(appVersion, that.appVersion)) return false;
        return Objects.equals(fcmToken, that.fcmToken);
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = appVersion != null ? appVersion.hashCode() : 0;
        result = 31 * result + (fcmToken != null ? fcmToken.hashCode() : 0);
        // Hashes the double by its 64-bit pattern, folded to 32 bits, consistent with the
        // Double.compare test in equals.
        temp = Double.doubleToLongBits(timezoneOffset);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
