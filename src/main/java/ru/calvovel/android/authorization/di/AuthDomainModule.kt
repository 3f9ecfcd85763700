package ru.calvovel.android.authorization.di

import androidx.compose.foundation.text.input.internal.j0
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Builds the module from the declaration block j0(6); all bindings live there.
 */
fun authDomainModule(): Module = module { j0(6).invoke(this) }
