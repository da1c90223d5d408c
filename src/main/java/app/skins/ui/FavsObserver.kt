/*
 * Copies each new favourites list into the adapter found on the fragment's current view, then
 * redraws every row.
 */
package app.skins.ui

import androidx.lifecycle.Observer
import app.skins.adapters.SkinAdapter

class FavsObserver(private val fragment: SkinsFragment) : Observer<List<Int>> {

    override fun onChanged(value: List<Int>) {
        val adapter = SkinsBindingFactory(fragment.requireView()).list.adapter as SkinAdapter
        adapter.favIds = ArrayList(value)
        adapter.notifyDataSetChanged()
    }
}
