/*
 * Lists identifiers of viewed popups and names the safe mode identifier.
 */
package ru.calvovel.android.adultdialog.models

data class UserPopup(
    val viewedPopups: List<String>
) {
    companion object {
        const val POPUP_SAFE_MODE = "safemode"
    }
}
