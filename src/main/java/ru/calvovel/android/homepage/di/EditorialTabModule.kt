/*
 * Declares a Koin module with no definitions, so loading it registers nothing.
 */
package ru.calvovel.android.homepage.di

import org.koin.dsl.module

val editorialTabModule = module {
}
