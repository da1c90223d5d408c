/*
 * Callbacks the adapter fires for a row's favourite button and for a row tap.
 */
package app.skins.listeners

import rnbw.mncrft.skn.ui.adapters.Skin

interface SkinClickListener {
    fun onFavButtonClick(item: Skin)
    fun openDetail(item: Skin)
}
