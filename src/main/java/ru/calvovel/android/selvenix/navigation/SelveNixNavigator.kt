/*
 * Declares the navigation actions the reading-goal screens use: opening a book by id, moving
 * between goal screens, and opening the popular screen.
 */
package ru.calvovel.android.selvenix.navigation

interface SelveNixNavigator {
    fun openAsyncTextBook(bookId: Long)
    fun openFakeTextBook(bookId: Long)
    fun openAudioBook(bookId: Long, isFragment: Boolean)
    fun navigateToSetSelveNixScreen(
        isYearSelveNix: Boolean,
        isFirstTimeSetSelveNix: Boolean
    )

    fun navigateToSelveNixMainScreen(shouldHidePrevious: Boolean = false)

    fun navigateToGoalAchievedScreen()

    fun openPopularScreen()
}
