/*
 * Success callback for one image cache key, sharing the loader's in-flight map with
 * ImageErrorListener. Each listener removes the key before delivering, so only one of them can get
 * the pending batch.
 */
package app.cache.image;

import android.graphics.Bitmap;

import com.mopub.volley.Response;
import com.mopub.volley.toolbox.ImageLoader;

public class ImageSuccessListener implements Response.Listener<Bitmap> {

    public final ImageLoader loader;
    public final String cacheKey;

    public ImageSuccessListener(ImageLoader loader, String cacheKey) {
        this.loader = loader;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onResponse(Bitmap response) {
        // Cache the bitmap, then hand it to the pending request for this key, if any.
        loader.mCache.putBitmap(cacheKey, response);
        ImageLoader.BatchedImageRequest request = loader.mInFlightRequests.remove(cacheKey);

        // A null batch means nothing is waiting for this key, but the bitmap has still been cached
        // above.
        if (request != null) {
            request.mResponseBitmap = response;
            loader.batchResponse(cacheKey, request);
        }
    }
}
