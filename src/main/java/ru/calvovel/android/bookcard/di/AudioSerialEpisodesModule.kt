package ru.calvovel.android.bookcard.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Builds a new Koin module with no definitions on every call.
 */
public fun audioSerialEpisodesModule(): Module {
    return module { }
}
