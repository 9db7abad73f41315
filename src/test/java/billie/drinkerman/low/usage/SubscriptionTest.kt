/*
 * These Robolectric tests drive compicdippers, the subscription screen. start() waits until its
 * category list has its 8 items and at least one row is laid out. The first tap on the gif swaps
 * the InteractionFragment for MakeResultFragment, whose pages turn on a Timer. A second tap starts
 * billing, or shows a toast when there are no details. Shared billing state lives in Consts, which
 * the tests set directly to steer each case. A purchase that names this app's package opens
 * oLomarioDups and finishes the subscription screen.
 */
package billie.drinkerman.low.usage

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import billie.drinkerman.low.Consts
import billie.drinkerman.low.R
import billie.drinkerman.low.fragments.InteractionFragment
import billie.drinkerman.low.fragments.MakeResultFragment
import billie.drinkerman.low.oLomarioDups
import billie.drinkerman.low.waitFor
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Timer
import kotlin.concurrent.timerTask

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private fun start(): compicdippers {
        val activity = Robolectric.buildActivity(compicdippers::class.java).setup().get()
        waitFor("the subscription screen") { activity.findViewById<RecyclerView>(R.id.recyclerView)?.let { it.adapter?.itemCount == 8 && it.childCount > 0 } == true }
        return activity
    }

    /**
     * idle runs only the work already posted, which is enough for the fragment swap and the
     * billing call.
     */
    private fun tapGif(activity: compicdippers) {
        activity.findViewById<ImageView>(R.id.imageGif).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startShowsTheSubscriptionScreenWithItsVideoAndCategories() {
        val activity = start()
        val video = activity.findViewById<VideoView>(R.id.pols)
        // The video URI holds the raw resource id as a number; the next line checks that this id
        // is the intro resource.
        assertEquals("android.resource://billie.drinkerman.low/2131755008", shadowOf(video).videoURIString)
        assertEquals("intro", activity.resources.getResourceEntryName(2131755008))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragments) is InteractionFragment)
        // The block of offer links stays GONE until the first tap shows it.
        assertEquals(LinearLayout.GONE, activity.findViewById<LinearLayout>(R.id.strinns).visibility)
    }

    @Test
    fun aTapTogglesACategoryBetweenBlueAndYellow() {
        val activity = start()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        fun image(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ImageView>(R.id.imageCategory)
        fun shown(position: Int) = shadowOf(image(position).drawable).createdFromResId
        assertEquals(activity.getString(R.string.gjondkrv), list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textCategory).text)
        // A tap repaints the item through a rebind. Its neighbour at position 3 stays blue, and a
        // second tap returns the item to blue.
        image(2).performClick()
        // The click requests a layout, and the new drawables are in place once that layout has
        // run.
        waitFor("the rebind") { !list.isLayoutRequested }
        assertEquals(R.drawable.yellow, shown(2))
        assertEquals(R.drawable.blue, shown(3))
        image(2).performClick()
        waitFor("the rebind") { !list.isLayoutRequested }
        assertEquals(R.drawable.blue, shown(2))
    }

    @Test
    fun firstTapShowsTheOfferPagesThatAdvanceByThemselves() {
        val activity = start()
        tapGif(activity)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragments) is MakeResultFragment)
        assertEquals(LinearLayout.VISIBLE, activity.findViewById<LinearLayout>(R.id.strinns).visibility)
        assertEquals(activity.getString(R.string.jbhjvgbhkjnl), activity.findViewById<TextView>(R.id.textGif).text)
        val pager = activity.findViewById<ViewPager>(R.id.vp)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
        // The pages turn on a java.util.Timer thread, which idling the looper does not move
        // forward, so real time has to pass first.
        Thread.sleep(5300)
        waitFor("the first page turn") { pager.currentItem == 1 }
        val pages = activity.supportFragmentManager.findFragmentById(R.id.fragments)!!
        // The private timer is read by reflection to see what detaching and attaching do to it.
        val timer = MakeResultFragment::class.java.getDeclaredField("timer").apply { isAccessible = true }
        val first = timer.get(pages) as Timer
        activity.supportFragmentManager.beginTransaction().detach(pages).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(pages).commitNow()
        assertNotSame(first, timer.get(pages))
        // Timer.schedule throws IllegalStateException on a cancelled timer. So the old timer was
        // cancelled when the view went away, and the reattached view made a new one.
        assertThrows(IllegalStateException::class.java) { first.schedule(timerTask {}, 0) }
    }

    @Test
    fun secondTapStartsTheBillingFlowWhichTheUnpaidStoreCancels() {
        val activity = start()
        var heard = -1
        // This replaces the shared client with one whose listener records the response code of
        // each purchase update.
        Consts.billingClient = BillingClient.newBuilder(activity).enablePendingPurchases()
            .setListener { result, _ -> heard = result.responseCode }.build()
        tapGif(activity)
        tapGif(activity)
        // Without a real store, the flow ends as USER_CANCELED. That case shows no toast, starts
        // no activity and leaves the screen open.
        waitFor("the billing flow") { heard == BillingClient.BillingResponseCode.USER_CANCELED }
        assertNull(ShadowToast.getLatestToast())
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun secondTapWithoutDetailsShowsTheToast() {
        val activity = start()
        // With no details loaded, the second tap shows this toast instead of starting billing.
        Consts.skuDetails = null
        tapGif(activity)
        tapGif(activity)
        assertEquals(activity.getString(R.string.njkbhjnlmmjn), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPurchaseOfThisAppOpensTheCatalogue() {
        val found = start()
        Consts.list = listOf(Purchase("another.app", Purchase.PurchaseState.PURCHASED, "a"))
        // A purchase of another package starts nothing. Only one whose package is this app's opens
        // the catalogue and finishes the screen.
        found.checkPurchasedPackages()
        assertNull(shadowOf(found).nextStartedActivity)
        Consts.list = listOf(Purchase(found.packageName, Purchase.PurchaseState.PURCHASED, "b"))
        found.checkPurchasedPackages()
        assertEquals(oLomarioDups::class.java.name, shadowOf(found).nextStartedActivity.component!!.className)
        assertTrue(found.isFinishing)

        val bought = start()
        bought.processEachPurchase(listOf(Purchase(bought.packageName, Purchase.PurchaseState.PURCHASED, "c")))
        // The path through processEachPurchase opens the catalogue only once the purchase is
        // acknowledged, so the test waits for it.
        waitFor("the acknowledgement") { bought.isFinishing }
        assertEquals(oLomarioDups::class.java.name, shadowOf(bought).nextStartedActivity.component!!.className)
    }

    @Test
    fun theLinksOpenThePolicyAndTheTerms() {
        val activity = start()
        tapGif(activity)
        // Each link sends its own page in a VIEW intent.
        for ((link, page) in listOf(R.id.notPolicy to "https://policy.example/privacy", R.id.notTerms to "https://policy.example/terms")) {
            activity.findViewById<TextView>(link).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(page, intent.dataString)
        }
    }
}
