/*
 * isConnected asks the system connectivity service about Wi-Fi first, and asks about mobile data
 * only when Wi-Fi is missing, unavailable or not connected. Each lookup result goes into one
 * static field that every call shares.
 */
package com.belleto.dealersalesapp.UtilityHelper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checks whether a Wi-Fi or mobile data connection is available.
 */
public class NetworkInformation {

    private static NetworkInfo networkInfo;
    public static long lastNoConnectionTs = -1;
    public static boolean isOnline = true;

    public NetworkInformation() {
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        try {
            networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A network counts only when it is both available and connected; other transports such as
        // Ethernet are never queried, so they give false.
        if ((networkInfo != null) && (networkInfo.isAvailable()) && (networkInfo.isConnected())) {
            return true;
        } else {
            networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return ((networkInfo != null) && (networkInfo.isAvailable()) && (networkInfo.isConnected()));
        }
    }
}
