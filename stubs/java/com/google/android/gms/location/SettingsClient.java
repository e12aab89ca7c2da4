// Stand-in for com.google.android.gms.location.SettingsClient: the fused location API needs
// Google Play services on the device, which no host here has; a small working replacement of
// the members this app calls, fed by the platform LocationManager.
package com.google.android.gms.location;

/** The app only obtains a settings client and calls none of its members. */
public class SettingsClient {

    SettingsClient() {
    }
}
