package ru.calvovel.android.book.options

import androidx.compose.animation.core.t0_2
import org.koin.core.module.Module
import org.koin.dsl.module

/** The book options dialog: its use cases, actions and scope. */
fun bookOptionsModule(): Module = module { t0_2(7).invoke(this) }
