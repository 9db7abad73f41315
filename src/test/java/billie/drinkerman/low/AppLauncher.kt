/*
 * The app's start (the README's start command), not a test: Robolectric is the Android host here.
 * It starts the launcher activity that the manifest names, as Android would, lets it settle, prints
 * each visible view (id name, class, text) and writes the screen to target/screen.png.
 */
package billie.drinkerman.low

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        val root = activity.window.decorView
        println("Screen of ${activity.javaClass.name}:")
        show(root, 1)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Written: target/screen.png")
    }

    private fun show(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id <= 0) "-" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("-")
        val text = (view as? TextView)?.let { " \"${it.text}\"" } ?: ""
        println("  ".repeat(depth) + "$id ${view.javaClass.name}$text")
        if (view is ViewGroup) (0 until view.childCount).forEach { show(view.getChildAt(it), depth + 1) }
    }
}
