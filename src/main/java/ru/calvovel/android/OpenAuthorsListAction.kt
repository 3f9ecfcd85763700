/*
 * Navigation action that, when invoked with a navigation and a context, pushes the authors list
 * for one author inside a full-screen placeholder fragment that has a back icon.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.bookcard.presentation.ui.AuthorsListFragment
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.navigator.BaseNavigation

/**
 * A null title falls back to the book card authors string from the passed context, and sourceId
 * goes into the list arguments even when it is null.
 */
class OpenAuthorsListAction(
    private val authorId: Long,
    private val sourceId: Int?,
    private val title: String?,
) : (BaseNavigation, Context) -> Unit by { navigation, context ->
    navigation.pushFragment(
        FullScreenPlaceholderFragment.newInstance(
            AuthorsListFragment::class.java,
            AuthorsListFragment.getArguments(
                authorId = authorId,
                sourceId = sourceId
            ),
            R.drawable.ic_ab_back,
            title ?: context.getString(R.string.book_card_authors)
        )
    )
}
