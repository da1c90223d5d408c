/*
 * Shows each skin as a row of image, name and favourite button, and passes button and row taps to
 * a SkinClickListener. The whole list is swapped through submitSkins, while favIds is set from
 * outside. A row counts as a favourite when favIds holds its skin's hashCode.
 */
package app.skins.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import app.skins.listeners.SkinClickListener
import rnbw.mncrft.skn.ui.adapters.Skin

class SkinAdapter(private val context: Context, private val listener: SkinClickListener) :
    RecyclerView.Adapter<SkinAdapter.Holder>() {

    val skins = arrayListOf<Skin>()
    /**
     * Holds skin hash codes, not list positions. Assigning a new list does not redraw rows, so the
     * caller must notify the adapter itself.
     */
    var favIds = arrayListOf<Int>()

    class Holder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
        val image = ImageView(row.context).also(row::addView)
        val name = TextView(row.context).also(row::addView)
        val fav = Button(row.context).also(row::addView)
    }

    fun submitSkins(list: List<Skin>) {
        skins.clear()
        skins.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = skins.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(LinearLayout(context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val skin = skins[position]
        holder.image.setImageBitmap(skin.bitmap(context))
        holder.name.text = skin.name
        holder.fav.text = if (favIds.contains(skin.hashCode())) "Remove favourite" else "Add favourite"
        holder.fav.setOnClickListener { listener.onFavButtonClick(skin) }
        holder.itemView.setOnClickListener { listener.openDetail(skin) }
    }
}
