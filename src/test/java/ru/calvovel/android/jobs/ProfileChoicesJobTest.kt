package ru.calvovel.android.jobs

import android.content.res.Configuration
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import ru.calvovel.android.R
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.ui.activities.MainActivity

/**
 * The profile's choices, each a row whose tap opens its dialog with the choice's items; the item picked and saved is kept
 * where the app reads it and shows when the profile opens again: the content language (the store then asks the stand-in
 * as the language's domain), the adult-content filter (the user's safe mode, which the stand-in keeps), the dark theme
 * (the night mode applied to the recreated screen) and the interface language (the app's locale, which the calls then
 * name to the stand-in; the FAQ row shows for "ru").
 */
class ProfileChoicesJobTest : JobTest() {
    /** The row's dialog shows [items]; [item] is picked and saved. */
    private fun choose(row: String, items: List<String>, item: String) {
        tapProfileRow(row)
        val dialog = windowRoots().last()
        save(dialog, "profile_choice_" + row.lowercase().replace(' ', '_'))
        val list = find(dialog, ListView::class.java)!!
        assertEquals(items, (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        val at = items.indexOf(item)
        list.performItemClick(list.getChildAt(at - list.firstVisiblePosition), at, list.adapter.getItemId(at))
        val saveButton = shownText(dialog, main.getString(ru.calvovel.android.strings.R.string.reader_setting_spinner_save))!!
        generateSequence(saveButton) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    /** The row's value as the profile shows it when opened again. */
    private fun shownValue(row: String): String {
        tab(R.ViewIds.nav_store)
        tab(R.ViewIds.nav_profile)
        val spinner = profileRow(row).parent as View
        spinner.requestRectangleOnScreen(android.graphics.Rect(0, 0, spinner.width, spinner.height), true)
        idle()
        return texts(spinner).last()
    }

    /**
     * The system's part in a theme or language change: the finished splash is destroyed (Robolectric leaves a finished
     * activity to its test), and the main screen that the app recreates is drawn at once (the harness's frames otherwise
     * wait for the clock, and the recreation asks for its window's first frame).
     */
    private fun recreating(change: () -> Unit) {
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filter { it.isFinishing }
            .forEach { ReflectionHelpers.getField<ActivityController<*>>(shadowOf(it), "controller").pause().stop().destroy() }
        ShadowChoreographer.setPaused(false)
        change()
        main = shown { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().firstOrNull() }
        ShadowChoreographer.setPaused(true)
        navigation = find(main.window.decorView, BottomNavigationView::class.java)!!
        idle()
    }

    @Test
    fun choicesAreKept() {
        start()
        tab(R.ViewIds.nav_profile)

        choose("Content", listOf("English", "Russian", "Polska"), "Russian")
        assertEquals("ru", ContentLanguageHelper.getContentLanguage())
        val asked = standIn.asked.size
        assertEquals("Russian", shownValue("Content"))
        tab(R.ViewIds.nav_store)
        shown { standIn.asked.drop(asked).takeIf { a -> a.any { it.first == "/foundation/api/homepage" && it.second == "android-audio.bookstore-ru.example" } } }
        assertTrue(standIn.asked.drop(asked).toString(),
            standIn.asked.drop(asked).any { it.first == "/foundation/api/homepage" && it.second == "android-audio.bookstore-ru.example" })
        tab(R.ViewIds.nav_profile)

        choose("Adult content filter", listOf("Hide adult content", "Show all content"), "Show all content")
        shown { standIn.safeModeOf(GlobalContext.get().get<RequiredGetUserUseCase>().invoke()!!.login).takeIf { it == false } }
        assertEquals(false, standIn.safeModeOf(GlobalContext.get().get<RequiredGetUserUseCase>().invoke()!!.login))
        assertEquals("Show all content", shownValue("Adult content filter"))

        recreating { choose("Dark theme", listOf("Settings dark theme turn on", "Settings dark theme turn off", "Settings dark theme default"), "Settings dark theme turn on") }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertEquals("Settings dark theme turn on", shownValue("Dark theme"))

        recreating { choose("Interface", listOf("English", "Русский", "Polski"), "Русский") }
        assertEquals("ru", LTLocaleHelper.getInstance().currentLanguageCode)
        val calls = standIn.asked.size
        assertEquals("Русский", shownValue("Interface"))
        save(name = "profile_choices")
        shown { standIn.asked.drop(calls).takeIf { a -> a.any { it.first.startsWith("/foundation/api/") } } }
        val api = standIn.asked.drop(calls).filter { it.first.startsWith("/foundation/api/") }
        assertTrue(api.toString(), api.isNotEmpty() && api.all { it.third == "ru" })
        assertTrue(profileRow("Faq").isShown)
    }
}
