package ru.calvovel.android.news.di

import androidx.compose.material.d3
import org.koin.core.module.Module
import org.koin.dsl.module

/** The news feed: its storage, repository, use cases and view model. */
fun newsModule(): Module = module { d3(5).invoke(this) }
