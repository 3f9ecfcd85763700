/*
 * The sealed, Compose-stable root of content kinds, which ContentArtList implements.
 */
package ru.calvovel.android.shared.homepage.domain.models

import androidx.compose.runtime.Immutable

@Immutable
sealed interface Content
