package ru.calvovel.android.core.di.module

import org.koin.dsl.module

/**
 * Koin module with no definitions yet; loading it registers nothing.
 */
fun coreModule() = module {

}
