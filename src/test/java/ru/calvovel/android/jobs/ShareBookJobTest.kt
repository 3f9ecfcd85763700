package ru.calvovel.android.jobs

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator

/**
 * Sharing a book: the book card's menu offers "Share"; in the app's share sheet the reader picks the device's other apps;
 * the app fetches the book's cover from the cover host that the code names (the stand-in, on the test's network), makes
 * its share image and offers its chooser of those apps; the app picked gets the book's link and the image.
 */
class ShareBookJobTest : JobTest() {
    @Test
    fun theCardMenuSharesTheBookWithItsCover() {
        start()
        // The device's part: an app that takes shared images is installed.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("image/*"), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "org.example.messenger"
                name = "org.example.messenger.ShareActivity"
                applicationInfo = ApplicationInfo().apply { packageName = "org.example.messenger" }
            }
        })
        GlobalContext.get().get<AppNavigator>().openBookCardFragment(103L, true, SourceInternal.HomePage, true)
        idle()
        shown { texts().takeIf { "Sounds of the Stars" in it } } // (once the card has loaded the book)
        main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.bookcard.R.id.imageViewBookCardMenu)!!.performClick()
        idle()
        // the popup menu is a window of its own
        val menu = windowRoots().mapNotNull { find(it, ListView::class.java) }.last()
        val share = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).title == "Share" }
        menu.performItemClick(menu.getChildAt(share - menu.firstVisiblePosition), share, menu.adapter.getItemId(share))
        idle()
        // The app's share sheet: the messaging apps it knows, copying the link, and the device's other apps.
        val sheet = shown { windowRoots().last().let { find(it, ListView::class.java) }?.takeIf { it.adapter.count > 0 } }
        save(sheet.rootView, "share_sheet")
        val others = main.getString(ru.calvovel.android.strings.R.string.other_variants)
        val other = (0 until sheet.adapter.count).first { texts(sheet.getChildAt(it - sheet.firstVisiblePosition)).contains(others) }
        sheet.performItemClick(sheet.getChildAt(other - sheet.firstVisiblePosition), other, sheet.adapter.getItemId(other))
        // The app's chooser of the device's other apps (once it has made the cover's share image): the reader picks the app.
        val apps = shown { windowRoots().last().let { find(it, ListView::class.java) }?.takeIf { it !== sheet && it.adapter.count > 0 } }
        save(apps.rootView, "share_chooser")
        apps.performItemClick(apps.getChildAt(0 - apps.firstVisiblePosition), 0, apps.adapter.getItemId(0))
        val sent = shown {
            generateSequence { shadowOf(main).nextStartedActivity ?: shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_SEND }
        }
        assertEquals("org.example.messenger", sent.component?.packageName ?: sent.`package`)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).orEmpty(), sent.getStringExtra(Intent.EXTRA_TEXT).orEmpty().contains("/book/103/"))
        val cover = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        val bytes = app.contentResolver.openInputStream(cover)!!.use { it.readBytes() }
        assertTrue(bytes.size > 0)
    }
}
