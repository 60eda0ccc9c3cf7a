package com.mopub.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.cache.image.ImageErrorListener;
import app.cache.image.ImageSuccessListener;

import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;
import com.mopub.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in image loader (see README, stubs/): shows a picture from its bitmap cache, or asks the
 *  network once for all the views that wait for the same URL. Call it on the main thread. */
public class ImageLoader {
    public interface ImageCache {
        Bitmap getBitmap(String key);

        void putBitmap(String key, Bitmap bitmap);
    }

    /** A pending request: the views waiting for one key, and its bitmap once loaded. */
    public static class BatchedImageRequest {
        public Bitmap mResponseBitmap;
        private final List<ImageView> views = new ArrayList<>();

        /**
         * The error is dropped; Volley keeps it so that each waiting listener hears of the
         * failure.
         */
        public void setError(VolleyError error) {
            mResponseBitmap = null;
        }
    }

    private final CacheDispatcher queue;
    public final ImageCache mCache;
    public final Map<String, BatchedImageRequest> mInFlightRequests = new HashMap<>();

    public ImageLoader(CacheDispatcher queue, ImageCache cache) {
        this.queue = queue;
        mCache = cache;
    }

    public void get(String url, ImageView view) {
        Bitmap cached = mCache.getBitmap(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        BatchedImageRequest pending = mInFlightRequests.get(url);
        if (pending == null) {
            pending = new BatchedImageRequest();
            mInFlightRequests.put(url, pending);
            queue.add(new Request<Bitmap>(url, new ImageSuccessListener(this, url), new ImageErrorListener(this, url)) {
                @Override
                protected Bitmap parse(byte[] data) throws VolleyError {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap == null) throw new VolleyError("No picture at " + url);
                    return bitmap;
                }
            });
        }
        pending.views.add(view);
    }

    /** Delivers a finished request to the views waiting for it; after an error they keep what they show. */
    public void batchResponse(String cacheKey, BatchedImageRequest request) {
        if (request.mResponseBitmap == null) return;
        for (ImageView view : request.views) {
            view.setImageBitmap(request.mResponseBitmap);
        }
    }
}
