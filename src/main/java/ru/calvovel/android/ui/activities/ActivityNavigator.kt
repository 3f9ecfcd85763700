package ru.calvovel.android.ui.activities

import android.app.Activity
import android.content.Intent

/** Opens places of the main screen from any activity. */
object ActivityNavigator {

    /** Opens the user's books: the read-and-listen shelf in the combined app, the books menu otherwise. */
    @JvmStatic
    fun openMyBooksPage(activity: Activity, isCombo: Boolean) {
        val screen = if (isCombo) MainActivity.Screen.MY_BOOKS_READ_AND_LISTEN else MainActivity.Screen.MY_BOOKS_MENU
        if (activity is MainActivity) {
            activity.navigateToScreen(screen)
            return
        }
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
                .putExtra(MainActivity.EXTRA_SCREEN, screen.name)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
    }
}
