package ru.calvovel.android.bookquote.di

import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

/**
 * Declares a lazy Koin module with an empty body, so loading it registers no definitions of its
 * own.
 */
fun bookQuoteModule(): LazyModule = lazyModule {}
