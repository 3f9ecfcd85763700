/*
 * Applies each emitted ReaderInsetsInputs to the activity window by building a
 * WindowInsetsControllerCompat over the window and decor view and passing the visibility,
 * status-bar and dark-theme flags to Utils.setSystemUiVisibility.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.base.Utils

class InsetsCollector(
    private val activity: AppCompatActivity,
) : FlowCollector<ReaderInsetsInputs> {
    override suspend fun emit(value: ReaderInsetsInputs) {
        // The controller is created anew on every emission from activity.window, so it targets
        // whatever window the activity holds at that moment.
        val compat = WindowInsetsControllerCompat(
            activity.window,
            activity.window.decorView
        )
        val peripheralOpen = value.peripheralOpen
        // `needShowStatusBar` from the style is only the baseline ask; an open
        // peripheral forces the system bars visible.
        Utils.setSystemUiVisibility(
            compat,
            activity,
            peripheralOpen || value.interfaceVisible,
            peripheralOpen || value.styleNeedShowStatusBar,
            value.styleIsDarkTheme
        )
    }
}
