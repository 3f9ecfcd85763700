/*
 * Pushes a full-screen placeholder hosting the podcast episodes list for a book.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.bookcard.presentation.ui.PodcastEpisodesFragment
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.navigator.BaseNavigation

class PodcastEpisodesAction(
    private val bookId: Long,
    private val title: String
) : (BaseNavigation, Context) -> Unit {

    override fun invoke(navigation: BaseNavigation, context: Context) {
        // The same title is used twice, once inside the fragment's arguments and once as the
        // placeholder toolbar title; the back icon serves as navigation, and the context is not
        // used.
        navigation.pushFragment(
            FullScreenPlaceholderFragment.newInstance(
                PodcastEpisodesFragment::class.java,
                PodcastEpisodesFragment.getArguments(bookId, title),
                ru.calvovel.android.audio.R.drawable.ic_ab_back,
                title
            )
        )
    }

}
