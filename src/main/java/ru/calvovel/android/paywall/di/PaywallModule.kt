package ru.calvovel.android.paywall.di

import androidx.compose.foundation.q1_2
import org.koin.core.module.Module
import org.koin.dsl.module

/** The paywall screen. */
val paywallModule: Module = module { q1_2(7).invoke(this) }
