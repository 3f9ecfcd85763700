package ru.calvovel.android.reader.readernew.additional.lists.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * This Koin module declares no bindings, so loading it registers nothing.
 */
fun listsModule(): Module = module {
}
