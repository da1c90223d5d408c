/*
 * A skin's display name and asset path. bitmap decodes that asset and closes the stream
 * afterwards.
 */
package rnbw.mncrft.skn.ui.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

data class Skin(val name: String, val image: String) {
    fun bitmap(context: Context): Bitmap = context.assets.open(image).use(BitmapFactory::decodeStream)
}
