/*
 * Builds the fragment for one sequence card, picking a layout each time it is called. If the
 * feature use case returns true, a Compose host fragment shows the sequence screen. Otherwise a
 * header fragment wraps the older book list.
 */
package ru.calvovel.android.ui.fragments.sequencefragment.navigation

import androidx.fragment.app.Fragment
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.foundation.booklist.domain.IsNewSequenceScreenUiEnabledUseCase
import ru.calvovel.android.ui.fragments.booksequencelist.BookSequenceListFragment
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceHeaderFragment

class SequenceCardFragmentCreator(
    private val isNewSequenceScreenUiEnabledUseCase: IsNewSequenceScreenUiEnabledUseCase
) {
    fun create(
        sequenceId: Long,
        sequenceName: String,
        sourceInternal: SourceInternal
    ): Fragment {
        // The use case runs on every create call, so two calls can return different fragment kinds
        // if its result changes.
        return if (isNewSequenceScreenUiEnabledUseCase.invoke()) {
            // Only sequenceId is used on this path; sequenceName and sourceInternal are ignored
            // here.
            ComposeFeatureHostFragment.newInstance(
                screen = ComposeScreen.SequenceScreen(
                    sequenceId = sequenceId
                )
            )
        } else {
            // The source history starts from sourceInternal with null as its second value. The !!
            // makes a null result from newInstance throw NullPointerException instead of returning
            // a null Fragment.
            SequenceHeaderFragment.newInstance(
                BookSequenceListFragment::class.java,
                BookSequenceListFragment.getArguments(
                    sequenceId,
                    SourceInternalHistory(sourceInternal, null)
                ),
                R.drawable.ic_ab_back,
                sequenceName,
                sequenceId,
                false,
                sourceInternal
            )!!
        }
    }
}
