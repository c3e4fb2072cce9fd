/*
 * Starts on the categories screen. For each known menu item, it replaces the fragment in the
 * activity's root content frame with a new one, and no back stack entry is added.
 */
package com.lornetor.kfcchickenrecipes

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.Menu
import android.view.MenuItem
import com.lornetor.kfcchickenrecipes.fragments.AboutUsFragment
import com.lornetor.kfcchickenrecipes.fragments.ChickenTipsFragment
import com.lornetor.kfcchickenrecipes.fragments.FavoriteRecipesFragment
import com.lornetor.kfcchickenrecipes.fragments.RecipeCategoriesFragment

/**
 * Shows one screen at a time; the options menu switches between them.
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on a fresh start, because after recreation the fragment manager has
        // already restored the old screen, which a replace would discard.
        if (savedInstanceState == null) {
            show(RecipeCategoriesFragment())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // An unknown id returns from the whole method through the superclass before show runs.
        show(when (item.itemId) {
            R.id.categories -> RecipeCategoriesFragment()
            R.id.tips -> ChickenTipsFragment()
            R.id.favorites -> FavoriteRecipesFragment()
            R.id.about -> AboutUsFragment()
            else -> return super.onOptionsItemSelected(item)
        })
        return true
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }
}
