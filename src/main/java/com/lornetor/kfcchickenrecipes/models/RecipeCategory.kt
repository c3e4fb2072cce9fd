/*
 * A category's title, shown in the categories list, and its url.
 */
package com.lornetor.kfcchickenrecipes.models

class RecipeCategory(val title: String, val url: String)
