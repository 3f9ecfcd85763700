package ru.calvovel.android.di

import androidx.compose.material3.SwitchCaseLambda
import org.koin.core.module.Module
import org.koin.dsl.module

// The module's declarations come from a shared lambda class
fun partnersModule(): Module = module { SwitchCaseLambda(8).invoke(this) }
