package com.mopub.volley;

/** Stand-in (see README, stubs/): why a request failed. */
public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }
}
