/*
 * A sealed, Compose-stable base for block states whose T is covariant.
 */
package ru.calvovel.android.shared.homepage.domain.models

import androidx.compose.runtime.Immutable

@Immutable
sealed class BlockState<out T>
