/*
 * Drives MainActivity's screens under Robolectric and checks what they show, using AppHost's open
 * and texts. Favourites are seeded by writing straight to the helper's table. The main looper is
 * idled after anything that posts work, so the views are current when they are read.
 */
package com.lornetor.kfcchickenrecipes

import android.content.ContentValues
import android.net.ConnectivityManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lornetor.kfcchickenrecipes.AppHost.Companion.open
import com.lornetor.kfcchickenrecipes.AppHost.Companion.texts
import com.lornetor.kfcchickenrecipes.loader.FavoritesDbHelper
import com.lornetor.kfcchickenrecipes.loader.RecipeLoader
import com.lornetor.kfcchickenrecipes.model.ChickenTip
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    /**
     * A getter, so it reads the controller's activity at each use, after setup has made it.
     */
    private val activity get() = controller.get()

    /** The helper is a singleton of the process; each test's app gets its own. */
    @Before
    fun forgetTheHelper() = FavoritesDbHelper::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }

    /**
     * insert returns -1 instead of throwing on a duplicate name, so a repeated name is skipped
     * quietly.
     */
    private fun store(vararg names: String) {
        val db = FavoritesDbHelper.getInstance(context).writableDatabase
        names.forEach { db.insert("favorites", null, ContentValues().apply { put("name", it) }) }
    }

    private fun view(id: Int) = activity.findViewById<View>(id)

    /** Destroys the shown fragment's view and makes it again, as the fragment lives on. */
    private fun remakeTheView() = activity.supportFragmentManager.run {
        val fragment = findFragmentById(android.R.id.content)
        // Detach destroys the view but keeps the fragment, and attach builds a new view; commitNow
        // finishes each step before the next.
        beginTransaction().detach(fragment).commitNow()
        beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun startsOnTheCategoriesWithTheFourteenTitlesInOrder() {
        controller.setup()
        remakeTheView()
        assertEquals(listOf("Chicken Breasts", "Chicken Legs", "Chicken Sausage", "Chicken Tenders", "Chicken Thighs",
                "Chicken Wings", "Ground Chicken", "Whole Chicken", "Fried Chicken", "Baked and Roasted Chicken",
                "BBQ & Grilled Chicken", "Chicken Stir-Fry", "Chicken Sandwiches", "Chicken Chili"), texts(view(R.id.recycler_view)))
        assertEquals(View.VISIBLE, view(R.id.bannerAds).visibility)
    }

    @Test
    fun tipsShowOneRowATip() {
        open(controller.setup().get(), R.id.tips)
        assertEquals(RecipeLoader.INSTANCE.getTips(context).map { (it as ChickenTip).tip }, texts(view(R.id.recycler_view)))
    }

    @Test
    fun favoritesWithNoneShowOnlyTheEmptyLayout() {
        open(controller.setup().get(), R.id.favorites)
        assertEquals(View.GONE, view(R.id.favoriteList).visibility)
        assertEquals(View.GONE, view(R.id.bannerAds).visibility)
        assertEquals(View.VISIBLE, view(R.id.empty_layout).visibility)
        // getFavorites drops names that have no loaded recipe, so this passes only while the asset
        // has a recipe with exactly this name.
        store("Buffalo Wings")
        // The list must refresh from this pause and resume alone, without reopening the screen.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Buffalo Wings"), texts(view(R.id.favoriteList)))
        assertEquals(View.VISIBLE, view(R.id.bannerAds).visibility)
        assertEquals(View.GONE, view(R.id.empty_layout).visibility)
    }

    @Test
    fun favoritesListTheStoredRecipesAndKeepTheirScrollPosition() {
        val names = RecipeLoader.INSTANCE.getAllRecipes(context).map { it.name }
        // Every loaded name is stored, so the list holds every recipe in loader order.
        store(*names.toTypedArray())
        open(controller.setup().get(), R.id.favorites)
        val list = view(R.id.favoriteList) as RecyclerView
        // Only the rows laid out are compared: with 8 children, names 0 to 7 must show.
        assertEquals(names.take(list.childCount), texts(list))
        // After scrolling to the end, the first visible position can differ from 0, and the
        // rebuild must keep it.
        list.scrollToPosition(names.size - 1)
        shadowOf(Looper.getMainLooper()).idle()
        val first = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        remakeTheView()
        // Looked up again, since the rebuild made a new RecyclerView.
        assertEquals(first, ((view(R.id.favoriteList) as RecyclerView).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun aboutShowsTheVersion() {
        open(controller.setup().get(), R.id.about)
        assertEquals("Version : 1", (view(R.id.app_version) as TextView).text.toString())
    }

    @Test
    fun bannersAreGoneOffline() {
        // With no active network, ConnectivityChecker reports false.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // A stored favourite keeps the favorites screen off its empty layout, where the banner is
        // gone anyway.
        store("Buffalo Wings")
        controller.setup()
        for (id in listOf(R.id.categories, R.id.tips, R.id.favorites)) {
            open(activity, id)
            assertEquals(View.GONE, view(R.id.bannerAds).visibility)
        }
    }
}
