// Stand-in for the ad service (Google Mobile Ads): the callback that an AdView reports to.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}
