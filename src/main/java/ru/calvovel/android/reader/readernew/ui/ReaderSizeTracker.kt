/*
 * Remembers the last two measured content sizes of the reader and decides whether a newly measured
 * size counts as a change, reporting each new size to the bridge.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.adaptive.layout.ClassIdDispatchLambda
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.utils.readerContentSize
import app.di.typed

internal class ReaderSizeTracker {
    private var currentSize: Pair<Int, Int>? = null
    private var previousSize: Pair<Int, Int>? = null

    fun updateContentSize(activity: AppCompatActivity, bridge: ReaderBridge): Boolean {
        // This is false when there is no current book style.
        val bool = bridge.currentBookStyle()?.needShowStatusBar() == true

        // A null measured size returns false and leaves both fields untouched.
        return activity.readerContentSize(bool)?.let {
            if (it != currentSize) {
                // Returns true only when the new size differs from both the current and the
                // previous size. For example, sizes A, B, A give true, true, then false for the
                // return to A, although A is still stored and reported.
                val sizeChanged = it != previousSize
                previousSize = currentSize
                currentSize = it
                bridge.reportUiSnapshot(ClassIdDispatchLambda(it, 7).typed())
                sizeChanged
            } else false
        } ?: false
    }
}
