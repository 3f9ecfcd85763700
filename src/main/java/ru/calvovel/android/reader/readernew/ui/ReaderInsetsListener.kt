/*
 * Reacts to window inset changes by asking a ReaderSizeTracker to recompute the reader content
 * size, and tells the bridge only when that size counts as changed.
 */
package ru.calvovel.android.reader.readernew.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import ru.calvovel.android.reader.readernew.contract.ReaderBridge

internal class ReaderInsetsListener(
    private val sizeTracker: ReaderSizeTracker,
    private val activity: AppCompatActivity,
    private val bridge: ReaderBridge
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        if (sizeTracker.updateContentSize(activity, bridge))
            bridge.notifyInsetsChanged()
        // The insets are handed back exactly as received; this listener only observes them.
        return windowInsets
    }
}
