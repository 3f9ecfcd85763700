/*
 * Makes two state-writing callbacks: one sets a flag to true and ignores its Void? argument, and
 * the other stores the string it receives.
 */
package ru.calvovel.android.authorization.presentation.code.ui

import androidx.compose.runtime.MutableState

fun FlagSetter(
    flagState: MutableState<Boolean>,
): (Void?) -> Unit {
    return { _: Void? ->
        flagState.value = true
    }
}

fun TextSetter(
    textState: MutableState<String>,
): (String) -> Unit {
    return { it ->
        textState.value = it
    }
}
