/*
 * Declares a Koin module with no definitions, so loading it registers nothing.
 */
package ru.calvovel.android.feature.pdfreader.di

import org.koin.dsl.module

val pdfBookmarkListModule = module {
}
