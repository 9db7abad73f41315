/*
 * These binding adapters let layouts set images and backgrounds through data-binding attributes.
 * Images go through Coil's enqueue, so they load asynchronously. Backgrounds are set at once.
 * File-based images are resolved with the shared Consts.cat.
 */
package billie.drinkerman.low.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import billie.drinkerman.low.Consts
import billie.drinkerman.low.R
import billie.drinkerman.low.util.bitMaker
import billie.drinkerman.low.util.takeImageFromSource
import coil.imageLoader
import coil.request.ImageRequest

@BindingAdapter("setFavoriteImg")
fun ImageView.setFavoriteImg(favorite:Boolean){
    // A true value shows the gold star drawable, and false shows the other one. Both requests
    // target this view.
    if (favorite){
        val drawable = ContextCompat.getDrawable(context, R.drawable.stargold)
        context.imageLoader.enqueue(ImageRequest.Builder(context).data(drawable).target(this).build())
    }else{
        val drawable = ContextCompat.getDrawable(context, R.drawable.starblind)
        context.imageLoader.enqueue(ImageRequest.Builder(context).data(drawable).target(this).build())
    }
}

@BindingAdapter("loadImage")
fun ImageView.loadImage(fileName:String){
    // This reads Consts.cat, so binding this attribute before cat is assigned throws.
    val bitmap = bitMaker(context,fileName, Consts.cat)
    context.imageLoader.enqueue(ImageRequest.Builder(context).data(bitmap).target( this).build())
}

@BindingAdapter("setBackground")
fun ConstraintLayout.setBackground(fileName: String){
    // The background is assigned directly and at once, rather than queued through Coil.
    background = takeImageFromSource(context,fileName,Consts.cat)
}
