package ru.calvovel.android.ui.attachlibrary.di

import androidx.compose.material3.SwitchCaseLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** Attaching a library card: the scope holder, the view model and the attach-library scope. */
fun attachLibraryModule(): Module = module { SwitchCaseLambda(3).invoke(this) }
