/*
 * Builds the recipe details screen from a recipeID argument and handles every action its adapters
 * report. onCreateView loads the recipe on the main thread, marks it recently viewed, then gathers
 * seven sections from the four DAOs into RecipeDetailsAdapter. The callbacks write changes
 * straight back through the repository or DAOs, or navigate, passing recipeID or recipeType in a
 * Bundle.
 */
package com.norrotra.chickenrecipesfree.fragments

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipe.details.adapter.IngredientsAdapter
import app.recipe.details.adapter.MoreButtonClickListener
import app.recipe.details.adapter.RecentRecipesAdapter
import app.recipe.details.adapter.RecipeDetailsAdapter
import app.recipe.details.adapter.TagsAdapter
import app.recipe.details.data.entity.IngredientsTable
import app.recipe.details.data.entity.RecipeTable
import app.recipe.details.data.entity.RecipeTagTable
import app.recipe.details.data.repository.RecipeRepository
import app.recipe.details.model.RecipeDetailsItem
import app.recipe.details.util.DateFormats
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norrotra.chickenrecipesfree.R
import java.util.Calendar

/** A recipe in sections: header, nutrition and reminder, ingredients, steps, recipes opened before,
 *  tags, and more of its type. */
class RecipeDetailsFragment : Fragment(), IngredientsAdapter.RecipeActionListener, TagsAdapter.TagClickListener,
    MoreButtonClickListener, RecentRecipesAdapter.RecentRecipeAdapter, RecipeDetailsAdapter.RecipeActionsListener {
    private lateinit var repository: RecipeRepository
    private lateinit var adapter: RecipeDetailsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_recipe_details, container, false)
        repository = RecipeRepository(requireActivity().application)
        val database = repository.database!!
        val dao = database.getDao()
        // getRecipe matches recipe_id, so recipeID must be a recipe id, not a row uid; an id with
        // no recipe throws here.
        val recipe = dao.getRecipe(requireArguments().getInt("recipeID"))!!
        // Set before the sections are built, so getRecentRecipes below already lists this recipe.
        recipe.recentView = 1
        dao.updateRecipe(recipe)
        // The titles pick how RecipeDetailsAdapter shows each section; the last section is titled
        // with the recipe's type, which onMoreClick passes on as recipeType.
        val sections = mutableListOf(
            RecipeDetailsItem("ImageView", recipe),
            RecipeDetailsItem("Nutrition", recipe),
            RecipeDetailsItem("Ingredients", ingredients = database.getIngredientsDao().getIngredients(recipe.id)),
            RecipeDetailsItem("Instructions", similarRecipes = database.getInstructionsDao().getInstructions(recipe.id)),
            RecipeDetailsItem("Similar Ingredients", recipe, recentRecipes = dao.getRecentRecipes()),
            RecipeDetailsItem("# Tags", tags = database.getTagDao().getTags(recipe.id)),
            RecipeDetailsItem(recipe.type, recipe, moreRecipes = dao.getRecipesByType(recipe.type))
        )
        adapter = RecipeDetailsAdapter(requireContext(), sections, 0, this, this, this, this, this, this)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        return rootView
    }

    private fun navigate(destination: Int, bundle: Bundle) = findNavController().navigate(destination, bundle)

    override fun onFavoriteClick(recipeTable: RecipeTable, button: FloatingActionButton) {
        // 1 - favorite flips 0 to 1 and 1 to 0; the icon changes before the write, so the button
        // updates without rebinding.
        recipeTable.favorite = 1 - recipeTable.favorite
        button.setImageResource(if (recipeTable.favorite == 1) R.drawable.ic_favorite_red else R.drawable.ic_favorite)
        repository.updateRecipe(recipeTable)
    }

    override fun onShareClick(recipeTable: RecipeTable) {
        val ingredients = repository.database!!.getIngredientsDao().getIngredients(recipeTable.id)
        val text = recipeTable.name + "\n\n" + ingredients.joinToString("\n") { it.ingredients }
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(send, recipeTable.name))
    }

    override fun onHomeClick() {
        val navController = findNavController()
        // Pops every screen above the start destination but keeps the start destination itself,
        // returning there.
        navController.popBackStack(navController.graph.startDestination, false)
    }

    override fun onReminderClick(recipeTable: RecipeTable) {
        // Both pickers open at the current date and time. The time picker is shown from the date
        // callback, so the reminder is saved only after both are chosen; cancelling either saves
        // nothing.
        val calendar = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            calendar.set(year, month, day)
            TimePickerDialog(requireContext(), { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                // Stored as yyyy-MM-dd HH:mm, the form onViewAllClick reads back through
                // parseDate.
                recipeTable.reminderDate = DateFormats.formatDate(calendar)
                recipeTable.reminderSet = 1
                recipeTable.reminderTitle = recipeTable.name
                repository.updateRecipe(recipeTable)
                // Position 1 is the Nutrition section, built on this same recipe object, so
                // rebinding it shows the new reminder.
                adapter.notifyItemChanged(1)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun onViewAllClick() {
        // Each recipe with notify = 1 becomes two lines: its name, then the day and the time in
        // the device's 12- or 24-hour form.
        val reminders = repository.database!!.getDao().getReminderRecipes().map {
            val date = DateFormats.parseDate(it.reminderDate)
            it.name + "\n" + DateFormats.formatDay(date) + " " + DateFormats.formatTime(date, requireContext())
        }
        // No listener is given for item taps, so the list only shows the reminders.
        AlertDialog.Builder(requireContext()).setTitle("Reminders").setItems(reminders.toTypedArray(), null).show()
    }

    override fun toggleShoppingList(ingredientsTable: IngredientsTable) {
        // IngredientsAdapter redraws after this returns and reads the same mutated object, so the
        // button switches between Add and Remove.
        ingredientsTable.shopped = !ingredientsTable.shopped
        repository.updateIngredient(ingredientsTable)
    }

    /**
     * Opens another details screen for the tapped card's recipe, on top of this one.
     */
    override fun onRecipeClick(recipeTable: RecipeTable) =
        navigate(R.id.recipeDetailsFragment, Bundle().apply { putInt("recipeID", recipeTable.id) })

    override fun onMoreClick(item: RecipeDetailsItem) =
        navigate(R.id.resultFragment, Bundle().apply { putString("recipeType", item.title) })

    /**
     * A tag name travels in the same recipeType argument as a type; getRecipesByType matches a
     * value against both.
     */
    override fun onTagClick(tag: RecipeTagTable) =
        navigate(R.id.resultFragment, Bundle().apply { putString("recipeType", tag.tagName) })

    override fun onMoreTagsClick() = navigate(R.id.searchFragment, Bundle())
}
