// Stand-in for Google Play services' ConnectionResult (the real one needs the Play services app and
// Google's servers). The stand-in client never fails to connect, so nothing is made of this.
package com.google.android.gms.common;

public class ConnectionResult {
}
