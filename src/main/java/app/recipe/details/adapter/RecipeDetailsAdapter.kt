/*
 * Renders a recipe detail screen as a vertical stack of section rows, one per RecipeDetailsItem in
 * sectionModels. getItemViewType maps each item's title to a view-type number, onCreateViewHolder
 * inflates one of four layouts for that number, and onBindViewHolder casts the holder back to the
 * matching class and fills it. Sections that hold lists (recent, ingredients, similar, tags, more
 * recipes) get a new child RecyclerView adapter on every bind. The recent and more-recipe lists
 * are rotated to start just after the current recipe. Clicks are handed to the listener objects
 * given to the constructor.
 */
package app.recipe.details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipe.details.data.entity.RecipeTable
import app.recipe.details.model.RecipeDetailsItem
import app.recipe.details.util.DateFormats
import app.recipe.details.util.ImageLoader2
import com.norrotra.chickenrecipesfree.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlinx.android.synthetic.main.details_first_layout.view.*
import kotlinx.android.synthetic.main.details_nutritions_layout2.view.*

class RecipeDetailsAdapter(
    var context: Context,
    sectionModelArrayList: MutableList<RecipeDetailsItem>,
    selectedPosition: Int,
    var ingredientsItemClick: IngredientsAdapter.RecipeActionListener,
    var tagsClick: TagsAdapter.TagClickListener,
    var moreButtonClick: MoreButtonClickListener,
    var recipeClick: HorizontalRecipeAdapter.IngredientClickListener,
    var addMyListClick: RecipeActionsListener,
    var recentRecipeAdapter: RecentRecipesAdapter.RecentRecipeAdapter,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Backing list read on every call to getItemCount, getItemViewType and onBindViewHolder;
    // positions handed out by RecyclerView index straight into it, so it must not shrink without
    // the RecyclerView being told.
    var sectionModels = sectionModelArrayList

    // View-type numbers shared by getItemViewType, onCreateViewHolder and onBindViewHolder; the
    // holder casts in onBindViewHolder only work while all three agree on these values, and each
    // value must stay distinct.
    var headerViewType = 1
    var nutritionViewType = 2
    var ingredientsViewType = 3
    var instructionsViewType = 4
    var similarViewType = 5
    var tagsViewType = 6
    var moreViewType = 7

    // Exact, case-sensitive titles recognised by getItemViewType; a title outside this list, or a
    // null title, is shown as a "more" section.
    var sectionTitles = listOf("ImageView", "Nutrition", "Ingredients", "Similar Ingredients", "Instructions", "# Tags")

    override fun getItemCount(): Int {
        return sectionModels.size
    }

    // Chooses the row kind from the item's title alone, by position in sectionTitles: the fourth
    // entry, "Similar Ingredients", yields instructionsViewType and the fifth, "Instructions",
    // yields similarViewType.
    override fun getItemViewType(position: Int): Int {
        return when (sectionModels[position].title) {
            sectionTitles[0] -> headerViewType
            sectionTitles[1] -> nutritionViewType
            sectionTitles[2] -> ingredientsViewType
            sectionTitles[3] -> instructionsViewType
            sectionTitles[4] -> similarViewType
            sectionTitles[5] -> tagsViewType
            else -> moreViewType
        }
    }

    // Each branch casts holder to the class created for the same view type in onCreateViewHolder;
    // a mismatch between the two would throw ClassCastException here.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {

            headerViewType ->
                with((holder as HeaderViewHolder)) {

                    // The header requires recipeTable to be present; the !! below throws
                    // NullPointerException if the item has none.
                    val recipeItem = sectionModels[position].recipeTable

                    val clickListener = addMyListClick

                    itemView.recipeName.text = recipeItem!!.name.capitalize(Locale.getDefault())
                    itemView.recipeType.text = recipeItem.type.capitalize(Locale.getDefault())

                    // favorite works as a flag: 0 shows the outline heart, any other value the red
                    // one. Both branches set an image, so a recycled header never keeps the
                    // previous recipe's heart.
                    if (recipeItem.favorite == 0) {
                        itemView.favBtn.setImageResource(R.drawable.ic_favorite)
                    }
                    else {
                        itemView.favBtn.setImageResource(R.drawable.ic_favorite_red)
                    }

                    // The favourite listener also receives this holder, while the share and home
                    // listeners get only the callback object and, for share, the recipe.
                    itemView.favBtn.setOnClickListener(
                        RecipeFavoriteClickListener(
                            this,
                            clickListener, recipeItem
                        )
                    )

                    itemView.shareBtn.setOnClickListener(
                        ShareClickListener(
                            clickListener, recipeItem
                        )
                    )

                    itemView.homeBtn.setOnClickListener(HomeClickListener(clickListener))

                    ImageLoader2.load(itemView.context, recipeItem.imageUrl, itemView.native_icon_image)
                    itemView.recipeTime.text = recipeItem.time
                    itemView.recipeServe.text = recipeItem.servings
                    // toInt truncates toward zero, so 245.8 calories shows as "245 Kcal".
                    itemView.recipeCalories.text = recipeItem.calories.toInt().toString() + " Kcal"
                }

            // Fills the section titled "Similar Ingredients" (see getItemViewType) with recent
            // recipes in a horizontal strip.
            instructionsViewType ->
                with((holder as InstructionsViewHolder)) {

                    val recipeItem = sectionModels[position]
                    val adapter = recentRecipeAdapter


                    label.text = recipeItem.title

                    val manager = LinearLayoutManager(
                        itemView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )

                    horizontalList.layoutManager = manager
                    horizontalList.setHasFixedSize(true)
                    horizontalList.isNestedScrollingEnabled = false

                    // A new child adapter is built on each bind, so no list state carries over
                    // between binds of the same holder.
                    val horizontalAdapter1 =
                        RecentRecipesAdapter(itemView.context, adapter)

                    val newList: MutableList<RecipeTable> = ArrayList()

                    // recentRecipes must be non-null for this section; !! throws otherwise.
                    val mylist = recipeItem.recentRecipes!!

                    // Start right after the current recipe and wrap around
                    var pos = 0
                    // Finds the current recipe by id and sets pos to the slot after it; with
                    // duplicate ids the last match wins, and with no match pos stays 0.
                    var index = 0
                    for (item in mylist) {
                        val current = recipeItem.recipeTable
                        if (current != null && item.id == current.id) pos = index + 1
                        index++
                    }
                    // Copies each element once, starting at pos and wrapping past the end.
                    // Example: ids [a, b, c, d] with current b gives pos 2 and the order c, d, a,
                    // b; if current is d, pos becomes 4, wraps to 0, and the order is unchanged.
                    // An empty list gives an empty newList.
                    for (i in 0 until mylist.size) {
                        if (pos > mylist.size-1) {
                            pos = 0
                        }
                        newList.add(mylist[pos])
                        pos +=1
                    }


                    horizontalAdapter1.submitList(newList)

                    horizontalList.adapter = horizontalAdapter1
                }

            nutritionViewType ->
                with((holder as NutritionViewHolder)) {

                    // The nutrition row needs recipeTable too; !! throws when it is null.
                    val recipeItem = sectionModels[position].recipeTable

                    val clickListener = addMyListClick


                    // A reminderDate of "0" is replaced by today's date, formatted to a string so
                    // both branches reach parseDate the same way.
                    val reminderDate = if (recipeItem!!.reminderDate == "0") {
                        DateFormats.formatDate(
                            Calendar.getInstance()
                        )
                    } else {
                        recipeItem.reminderDate
                    }

                    val calendar = DateFormats.parseDate(reminderDate)

                    // reminderSet 0 shows the add button and hides the reminder layout; any other
                    // value does the reverse. Both views are set on every bind so a recycled
                    // holder follows the current recipe.
                    if (recipeItem.reminderSet == 0) {
                        itemView.reminderLayout.visibility = View.GONE
                        itemView.addReminderBtn.visibility = View.VISIBLE
                    }
                    else {
                        itemView.reminderLayout.visibility = View.VISIBLE
                        itemView.addReminderBtn.visibility = View.GONE
                    }

                    // Both reminder targets use the same listener class, told apart by the first
                    // argument: 0 for the add button, 1 for the reminder card.
                    itemView.addReminderBtn.setOnClickListener(
                        ReminderClickListener(
                            0,
                            clickListener, recipeItem
                        )
                    )

                    itemView.reminderCard.setOnClickListener(
                        ReminderClickListener(
                            1,
                            clickListener, recipeItem
                        )
                    )

                    // servingSizeLayout is hidden for an empty serving size and shown again
                    // otherwise, so a recycled holder follows the recipe it is bound to.
                    if (recipeItem.servingSize.isEmpty()) {
                        itemView.servingSizeLayout.visibility = View.GONE
                    } else {
                        itemView.servingSizeLayout.visibility = View.VISIBLE
                    }

                    itemView.servingSize.text = recipeItem.servingSize
                    itemView.reminderTitle.text = recipeItem.reminderTitle
                    itemView.reminderTime.text = DateFormats.formatTime(calendar, itemView.context)
                    itemView.reminderDate.text = DateFormats.formatDay(calendar)
                    itemView.remindMeSwitch.isChecked = recipeItem.remindMe

                    itemView.viewAllBtn.setOnClickListener(ViewAllClickListener(clickListener))

                    // Each macro share is its energy as a percentage of total calories, using 4
                    // kcal per gram for carbs, proteins and fibers and 9 for fats; percentOf comes
                    // from NutritionViewHolder through the with receiver.
                    itemView.calorieAmounts.text = recipeItem.calories.toString()
                    val carbs = percentOf(recipeItem.carbs, 4, recipeItem.calories)
                    val proteins = percentOf(recipeItem.proteins, 4, recipeItem.calories)
                    val fibers = percentOf(recipeItem.fibers, 4, recipeItem.calories)
                    val fats = percentOf(recipeItem.fats, 9, recipeItem.calories)


                    itemView.carbsAmount.text = recipeItem.carbs.toString()
                    itemView.carbsPercent.text = carbs.toString()
                    // The same integer drives both the percent label and the progress bar. The
                    // four shares are computed separately against the stated calories, so their
                    // sum need not be 100.
                    itemView.carbsProgressBar.progress = carbs

                    itemView.proteinsAmount.text = recipeItem.proteins.toString()
                    itemView.proteinsPercent.text = proteins.toString()
                    itemView.proteinsProgressBar.progress = proteins

                    itemView.fibersAmount.text = recipeItem.fibers.toString()
                    itemView.fibersPercent.text = fibers.toString()
                    itemView.fibersProgressBar.progress = fibers

                    itemView.fatsAmount.text = recipeItem.fats.toString()
                    itemView.fatsPercent.text = fats.toString()
                    itemView.fatsProgressBar.progress = fats

                }

            // Ingredients are listed vertically despite the field name horizontalList; context
            // here is the adapter's constructor property, since ViewHolder has no context of its
            // own.
            ingredientsViewType ->
                with((holder as IngredientsViewHolder)) {

                    val recipeItem = sectionModels[position]


                    label.text = recipeItem.title

                    horizontalList.setHasFixedSize(true)
                    horizontalList.layoutManager = LinearLayoutManager(context)
                    horizontalList.isNestedScrollingEnabled = false

                    val horizontalAdapter =
                        IngredientsAdapter(context, ingredientsItemClick)

                    // The ingredient rows are given ingredientsItemClick for their clicks.
                    horizontalAdapter.submitList(recipeItem.ingredients)

                    horizontalList.adapter = horizontalAdapter
                }

            // Fills the section titled "Instructions" with similarRecipes in a vertical list;
            // unlike the other list sections it leaves nested scrolling at its default.
            similarViewType ->
                with((holder as SimilarRecipesViewHolder)) {

                    val recipeItem = sectionModels[position]


                    label.text = recipeItem.title

                    horizontalList.setHasFixedSize(true)
                    val manager = LinearLayoutManager(context)

                    horizontalList.layoutManager = manager

                    // Only a context is passed here, so this branch wires no click listener into
                    // the similar-recipe rows.
                    val horizontalAdapter =
                        SimilarRecipesAdapter(context)

                    horizontalAdapter.submitList(recipeItem.similarRecipes)

                    horizontalList.adapter = horizontalAdapter
                }

            tagsViewType ->
                with((holder as SectionWithMoreViewHolder)) {

                    val recipeItem = sectionModels[position]

                    val clickListener = tagsClick

                    label.text = recipeItem.title

                    horizontalList.setHasFixedSize(true)
                    horizontalList.isNestedScrollingEnabled = false

                    // Flexbox lays tags out in rows that wrap onto new lines, spreading free space
                    // evenly around the items in each row.
                    val manager = FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP)
                    manager.justifyContent = JustifyContent.SPACE_EVENLY

                    horizontalList.layoutManager = manager


                    val horizontalAdapter1 =
                        TagsAdapter(itemView.context, clickListener)

                    horizontalAdapter1.submitList(recipeItem.tags)


                    // The section's more button and the tag items are given the same tagsClick
                    // listener.
                    moreButton.setOnClickListener(
                        TagItemClickListener(
                            clickListener
                        )
                    )

                    horizontalList.adapter = horizontalAdapter1
                }

            else ->
                with((holder as ReminderSectionViewHolder)) {

                    // Any title not in sectionTitles lands here, showing moreRecipes in a
                    // horizontal strip with a more button.
                    val recipeItem = sectionModels[position]

                    val clickListener = moreButtonClick
                    val clickListener2 = recipeClick

                    // Removes every "Vegetarian" in the title, then uppercases the first
                    // character: "soups Vegetarian" becomes "Soups ", while "Vegetarian soups"
                    // becomes " soups", since a leading space stays as it is. A null title sets
                    // null text on the label.
                    label.text = recipeItem.title?.replace("Vegetarian","")?.capitalize(Locale.getDefault())

                    val manager2 = LinearLayoutManager(
                        itemView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )

                    horizontalList.layoutManager = manager2
                    horizontalList.setHasFixedSize(true)
                    horizontalList.isNestedScrollingEnabled = false

                    val horizontalAdapter2 =
                        HorizontalRecipeAdapter(
                            itemView.context,
                            clickListener2
                        )

                    val newList: MutableList<RecipeTable> = ArrayList()

                    // moreRecipes must be non-null here; !! throws otherwise.
                    val mylist = recipeItem.moreRecipes!!

                    // Start right after the current recipe and wrap around
                    var pos = 0
                    // Same rotation as the recent-recipes section: start one past the current
                    // recipe's id and wrap, so when the current recipe is in the list it comes
                    // last.
                    var index = 0
                    for (item in mylist) {
                        val current = recipeItem.recipeTable
                        if (current != null && item.id == current.id) pos = index + 1
                        index++
                    }
                    for (i in 0 until mylist.size) {
                        if (pos > mylist.size-1) {
                            pos = 0
                        }
                        newList.add(mylist[pos])
                        pos+=1
                    }

                    horizontalAdapter2.submitList(newList)

                    horizontalList.adapter = horizontalAdapter2

                    // MoreClickListener receives the whole section item along with
                    // moreButtonClick.
                    moreButton.setOnClickListener(
                        MoreClickListener(clickListener, recipeItem)
                    )

                }
        }
    }

    // Inflates by view type without attaching to parent, which RecyclerView does itself. Three
    // list sections share recipe_details_ingre_instruc_layout and the tags and more sections share
    // main_vertical_custom_layout, so their holders look up the same view ids.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {


            instructionsViewType -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.recipe_details_ingre_instruc_layout,
                    parent,
                    false
                )
                InstructionsViewHolder(v)
            }

            headerViewType -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.details_first_layout,
                    parent,
                    false
                )
                HeaderViewHolder(v)
            }

            nutritionViewType -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.details_nutritions_layout2,
                    parent,
                    false
                )
                NutritionViewHolder(v)
            }

            ingredientsViewType -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.recipe_details_ingre_instruc_layout,
                    parent,
                    false
                )
                IngredientsViewHolder(v)
            }

            similarViewType -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.recipe_details_ingre_instruc_layout,
                    parent,
                    false
                )
                SimilarRecipesViewHolder(v)
            }

            tagsViewType -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.main_vertical_custom_layout,
                    parent,
                    false
                )
                SectionWithMoreViewHolder(v)
            }

            else -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.main_vertical_custom_layout,
                    parent,
                    false
                )
                ReminderSectionViewHolder(v)
            }
        }
    }

    // Implemented by the addMyListClick object, which every header and nutrition listener built in
    // onBindViewHolder receives; onFavoriteClick also gets the FloatingActionButton that was
    // tapped.
    interface RecipeActionsListener{
        fun onFavoriteClick(recipeTable: RecipeTable, button: FloatingActionButton)
        fun onShareClick(recipeTable: RecipeTable)
        fun onHomeClick()
        fun onReminderClick(recipeTable: RecipeTable)
        fun onViewAllClick()
    }

    // Looks up the label and nested list once at creation so each bind reuses them; the !! throws
    // at creation if the inflated layout lacks rvLabel or rvHorizontal.
    class InstructionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById<TextView>(R.id.rvLabel)!!
        val horizontalList: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rvHorizontal)!!
    }

    // The header holds no view fields; onBindViewHolder reaches its views through the synthetic
    // itemView properties imported for details_first_layout.
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class IngredientsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById<TextView>(R.id.rvLabel)!!
        val horizontalList: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rvHorizontal)!!
    }

    class SimilarRecipesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById<TextView>(R.id.rvLabel)!!
        val horizontalList: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rvHorizontal)!!
    }

    class NutritionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * Multiplies grams by kcal per gram, divides by the total and scales to percent,
         * truncating. Example: 30 g carbs, 4, 400 kcal gives 30; 10 g fat, 9, 400 kcal gives 22.5,
         * truncated to 22. A total of 0 gives NaN when value is 0, which toInt makes 0, or
         * infinity otherwise, which becomes Int.MAX_VALUE.
         */
        fun percentOf(value: Double, peritem: Int, total: Double): Int {
            return (value * peritem / total * 100).toInt()
        }
    }

    // Holder for the tags section; it has the same fields as ReminderSectionViewHolder, since both
    // are inflated from main_vertical_custom_layout.
    class SectionWithMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById<TextView>(R.id.rvLabel)!!
        val moreButton: Button = itemView.findViewById<Button>(R.id.btnMore)!!
        val horizontalList: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rvHorizontal)!!
    }

    class ReminderSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById<TextView>(R.id.rvLabel)!!
        val moreButton: Button = itemView.findViewById<Button>(R.id.btnMore)!!
        val horizontalList: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rvHorizontal)!!
    }
}
