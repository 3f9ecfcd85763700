package ru.calvovel.android.redirect.domain.di

import androidx.compose.foundation.q1_2
import org.koin.core.module.Module
import org.koin.dsl.module

/** Redirects that deep links and pushes ask for. */
fun redirectModule(): Module = module { q1_2(4).invoke(this) }
