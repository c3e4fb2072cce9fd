/*
 * Keeps one process-wide helper on the application context, so no activity is held. It rebuilds
 * favourites by matching the stored names against every recipe the loader reads.
 */
package com.lornetor.kfcchickenrecipes.loader

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.lornetor.kfcchickenrecipes.model.Recipe

/**
 * Keeps the names of the favourite recipes in the table favorites.
 */
class FavoritesDbHelper private constructor(private val context: Context)
    : SQLiteOpenHelper(context, "favorites.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // Name is the primary key, so each recipe name is stored at most once.
        db.execSQL("CREATE TABLE favorites (name TEXT PRIMARY KEY)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** The recipes of the asset whose name is stored, in the loader's order. */
    fun getFavorites(): MutableList<Recipe> {
        val names = HashSet<String>()
        readableDatabase.query("favorites", arrayOf("name"), null, null, null, null, null).use {
            while (it.moveToNext()) names.add(it.getString(0))
        }
        // Stored names with no matching recipe are dropped, and the order follows the loader:
        // stored B then A, with loader order A, B, returns A, B.
        return RecipeLoader.INSTANCE.getAllRecipes(context).filter { it.name in names }.toMutableList()
    }

    companion object {
        private var instance: FavoritesDbHelper? = null

        @Synchronized
        fun getInstance(context: Context): FavoritesDbHelper =
                instance ?: FavoritesDbHelper(context.applicationContext).also { instance = it }
    }
}
