package ru.calvovel.android.reader.readernew.ads.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Empty Koin module that registers no definitions.
 */
fun adsModule(): Module = module { }
