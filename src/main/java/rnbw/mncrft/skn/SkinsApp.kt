/*
 * Keeps the running app in instance and, on start, lists assets/skins into Skin entries. For
 * example, Ruby.png becomes name Ruby with path skins/Ruby.png.
 */
package rnbw.mncrft.skn

import android.app.Application
import androidx.room.Room
import app.skins.db.FavDatabase
import rnbw.mncrft.skn.ui.adapters.Skin

class SkinsApp : Application() {
    companion object {
        lateinit var instance: SkinsApp
        var skins = arrayListOf<Skin>()
    }

    /**
     * The database is opened on the first favDao call.
     */
    private val db by lazy { Room.databaseBuilder(this, FavDatabase::class.java, "favourites").build() }

    fun favDao() = db.favDao()

    override fun onCreate() {
        super.onCreate()
        instance = this
        skins = assets.list("skins")!!.mapTo(arrayListOf()) { Skin(it.substringBeforeLast('.'), "skins/$it") }
    }
}
