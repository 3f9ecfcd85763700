/*
 * Sealed parent type for the secret room block's loading and loaded states.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import androidx.compose.runtime.Immutable

@Immutable
sealed interface SecretRoomBlockState
