/*
 * Groups the info-for-login UI's click handlers into one value, so nine lambdas travel as a single
 * parameter.
 */
package ru.calvovel.android.ui.infoforlogin.presentation

data class InfoForLoginCallbacks(
    val onInfoClicked: () -> Unit,
    val onPhoneClicked: () -> Unit,
    val onMailClicked: () -> Unit,
    val onPasswordClicked: () -> Unit,
    val onAuthClicked: () -> Unit,
    val onBackClicked: () -> Unit,
    val onSocNetClick: (item: SocnetItem) -> Unit,
    val onGetPinClicked: () -> Unit,
    val onAttachLibrary: () -> Unit
)
