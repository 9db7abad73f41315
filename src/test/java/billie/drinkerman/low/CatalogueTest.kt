/*
 * These Robolectric tests drive the catalogue activity, oLomarioDups, through its navigation host.
 * screen() always takes the top child fragment of that host. waitFor turns the main looper until
 * the repository, the list and the images settle. The repository's database outlives each test, so
 * its tables are emptied after every one. The tests cover listing and starring entries, the
 * favourites screen, the details screen and its back buttons, and the download-then-install path,
 * which exports an asset and sends a content URI.
 */
package billie.drinkerman.low

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import billie.drinkerman.low.adapter.setBackground
import billie.drinkerman.low.data.MineDataBase
import billie.drinkerman.low.data.MineModel
import billie.drinkerman.low.data.MineRepository
import billie.drinkerman.low.presentation.DetailsFragment
import billie.drinkerman.low.presentation.FavoritesFragment
import billie.drinkerman.low.presentation.ModListFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.concurrent.thread

/**
 * JUnit builds a new instance for every test, so each test gets its own activity from the field
 * below, created, started and resumed.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    private val titles = setOf("Stone castle", "Red dragon", "Deep forest")
    private val activity = Robolectric.buildActivity(oLomarioDups::class.java).setup().get()

    /** The repository's database, which it keeps for the whole run. */
    private fun database() =
        MineRepository::class.java.getDeclaredField("database").apply { isAccessible = true }.get(null) as MineDataBase

    /**
     * Room refuses clearAllTables on the main thread, which under Robolectric is the test's own
     * thread. So the call runs on a new thread, and join waits for it to finish.
     */
    @After
    fun emptyTheTable() {
        thread { database().clearAllTables() }.join()
    }

    /**
     * The fragment most recently added to the host's child manager is the one on screen.
     */
    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.last()

    /**
     * requireView throws if the top fragment has no view yet, so callers wait for one first.
     */
    private fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)

    /** Each change of the table brings new entries without stars: the rows are taken once Room is quiet. */
    private fun rows(count: Int): List<View> {
        // The value of LiveData is compared by identity. Each new list the repository publishes
        // restarts the quiet period.
        var entries: Any? = null
        var since = 0L
        waitFor("$count rows") {
            if (MineRepository.data.value !== entries) {
                entries = MineRepository.data.value
                since = System.currentTimeMillis()
            }
            // The rows are taken only after 300 ms with no new list, once the recycler shows
            // exactly count children and has no pending layout. For example, lists published at 0
            // ms and at 100 ms make it wait past 400 ms.
            System.currentTimeMillis() - since > 300 &&
                screen().view?.findViewById<RecyclerView>(R.id.recycler)?.let { it.childCount == count && !it.isLayoutRequested } == true
        }
        return view<RecyclerView>(R.id.recycler).let { list -> (0 until count).map { list.getChildAt(it) } }
    }

    private fun title(row: View) = row.findViewById<TextView>(R.id.title).text.toString()

    private fun star(row: View) = row.findViewById<ImageView>(R.id.star)

    /**
     * With next left null, the wait ends as soon as the top fragment has a view, whatever its
     * class.
     */
    private fun click(id: Int, next: Class<out Fragment>? = null) {
        view<View>(id).performClick()
        waitFor("the next screen") { (next == null || next.isInstance(screen())) && screen().view != null }
    }

    /**
     * The title is read before the tap. It is returned so the caller can compare it with the
     * details screen.
     */
    private fun open(row: View): String {
        val title = title(row)
        row.performClick()
        waitFor("details of $title") { screen() is DetailsFragment && screen().view != null }
        return title
    }

    @Test
    fun theListShowsEveryEntryWithItsImageAndStar() {
        val rows = rows(3)
        assertEquals(titles, rows.map(::title).toSet())
        waitFor("images and stars") { rows.all { it.findViewById<ImageView>(R.id.image).drawable != null && star(it).drawable != null } }
        // Entries come from the table without stars, so a fresh row shows starblind.
        assertEquals(R.drawable.starblind, shadowOf(star(rows[0]).drawable).createdFromResId)
    }

    @Test
    fun starredEntriesAreTheFavourites() {
        val rows = rows(3)
        // The tap goes through the row binding to onStarClick and toggleStar. The observed model
        // then rebinds the row with the gold star.
        star(rows[1]).performClick()
        waitFor("the gold star") { star(rows[1]).drawable?.let { shadowOf(it).createdFromResId } == R.drawable.stargold }
        assertEquals(R.drawable.starblind, shadowOf(star(rows[0]).drawable).createdFromResId)
        // The favourites screen lists only starred entries, so exactly one row is expected there.
        click(R.id.addFavButto, FavoritesFragment::class.java)
        val favourite = rows(1).single()
        assertEquals(title(rows[1]), title(favourite))
        assertEquals(open(favourite), view<TextView>(R.id.title).text)
        // From details, layerbutt goes back to favourites; from favourites, it goes back to the
        // full list.
        click(R.id.layerbutt, FavoritesFragment::class.java)
        click(R.id.layerbutt, ModListFragment::class.java)
    }

    @Test
    fun aRowOpensItsDetailsAndEachBackButtonReturns() {
        // The third row is opened again for each back button, so every one of the three buttons
        // must land on ModListFragment.
        for (back in listOf(R.id.layerbutt, R.id.addFavButton, R.id.backback)) {
            val title = open(rows(3)[2])
            assertEquals(title, view<TextView>(R.id.title).text)
            assertTrue(view<TextView>(R.id.description).text.isNotEmpty())
            assertEquals(activity.getString(R.string.download), view<Button>(R.id.buttonDownload).text)
            click(R.id.burgeeer)
            assertEquals(View.VISIBLE, view<View>(R.id.openDetailGroup).visibility)
            click(R.id.buttonFloatBase)
            // buttonFloatBase hides the group as INVISIBLE, not GONE, so it keeps its space in the
            // layout.
            assertEquals(View.INVISIBLE, view<View>(R.id.openDetailGroup).visibility)
            click(back, ModListFragment::class.java)
        }
        click(R.id.burgeeer)
        assertEquals(View.VISIBLE, view<View>(R.id.openButtonGroup).visibility)
        click(R.id.buttonFloatBase)
        assertEquals(View.INVISIBLE, view<View>(R.id.openButtonGroup).visibility)
    }

    @Test
    fun createMakesTheDetailsOfTheEntryItNames() {
        val title = title(rows(3)[1])
        // single throws unless exactly one loaded entry has this title. The fragment is added over
        // the content view, outside the navigation host.
        val details = DetailsFragment.create(MineRepository.data.value!!.single { it.title == title }.id)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, details).commitNow()
        assertEquals(title, details.requireView().findViewById<TextView>(R.id.title).text)
    }

    @Test
    fun backFinishesTheCatalogue() {
        // On the list screen, back finishes the activity instead of popping a screen.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMissingBackgroundFallsBackToTheLoadingImage() {
        val layout = ConstraintLayout(activity)
        // castle.png is found among the assets, so some other drawable is set. missing.png is not,
        // so back_loading is set.
        layout.setBackground("castle.png")
        assertTrue(shadowOf(layout.background).createdFromResId != R.drawable.back_loading)
        layout.setBackground("missing.png")
        assertEquals(R.drawable.back_loading, shadowOf(layout.background).createdFromResId)
    }

    /** Opens the details of the first row and taps its button once: the download. */
    private fun download(): MineModel {
        // A single tap on a fresh entry starts the download. A second tap is left to
        // installHandsTheExportedFileToTheGame.
        open(rows(3)[0])
        view<Button>(R.id.buttonDownload).performClick()
        return (screen() as DetailsFragment).mineModel!!
    }

    /**
     * bundled reads the asset from the addons folder; exported points to the same path that
     * HelpToExport writes.
     */
    private fun bundled(model: MineModel) = activity.assets.open("addons/${model.file}").readBytes()

    private fun exported(model: MineModel) = File(activity.getExternalFilesDir(null), model.file)

    @Test
    fun downloadExportsTheAddOnAndSavesTheEntryAsDownloaded() {
        val model = download()
        val button = view<Button>(R.id.buttonDownload)
        // The label changes at once, before the copy on the IO dispatcher ends.
        assertEquals(activity.getString(R.string.downloading), button.text)
        waitFor("the export") { exported(model).isFile && exported(model).readBytes().contentEquals(bundled(model)) }
        waitFor("the install label") { button.text == activity.getString(R.string.install) }
        waitFor("the saved entry") { runBlocking { database().modDao().findById(model.id) }!!.isDownload }
        click(R.id.backback, ModListFragment::class.java)
        // The row is looked up again by title in a fresh list, so the install label shown here can
        // only come from the saved entry.
        open(rows(3).first { title(it) == model.title })
        assertEquals(activity.getString(R.string.install), view<Button>(R.id.buttonDownload).text)
    }

    @Test
    fun installHandsTheExportedFileToTheGame() {
        val model = download()
        waitFor("the export") { exported(model).isFile && exported(model).readBytes().contentEquals(bundled(model)) }
        // After the export, the same button installs instead of downloading.
        view<Button>(R.id.buttonDownload).performClick()
        waitFor("the intent") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The authority is the package name plus ".provider", as intentToGame builds it.
        assertEquals("content://billie.drinkerman.low.provider/addons/${model.file}", intent.dataString)
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Reading the URI back through the resolver must give the asset's exact bytes. This shows
        // that the provider serves the exported copy.
        assertArrayEquals(bundled(model), activity.contentResolver.openInputStream(intent.data!!)!!.readBytes())
    }
}
