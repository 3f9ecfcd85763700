package ru.calvovel.android.di

import androidx.compose.foundation.gestures.x0_2
import org.koin.core.module.Module
import org.koin.dsl.module

// The module's declarations come from a shared lambda class
fun postponeServiceModule(): Module = module(moduleDeclaration = x0_2(8))
