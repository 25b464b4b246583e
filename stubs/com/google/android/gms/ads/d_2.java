// Stand-in for the ad SDK's request builder: the request it builds carries nothing.
package com.google.android.gms.ads;

public class d_2 {

    /**
     * Builds the ad request.
     */
    public d_2 a() {
        return this;
    }
}
