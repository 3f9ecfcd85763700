/*
 * Builds a Koin module whose definition block registers no dependencies; each call returns a new
 * Module instance.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.module.Module
import org.koin.dsl.module

@Suppress("unused")
fun draftChaptersModule(): Module = module {

}
