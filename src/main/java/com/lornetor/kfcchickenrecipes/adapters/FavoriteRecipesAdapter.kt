/*
 * Shows each Recipe by its name; a non-Recipe item makes the cast throw.
 */
package com.lornetor.kfcchickenrecipes.adapters

import android.content.Context
import com.lornetor.kfcchickenrecipes.model.Recipe

class FavoriteRecipesAdapter(items: List<Any>, context: Context) : TextListAdapter(items, context) {
    override fun textOf(item: Any) = (item as Recipe).name
}
