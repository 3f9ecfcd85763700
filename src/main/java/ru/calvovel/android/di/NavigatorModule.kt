package ru.calvovel.android.di

import app.lambdas.LambdaDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

/** The navigators that the features use to open each other's screens. */
fun navigatorModule(): Module = module { LambdaDispatcher(6).invoke(this) }
