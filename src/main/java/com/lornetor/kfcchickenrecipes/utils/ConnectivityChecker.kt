/*
 * Reports whether an active network exists and is connected; with no active network it returns
 * false.
 */
package com.lornetor.kfcchickenrecipes.utils

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityChecker {

    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
