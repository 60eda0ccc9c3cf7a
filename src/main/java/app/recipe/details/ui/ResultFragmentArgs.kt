/*
 * Reads ResultFragment's recipeType from a Bundle; fromBundle throws IllegalArgumentException when
 * the key is absent or null.
 */
package app.recipe.details.ui

import android.os.Bundle

/** The arguments of ResultFragment. */
class ResultFragmentArgs(val recipeType: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            ResultFragmentArgs(requireNotNull(bundle.getString("recipeType")) { "Required argument \"recipeType\" is missing" })
    }
}
