package ru.calvovel.android.reader.readernew.additional.search.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Returns a Koin module that declares no definitions of its own.
 */
fun searchModule(): Module = module {}
