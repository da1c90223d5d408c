/*
 * Shows the stored favourite skins in a list and lets the user unfavourite them. On view creation
 * the favourites are read from the DAO in the lifecycle scope. Their skins' hash codes become the
 * adapter's favIds and the skins are submitted. A favourite click deletes the row by hash and
 * drops the item from the adapter.
 */
package app.skins.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.skins.adapters.SkinAdapter
import app.skins.databinding.FragmentFavouritesBinding
import app.skins.listeners.SkinClickListener
import com.minecraftapps.mods.extension.FragmentViewBindingDelegate
import kotlinx.coroutines.launch
import rnbw.mncrft.skn.R
import rnbw.mncrft.skn.SkinsApp
import rnbw.mncrft.skn.ui.activities.twi1nklernbwSKnS
import rnbw.mncrft.skn.ui.activities.twi1nklernbwSKnS.Screen
import rnbw.mncrft.skn.ui.adapters.Skin

class FavouritesFragment : Fragment(R.layout.fragment_favourites), SkinClickListener {
    private val binding: FragmentFavouritesBinding by FragmentViewBindingDelegate(this, FavouritesBindingFactory)

    private val adapter: SkinAdapter by lazy { SkinAdapter(requireContext(), this) }

    override fun onFavButtonClick(item: Skin) {
        lifecycleScope.launch {
            SkinsApp.instance.favDao().deleteByHash(item.hashCode())
        }
        // The adapter is changed at once, without waiting for the delete coroutine, so the row
        // disappears immediately.
        adapter.favIds.remove(item.hashCode())
        // Item must still be in adapter.skins; removing that position and notifying it keeps the
        // data and the RecyclerView in step.
        val i = adapter.skins.indexOf(item)
        adapter.skins.removeAt(i)
        adapter.notifyItemRangeRemoved(i, 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.list.adapter = adapter
        lifecycleScope.launch {
            val favs = SkinsApp.instance.favDao().getAll()
            adapter.favIds = favs.map { it.skin.hashCode() } as ArrayList<Int>
            adapter.submitSkins(favs.map { it.skin })
        }
    }

    override fun openDetail(item: Skin) {
        (requireActivity() as twi1nklernbwSKnS).navigate(Screen.DETAIL, item).show()
    }
}
