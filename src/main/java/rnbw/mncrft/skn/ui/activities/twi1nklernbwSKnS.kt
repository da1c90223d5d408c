/*
 * Hosts one fragment at a time in the content area: menu item 1 shows the skin list and any other
 * id shows favourites. navigate only builds a dialog holding a skin's name and picture; showing it
 * is left to the caller.
 */
package rnbw.mncrft.skn.ui.activities

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.skins.ui.FavouritesFragment
import app.skins.ui.SkinsFragment
import rnbw.mncrft.skn.ui.adapters.Skin

/** The action bar's Skins (1) and Favourites (2) buttons switch screens. */
class twi1nklernbwSKnS : FragmentActivity() {
    enum class Screen { DETAIL }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On restore the fragment manager brings the previous fragment back, so the first screen
        // is added only on a fresh start.
        if (savedInstanceState == null) show(1)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, 1, 0, "Skins").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, 2, 0, "Favourites").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        show(item.itemId)
        return true
    }

    /**
     * Any id but 1, including 2, selects favourites, and replace drops the fragment shown before.
     */
    private fun show(id: Int) = supportFragmentManager.beginTransaction()
        .replace(android.R.id.content, if (id == 1) SkinsFragment() else FavouritesFragment()).commit()

    fun navigate(screen: Screen, skin: Skin): AlertDialog = when (screen) {
        Screen.DETAIL -> AlertDialog.Builder(this).setTitle(skin.name)
            .setView(ImageView(this).apply { setImageBitmap(skin.bitmap(context)) }).create()
    }
}
