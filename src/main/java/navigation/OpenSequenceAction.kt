/*
 * Opens a sequence card by asking the navigator's sequence card creator for a fragment and pushing
 * it onto the given navigation stack.
 */
package navigation

import android.content.Context
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.ui.fragments.sequencefragment.navigation.SequenceNavigatorImpl

class OpenSequenceAction(
    private val sequenceNavigator: SequenceNavigatorImpl,
    private val sequenceId: Long,
    private val title: String,
    private val source: SourceInternal
) : (BaseNavigation, Context) -> Unit {
    override fun invoke(
        navigation: BaseNavigation,
        context: Context
    ) {
        // The title is passed through as the sequence name, and the source lets the created
        // fragment know where it was opened from.
        navigation.pushFragment(
            sequenceNavigator.sequenceCardFragmentCreator.create(
                sequenceId = sequenceId,
                sequenceName = title,
                sourceInternal = source
            )
        )
    }
}
