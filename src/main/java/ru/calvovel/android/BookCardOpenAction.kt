/*
 * Defers opening a book card through the launcher's openBookCard entry point. That entry point
 * takes no offline flag and expects the source before availability and the navigation host.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.navigator.BaseNavigation

class BookCardOpenAction(
    private val navigator: AppNavigatorImpl,
    private val bookId: Long,
    private val isAudiobook: Boolean,
    private val source: SourceInternalHistory,
    private val isAvailable: Boolean?,
    private val sourceTitle: String?,
    private val needsAuth: Boolean?,
) : (BaseNavigation, Context) -> Unit {

    override fun invoke(navigation: BaseNavigation, context: Context) {
        // needsAuth == true maps null to false, so authorization is requested only for an explicit
        // true.
        navigator.bookCardFragmentLauncher.openBookCard(
            bookId,
            isAudiobook,
            source,
            isAvailable,
            navigation,
            sourceTitle,
            needsAuth == true
        )
    }
}
