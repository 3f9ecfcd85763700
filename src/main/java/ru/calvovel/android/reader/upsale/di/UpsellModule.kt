package ru.calvovel.android.reader.upsale.di

import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

import ru.calvovel.android.reader.upsale.compose.nextbook.NextBookInSeriesUpsellViewModel

fun upsellModule(): LazyModule = lazyModule {
    // factory gives each injection a new view model, so no state carries over from a previous
    // sheet.
    factory {
        NextBookInSeriesUpsellViewModel(
            getNextBooksInSeriesScenario = get(),
            purchaseDependencyProvider = get(),
        )
    }
}
