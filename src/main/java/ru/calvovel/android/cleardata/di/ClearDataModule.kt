package ru.calvovel.android.cleardata.di

import androidx.compose.foundation.text.input.internal.j
import org.koin.core.module.Module
import org.koin.dsl.module

// The module's definitions are registered by a shared declaration lambda
fun clearDataModule(): Module = module { j(10).invoke(this) }
