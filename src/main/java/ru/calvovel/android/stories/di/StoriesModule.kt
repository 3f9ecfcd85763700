package ru.calvovel.android.stories.di

import androidx.compose.foundation.lazy.LazyStateLambdaDispatcher
import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

// The module's definitions live in the shared lambda class, picked by its index.
fun storiesModule(): LazyModule = lazyModule { LazyStateLambdaDispatcher(9).invoke(this) }
