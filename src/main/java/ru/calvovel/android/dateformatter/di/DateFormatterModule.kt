/*
 * Lazy Koin module that registers ReleaseDateFormatter as a factory, so each injection builds a
 * new formatter from ResourceProvider and LTLocaleHelper.
 */
package ru.calvovel.android.dateformatter.di

import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.dateformatter.presentation.drafts.ReleaseDateFormatter

fun dateFormatterModule(): LazyModule = lazyModule {
    factory<ReleaseDateFormatter> {
        ReleaseDateFormatter(resourceProvider = get(), localeHelper = get<LTLocaleHelper>())
    }
}
