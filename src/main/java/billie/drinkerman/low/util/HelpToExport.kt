/*
 * Hands an entry's add-on file to the game: loadInMobile copies it from the catalogue's assets into
 * the app's own files on external storage, and intentToGame offers that copy to the app that opens
 * it, through a content URI of the FileProvider declared in the manifest.
 */
package billie.drinkerman.low.util

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import billie.drinkerman.low.data.MineModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object HelpToExport {
    private fun exported(activity: Activity, model: MineModel) = File(activity.getExternalFilesDir(null), model.file)

    suspend fun loadInMobile(activity: Activity, model: MineModel, cat: String) = withContext(Dispatchers.IO) {
        activity.assets.open("$cat/${model.file}").use { input ->
            exported(activity, model).outputStream().use { input.copyTo(it) }
        }
    }

    fun intentToGame(activity: Activity, model: MineModel) {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", exported(activity, model))
        activity.startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, activity.contentResolver.getType(uri))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }
}
