/*
 * Copies each emitted Insets value into the reader activity, with the left inset going to the
 * horizontal text offset and the top inset to endInsetPx, and asks the presenter to react only in
 * night mode.
 */
package ru.calvovel.android.reader.ui

import androidx.core.graphics.Insets
import kotlinx.coroutines.flow.FlowCollector

// Колбек для обработки вставок
class InsetsCollector(val activity: ReaderViewActivity) : FlowCollector<Insets> {
    override suspend fun emit(value: Insets) {
        activity.horizontalTextOffset = value.left
        activity.endInsetPx = value.top

        if (activity.isNightModeApplied) {
            activity.readerPresenter.onInsetsChanged()
        }
    }
}
