/*
 * Contract for building or opening a book card screen from a book id, open flag, audio and podcast
 * hints, origin and analytics source.
 */
package ru.calvovel.android.commons.di

import androidx.fragment.app.Fragment
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.navigator.BaseNavigation

interface BookCardFragmentLauncher {
    /**
     * Returns the fragment without navigating, unlike the two open methods, which also take a
     * BaseNavigation.
     */
    fun getBookFragment(
        bookId: Long,
        shouldOpen: Boolean,
        isAudio: Boolean?,
        isAnyPodcast: Boolean?,
        openFrom: String?,
        sourceInternalHistory: SourceInternalHistory
    ): Fragment

    fun openBookCardFragment(
        bookId: Long,
        shouldOpen: Boolean,
        isAudio: Boolean?,
        isAnyPodcast: Boolean?,
        openFrom: String?,
        sourceInternalHistory: SourceInternalHistory,
        baseNavigation: BaseNavigation,
        isAdultContent: Boolean
    )

    /**
     * Takes the same data as openBookCardFragment without isAnyPodcast, in another order, with
     * openFrom defaulting to null.
     */
    fun openBookCard(
        bookId: Long,
        shouldOpen: Boolean,
        sourceInternalHistory: SourceInternalHistory,
        isAudio: Boolean?,
        baseNavigation: BaseNavigation,
        openFrom: String? = null,
        isAdultContent: Boolean
    )
}
