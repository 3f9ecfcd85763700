/*
 * Models an email input error as a string resource id the screen can show.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import androidx.compose.runtime.Immutable

@Immutable
sealed interface TabAuthEmailInputError {
    val textRes: Int

    data class Generic(
        override val textRes: Int,
    ) : TabAuthEmailInputError
}
