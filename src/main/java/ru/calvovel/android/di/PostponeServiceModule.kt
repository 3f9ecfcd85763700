package ru.calvovel.android.di

import androidx.compose.foundation.gestures.DispatchingFunction
import org.koin.core.module.Module
import org.koin.dsl.module

// The module's declarations come from a shared lambda class
fun postponeServiceModule(): Module = module { DispatchingFunction(8).invoke(this) }
