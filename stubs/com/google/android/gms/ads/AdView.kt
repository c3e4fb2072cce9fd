// Stand-in for the ads SDK's banner, which is not rebuilt here: a plain view that loads nothing.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A plain View in this stub, while the SDK's AdView is a ViewGroup that holds the ad.
 */
class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun loadAd(request: AdRequest) {}
}
