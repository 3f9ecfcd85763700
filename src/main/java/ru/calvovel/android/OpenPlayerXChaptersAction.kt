/*
 * Opens the chapter list for a book inside a FullScreenPlaceholderFragment that shows a back icon.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.audio.R
import ru.calvovel.android.chapterlist.ui.chapter.PlayerXChaptersFragment
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.navigator.BaseNavigation

internal class OpenPlayerXChaptersAction(
    private val bookId: Long,
    private val title: String
) : (BaseNavigation, Context) -> Unit {
    override fun invoke(navigation: BaseNavigation, context: Context) {
        // The title is the caller's string as given, so unlike the other placeholder actions no
        // resource lookup through the context happens.
        navigation.pushFragment(
            FullScreenPlaceholderFragment.newInstance(
                PlayerXChaptersFragment::class.java,
                PlayerXChaptersFragment.getArguments(bookId),
                R.drawable.ic_ab_back,
                title
            )
        )
    }
}
