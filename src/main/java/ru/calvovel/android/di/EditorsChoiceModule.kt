/*
 * Declares an empty lazy Koin module; loading it registers no definitions.
 */
package ru.calvovel.android.di

import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

fun editorsChoiceModule(): LazyModule = lazyModule {

}
