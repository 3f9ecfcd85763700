package ru.calvovel.android.tiles.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.pricemapper.BookCurrencyProvider
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase
import ru.calvovel.android.tiles.useCase.IsAudioFragmentInMiniPlayerEnabledUseCase
import ru.calvovel.android.tiles.viewholder.factory.CollectionViewHolderCreator
import ru.calvovel.android.tiles.viewholder.factory.SeriesViewHolderCreator
import ru.calvovel.android.tiles.viewholder.mapper.ArtLanguageMapper
import ru.calvovel.android.tiles.viewholder.mapper.AuthorMapper
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapperImpl
import ru.calvovel.android.tiles.viewholder.mapper.OpenAudioFragmentMapper
import ru.calvovel.android.tiles.viewholder.mapper.PersonsMapper
import ru.calvovel.android.tiles.viewholder.mapper.ReaderMapper
import ru.calvovel.android.tiles.viewholder.mapper.action.BookViewHolderStatus
import ru.calvovel.android.tiles.viewholder.mapper.bookDownloading.BookDownloadingStatus
import ru.calvovel.android.tiles.viewholder.mapper.bookReading.BookPurchaseStatus
import ru.calvovel.android.tiles.viewholder.mapper.bookReading.BookReadingMapper

/**
 * Koin module for the tiles feature. Each factory entry builds a new instance on every lookup, so
 * mappers and use cases hold no state across view holders.
 */
val featureTilesModule: Module = module {
    // BookInfoMapperImpl pulls many dependencies from the scope; a missing binding for any of them
    // fails only when this factory first runs, not at module load.
    factory<BookInfoMapperImpl>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x1()) bind BookInfoMapper::class
    factory<SeriesViewHolderCreator>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory<CollectionViewHolderCreator>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory<AuthorMapper>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory<ReaderMapper>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory<ArtLanguageMapper>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory<SubscribeToBookPostponedStatusUpdateUseCase>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory<IsAudioFragmentInMiniPlayerEnabledUseCase>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    factory<OpenAudioFragmentMapper>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x9())
    factory<PersonsMapper>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x10())
    factory<SendLoadedBooksInListAnalyticsUseCase>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x11())

    // Single entries are created once per Koin context and shared, so the adapters below capture
    // their dependencies at first use and keep them for the app's lifetime.
    single<BookReadingMapper>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x2())
    single<BookDownloadingStatus> {
        FeatureTilesModuleFeatureTilesModuleClosure1x20x1(this)
    }
    single<BookPurchaseStatus> {
        FeatureTilesModuleFeatureTilesModuleClosure1x21x1(this)
    }
    // BookCurrencyProvider is exposed here so price mapping reads currency through the adapter
    // rather than the currency manager directly.
    single<BookCurrencyProvider> { FeatureTilesModuleFeatureTilesModuleClosure1x22x1(this) }
    single<BookViewHolderStatus> {
        FeatureTilesModuleFeatureTilesModuleClosure1x23x1(this)
    }
}
