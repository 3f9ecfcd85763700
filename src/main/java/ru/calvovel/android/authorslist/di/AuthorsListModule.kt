package ru.calvovel.android.authorslist.di

import androidx.compose.foundation.layout.u
import org.koin.core.module.Module
import org.koin.dsl.module

/** The list of a book's authors. */
val authorsListModule: Module = module { u(8).invoke(this) }
