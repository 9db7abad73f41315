package billie.drinkerman.low.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import billie.drinkerman.low.R

/**
 * Decodes the asset at "$cat/jgkhjsjehkfobjsgp/$src" into a Bitmap; if the asset is missing, open
 * throws and nothing here catches it.
 */
fun bitMaker(context: Context, src: String, cat:String): Bitmap {
    return context.assets.open("$cat/jgkhjsjehkfobjsgp/$src").use { BitmapFactory.decodeStream(it) }
}
/**
 * Uses the same asset path as bitMaker, but any failure, including a null drawable tripping the
 * !!, is logged and replaced with R.drawable.back_loading.
 */
fun takeImageFromSource(context: Context, source: String, cat:String): Drawable {
    return try {
        context.assets.open("$cat/jgkhjsjehkfobjsgp/$source").use { Drawable.createFromStream(it, null) }!!
    }catch (e:Exception){
        Log.e("Error", e.toString())
        ContextCompat.getDrawable(context, R.drawable.back_loading)!!
    }
}
