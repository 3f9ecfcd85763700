package ru.calvovel.android.di

import androidx.compose.animation.core.SwitchLambda
import org.koin.core.module.Module
import org.koin.dsl.module

// The module's declarations come from a shared lambda class
fun oldAppAnalyticsModule(): Module = module { SwitchLambda(12).invoke(this) }
