/*
 * Function-object navigation action that pushes a placeholder screen hosting SequenceListFragment
 * for the given sequenceId.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.audio.R
import ru.calvovel.android.bookcard.presentation.ui.SequenceListFragment
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.navigator.BaseNavigation

class OpenSequenceListAction(
    val sequenceId: Long,
) : (BaseNavigation, Context) -> Unit {
    override fun invoke(navigation: BaseNavigation, context: Context) {
        // Unlike the content-block action, this title is not passed in. It is read from a string
        // resource through the supplied context.
        navigation.pushFragment(
            FullScreenPlaceholderFragment.newInstance(
                SequenceListFragment::class.java,
                SequenceListFragment.getArguments(sequenceId),
                R.drawable.ic_ab_back,
                context.getString(R.string.book_shelves_sequences)
            )
        )
    }
}
