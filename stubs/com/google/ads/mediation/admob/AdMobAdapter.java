// Stand-in for the ads SDK's AdMob adapter class (not served here): only the key under which a
// request carries its network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
