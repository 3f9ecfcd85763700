/*
 * Captures everything needed to open a book card fragment and, when invoked, passes it with the
 * navigation host to the navigator's book card fragment launcher.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.navigator.BaseNavigation

class BookCardFragmentAction(
    private val navigator: AppNavigatorImpl,
    private val needsAuth: Boolean?,
    private val bookId: Long,
    private val isAudiobook: Boolean,
    private val isAvailable: Boolean?,
    private val isOffline: Boolean?,
    private val sourceTitle: String?,
    private val source: SourceInternalHistory
) : (BaseNavigation, Context) -> Unit {

    override fun invoke(navigation: BaseNavigation, context: Context) {
        // needsAuth is nullable, and comparing it with true turns null into false, so only an
        // explicit true asks the launcher for authorization; the nullable availability and offline
        // flags pass through unchanged.
        navigator.bookCardFragmentLauncher.openBookCardFragment(
            bookId,
            isAudiobook,
            isAvailable,
            isOffline,
            sourceTitle,
            source,
            navigation,
            needsAuth == true
        )
    }
}
