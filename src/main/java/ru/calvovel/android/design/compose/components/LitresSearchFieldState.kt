/*
 * Parcelable snapshot of a search field: its text, user-input flag and keyboard-open flag.
 */
package ru.calvovel.android.design.compose.components

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LitresSearchFieldState(
    val isUserInput: Boolean,
    val text: String,
    val isKeyboardOpened: Boolean
) : Parcelable
