package ru.calvovel.android.di

import app.lambdas3.MultiActionLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** The main screen: its providers, the MainActivity scope, navigation and analytics. */
fun mainModule(): Module = module { MultiActionLambda(8).invoke(this) }
