package ru.calvovel.android.audioserialupsell.di

import androidx.compose.foundation.layout.v4_2
import org.koin.core.module.Module
import org.koin.dsl.module

// The module's definitions are registered by the shared declaration lambda, case 8.
val audioSerialEpisodeUpsellModule: Module = module(moduleDeclaration = v4_2(8))
