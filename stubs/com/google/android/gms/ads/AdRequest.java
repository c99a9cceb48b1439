// Stand-in for the Google Mobile Ads request: the ad service is not rebuilt and its SDK is not
// served here. It only carries the call the app makes: new AdRequest.Builder().build().
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
