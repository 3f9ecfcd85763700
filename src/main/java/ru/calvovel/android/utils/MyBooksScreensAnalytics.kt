/*
 * Reports opening the My Books tab when one of the listed My Books screens is shown while another
 * tab's stack is current.
 */
package ru.calvovel.android.utils

import com.ncapdevi.fragnav.FragNavController
import ru.calvovel.android.ui.activities.MainActivity.Screen
import ru.calvovel.android.user.mybooks.analytic.SharedMyBooksAnalytics

class MyBooksScreensAnalytics(
    private val sharedMyBooksAnalytics: SharedMyBooksAnalytics,
) {
    /**
     * Screens of the My Books section that report opening the My Books tab
     */
    private val screens = listOf(
        Screen.MY_BOOKS_MENU,
        Screen.POSTPONED,
        Screen.MY_BOOKS_READ_AND_LISTEN,
        Screen.MY_BOOKS_READ_NOW,
        Screen.MY_BOOKS_MINE,
        Screen.ALL_SHELVES,
        Screen.SUBSCRS,
        Screen.MY_BOOKS_LIBRARY
    )

    fun sendMyBooksTabAnalytics(screen: Screen, currentStackIndex: Int) {
        // For example, showing POSTPONED while TAB1 is current sends the event, but showing it
        // while TAB3 is current sends nothing.
        if (currentStackIndex != FragNavController.TAB3 && screen in screens) {
            sharedMyBooksAnalytics.openMyBookTab()
        }
    }
}
