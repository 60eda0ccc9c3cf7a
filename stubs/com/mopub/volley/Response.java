package com.mopub.volley;

/** Stand-in (see README, stubs/): what a request hands its result or failure to. */
public class Response {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
