package ru.calvovel.android.webtoon.navigation

import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.shared.reader.navigation.WebtoonNavigator

class WebtoonNavigatorImpl(
    private val appNavigator: AppNavigator,
) : WebtoonNavigator {

    /**
     * Opens the webtoon screen for this book at this chapter (AppNavigator.openComposeScreen has
     * no login requirement flag; the screen opens with its defaults).
     */
    override fun openWebtoon(bookId: Long, chapterId: Long) {
        appNavigator.openComposeScreen(
            ComposeScreen.Webtoon(bookId, chapterId)
        )
    }
}
