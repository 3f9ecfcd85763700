package ru.calvovel.android.di

import androidx.compose.foundation.layout.x1
import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

// The module's declarations come from a shared lambda class
fun profileModule(): LazyModule = lazyModule { x1(10).invoke(this) }
