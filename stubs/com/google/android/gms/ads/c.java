// Stand-in for the ad service's ad request and its builder a: b(String) adds a test device,
// a() builds the request.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class c {

    public final List<String> testDevices = new ArrayList<>();

    public static class a {

        private final c request = new c();

        public a b(String testDevice) {
            request.testDevices.add(testDevice);
            return this;
        }

        public c a() {
            return request;
        }
    }
}
