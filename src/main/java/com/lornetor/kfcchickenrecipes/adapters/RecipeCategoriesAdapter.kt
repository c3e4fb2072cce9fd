/*
 * Shows each RecipeCategory by its title; this type comes from the models package, not model.
 */
package com.lornetor.kfcchickenrecipes.adapters

import android.content.Context
import com.lornetor.kfcchickenrecipes.models.RecipeCategory

class RecipeCategoriesAdapter(items: List<Any>, context: Context) : TextListAdapter(items, context) {
    override fun textOf(item: Any) = (item as RecipeCategory).title
}
