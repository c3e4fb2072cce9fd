/*
 * Name is the key that favourites store and match on; every field, times and calories too, is
 * plain text.
 */
package com.lornetor.kfcchickenrecipes.model

class Recipe(val name: String,
             val imgUrl: String,
             val type: String,
             val prepTime: String,
             val cookTime: String,
             val totalTime: String,
             val serve: String,
             val calories: String,
             val ingredients: String,
             val instructions: String)
