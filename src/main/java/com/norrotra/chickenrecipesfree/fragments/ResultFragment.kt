/*
 * Lists the recipes of one type, taken from the navigation argument recipeType, with native ads
 * mixed into the rows. onCreateView titles the action bar with that type and hides the bottom
 * navigation. It then loads the recipes straight from the view model's repository into a
 * RecipeResultAdapter and wraps that in a MoPubRecyclerAdapter, which is what the RecyclerView
 * receives. Row taps come back through the RecipeClickListener methods: one navigates to details,
 * the other flips the favorite flag and saves it.
 */
package com.norrotra.chickenrecipesfree.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipe.details.adapter.RecipeResultAdapter
import app.recipe.details.ads.AdHelper
import app.recipe.details.data.entity.RecipeTable
import app.recipe.details.ui.ResultFragmentArgs
import app.recipe.details.viewmodel.ResultViewModel
import com.norrotra.chickenrecipesfree.R
import com.norrotra.chickenrecipesfree.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter

/**
 * The RecipeResultAdapter is built with this fragment as its listener, so taps on a row reach
 * openRecipeDetails and toggleFavorite below.
 */
class ResultFragment : Fragment(), RecipeResultAdapter.RecipeClickListener {
    private var viewModel:ResultViewModel?=null
    private lateinit var mRecyclerViewItems:MutableList<RecipeTable>
    private lateinit var adapter:RecipeResultAdapter
    /**
     * Nullable so onDestroyView can drop it; after that, the destroy call in onDestroy finds null
     * and does nothing.
     */
    private var mopubAdapter:MoPubRecyclerAdapter?=null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val rootView = inflater.inflate(R.layout.fragment_result, container, false)
        val nav= activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        (activity as MainActivity).supportActionBar?.show()
        setHasOptionsMenu(true)
        val args = requireArguments()
        val recipeType = ResultFragmentArgs.fromBundle(args).recipeType
        (activity as MainActivity).supportActionBar?.title=recipeType
        nav?.visibility = View.GONE

        viewModel = ViewModelProvider(this).get(ResultViewModel::class.java)
        mRecyclerViewItems = ArrayList()
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        recyclerView.setHasFixedSize(true)
        adapter = RecipeResultAdapter(this)
        // The recipes are read right here, before any adapter exists; the !! throws
        // NullPointerException if the view model, its repository or the result is null.
        mRecyclerViewItems.addAll(
            viewModel?.repository?.
            getRecipesByType(recipeType)!!
        )
        adapter.setItems(mRecyclerViewItems)
        // Native ad after the second item, then repeating every seventh position
        val positioning = MoPubNativeAdPositioning
            .clientPositioning()

        // With these settings the ad rows land at positions 2, 9, 16 and so on of the combined
        // list.
        positioning.addFixedPosition(2)
        positioning.enableRepeatingPositions(7)
        mopubAdapter = MoPubRecyclerAdapter(requireActivity(), adapter,positioning)
        AdHelper.addNativeAds(mopubAdapter,
            R.layout.mopub_native_ads_in_result,
            R.layout.admob_native_ads_in_result,
            R.layout.facebook_native_ads_in_result,
            R.layout.startapp_native_ads_in_result)
        // The RecyclerView holds the wrapper, not RecipeResultAdapter, so the positions it reports
        // count ad rows too.
        recyclerView.adapter = mopubAdapter
        mopubAdapter?.loadAds("YOUR_MOPUB_AD_UNIT_ID")

        return rootView
    }

    override fun onDestroy() {
        mopubAdapter?.destroy()
        super.onDestroy()
    }

    /**
     * Sends the recipe id under "recipeID" with comeFromNotification false, the same two keys
     * SearchFragment and ShoppingFragment send to the details screen.
     */
    override fun openRecipeDetails(recipeTable: RecipeTable) {
        val navController = findNavController()
        val recipeId = recipeTable.id
        val bundle = Bundle()
        bundle.putInt("recipeID", recipeId)
        bundle.putBoolean("comeFromNotification", false)
        navController.navigate(R.id.action_resultFragment_to_recipeDetailsFragment, bundle)
    }

    /**
     * favorite holds 0 or 1: 0 becomes 1 with the red icon and an "Added" message, and 1 becomes 0
     * with the plain icon. Any other value matches neither branch, so the flag and button stay as
     * they are, yet the record is still saved below.
     */
    override fun toggleFavorite(recipeTable: RecipeTable, favBtn: FloatingActionButton) {

         when (recipeTable.favorite) {
            0 -> {
                recipeTable.favorite = 1
                favBtn.setImageResource(R.drawable.ic_favorite_red); Snackbar.make(
                requireView(),
                "Added In Favorite List",
                Snackbar.LENGTH_SHORT
            ).show()
            }

            1 -> {
                recipeTable.favorite = 0
                favBtn.setImageResource(R.drawable.ic_favorite); Snackbar.make(
                requireView(),
                "Removed From Favorite List",
                Snackbar.LENGTH_SHORT
            ).show()
            }
        }
        // The same RecipeTable instance sits in mRecyclerViewItems, so the in-memory list matches
        // what is saved; nothing is saved if the view model or repository is null.
        viewModel?.repository?.updateRecipe(recipeTable)
    }


    override fun onDestroyView() {
        // Each new view builds its own ad adapter, so the old one is released with its view.
        mopubAdapter?.destroy()
        mopubAdapter = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {

            activity?.onBackPressed();
        }
        // false is returned for every item, home included, so the selection is reported as not
        // consumed.
        return false
    }
}
