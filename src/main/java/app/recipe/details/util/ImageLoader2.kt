/*
 * Shows remote pictures in ImageViews through one shared loader with an in-memory bitmap cache.
 */
package app.recipe.details.util

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import android.widget.ImageView
import com.mopub.volley.CacheDispatcher
import com.mopub.volley.toolbox.ImageLoader
import com.norrotra.chickenrecipesfree.R

object ImageLoader2 {
    private val loader by lazy {
        ImageLoader(CacheDispatcher(), object : ImageLoader.ImageCache {
            // sizeOf is not overridden, so LruCache counts entries: at most 20 bitmaps stay, and a
            // 21st evicts the least recently used.
            val bitmaps = LruCache<String, Bitmap>(20)
            override fun getBitmap(key: String): Bitmap? = bitmaps.get(key)
            override fun putBitmap(key: String, bitmap: Bitmap) {
                bitmaps.put(key, bitmap)
            }
        })
    }

    /** Shows the picture at url in the view, which shows a placeholder until the picture arrives. */
    fun load(context: Context, url: String, imageView: ImageView) {
        // The placeholder goes in first so a reused view does not keep its old picture while
        // loading.
        imageView.setImageResource(R.drawable.placeholder)
        loader.get(url, imageView)
    }
}
