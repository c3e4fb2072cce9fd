/*
 * Loads recipes and tips from the bundled chicken_recipe.json asset into model objects. Each
 * public method rereads the asset through readAssetJson, parses it with org.json and walks one
 * named array, building Recipe or ChickenTip objects. getAllRecipes joins fourteen category arrays
 * in a fixed order, so the asset is read and parsed fourteen times per call. The single instance
 * comes from the static initializer, whose private constructor stores itself in INSTANCE.
 */
package com.lornetor.kfcchickenrecipes.loader;

import android.content.Context;

import com.lornetor.kfcchickenrecipes.model.ChickenTip;
import com.lornetor.kfcchickenrecipes.model.Recipe;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecipeLoader {
    public static RecipeLoader INSTANCE = null;

    /**
     * Returns the whole asset decoded as UTF-8, with the buffer sized by available(); any failure
     * to open or read is logged and gives null instead of throwing.
     */
    private final String readAssetJson(Context context) {
        try {
            InputStream input = context.getAssets().open("chicken_recipe.json");
            byte[] buffer = new byte[input.available()];
            input.read(buffer);
            input.close();
            return new String(buffer, Charset.forName("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Reads every recipe listed under the given category key of the asset JSON.
    private final ArrayList<Recipe> parseRecipes(Context context, String category) {
        ArrayList<Recipe> recipes = new ArrayList<>();
        try {
            // The whole file is parsed again on every call. A missing category key makes
            // getJSONArray throw a JSONException, which is caught below, so the caller gets an
            // empty list.
            JSONObject jsonObject = new JSONObject(readAssetJson(context));
            JSONArray jsonArray = jsonObject.getJSONArray(category);
            int numOfRecipes = jsonArray.length();
            for (int i = 0; i < numOfRecipes; ++i) {
                // A missing field throws and ends the loop at this entry, but recipes added before
                // it are still returned.
                JSONObject jsonRecipe = jsonArray.getJSONObject(i);
                String name = jsonRecipe.getString("name");
                String imgUrl = jsonRecipe.getString("image_url");
                String type = jsonRecipe.getString("type");
                String prepTime = jsonRecipe.getString("pre_time");
                String cookTime = jsonRecipe.getString("cook_time");
                String totalTime = jsonRecipe.getString("total_time");
                String serve = jsonRecipe.getString("serve");
                String calories = jsonRecipe.getString("calories");
                String ingredients = jsonRecipe.getString("ingredients");
                String instructions = jsonRecipe.getString("instructions");

                Recipe recipe = new Recipe(name, imgUrl, type, prepTime, cookTime, totalTime, serve, calories, ingredients, instructions);
                recipes.add(recipe);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return recipes;
    }

    /**
     * Reads the Chicken Tips array the same way parseRecipes reads a category. The list holds
     * ChickenTip objects despite its Object type, so callers must cast.
     */
    public final ArrayList<Object> getTips(Context context) {
        ArrayList<Object> tips = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(readAssetJson(context));
            JSONArray jsonArray = jsonObject.getJSONArray("Chicken Tips");
            int tipsCount = jsonArray.length();
            for (int i = 0; i < tipsCount; ++i) {
                JSONObject jsonTip = jsonArray.getJSONObject(i);
                String tip = jsonTip.getString("tips");
                ChickenTip chickenTip = new ChickenTip(tip);
                tips.add(chickenTip);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return tips;
    }

    /**
     * The call order sets the list order, with Chicken Breasts first and Chicken Chili last. A
     * category that fails to parse adds nothing or only a prefix, and the later categories still
     * load.
     */
    public final ArrayList<Recipe> getAllRecipes(Context context) {
        ArrayList<Recipe> recipes = new ArrayList<>();
        recipes.addAll(parseRecipes(context, "Chicken Breasts"));
        recipes.addAll(parseRecipes(context, "Chicken Legs"));
        recipes.addAll(parseRecipes(context, "Chicken Sausage"));
        recipes.addAll(parseRecipes(context, "Chicken Tenders"));
        recipes.addAll(parseRecipes(context, "Chicken Thighs"));
        recipes.addAll(parseRecipes(context, "Chicken Wings"));
        recipes.addAll(parseRecipes(context, "Ground Chicken"));
        recipes.addAll(parseRecipes(context, "Whole Chicken"));
        recipes.addAll(parseRecipes(context, "Fried Chicken"));
        recipes.addAll(parseRecipes(context, "Baked and Roasted Chicken"));
        recipes.addAll(parseRecipes(context, "BBQ & Grilled Chicken"));
        recipes.addAll(parseRecipes(context, "Chicken Stir-Fry"));
        recipes.addAll(parseRecipes(context, "Chicken Sandwiches"));
        recipes.addAll(parseRecipes(context, "Chicken Chili"));
        return recipes;
    }

    private RecipeLoader() {
        INSTANCE = this;
    }

    static {
        // Runs once when the class initializes, so INSTANCE is set before any caller reaches it.
        new RecipeLoader();
    }
}
