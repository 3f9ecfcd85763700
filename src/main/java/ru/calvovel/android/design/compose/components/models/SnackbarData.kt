/*
 * Pairs a snackbar's message with a flag marking it as an error.
 */
package ru.calvovel.android.design.compose.components.models

data class SnackbarData(val msg: String, val isErrorSnack: Boolean)
