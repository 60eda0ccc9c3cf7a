/*
 * Error callback for one cache key. It takes that key's pending batch out of the loader's
 * in-flight map, stores the error on it and hands it to batchResponse.
 */
package app.cache.image;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

public class ImageErrorListener implements Response.ErrorListener {

    public final ImageLoader loader;
    public final String cacheKey;

    public ImageErrorListener(ImageLoader loader, String cacheKey) {
        this.loader = loader;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String cacheKey = this.cacheKey;
        ImageLoader.BatchedImageRequest request = loader.mInFlightRequests.remove(cacheKey);

        // Null when nothing is pending for the key.
        if (request != null) {
            request.setError(error);
            loader.batchResponse(cacheKey, request);
        }
    }
}
