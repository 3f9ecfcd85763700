package ru.calvovel.android.search.request.di

import androidx.compose.material3.xc
import org.koin.core.module.Module
import org.koin.dsl.module

/** A search request kept until the search screen takes it. */
fun pendingSearchRequestModule(): Module = module { xc(7).invoke(this) }
