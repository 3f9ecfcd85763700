package ru.calvovel.android.jobs

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator

/**
 * A text book's read button from the start. This build is the listen app (AppConfiguration.Listen): its offers for a
 * book that is not audio are the local "go to the reading app" offer (GetDravaZoFullInfoForListenUseCase), so the card's
 * main button hands the book to the reading app by its deep link (Utils.tryRunRead), or, with no such app on the
 * device, opens the reading app's store page with that link: that page is the end of this job here.
 */
class TextReaderJobTest : JobTest() {
    @Test
    fun readButtonOfATextBookOpensTheReadingAppsPage() {
        start()
        // The device's part: a browser takes web pages; no reading app is installed.
        val app = RuntimeEnvironment.getApplication()
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        GlobalContext.get().get<AppNavigator>().openBookCardFragment(101L, true, SourceInternal.HomePage, true)
        idle()
        val goToApp = main.getString(ru.calvovel.android.strings.R.string.art_offer_main_action_go_to_litres_app)
        shown { texts().takeIf { goToApp in it } }
        assertTrue(served.toString(), "/foundation/api/arts/101" in served)
        assertTrue(texts().toString(), goToApp in texts())
        save(name = "text_book_card")
        main.window.decorView.findViewById<View>(ru.calvovel.android.bookcard.R.id.buttonBookCardMainAction)!!.performClick()
        idle()
        val page = shown { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
        assertEquals("https://bookstore.onelink.example/ONELINK_READ_ID?af_dp=litresread://content/b/101", page.dataString)
    }
}
