/*
 * Shows the shopping-list ingredients from ShoppingViewModel and lets the user tick them off, open
 * their recipe or clear them by recipe. onCreateView shows the bottom navigation, attaches a
 * ShoppingListAdapter with this fragment as its listener, and observes the view model's lists. On
 * each emission it switches between the list and an empty layout by item count. Ticking an
 * ingredient restyles its text and checkbox, then saves the new state through the repository. The
 * remove dialog starts a background repository task for the tapped ingredient's recipe.
 */
package com.norrotra.chickenrecipesfree.fragments

import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipe.details.adapter.ShoppingListAdapter
import app.recipe.details.data.entity.IngredientsTable
import app.recipe.details.data.repository.RecipeRepository
import app.recipe.details.viewmodel.ShoppingViewModel
import com.norrotra.chickenrecipesfree.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class ShoppingFragment : Fragment(),ShoppingListAdapter.ShoppingItemListener{
    /**
     * Nullable and set in onCreateView; the observer reaches it through this field.
     */
    private var shoppingAdapter:ShoppingListAdapter?=null
    private var shoppingViewModel: ShoppingViewModel?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_third, container, false)
        val nav= activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Unlike the result and search screens, this one brings the bottom navigation back.
        nav?.visibility = View.VISIBLE
        shoppingViewModel = ViewModelProvider(this).get(ShoppingViewModel::class.java)
        rootView.findViewById<RecyclerView>(R.id.shoppingRecyclerview).layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        rootView.findViewById<RecyclerView>(R.id.shoppingRecyclerview).setHasFixedSize(true)
        shoppingAdapter = ShoppingListAdapter(this)
        rootView.findViewById<RecyclerView>(R.id.shoppingRecyclerview).adapter = shoppingAdapter
         // Observed with viewLifecycleOwner, so updates stop when this view is destroyed.
         shoppingViewModel?.lists?.observe(viewLifecycleOwner,
            { list ->
                shoppingAdapter?.setItems(list!!)
                shoppingAdapter?.notifyDataSetChanged()
                // Counted after setItems, so it reflects the new list. With 0 items the
                // RecyclerView is hidden and the empty layout shown; with 3 items it is the
                // reverse.
                val itemCount = shoppingAdapter!!.itemCount
                if (itemCount > 0) {
                    rootView.findViewById<RecyclerView>(R.id.shoppingRecyclerview).visibility =
                        View.VISIBLE
                    // When the layout has no emptyLayout, only the RecyclerView's visibility
                    // changes.
                    val empty: LinearLayout? = rootView.findViewById(R.id.emptyLayout)
                    if (empty != null) {
                        empty.visibility = View.GONE
                    }
                } else {
                    rootView.findViewById<RecyclerView>(R.id.shoppingRecyclerview).visibility = View.GONE
                    val empty: LinearLayout? = rootView.findViewById(R.id.emptyLayout)
                    if (empty != null) {
                        empty.visibility = View.VISIBLE
                    }
                }
            })
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The stored isChecked decides the direction. Unchecked becomes checked, with strikethrough,
     * normal style and a ticked box. Checked reverts to italic, no strikethrough and an empty box.
     */
    override fun toggleIngredientChecked(
        ingredientsTable: IngredientsTable,
        ingredientText: TextView,
        checkBox: CheckBox
    ) {
        if (!ingredientsTable.isChecked) {
            ingredientsTable.isChecked=true
            // Only the strikethrough flag is set here and cleared below; the other paint flags stay.
            ingredientText.paintFlags = ingredientText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            ingredientText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            checkBox.isChecked=true
        } else {
            ingredientsTable.isChecked=false
            // ANDing with the inverted flag clears just the strikethrough bit and keeps the rest.
            ingredientText.paintFlags = ingredientText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            ingredientText.setTypeface(Typeface.DEFAULT, Typeface.ITALIC)
            checkBox.isChecked=false
        }
        // The object saved is the one passed in from the row, so screen and stored state agree;
        // nothing is saved without a view model or repository.
        shoppingViewModel?.repository?.updateIngredient(ingredientsTable)
    }

    /**
     * Uses the ingredient's recipeId, so details open for the recipe this ingredient belongs to.
     */
    override fun openRecipeDetails(ingredientsTable: IngredientsTable) {
        val navController = findNavController()
        val recipeId = ingredientsTable.recipeId
        val bundle = Bundle()
        bundle.putInt("recipeID", recipeId)
        bundle.putBoolean("comeFromNotification", false)
        navController.navigate(R.id.action_thirdFragment_to_recipeDetailsFragment, bundle)
    }

    override fun showRemoveItemsDialog(ingredientsTable: IngredientsTable) {

        // Cancel only dismisses; picking either option closes the dialog as well, since an
        // AlertDialog item list dismisses on click.
        val builder = AlertDialog.Builder(requireContext())
        val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        builder.setNegativeButton("Cancel", listener)
        val options = arrayOf("Remove Checked Item", "Remove All")
        val optionListener =
            DialogInterface.OnClickListener { dialog, which ->
                if (options[which] == "Remove Checked Item") {
                    val viewModel = shoppingViewModel
                    if (viewModel != null) {
                        // Both branches pass only the recipeId of the ingredient whose row opened
                        // the dialog.
                        val recipeId = ingredientsTable.recipeId
                        val task = viewModel.repository?.let {
                            // The task runs in the background; the observed list shows the
                            // change. The `!!` makes a null database throw.
                            RecipeRepository.UpdateIngredientsByRecipeTask(
                                it.database!!,
                                recipeId
                            ).execute()
                        }
                        // task!! throws when the repository is null, because let then yields null.
                        task!!
                    }
                } else {
                    val viewModel = shoppingViewModel
                    if (viewModel != null) {
                        val recipeId = ingredientsTable.recipeId
                        val task = viewModel.repository?.let {
                            RecipeRepository.UpdateAllIngredientsByRecipeTask(
                                it.database!!,
                                recipeId
                            ).execute()
                        }
                        task!!
                    }
                }
            }

        builder.setItems(options, optionListener)
        val dialog = builder.create()
        dialog.show()
    }

}
