package ru.calvovel.android.di.dependencyprovider

import androidx.compose.material.DispatchingFunction1
import org.koin.core.module.Module
import org.koin.dsl.module

/** The app's implementations of the dependency providers that the feature modules ask for. */
fun dependencyProviderModule(): Module = module { DispatchingFunction1(15).invoke(this) }
