/*
 * Groups the three click handlers that the one-time-sid redirect dialog invokes.
 */
package ru.calvovel.android.otsiddialog.presentation

data class OtsidRedirectCallbacks(
    val onPositiveClick: () -> Unit,
    val onNegativeClick: () -> Unit,
    val onOutsideClick: () -> Unit
)
