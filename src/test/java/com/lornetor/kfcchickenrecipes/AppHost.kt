/*
 * Runs as a JUnit test, so Robolectric supplies the Android runtime. start takes the activity
 * through setup, optionally picks a menu item, prints the texts of the view tree and draws the
 * decor view into a PNG. ScreensTest reuses open and texts.
 */
package com.lornetor.kfcchickenrecipes

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * The app's start, with Robolectric as its host: opens MainActivity on the screen whose menu item id is
 * named by -Dscreen (categories, tips, favorites, about; none: the first screen), prints the text that
 * the screen shows and the banner's visibility, and saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A name that is no id gives 0, which no menu item has, so the first screen stays.
        System.getProperty("screen")?.let { open(activity, activity.resources.getIdentifier(it, "id", activity.packageName)) }
        texts(activity.findViewById(android.R.id.content)).forEach { println(it) }
        activity.findViewById<View>(R.id.bannerAds)?.let { println("banner " + if (it.visibility == View.GONE) "GONE" else "VISIBLE") }
        val root = activity.window.decorView
        // The decor view must be laid out first, since a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /** Opens a screen through the activity's options menu. */
        fun open(activity: MainActivity, itemId: Int) {
            // Going through the menu runs onOptionsItemSelected; idling the looper then runs the
            // fragment transaction it committed.
            shadowOf(activity).optionsMenu.performIdentifierAction(itemId, 0)
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The text of every visible TextView under the view. */
        fun texts(view: View): List<String> = when {
            // A view that is not visible hides its whole subtree; otherwise texts are collected
            // depth-first in child order.
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
