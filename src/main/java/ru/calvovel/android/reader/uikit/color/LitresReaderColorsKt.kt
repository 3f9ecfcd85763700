/*
 * Exposes the reader color scheme through Compose, defaulting to LIGHT outside any provider;
 * changing the provided value recomposes the whole subtree under it.
 */
@file:JvmName("LitresReaderColorsKt")

package ru.calvovel.android.reader.uikit.color

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalLitresReaderColors: ProvidableCompositionLocal<LitresReaderColors> =
    staticCompositionLocalOf { LitresReaderColors.LIGHT }
