/*
 * Checks RecipeLoader against chicken_recipe.json parsed directly here: the recipe names, taken
 * category by category in a fixed key order, and the tips strings of the Chicken Tips array.
 */
package com.lornetor.kfcchickenrecipes

import com.lornetor.kfcchickenrecipes.loader.RecipeLoader
import com.lornetor.kfcchickenrecipes.model.ChickenTip
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecipeLoaderTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Parsed again for each test, as JUnit makes a new instance for every test method.
     */
    private val asset = JSONObject(context.assets.open("chicken_recipe.json").reader().readText())

    @Test
    fun allRecipesComeCategoryByCategoryInTheLoadersOrder() {
        // A key that the asset lacks makes getJSONArray throw JSONException, which fails the test.
        val order = listOf("Chicken Breasts", "Chicken Legs", "Chicken Sausage", "Chicken Tenders", "Chicken Thighs",
                "Chicken Wings", "Ground Chicken", "Whole Chicken", "Fried Chicken", "Baked and Roasted Chicken",
                "BBQ & Grilled Chicken", "Chicken Stir-Fry", "Chicken Sandwiches", "Chicken Chili")
        // For example, two breast recipes and one leg recipe give those two names first, then that
        // one.
        val expected = order.flatMap { key -> asset.getJSONArray(key).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("name") } } }
        assertEquals(expected, RecipeLoader.INSTANCE.getAllRecipes(context).map { it.name })
    }

    @Test
    fun tipsAreTheAssetsChickenTips() {
        val tips = asset.getJSONArray("Chicken Tips")
        assertEquals((0 until tips.length()).map { tips.getJSONObject(it).getString("tips") },
                RecipeLoader.INSTANCE.getTips(context).map { (it as ChickenTip).tip })
    }
}
