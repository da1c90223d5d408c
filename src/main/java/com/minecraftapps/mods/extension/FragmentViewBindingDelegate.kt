package com.minecraftapps.mods.extension

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/** Gives the fragment the binding of its current view. */
class FragmentViewBindingDelegate<T>(private val fragment: Fragment, private val factory: (View) -> T) {
    operator fun getValue(thisRef: Fragment, property: KProperty<*>) = factory(fragment.requireView())
}
