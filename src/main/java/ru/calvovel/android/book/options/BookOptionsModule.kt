package ru.calvovel.android.book.options

import androidx.compose.animation.core.t0_2
import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

/** The book options dialog: its use cases, actions and scope. */
fun bookOptionsModule(): LazyModule = lazyModule { t0_2(7).invoke(this) }
