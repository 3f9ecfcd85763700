/*
 * Routes two unrelated callbacks, window-inset changes and percent-setting value changes, through
 * one class whose target and owner are cast to different types in each callback. For insets,
 * target is an optional BottomNavigationView and owner a MainActivity. For values, target is a
 * ReaderSettingsPercentAdapter and owner its item. An instance built with one pair throws
 * ClassCastException if the other callback fires.
 */
package app.binding

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.calvovel.android.reader.settings.adapter.percent.ReaderSettingsPercentAdapter
import ru.calvovel.android.reader.settings.adapter.percent.ReaderSettingsPercentAdapterItem
import ru.calvovel.android.reader.settings.view.ReaderSettingPercentView
import ru.calvovel.android.ui.activities.MainActivity

class SettingsBindingListener(
    val target: Any?,
    val owner: Any,
) : ReaderSettingPercentView.OnValueChangeListener,
    OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // A null target is allowed, but owner must still be a MainActivity because its cast runs
        // first; with no view, the insets pass through untouched.
        val view: BottomNavigationView? = target as BottomNavigationView?
        val mainActivity: MainActivity = owner as MainActivity

        // Setting isVisible to false makes the bar GONE, so it gives up its space instead of only
        // becoming invisible.
        if (view != null) {
            // Hidden while the keyboard is shown or the navigation bar is switched off
            view.isVisible =
                !insets.isVisible(WindowInsetsCompat.Type.ime()) && mainActivity.viewModel.navBarVisible.value
        }
        // The insets are returned unconsumed, so views further down still receive them.
        return insets
    }

    override fun onNewValue(value: Int) {
        val adapter: ReaderSettingsPercentAdapter = target as ReaderSettingsPercentAdapter
        val item : ReaderSettingsPercentAdapterItem = owner as ReaderSettingsPercentAdapterItem
        // The new value is not kept here; it goes with the item's readerSetting to the adapter's
        // listener.
        adapter.listener.onReaderSettingNumberChanged(item.readerSetting, value)
    }
}
