package ru.calvovel.android.ui.bookcard

import androidx.compose.foundation.text.input.internal.selection.d
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Builds the Koin module from the declaration returned by d(4).
 */
fun bookCardModule(): Module =
    module(moduleDeclaration = d(4))
