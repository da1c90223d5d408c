/*
 * Drives the app end to end under Robolectric: it starts the launch activity, switches screens
 * through the action bar, and taps favourite buttons and rows. It checks both the rows shown and
 * the names stored in the favourites database. It expects exactly three skins: Emerald, Ruby and
 * Sapphire.
 */
package rnbw.mncrft.skn

import android.os.Looper.getMainLooper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.skins.adapters.SkinAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog
import rnbw.mncrft.skn.ui.activities.twi1nklernbwSKnS

@RunWith(RobolectricTestRunner::class)
class SkinsAppTest {
    private val intent = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage("rnbw.mncrft.skn")
    private val activity = Robolectric.buildActivity(twi1nklernbwSKnS::class.java, intent).setup().get()
    private val list get() = activity.findViewById<RecyclerView>(R.id.list)!!
    /**
     * Reads the database synchronously on each access, so every check sees the current favourites.
     */
    private val stored get() = runBlocking { SkinsApp.instance.favDao().getAll() }.map { it.skin.name }

    /** Clicks the action bar button (1: Skins, 2: Favourites), if given; idles until check holds. */
    private fun until(button: Int = 0, check: () -> Boolean) {
        if (button > 0) shadowOf(activity).clickMenuItem(button)
        // Polls up to 500 times with 10 ms pauses, so work that completes later has time to land.
        // It fails if check never holds.
        repeat(500) {
            shadowOf(getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail()
    }

    private fun row(i: Int) = list.findViewHolderForAdapterPosition(i) as SkinAdapter.Holder
    private fun fav(i: Int) = row(i).fav.text.startsWith("Remove")
    /**
     * Reads only attached rows, so it relies on every row fitting on screen.
     */
    private fun names() = (0 until list.childCount).map { "${row(it).name.text}" }

    private fun assertDetail(i: Int) {
        row(i).itemView.performClick()
        val detail = shadowOf(getLatestAlertDialog())
        assertEquals(row(i).name.text, detail.title)
        assertNotNull((detail.view as ImageView).drawable)
    }

    @Test
    fun startsOnSkinsThenMarksListsAndRemovesFavourites() {
        assertEquals(activity.componentName, intent!!.component)
        // Sorted, since the asset listing order is not relied on.
        until { names().sorted() == listOf("Emerald", "Ruby", "Sapphire") }
        until(2) { list.adapter!!.itemCount == 0 }
        until(1) { names().size == 3 }
        assertDetail(2)
        row(0).fav.performClick()
        row(1).fav.performClick()
        until { fav(0) && fav(1) && !fav(2) && stored.size == 2 }
        row(1).fav.performClick()
        // After the second favourite is removed, only the first row's name should stay stored.
        until { !fav(1) && stored == names().take(1) }
        until(2) { names() == stored && fav(0) }
        assertDetail(0)
        until(1) { names().size == 3 && fav(0) && !fav(1) }
        until(2) { names().size == 1 }
        row(0).fav.performClick()
        // Checked without waiting: the list must empty on the tap itself, while the stored row may
        // take longer to go.
        assertEquals(0, list.adapter!!.itemCount)
        until { stored.isEmpty() }
    }
}
