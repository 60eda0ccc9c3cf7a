package com.mopub.nativeads;

/** Stand-in for the ad SDK's ad positions (see README, stubs/): it takes the positions and places no ad. */
public class MoPubNativeAdPositioning {
    public static MoPubNativeAdPositioning clientPositioning() {
        return new MoPubNativeAdPositioning();
    }

    public void addFixedPosition(int position) {
    }

    public void enableRepeatingPositions(int interval) {
    }
}
