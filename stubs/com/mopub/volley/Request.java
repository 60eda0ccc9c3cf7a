package com.mopub.volley;

import android.os.Handler;
import android.os.Looper;

/** Stand-in (see README, stubs/): a request for the data at a URL; its result or failure reaches its
 *  listeners on the main thread. */
public abstract class Request<T> {
    public final String url;
    private final Response.Listener<T> listener;
    private final Response.ErrorListener errorListener;

    public Request(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Turns the data read from the URL into the result. */
    protected abstract T parse(byte[] data) throws VolleyError;

    void deliver(byte[] data) throws VolleyError {
        T result = parse(data);
        new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(result));
    }

    void fail(VolleyError error) {
        new Handler(Looper.getMainLooper()).post(() -> errorListener.onErrorResponse(error));
    }
}
