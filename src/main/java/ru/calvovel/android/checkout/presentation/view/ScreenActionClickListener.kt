/*
 * Sends a click to one of seven screen actions chosen by an integer id, casting the untyped target
 * to the type that id needs. Ids 0 to 5 have named constants, and any other value falls through to
 * launching a file chooser on a section fragment. Several branches read a callback stored on the
 * target and invoke it.
 */
package ru.calvovel.android.checkout.presentation.view

import android.view.View
import ru.calvovel.android.profile.presentation.ProfileBannerViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.collection.EditorialAdapter
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.adapters.LibrariesRecyclerAdapter
import ru.calvovel.android.ui.fragments.CaptchaTestFragment
import ru.calvovel.android.ui.fragments.bookshelf.LoginViewMyBooksDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment

/**
 * @param target General param that depends on actionId
 */
class ScreenActionClickListener(
    private val target: Any,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(anchorView: View) {
        // Casts run on every click, so a target that does not match the id throws
        // ClassCastException here, not at construction.
        when (actionId) {
            // Id 3 needs two casts: the adapter's fragment property must itself be a MainActivity
            // before it navigates to the university screen.
            CHEAPER -> ((target as LibrariesRecyclerAdapter).fragment as MainActivity)
                .navigateToScreen(MainActivity.Screen.UNIVERSITY)

            CLOSE -> with(target as ProfileBannerViewHolder) {
                onCloseClick.invoke(item.profileBannerDomain)
            }

            CHANGE_PASSWORD -> with(target as LoginViewMyBooksDelegateAdapter) {
                // Passes the clicked view on, so the adapter's listener sees the same anchor view.
                onAuthorizationChangePasswordListener.onClick(anchorView)
            }

            INV_LINK -> (target as EditorialAdapter).onClick.invoke()
            OTHER_PAYMENTS -> (target as PayByClickErrorDialogFragment).onOtherPaymentsClick()
            RESET_WEBVIEW -> (target as CaptchaTestFragment).loadContent()
            else -> (target as SectionFragment).launchFileChooser()
        }
    }

    /**
     * The constants are listed out of numeric order, but each value from 0 to 5 is used once, so
     * no two branches share an id.
     */
    companion object {
        private const val CHEAPER = 3
        private const val CLOSE = 1
        private const val CHANGE_PASSWORD = 5
        private const val INV_LINK = 2
        private const val OTHER_PAYMENTS = 0
        private const val RESET_WEBVIEW = 4
    }
}
