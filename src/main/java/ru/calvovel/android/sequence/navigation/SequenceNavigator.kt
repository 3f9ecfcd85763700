/*
 * Declares the screen transitions that sequence screens request. Each one is shown by whichever
 * class implements it.
 */
package ru.calvovel.android.sequence.navigation

import android.net.Uri
import ru.calvovel.android.core.models.PaywallType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory

interface SequenceNavigator {
    fun openAuthorFragment(authorId: String)

    /**
     * Unlike openSequence, which takes one SourceInternal, this takes a SourceInternalHistory. The
     * audio, origin and adult-content arguments are nullable, so callers may pass null for unknown
     * values.
     */
    fun openBookCardFragment(
        bookId: Long,
        shouldOpen: Boolean,
        sourceInternalHistory: SourceInternalHistory,
        isAnyAudio: Boolean?,
        openFrom: String?,
        isAdultContent: Boolean?,
    )

    fun openSequence(sequenceId: Long, sequenceName: String, sourceInternal: SourceInternal)

    fun openAuthorsListScreen(sequenceId: Long)

    fun openPaywallBottomSheet(paywallType: PaywallType)

    fun openCustomTab(uri: Uri)
}
