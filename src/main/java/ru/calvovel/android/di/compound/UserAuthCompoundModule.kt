/*
 * Builds an empty Koin module, so loading it registers no definitions.
 */
package ru.calvovel.android.di.compound

import org.koin.core.module.Module
import org.koin.dsl.module

fun userAuthCompoundModule(): Module = module {
}
