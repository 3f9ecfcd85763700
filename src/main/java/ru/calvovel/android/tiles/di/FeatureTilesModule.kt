/*
 * Registers the tiles feature's mappers, view-holder creators, use cases and status adapters as
 * one Koin module. Each entry is either a factory, which builds a fresh object on every lookup, or
 * a single, which is built on first lookup and then shared. Every definition is a two-argument
 * function of the resolving scope and the lookup parameters. The downloading, purchase, currency
 * and view-holder status adapters wrap app services behind tile-level interfaces. Nothing is built
 * while the module is declared: a definition runs only when its type is requested, and it pulls
 * its dependencies from the scope at that moment.
 */
package ru.calvovel.android.tiles.di

import app.lambdas3.DefinitionDispatcher10
import app.lambdas3.DefinitionDispatcher11
import app.lambdas3.DefinitionDispatcher14
import app.lambdas3.DefinitionDispatcher8
import app.lambdas3.DispatchingLambda
import app.lambdas3.KoinDefinitionLambda
import app.lambdas3.KoinLambdaDispatcher
import app.lambdas3.LambdaDispatcher13
import app.lambdas3.LambdaDispatcher15
import app.lambdas3.LambdaDispatcher17
import app.lambdas3.LambdaDispatcher2
import app.lambdas3.LambdaDispatcher20
import app.lambdas3.DispatchLambda
import app.lambdas3.SwitchLambda3
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.pricemapper.BookCurrencyProvider
import ru.calvovel.android.tiles.domain.PostponingBookEventHolder
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase
import ru.calvovel.android.tiles.useCase.IsAudioFragmentInMiniPlayerEnabledUseCase
import ru.calvovel.android.tiles.viewholder.factory.CollectionViewHolderCreator
import ru.calvovel.android.tiles.viewholder.factory.SeriesViewHolderCreator
import ru.calvovel.android.tiles.viewholder.mapper.ArtLanguageMapper
import ru.calvovel.android.tiles.viewholder.mapper.ArtNamingMapper
import ru.calvovel.android.tiles.viewholder.mapper.BiblioStatusMapper
import ru.calvovel.android.tiles.viewholder.mapper.CollectionInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.CoverMapper
import ru.calvovel.android.tiles.viewholder.mapper.PersonInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.RatingMapper
import ru.calvovel.android.tiles.viewholder.mapper.SequenceInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.TopArtsMapper
import ru.calvovel.android.tiles.viewholder.mapper.AuthorMapper
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapperImpl
import ru.calvovel.android.tiles.viewholder.mapper.BookOfferMapper
import ru.calvovel.android.tiles.viewholder.mapper.OpenAudioFragmentMapper
import ru.calvovel.android.tiles.viewholder.mapper.PersonsMapper
import ru.calvovel.android.tiles.viewholder.mapper.ReaderMapper
import ru.calvovel.android.tiles.viewholder.mapper.action.BookViewHolderStatus
import ru.calvovel.android.tiles.viewholder.mapper.action.TilesActionsCreator
import ru.calvovel.android.tiles.viewholder.mapper.bookDownloading.BookDownloadingMapper
import ru.calvovel.android.tiles.viewholder.mapper.bookDownloading.BookDownloadingStatus
import ru.calvovel.android.tiles.viewholder.mapper.bookReading.BookPurchaseStatus
import ru.calvovel.android.tiles.viewholder.mapper.bookReading.BookReadingMapper
import ru.calvovel.android.tiles.viewholder.mapper.genre.GenreInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.open.OpenButtonStateMapper
import ru.calvovel.android.tiles.viewholder.mapper.tag.TagInfoMapper
import ru.calvovel.android.tiles.viewholder.model.PodcastMapper

/**
 * A lookup for a type with no definition in the loaded modules fails when that lookup is made, not
 * when this module is created. A missing registration therefore shows up only on first use of
 * whatever needs it.
 */
