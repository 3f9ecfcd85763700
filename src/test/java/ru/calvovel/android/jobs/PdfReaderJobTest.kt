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
 * store page with that link. Nothing from the card reaches the PDF reader here (OpenPdfScenario, then the downloaded
 * PDF's password, which needs the key that the code hides): the store page is the end of this job.
 */
class PdfReaderJobTest : JobTest() {
    @Test
    fun boughtPdfsCardHandsItToTheReadingApp() {
        start()
        // The device's part: a browser takes web pages; no reading app is installed.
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
        assertTrue(served.toString(), "/foundation/api/arts/102" in served)
        val goToApp = main.getString(ru.calvovel.android.strings.R.string.art_offer_main_action_go_to_litres_app)
        assertTrue(texts().toString(), "The Lark at Night" in texts() && goToApp in texts())
        save(name = "pdf_book_card")
        main.window.decorView.findViewById<View>(ru.calvovel.android.bookcard.R.id.buttonBookCardMainAction)!!.performClick()
        idle()
        val page = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals("https://bookstore.onelink.example/ONELINK_READ_ID?af_dp=litresread://content/b/102", page?.dataString)
    }
}
