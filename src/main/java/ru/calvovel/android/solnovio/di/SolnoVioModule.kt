package ru.calvovel.android.solnovio.di

import androidx.compose.material3.bm
import org.koin.core.module.Module
import org.koin.dsl.module

/** The chapter comments screen: its chosen-chapter storage, use cases and view models. */
val solnoVioModule: Module = module { bm(1).invoke(this) }
