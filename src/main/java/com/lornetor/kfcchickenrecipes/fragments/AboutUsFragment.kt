/*
 * Inflates the about screen and fills its version label with a fixed text; it keeps no state
 * between view creations.
 */
package com.lornetor.kfcchickenrecipes.fragments

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lornetor.kfcchickenrecipes.R

class AboutUsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater?,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The inflater is force-unwrapped, so a null inflater throws here.
        var view = inflater!!.inflate(R.layout.about_us_layout, container, false)
        (view.findViewById(R.id.app_version) as TextView).text = "Version : 1"
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
