/*
 * Shows a recipe list with a search box, whose data arrives through the view model's LiveData
 * lists, and uses the same native-ad wrapping as the result screen. onCreateView hides the bottom
 * navigation and the action bar, builds a SearchResultAdapter, wraps it in a MoPubRecyclerAdapter
 * and starts the ad load. The rows only fill in when lists emits. Each emission resets the adapter
 * and installs a SearchQueryListener built over that list and the adapter, so query text is
 * handled against the newest data. Taps return through SearchClickListener to open details or
 * toggle a favorite.
 */
package com.norrotra.chickenrecipesfree.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipe.details.adapter.SearchResultAdapter
import app.recipe.details.ads.AdHelper
import app.recipe.details.data.entity.RecipeTable
import app.recipe.details.ui.SearchQueryListener
import app.recipe.details.viewmodel.SearchViewModel
import com.norrotra.chickenrecipesfree.R
import com.norrotra.chickenrecipesfree.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter

/**
 * The SearchResultAdapter gets this fragment as its click listener.
 */
class SearchFragment : Fragment(), SearchResultAdapter.SearchClickListener {
    private var searchViewModel: SearchViewModel? = null
    private var mopubAdapter:MoPubRecyclerAdapter?=null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val rootView = inflater.inflate(R.layout.search_fragment, container, false)
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        val nav = activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        nav?.visibility = View.GONE
        (activity as MainActivity).supportActionBar?.hide()
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        val searchView = rootView.findViewById<SearchView>(R.id.search_view)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        // A local value: after onCreateView returns, it is reached only through the observer below
        // and the ad wrapper.
        val adapter = SearchResultAdapter(
            requireContext(), this
        )
        // Bound to viewLifecycleOwner, so the observer stops with this view and a recreated view
        // registers its own.
        searchViewModel?.lists?.observe(
            viewLifecycleOwner,
            { list ->
                adapter.setItems(list)
                adapter.notifyDataSetChanged()
                searchView.queryHint = "Search...."
                // A new listener replaces the old one on every emission and holds the list just
                // received; the hint is reset each time too.
                searchView.setOnQueryTextListener(SearchQueryListener(list, adapter))

            })

        // Native ad after the second item, then repeating every seventh position
        val positioning = MoPubNativeAdPositioning
            .clientPositioning()

        positioning.addFixedPosition(2)
        positioning.enableRepeatingPositions(7)
        mopubAdapter = MoPubRecyclerAdapter(requireActivity(), adapter,positioning)
        AdHelper.addNativeAds(mopubAdapter,R.layout.mopub_native_ads_in_result,
            R.layout.admob_native_ads_in_result,
            R.layout.facebook_native_ads_in_result,
            R.layout.startapp_native_ads_in_result)
        recyclerView.adapter = mopubAdapter
        // Ads are requested while the recipe rows are still empty, because LiveData delivers to
        // this observer only once the view's lifecycle has started.
        mopubAdapter?.loadAds("YOUR_MOPUB_AD_UNIT_ID")
        return rootView
    }

    override fun onDestroy() {
       mopubAdapter?.destroy()
        super.onDestroy()
    }

    /**
     * Same keys as the result screen; only the navigation action differs.
     */
    override fun openRecipeDetails(recipeTable: RecipeTable) {
        val navController = findNavController()
        val recipeId = recipeTable.id
        val bundle = Bundle()
        bundle.putInt("recipeID", recipeId)
        bundle.putBoolean("comeFromNotification", false)
        navController.navigate(R.id.action_searchFragment_to_recipeDetailsFragment, bundle)
    }

    /**
     * Same 0/1 flip as the result screen: any other favorite value changes nothing on screen but
     * is still saved.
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
        searchViewModel?.repository?.updateRecipe(recipeTable)
    }


    override fun onDestroyView() {
        // Each new view builds its own ad adapter, so the old one is released with its view.
        mopubAdapter?.destroy()
        mopubAdapter = null
        super.onDestroyView()
    }



}
