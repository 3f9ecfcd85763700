package ru.calvovel.android.dialogmanager.di

import androidx.activity.DispatchingFunction1
import org.koin.core.module.Module
import org.koin.dsl.module

/** The dialog manager graph: repository, priority mapper, holders, queue and use cases. */
val dialogManagerModule: Module = module { DispatchingFunction1(6).invoke(this) }
