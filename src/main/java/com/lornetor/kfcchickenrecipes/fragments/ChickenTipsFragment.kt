/*
 * Builds a tips screen with a banner ad. The layout is inflated, an ad request is started, and the
 * banner is hidden when offline. The tips from RecipeLoader's shared instance are then handed to a
 * ChickenTipsAdapter and shown in a vertical RecyclerView. The list is loaded once each time the
 * view is created and is not refreshed afterwards.
 */
package com.lornetor.kfcchickenrecipes.fragments

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornetor.kfcchickenrecipes.adapters.ChickenTipsAdapter
import com.lornetor.kfcchickenrecipes.R
import com.lornetor.kfcchickenrecipes.utils.ConnectivityChecker
import com.lornetor.kfcchickenrecipes.loader.RecipeLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.util.ArrayList

class ChickenTipsFragment : Fragment() {
    lateinit private var recyclerView: RecyclerView
    lateinit private var adapter: ChickenTipsAdapter
    private var items: List<Any> = ArrayList<Any>()

    override fun onCreateView(inflater: LayoutInflater?,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        var view = inflater!!.inflate(R.layout.chicken_tips_fragment_layout, container, false)

        //Find ad view and set it based on connectivity
        val adView = view.findViewById(R.id.bannerAds) as AdView
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        // The ad is requested even when offline, and only the banner's visibility depends on this
        // check. Nothing in this file shows the banner again if the device comes back online
        // later.
        if (!ConnectivityChecker.isConnected(context)) {
            adView.visibility = View.GONE
        }

        recyclerView = view.findViewById(R.id.recycler_view) as RecyclerView
        items = RecipeLoader.INSTANCE.getTips(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // This tells the RecyclerView that its own size does not depend on the adapter's contents,
        // so item changes need not trigger a relayout.
        recyclerView.setHasFixedSize(true)
        adapter = ChickenTipsAdapter(items, context)
        recyclerView.adapter = adapter
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
