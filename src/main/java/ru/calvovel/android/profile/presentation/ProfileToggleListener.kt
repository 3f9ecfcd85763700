/*
 * Handles a single switch change in one of three ways, chosen by actionType: change the user's
 * profile privacy, turn push notifications on or off, or store a promo-highlighting preference.
 * The target is cast to whatever the chosen branch needs, so actionType and target must match.
 */
package ru.calvovel.android.profile.presentation

import android.widget.CompoundButton
import androidx.core.app.NotificationManagerCompat
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.NotificationEnableDialog
import ru.calvovel.android.ui.fragments.NewsletterFragment

class ProfileToggleListener(
    @JvmField val target: Any,
    @JvmField val actionType: Int,
) : CompoundButton.OnCheckedChangeListener {
    @Suppress("ComplexMethod", "NestedBlockDepth")
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        when (actionType) {
            ACTION_EDIT_INFO -> {
                val fragment = target as ProfileEditInfoFragment
                // Nothing happens when no user is loaded; privacy counts as open only when it
                // equals "public", so a null value reads as closed.
                fragment.accountProvider.value.user?.let { user ->
                    val isCurrentOpen = user.userPrivacy?.equals(
                        "public"
                    ) == true
                    // The use case runs only when the switch differs from the stored privacy, so a
                    // switch moved to its current state sends no update.
                    if (isChecked != isCurrentOpen) {
                        fragment.updateUserPrivacyUseCase.value.invokeJava(
                            user,
                            if (isChecked) {
                                "public"
                            } else {
                                "closed"
                            },
                        )
                    }
                }
            }

            ACTION_NEWSLETTER -> {
                val fragment = target as NewsletterFragment
                val pushHelper = fragment.serverPushHelper
                LTPreferences.getInstance().putBoolean(
                    "RegistrationIntentService.PUSH_ENABLED",
                    isChecked,
                )
                if (isChecked) {
                    val areNotificationsEnabled =
                        NotificationManagerCompat.from(buttonView.context).areNotificationsEnabled()
                    // When system notifications are off, a dialog asks the user to enable them and
                    // the switch is turned back off instead of registering.
                    if (areNotificationsEnabled) {
                        pushHelper.value.registerFirebase()
                    } else {
                        LTDialogManager.getInstance().showDialog(
                            NotificationEnableDialog.newBuilder().build(true))

                        fragment.pushSwitch.isChecked = false
                    }
                } else {
                    pushHelper.value.unregisterFirebase()
                }
            }

            else -> {
                // Any actionType other than 0 or 1 ends up here and needs an LTPreferences target.
                val prefs = target as LTPreferences
                prefs.putBoolean(
                    "ru.calvovel.android.PREF_HIGHLIGHT_PROMO_ARTS",
                    isChecked,
                )
            }
        }
    }

    companion object {
        private const val ACTION_EDIT_INFO = 0
        private const val ACTION_NEWSLETTER = 1
    }
}
