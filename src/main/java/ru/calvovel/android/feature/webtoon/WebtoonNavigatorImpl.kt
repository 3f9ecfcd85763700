/*
 * Opens a webtoon by pushing a new WebtoonHostFragment, with the book id as webtoon id plus the
 * chapter id, onto the provider's current navigator; nothing happens when the provider supplies
 * none.
 */
package ru.calvovel.android.feature.webtoon

import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.webtoon.navigation.WebtoonNavigator
import ru.calvovel.android.webtoon.presentation.ui.WebtoonHostFragment

class WebtoonNavigatorImpl(private val navigatorProvider: NavigatorProvider) : WebtoonNavigator {

    override fun openWebtoon(bookId: Long, chapterId: Long) {
        navigatorProvider.provide()?.pushFragment(
            WebtoonHostFragment.newInstance(
                webtoonId = bookId,
                chapterId = chapterId
            )
        )
    }
}
