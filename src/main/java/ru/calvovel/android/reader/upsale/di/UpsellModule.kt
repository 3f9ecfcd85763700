package ru.calvovel.android.reader.upsale.di

import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.reader.upsale.compose.UpsellViewModel
import ru.calvovel.android.reader.upsale.compose.nextbook.NextBookInSeriesUpsellViewModel

fun upsellModule(): LazyModule = lazyModule {
    // The caller passes whether the screen is a tablet's.
    factory { (isTablet: Boolean) ->
        UpsellViewModel(
            coroutineDispatcherProvider = get(),
            getDetailedCardBookInfoUseCase = get(),
            upsellDataHelperImpl = get(),
            homepageAnalytic = get(),
            getDownloadedBooksUseCase = get(),
            appNavigator = get(),
            isTablet = isTablet,
            prefs = get(),
        )
    }
    // factory gives each injection a new view model, so no state carries over from a previous
    // sheet. The caller passes the art id, whether it is any audio, and the source, in that order.
    factory { (artId: Long, isAnyAudio: Boolean, sourceInternal: SourceInternal) ->
        NextBookInSeriesUpsellViewModel(
            artId = artId,
            isAnyAudio = isAnyAudio,
            sourceInternal = sourceInternal,
            homepageAnalytic = get(),
            resourceProvider = get(),
        )
    }
}
