/*
 * Shows a fixed list of fourteen chicken recipe categories in a vertical RecyclerView below a
 * banner ad. Each time a view is created, the fragment inflates the layout, starts an ad request
 * and hides the banner when offline. It then rebuilds the categories list from hard-coded name and
 * URL pairs and hands it to a new RecipeCategoriesAdapter. The list object outlives each view, so
 * every new adapter is given the same list instance.
 */
package com.lornetor.kfcchickenrecipes.fragments

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornetor.kfcchickenrecipes.adapters.RecipeCategoriesAdapter
import com.lornetor.kfcchickenrecipes.R
import com.lornetor.kfcchickenrecipes.models.RecipeCategory
import com.lornetor.kfcchickenrecipes.utils.ConnectivityChecker
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.util.ArrayList

class RecipeCategoriesFragment : Fragment() {

    /**
     * This is nullable rather than lateinit, so every use below needs !!. It is assigned at the
     * start of onCreateView and read only there.
     */
    private var recyclerView: RecyclerView? = null
    private var adapter: RecipeCategoriesAdapter? = null
    lateinit private var adView: AdView
    /**
     * The list lives as long as the fragment. onCreateView clears it before filling it again.
     */
    private val categories: ArrayList<Any> = arrayListOf<Any>()

    override fun onCreateView(inflater: LayoutInflater?,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        var view = inflater!!.inflate(R.layout.recipe_categories_layout, container, false)
        recyclerView = view.findViewById(R.id.recycler_view) as RecyclerView
        adView = view.findViewById(R.id.bannerAds) as AdView
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        // Only visibility reacts to connectivity. The ad is still requested offline, and the
        // banner stays visible when the check passes.
        if (!ConnectivityChecker.isConnected(context)) {
            adView.visibility = View.GONE
        }

        // Creating URLS
        val chickenBreastsURL = "https://docs.google.com/uc?id=0B0ACb1J3OEPtT1dnajdwNnJCbG8"
        val chickenLegsURL = "https://docs.google.com/uc?id=0B0ACb1J3OEPtdXhJZGpwWVRHOXc"
        val chickenSausageURL = "https://docs.google.com/uc?id=0B0ACb1J3OEPtR0N6MmV6d3Q2RFk"
        val chickenTendersURL = "https://docs.google.com/uc?id=0B0ACb1J3OEPtaGVlTlhncG9tSHM"
        val chickenThighsURL = "https://docs.google.com/uc?id=0B0ACb1J3OEPtc3kyUXZwbExqeW8"
        val chickenWingsURL = "https://docs.google.com/uc?id=0B0ACb1J3OEPtd2hfSjJiZDdEOWc"
        val groundChickenURL = "https://docs.google.com/uc?id=0B0ACb1J3OEPtb3RGQ2h0QXBxRXM"
        val wholeChickenURL = "https://docs.google.com/uc?id=0B0ACb1J3OEPtMHdGMVNkWmdRaVE"
        val friedChickenURL = "https://docs.google.com/uc?id=0B0ACb1J3OEPtZWJjcGRWQWY0WTg"
        val bakedChickenURL = "https://docs.google.com/uc?id=0B0ACb1J3OEPtb1NnNGhZUWk0THc"
        val grilledChickenURL = "https://docs.google.com/uc?id=0B0ACb1J3OEPteDJmQXJRVjRHYUU"
        val chickenStirFryURL = "https://docs.google.com/uc?id=0B0ACb1J3OEPtcUIxZ0JTeFRJa1E"
        val sandwichesURL = "https://docs.google.com/uc?id=0B0ACb1J3OEPtZWo2Y0VFV1c1dVE"
        val chiliURL = "https://docs.google.com/uc?id=0B0ACb1J3OEPtRk5od3VwbHU0UWc"

        // Without this clear, a second onCreateView on the same fragment instance, such as after
        // returning from the back stack, would append the fourteen categories again and show 28
        // rows.
        categories.clear()
        // Insertion order is display order, so Chicken Breasts is row 0 and Chicken Chili is row
        // 13.
        categories.add(RecipeCategory("Chicken Breasts", chickenBreastsURL))
        categories.add(RecipeCategory("Chicken Legs", chickenLegsURL))
        categories.add(RecipeCategory("Chicken Sausage", chickenSausageURL))
        categories.add(RecipeCategory("Chicken Tenders", chickenTendersURL))
        categories.add(RecipeCategory("Chicken Thighs", chickenThighsURL))
        categories.add(RecipeCategory("Chicken Wings", chickenWingsURL))
        categories.add(RecipeCategory("Ground Chicken", groundChickenURL))
        categories.add(RecipeCategory("Whole Chicken", wholeChickenURL))
        categories.add(RecipeCategory("Fried Chicken", friedChickenURL))
        categories.add(RecipeCategory("Baked and Roasted Chicken", bakedChickenURL))
        categories.add(RecipeCategory("BBQ & Grilled Chicken", grilledChickenURL))
        categories.add(RecipeCategory("Chicken Stir-Fry", chickenStirFryURL))
        categories.add(RecipeCategory("Chicken Sandwiches", sandwichesURL))
        categories.add(RecipeCategory("Chicken Chili", chiliURL))

        // A new adapter is built for each view but receives the same list object that lives in the
        // fragment.
        adapter = RecipeCategoriesAdapter(categories, context)
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.layoutManager = LinearLayoutManager(context)

        // Any exception from setting the adapter is only printed, so onCreateView still returns
        // the view.
        try {
            recyclerView!!.adapter = adapter
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return view
    }

    /**
     * This only defers to the superclass, so the recyclerView and adapter fields keep their
     * references to the old view after it is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
