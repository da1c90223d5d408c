/*
 * Holds favourite skin hashes; favs and mutableFavs name the same LiveData.
 */
package app.skins.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SkinsViewModel : ViewModel() {
    val mutableFavs = MutableLiveData<List<Int>>()
    val favs = mutableFavs
}
