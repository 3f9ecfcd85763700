/*
 * Builds a Koin module whose definition block registers no bindings.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.module.Module
import org.koin.dsl.module

internal fun webtoonChaptersModule(): Module =
    module {
    }
