package ru.calvovel.android.jobs

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.R

/**
 * A bought PDF book's card from the start. This build is the listen app (AppConfiguration.Listen): its offers for a book
 * that is not audio are the local "go to the reading app" offer whether the reader owns it or not, so the card's main
 * button hands the PDF to the reading app by its deep link, or, with no such app on the device, opens the reading app's
 * store page with that link. My books' bought section then downloads it from its row's menu: the PDF's file lands in the
 * book's folder. Nothing reaches the PDF reader here (OpenPdfScenario, after the downloaded PDF's password, which needs
 * the key that the code hides).
 */
class PdfReaderJobTest : JobTest() {
    @Test
    fun boughtPdfsCardHandsItToTheReadingAppAndMyBooksDownloadsIt() {
        start()
        // The device's part: a browser takes web pages; no reading app is installed; its storage is mounted.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        val app = RuntimeEnvironment.getApplication()
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        signIn()
        standIn.grant("reader", 102)
        tab(R.ViewIds.nav_store)
        tapCover(102)
        val goToApp = main.getString(ru.calvovel.android.strings.R.string.art_offer_main_action_go_to_litres_app)
        shown { texts().takeIf { goToApp in it } }
        assertTrue(served.toString(), "/foundation/api/arts/102" in served)
        assertTrue(texts().toString(), "The Lark at Night" in texts() && goToApp in texts())
        save(name = "pdf_book_card")
        main.window.decorView.findViewById<View>(ru.calvovel.android.bookcard.R.id.buttonBookCardMainAction)!!.performClick()
        idle()
        val page = shown { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
        assertEquals("https://bookstore.onelink.example/ONELINK_READ_ID?af_dp=litresread://content/b/102", page.dataString)
        // my books: the bought PDF's row menu downloads it (on Wi-Fi, as the downloads ask by default)
        onWifi()
        openSection(main.getString(ru.calvovel.android.strings.R.string.my_books_screen_bought))
        shown { views(main.getCurrentFragment()!!.requireView())
            .firstOrNull { it.isShown && it.id == main.resources.getIdentifier("imageTripleDots", "id", main.packageName) } }.performClick()
        idle()
        val sheet = windowRoots().last()
        save(sheet, "pdf_row_menu")
        val label = shownText(sheet, main.getString(ru.calvovel.android.strings.R.string.action_download_new))!!
        val list = generateSequence(label) { it.parent as? View }.filterIsInstance<android.widget.ListView>().first()
        val at = list.getPositionForView(label)
        list.performItemClick(label, at, list.adapter.getItemId(at))
        // the downloads' service fetches the PDF's file from the stand-in into the book's folder (the password step that
        // follows needs the key the code hides, so the reader doesn't open here)
        val pdf = java.io.File(app.getExternalFilesDir(null), "books/102/lark-at-night.pdf.pdf")
        shown { pdf.takeIf { it.exists() && it.readBytes().copyOf(4).decodeToString() == "%PDF" } }
        save(name = "pdf_downloaded")
    }
}
