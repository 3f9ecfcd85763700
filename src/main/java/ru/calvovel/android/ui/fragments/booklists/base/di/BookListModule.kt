/*
 * Registers with Koin the objects the book list screens resolve: use cases, scenarios, event
 * handlers, mappers, formatters, analytics and subscription helpers. Each entry binds one type to
 * a definition, which is a function of the resolving Scope and a ParametersHolder. Nine entries
 * use the closure classes declared alongside, whose invoke pulls every constructor argument from
 * that Scope. Two are inline lambdas, and the rest are instances of other classes built with a
 * number and cast to Definition of the bound type. factory entries build a new instance on each
 * lookup, single entries one shared instance, and no definition runs at declaration time, so
 * entries may depend on each other in any order.
 */
package ru.calvovel.android.ui.fragments.booklists.base.di

import app.lambdas3.ComposeDispatchLambda
import app.lambdas3.KoinDefinitions
import app.lambdas3.LambdaDispatcher12
import app.lambdas3.LambdaDispatcher16
import app.lambdas3.LambdaDispatcher5
import app.lambdas3.SwitchFunction22
import org.koin.core.definition.Definition
import org.koin.dsl.module
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.account.domain.usecase.GetSubscriptionLocalizedNameUseCase
import ru.calvovel.android.account.domain.usecase.GetSubscriptionLocalizedShortNameUseCase
import ru.calvovel.android.tiles.useCase.UserOperatorSubscriptionsUseCase
import ru.calvovel.android.tiles.viewholder.formatter.BookReadingFormatter
import ru.calvovel.android.tiles.viewholder.mapper.SubscriptionConfig
import ru.calvovel.android.tiles.viewholder.mapper.priceOffer.SubscriptionColor
import ru.calvovel.android.ui.fragments.booklists.base.task.ChangeFavoriteStatusTask
import app.di.CongratulationBlockViewUpdateScope
import app.lambdas3.DefinitionDispatcher
import app.lambdas3.DefinitionDispatcher12
import app.lambdas3.DefinitionDispatcher13
import app.lambdas3.DefinitionDispatcher5
import app.lambdas3.DefinitionDispatcher7
import app.lambdas3.DefinitionDispatcher9
import app.lambdas3.DefinitionFactory
import app.lambdas3.DispatchLambda2
import app.lambdas3.DispatchingFunction2
import app.lambdas3.IndexedFunction2
import app.lambdas3.IndexedLambda
import app.lambdas3.LambdaDispatcher14
import app.lambdas3.LambdaDispatcher18
import app.lambdas3.LambdaDispatcher19
import app.lambdas3.LambdaDispatcher7
import app.lambdas3.ModuleLambdaDispatcher3
import app.lambdas3.RalvaNoInputCodeDefinition
import app.lambdas3.ScopeLambdaDispatcher
import app.lambdas3.SliderScopeProvider
import app.lambdas3.SwitchFunction2
import ru.calvovel.android.tiles.event.global.GlobalEventsHandler
import ru.calvovel.android.tiles.event.global.GlobalUiEventsMapper
import ru.calvovel.android.tiles.event.interceptor.UserEventInterceptors
import ru.calvovel.android.tiles.event.user.UserEventsHandler
import ru.calvovel.android.tiles.viewholder.formatter.PodcastDateFormatter
import ru.calvovel.android.ui.fragments.booklists.base.event.user.ArtEventHandler
import ru.calvovel.android.ui.fragments.booklists.base.useCase.BookOfferFourCollectionUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.BookOfferGiftUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.CancelDownloadUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.GotoReadApplicationUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenBookFromListUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenGenreFromListUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenPromoArtInfoUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.RemoveFromAllShelvesUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.RemoveFromShelfUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.StartDownloadInTileScenario
import ru.calvovel.android.ui.fragments.booklists.base.useCase.TileActionClickScenario
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.AddToArchiveUiEffectUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.AddToShelveUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.DeleteBookUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.DownloadTileBookScenario

/**
 * A Koin Module value: its definitions become resolvable only after it is loaded into a Koin
 * context, and each single lives as long as that context.
 */
