/*
 * Writes the bookmark icon's state and tint into two semantics properties that UI tests read.
 * BookmarkIconContent applies it as its semantics block and rebuilds it only when the flag or the
 * tint changes.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import ru.calvovel.android.feature.pdfreader.utils.tests.PdfReaderBookmarkIconStateUiTest
import ru.calvovel.android.feature.pdfreader.utils.tests.PdfReaderSemanticsPropertiesUiTest

/**
 * Exposes the bookmark icon state and tint to UI tests.
 */
class BookmarkIconSemantics(
    val bookmarked: Boolean,
    val tintColor: Color,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // The Boolean is stored as the value of the ACTIVE or INACTIVE test entry, not as true or
        // false, so tests compare against those entries.
        p1.set(
            PdfReaderSemanticsPropertiesUiTest.iconState,
            (
                if (bookmarked) {
                    PdfReaderBookmarkIconStateUiTest.ACTIVE.value
                } else {
                    PdfReaderBookmarkIconStateUiTest.INACTIVE.value
                }
            )
        )
        p1.set(
            PdfReaderSemanticsPropertiesUiTest.tintColor,
            tintColor
        )
    }
}
