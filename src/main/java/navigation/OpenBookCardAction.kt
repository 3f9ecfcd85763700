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
     * The fields hold, in order, the navigator's shouldOpen, isAnyAudio, openFrom and
     * isAdultContent; a null isAdultContent is treated as false, while a null isAudio is
     * forwarded unchanged for the launcher to resolve.
     */
    override fun invoke(
        navigation: BaseNavigation,
        context: Context
    ) {
        sequenceNavigator.bookCardFragmentLauncher.openBookCard(
            bookId = bookId,
            shouldOpen = expanded,
            sourceInternalHistory = sourceHistory,
            isAudio = isFree,
            baseNavigation = navigation,
            openFrom = sourceName,
            isAdultContent = forceOpen == true
        )
    }
}