val featureTilesModule: Module = module {
    // The bind lets this one factory answer requests for both BookInfoMapperImpl and
    // BookInfoMapper, and each request yields a new impl. Singles it depends on are shared across
    // those impls, while factory-made dependencies are built anew for each one.
    factory<BookInfoMapperImpl>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x1()) bind BookInfoMapper::class
    factory<SeriesViewHolderCreator>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory<CollectionViewHolderCreator>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory<AuthorMapper>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory<ReaderMapper>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory<ArtLanguageMapper>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    // Use cases here are factories, so no instance is reused between lookups; any state that must
    // persist has to live in the singles they depend on.
    factory<SubscribeToBookPostponedStatusUpdateUseCase>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory<IsAudioFragmentInMiniPlayerEnabledUseCase>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    factory<OpenAudioFragmentMapper>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x9())
    factory<PersonsMapper>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x10())
    factory<SendLoadedBooksInListAnalyticsUseCase>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x11())

    // Singles are built on first lookup and kept for the container's life. A factory-made object
    // they take in at that moment stays with them rather than being rebuilt.
    single<BookReadingMapper>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x2())
    // The block's receiver is the resolving Scope; handing it over lets the adapter fetch its
    // backing service once, in its constructor, instead of on every call.
    single<BookDownloadingStatus> {
        FeatureTilesModuleFeatureTilesModuleClosure1x20x1(this)
    }
    single<BookPurchaseStatus> {
        FeatureTilesModuleFeatureTilesModuleClosure1x21x1(this)
    }
    single<BookCurrencyProvider> { FeatureTilesModuleFeatureTilesModuleClosure1x22x1(this) }
    single<BookViewHolderStatus> {
        FeatureTilesModuleFeatureTilesModuleClosure1x23x1(this)
    }
    // The module's hub body (text/input/internal/j.kt): the offer mapper is shared, the actions
    // creator (TilesActionsCreatorImpl) built per lookup.
    @Suppress("UNCHECKED_CAST")
    single<BookOfferMapper>(definition = DefinitionDispatcher11(16) as Definition<BookOfferMapper>)
    // Each cast checks only that the dispatcher is a two-argument function object, because the
    // produced type is erased. A dispatcher that returns the wrong class is therefore not caught
    // here, but where the resolved value is first used as the declared type.
    @Suppress("UNCHECKED_CAST")
    single<BookDownloadingMapper>(definition = DispatchLambda(17) as Definition<BookDownloadingMapper>)
    // PersonInfoMapper, SequenceInfoMapper, CollectionInfoMapper and FavoriteSupportProvider are
    // factories, unlike their shared neighbours, so each lookup for them gets a new object.
    @Suppress("UNCHECKED_CAST")
    factory<PersonInfoMapper>(definition = DefinitionDispatcher10(18) as Definition<PersonInfoMapper>)
    @Suppress("UNCHECKED_CAST")
    factory<SequenceInfoMapper>(definition = DispatchingLambda(13) as Definition<SequenceInfoMapper>)
    @Suppress("UNCHECKED_CAST")
    factory<CollectionInfoMapper>(definition = LambdaDispatcher13(17) as Definition<CollectionInfoMapper>)
    @Suppress("UNCHECKED_CAST")
    factory<FavoriteSupportProvider>(definition = DefinitionDispatcher8(12) as Definition<FavoriteSupportProvider>)
    @Suppress("UNCHECKED_CAST")
    single<TopArtsMapper>(definition = LambdaDispatcher15(8) as Definition<TopArtsMapper>)
    @Suppress("UNCHECKED_CAST")
    single<CoverMapper>(definition = LambdaDispatcher17(21) as Definition<CoverMapper>)
    // This is the only entry built inline from a no-argument constructor, so it needs nothing from
    // the scope; one RatingMapper then serves every consumer.
    single<RatingMapper> { RatingMapper() }
    single<ArtNamingMapper>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x1())
    @Suppress("UNCHECKED_CAST")
    single<PodcastMapper>(definition = LambdaDispatcher20(12) as Definition<PodcastMapper>)
    @Suppress("UNCHECKED_CAST")
    single<BiblioStatusMapper>(definition = DefinitionDispatcher14(18) as Definition<BiblioStatusMapper>)
    @Suppress("UNCHECKED_CAST")
    single<OpenButtonStateMapper>(definition = KoinDefinitionLambda(15) as Definition<OpenButtonStateMapper>)
    @Suppress("UNCHECKED_CAST")
    single<GenreInfoMapper>(definition = KoinLambdaDispatcher(23) as Definition<GenreInfoMapper>)
    @Suppress("UNCHECKED_CAST")
    single<TagInfoMapper>(definition = LambdaDispatcher2(27) as Definition<TagInfoMapper>)
    // Every consumer that requests PostponingBookEventHolder receives this same instance, however
    // often that consumer is itself rebuilt, so whatever it holds is shared among them.
    single<PostponingBookEventHolder>(definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x3())
    // It is declared last, yet definitions above that request TilesActionsCreator can still get
    // it, because resolution happens at lookup time.
    @Suppress("UNCHECKED_CAST")
    factory<TilesActionsCreator>(definition = SwitchLambda3(21) as Definition<TilesActionsCreator>)
}