val bookListModule = module {
    // There is no explicit type argument, so Koin binds the type inferred from invoke's return
    // type, ToggleFavoriteBookUseCase; its ChangeFavoriteStatusTask dependency is the cast entry
    // registered a few lines below.
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    // BiblioEventHandler is rebuilt per lookup; LibraryManager, BookViewHolderProvider and
    // CoroutineDispatcherProvider are not bound in this module, so a lookup fails unless another
    // loaded module supplies them.
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    // SetBookCompletionStatusUseCase, whose BookReadingMapper and TilesActionsCreator are likewise
    // not bound in this module.
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    // The cast is unchecked: at runtime only the two-argument function shape is checked, so a
    // definition returning another type surfaces as a ClassCastException where
    // ChangeFavoriteStatusTask is taken from Koin, not here; the same holds for every cast entry
    // below.
    @Suppress("UNCHECKED_CAST")
    factory<ChangeFavoriteStatusTask>(definition = ComposeDispatchLambda(9) as Definition<ChangeFavoriteStatusTask>)
    // OpenReaderScenario takes ten dependencies, all resolved again on every lookup because this
    // is a factory, and any one of them that cannot be resolved makes the whole lookup throw.
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    // A new handler is built per lookup, so any state it keeps belongs to the one requester that
    // got it.
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    // HandleAudioFragmentActionUseCase and, next, GetDefaultBookParamsUseCase have no constructor
    // arguments, so each lookup is a bare constructor call that cannot fail on resolution.
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x9())
    // The subscription names the price mappers and tiles show, in the app language.
    @Suppress("UNCHECKED_CAST")
    factory<GetSubscriptionLocalizedShortNameUseCase>(definition = LambdaDispatcher5(6) as Definition<GetSubscriptionLocalizedShortNameUseCase>)
    // get() resolves the one constructor parameter by its declared type from the same Scope at
    // each lookup.
    factory<GetSubscriptionLocalizedNameUseCase> { GetSubscriptionLocalizedNameUseCase(get()) }
    // Each SubscriptionColor lookup yields a fresh OperatorSubscriptionColor, built with no
    // arguments.
    factory<SubscriptionColor> { OperatorSubscriptionColor() }
    // A single is created on its first lookup and then returned to every later caller in the same
    // Koin context.
    @Suppress("UNCHECKED_CAST")
    single<TileAnalytics>(definition = LambdaDispatcher12(4) as Definition<TileAnalytics>)
    // The hub's case (SwitchFunction 6): the reading-progress formatter is one shared single, the
    // operator subscriptions use case a new one per lookup.
    @Suppress("UNCHECKED_CAST")
    single<BookReadingFormatter>(definition = LambdaDispatcher16(9) as Definition<BookReadingFormatter>)
    @Suppress("UNCHECKED_CAST")
    factory<UserOperatorSubscriptionsUseCase>(definition = KoinDefinitions(6) as Definition<UserOperatorSubscriptionsUseCase>)
    // SubscriptionConfig is a factory, so each consumer gets its own instance.
    @Suppress("UNCHECKED_CAST")
    factory<SubscriptionConfig>(definition = SwitchFunction22(5) as Definition<SubscriptionConfig>)
    // The rest of the hub's case (SwitchFunction 6): the event handlers, mappers and formatter are
    // shared singles, the tile actions new per lookup.
    @Suppress("UNCHECKED_CAST")
    single<ArtEventHandler>(definition = LambdaDispatcher7(11) as Definition<ArtEventHandler>)
    // A single keeps whatever it resolved when it was first built, so a factory type it receives
    // is not rebuilt on its later lookups.
    @Suppress("UNCHECKED_CAST")
    single<GlobalEventsHandler>(definition = LambdaDispatcher14(8) as Definition<GlobalEventsHandler>)
    @Suppress("UNCHECKED_CAST")
    single<GlobalUiEventsMapper>(definition = ModuleLambdaDispatcher3(7) as Definition<GlobalUiEventsMapper>)
    @Suppress("UNCHECKED_CAST")
    single<PodcastDateFormatter>(definition = DefinitionDispatcher9(7) as Definition<PodcastDateFormatter>)
    // UserEventsHandler, unlike the global handler above it, is a factory, so each requester gets
    // its own instance.
    @Suppress("UNCHECKED_CAST")
    factory<UserEventsHandler>(definition = DefinitionDispatcher7(6) as Definition<UserEventsHandler>)
    @Suppress("UNCHECKED_CAST")
    factory<OpenBookFromListUseCase>(definition = LambdaDispatcher18(8) as Definition<OpenBookFromListUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<StartDownloadInTileScenario>(definition = LambdaDispatcher19(6) as Definition<StartDownloadInTileScenario>)
    @Suppress("UNCHECKED_CAST")
    factory<CancelDownloadUseCase>(definition = DefinitionDispatcher12(9) as Definition<CancelDownloadUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<GotoReadApplicationUseCase>(definition = DefinitionDispatcher13(6) as Definition<GotoReadApplicationUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<BookOfferGiftUseCase>(definition = DispatchLambda2(9) as Definition<BookOfferGiftUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<BookOfferFourCollectionUseCase>(definition = SwitchFunction2(8) as Definition<BookOfferFourCollectionUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<TileActionClickScenario>(definition = DispatchingFunction2(6) as Definition<TileActionClickScenario>)
    @Suppress("UNCHECKED_CAST")
    factory<AddToShelveUseCase>(definition = DefinitionDispatcher(7) as Definition<AddToShelveUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<AddToArchiveUiEffectUseCase>(definition = DefinitionFactory(10) as Definition<AddToArchiveUiEffectUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<DownloadTileBookScenario>(definition = SliderScopeProvider(6) as Definition<DownloadTileBookScenario>)
    @Suppress("UNCHECKED_CAST")
    factory<DeleteBookUseCase>(definition = IndexedFunction2(5) as Definition<DeleteBookUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<OpenGenreFromListUseCase>(definition = IndexedLambda(9) as Definition<OpenGenreFromListUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<OpenPromoArtInfoUseCase>(definition = RalvaNoInputCodeDefinition(7) as Definition<OpenPromoArtInfoUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<RemoveFromShelfUseCase>(definition = CongratulationBlockViewUpdateScope(5) as Definition<RemoveFromShelfUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<RemoveFromAllShelvesUseCase>(definition = DefinitionDispatcher5(6) as Definition<RemoveFromAllShelvesUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<UserEventInterceptors>(definition = ScopeLambdaDispatcher(5) as Definition<UserEventInterceptors>)
}
