/*
 * Holds tag strings that UI tests use to find the continue button and checkbox.
 */
package ru.calvovel.android.auth.presentation.login.profile.ui

object AuthCreateProfileLayoutTestTags {
    const val CONTINUE_BTN_TAG = "AUTH_CREATE_PROFILE_LAYOUT_CONTINUE_BTN_TAG"
    const val LITRES_CHECKBOX_TAG = "AUTH_CREATE_PROFILE_LAYOUT_LITRES_CHECKBOX_TAG"
}
