package ru.calvovel.android.slider.di

import androidx.compose.foundation.LambdaDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

/** The art sliders of the store pages. */
val sliderModule: Module = module { LambdaDispatcher(11).invoke(this) }
