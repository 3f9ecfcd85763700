package ru.calvovel.android.feedback.di

import app.di.definitions.DispatchFunction
import org.koin.core.module.Module
import org.koin.dsl.module

/** The feedback campaigns: the service and the use cases that start them. */
fun ixreNiaModule(): Module = module { DispatchFunction(9).invoke(this) }
