/*
 * Pairs a fragment's root layout with its RecyclerView, one holder for each of the two screens.
 */
package app.skins.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class FragmentSkinsBinding(val root: ConstraintLayout, val list: RecyclerView)

class FragmentFavouritesBinding(val root: ConstraintLayout, val list: RecyclerView)
