/*
 * Builds a FragmentSkinsBinding from a fragment's root view by casting it to ConstraintLayout and
 * finding the required RecyclerView with id list, throwing when either is absent.
 */
package app.skins.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.skins.databinding.FragmentSkinsBinding
import rnbw.mncrft.skn.R

internal object SkinsBindingFactory : (View) -> FragmentSkinsBinding {

    override fun invoke(view: View): FragmentSkinsBinding {
        return view.run {
            FragmentSkinsBinding(this as ConstraintLayout,
                findViewById<RecyclerView>(R.id.list) ?: throw NullPointerException("Missing required view with ID: list"))
        }
    }
}
