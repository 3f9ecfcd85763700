/*
 * Runs one of several screen actions on click, chosen by an integer code, after casting the stored
 * target to the type that code expects. Code 0 toggles password visibility in a login dialog. Code
 * 1 asks a profile fragment to load a picture from a social network, and code 2 navigates back
 * from a fragment. Code 3 sends an open-description action to a banner holder's view model, and
 * any other value retries a failed web page load. Each code must be paired with a target of its
 * matching type, or the cast throws ClassCastException.
 */
package ru.calvovel.android.advertising.dialog

import android.graphics.Typeface
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.commons.R
import ru.calvovel.android.profile.presentation.ProfileEditInfoFragment
import ru.calvovel.android.selvenix.presentation.ui.fragment.GoalAchievedFragment
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourBookBannerViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourthBookItemViewModel
import ru.calvovel.android.ui.fragments.WebViewFragment

/**
 * Shared click listener; [actionType] selects which screen action runs on [target].
 */
class ActionClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val dialog = target as MegafonReadAdsFreeLoginDialog
                // The clicked view's selected flag holds the current state: selected means the
                // password is shown, so this branch masks it again and clears the flag on the eye
                // icon.
                if (v.isSelected) {
                    dialog.ivHidePassword.isSelected = false
                    dialog.ivHidePassword.setImageDrawable(
                        ContextCompat.getDrawable(dialog.requireContext(), R.drawable.eye_close)
                    )
                    dialog.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    // The typeface is set after the input type because switching to a password
                    // input type can change the font to monospace.
                    dialog.etPassword.typeface = Typeface.SANS_SERIF
                    // The caret is moved to the end of the existing text after the input type
                    // change.
                    dialog.etPassword.setSelection(dialog.etPassword.text.length)
                } else {
                    dialog.ivHidePassword.isSelected = true
                    dialog.ivHidePassword.setImageDrawable(
                        ContextCompat.getDrawable(dialog.requireContext(), R.drawable.eye_open)
                    )
                    // The visible-password variation shows plain text while still treating the
                    // field as a password field.
                    dialog.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    dialog.etPassword.typeface = Typeface.SANS_SERIF
                    dialog.etPassword.setSelection(dialog.etPassword.text.length)
                }
            }
            // A null target fails here with NullPointerException, and a target of another type
            // fails the cast.
            1 -> (target as ProfileEditInfoFragment?)!!.loadPicFromSocnet(SocNet.OK)
            2 -> (target as GoalAchievedFragment?)!!.navigationBack()
            3 -> {
                val fourThBookHolder: FourBookBannerViewHolder = target as FourBookBannerViewHolder
                fourThBookHolder.viewModel.getAccept().invoke(
                    FourthBookItemViewModel.UiAction.OpenDescription
                )
            }
            else -> {
                // Retry: hide the error state and reload the page
                val fragment = target as WebViewFragment
                // The failure flag is cleared before the reload starts, and the web view stays
                // hidden behind the loading view.
                fragment.pageLoadFailed = false
                fragment.webView.visibility = View.GONE
                fragment.loadingView.visibility = View.VISIBLE
                fragment.errorView.visibility = View.GONE
                fragment.webView.loadUrl(fragment.url)
            }
        }
    }
}
