package navigation

import android.content.Context
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.ui.fragments.sequencefragment.navigation.SequenceNavigatorImpl

class OpenBookCardAction(
    private val sequenceNavigator: SequenceNavigatorImpl,
    private val bookId: Long,
    private val expanded: Boolean,
    private val sourceHistory: SourceInternalHistory,
    private val isFree: Boolean?,
    private val sourceName: String?,
    private val forceOpen: Boolean?
) : (BaseNavigation, Context) -> Unit {
    /**
     * A null forceOpen is treated as false, while a null isFree is forwarded unchanged for the
     * launcher to resolve.
     */
    override fun invoke(
        navigation: BaseNavigation,
        context: Context
    ) {
        // The expanded flag is passed as isBookPeek.
        sequenceNavigator.bookCardFragmentLauncher.openBookCard(
            bookId = bookId,
            isBookPeek = expanded,
            source = sourceHistory,
            isFree = isFree,
            navigation = navigation,
            screenName = sourceName,
            forceOpen = forceOpen == true
        )
    }
}
