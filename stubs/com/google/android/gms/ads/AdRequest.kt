// Stand-in for the ads SDK's request, which is not rebuilt here: it carries nothing.
package com.google.android.gms.ads

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}
