/*
 * Lists every skin in SkinsApp.skins and toggles each one's favourite state. Favourites are keyed
 * by the skin's hashCode, both in adapter.favIds and in the DAO. A click either deletes or inserts
 * a FavEntity and then redraws just that row. On view creation the activity-scoped
 * SkinsViewModel's favs LiveData is observed through FavsObserver. The stored hashes are posted
 * into it from a background coroutine.
 */
package app.skins.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.skins.adapters.SkinAdapter
import app.skins.databinding.FragmentSkinsBinding
import app.skins.db.FavEntity
import app.skins.listeners.SkinClickListener
import com.minecraftapps.mods.extension.FragmentViewBindingDelegate
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rnbw.mncrft.skn.R
import rnbw.mncrft.skn.SkinsApp
import rnbw.mncrft.skn.ui.activities.twi1nklernbwSKnS
import rnbw.mncrft.skn.ui.activities.twi1nklernbwSKnS.Screen
import rnbw.mncrft.skn.ui.adapters.Skin

class SkinsFragment : Fragment(R.layout.fragment_skins), SkinClickListener {
    lateinit var skinsViewModel: SkinsViewModel
    var skins = arrayListOf<Skin>()

    private val binding: FragmentSkinsBinding by FragmentViewBindingDelegate(this, SkinsBindingFactory)
    private val adapter: SkinAdapter by lazy {
        SkinAdapter(requireContext(), this)
    }

    /**
     * Removing waits for the DAO delete before updating favIds and redrawing. Adding updates the
     * UI straight away while the insert runs in the background.
     */
    override fun onFavButtonClick(item: Skin) {
        if (adapter.favIds.contains(item.hashCode())) {
            lifecycleScope.launch {
                SkinsApp.instance.favDao().deleteByHash(item.hashCode())
                adapter.favIds.remove(item.hashCode())
                val i = adapter.skins.indexOf(item)
                adapter.notifyItemRangeChanged(i, 1)
            }
        } else {
            lifecycleScope.launch {
                SkinsApp.instance.favDao().insert(FavEntity(
                    uid = null,
                    skinHash = item.hashCode(),
                    insertedAt = System.currentTimeMillis(),
                    skin = item
                ))
            }
            adapter.favIds.add(item.hashCode())
            val i = adapter.skins.indexOf(item)
            adapter.notifyItemRangeChanged(i, 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Using the activity as owner ties the ViewModel to the activity, so it outlives this
        // fragment's view.
        skinsViewModel = ViewModelProvider(requireActivity()).get(SkinsViewModel::class.java)
        skinsViewModel.favs.observe(viewLifecycleOwner, FavsObserver(this))
        binding.list.adapter = adapter
        // Loads the stored favourite hashes into the view model
        // GlobalScope runs off the main thread and outlives the fragment, so the result is
        // delivered with postValue.
        GlobalScope.launch {
            val favs = SkinsApp.instance.favDao().getAll()
            skinsViewModel.mutableFavs.postValue(favs.map { it.skinHash })
        }
        // Skins now refers to the app-wide SkinsApp.skins list, replacing the empty list it was
        // given at construction.
        skins = SkinsApp.skins
        adapter.submitSkins(skins)
    }

    override fun openDetail(item: Skin) {
        (requireActivity() as twi1nklernbwSKnS).navigate(Screen.DETAIL, item).show()
    }
}
