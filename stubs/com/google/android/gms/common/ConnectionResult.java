// Stand-in for Google Play services' connection result (a program on the device): the one code
// that the app compares with.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
