package app.recipe.details.ads

import com.mopub.nativeads.MoPubRecyclerAdapter

object AdHelper {
    /** Registers a native ad renderer for each ad network's layout. */
    fun addNativeAds(adapter: MoPubRecyclerAdapter?, mopubLayout: Int, admobLayout: Int, facebookLayout: Int, startappLayout: Int) {
        // A null adapter registers nothing. Otherwise one renderer is registered per layout, in
        // the order given.
        for (layout in listOf(mopubLayout, admobLayout, facebookLayout, startappLayout)) {
            adapter?.registerAdRenderer(layout)
        }
    }
}
