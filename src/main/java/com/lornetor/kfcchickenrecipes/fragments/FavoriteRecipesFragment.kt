package com.lornetor.kfcchickenrecipes.fragments

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lornetor.kfcchickenrecipes.adapters.FavoriteRecipesAdapter
import com.lornetor.kfcchickenrecipes.R
import com.lornetor.kfcchickenrecipes.utils.ConnectivityChecker
import com.lornetor.kfcchickenrecipes.loader.FavoritesDbHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.util.ArrayList

class FavoriteRecipesFragment : Fragment() {

    lateinit private var recyclerView: RecyclerView
    lateinit private var helper: FavoritesDbHelper
    private var favorites: List<Any> = ArrayList<Any>()
    lateinit private var adapter: FavoriteRecipesAdapter
    lateinit private var emptyLayout: LinearLayout
    /**
     * Stays 0 until the first onPause. In onResume, RecyclerView.NO_POSITION means there is nothing
     * to restore.
     */
    private var savedPosition = 0
    private var savedOffset = 0
    lateinit private var adView: AdView
    /**
     * One layout manager lives as long as the fragment, so the position saved in onPause is read
     * from and restored to the same instance that is reattached on resume. onDestroyView detaches
     * it from the old list, so that a new view's list can take it.
     */
    private val layoutManager = LinearLayoutManager(context)

    override fun onCreateView(inflater: LayoutInflater?,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        var view = inflater!!.inflate(R.layout.favorite_recipes_layout, container, false)

        //Find ad view and set it based on connectivity
        adView = view.findViewById(R.id.bannerAds) as AdView
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        if (!ConnectivityChecker.isConnected(context)) {
            adView.visibility = View.GONE
        }

        helper = FavoritesDbHelper.getInstance(context)
        recyclerView = view.findViewById(R.id.favoriteList) as RecyclerView
        emptyLayout = view.findViewById(R.id.empty_layout) as LinearLayout

        return view
    }

    /**
     * Favorites are reread and a new adapter is built on every resume, so changes made on other
     * screens show when returning here.
     */
    override fun onResume() {
        super.onResume()
        helper = FavoritesDbHelper.getInstance(context)

        favorites = helper.getFavorites()
        adapter = FavoriteRecipesAdapter(favorites, context)
        recyclerView.setHasFixedSize(true)

        // Restore the scroll position saved in onPause
        if (savedPosition != RecyclerView.NO_POSITION) {
            layoutManager.scrollToPositionWithOffset(savedPosition, savedOffset)
        }

        recyclerView.layoutManager = layoutManager

        // With no favorites, the list and the banner are hidden and the empty layout is shown
        // instead; with some, they are shown again (the banner only when online).
        if (adapter.itemCount == 0) {
            //Hide recyclerview and show empty layout
            recyclerView.visibility = View.GONE
            adView.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            adView.visibility = if (ConnectivityChecker.isConnected(context)) View.VISIBLE else View.GONE
            emptyLayout.visibility = View.GONE
        }


        // Any exception from attaching the adapter is printed, and the screen stays up without a
        // list.
        try {
            recyclerView.adapter = adapter
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Saves the first item index and the pixel offset of the first child's top below the list's
     * top padding, for onResume. Example: top 40 and paddingTop 16 give an offset of 24. With no
     * visible child the offset is 0.
     */
    override fun onPause() {
        super.onPause()
        savedPosition = layoutManager.findFirstVisibleItemPosition()
        val v = recyclerView.getChildAt(0)
        savedOffset = if (v == null) 0 else v.top - recyclerView.paddingTop
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView.layoutManager = null
    }
}
