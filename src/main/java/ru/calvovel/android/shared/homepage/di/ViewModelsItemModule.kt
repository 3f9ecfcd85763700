/*
 * Builds the homepage Koin module: root-level factories for homepage use cases and a promo slider
 * navigation helper, three root singles, and view model definitions for five compose blocks. Each
 * root factory hands construction to a small Function2 class that pulls every constructor argument
 * from the resolving scope with get and returns Any, which the lambda casts back to the declared
 * type. Holder view models and art list repositories are declared inside scopes qualified by a
 * holder class or by a string name. Such definitions resolve only from a scope instance created
 * with that qualifier, and each of those scopes carries its own binding of the same repository
 * interfaces, so they never clash.
 */
package ru.calvovel.android.shared.homepage.di

import app.lambdas3.DispatchingFunction2
import app.lambdas3.LambdaDispatcher16
import app.lambdas3.LambdaDispatcher19
import app.lambdas3.ModuleLambdaDispatcher3
import org.koin.core.definition.Definition
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import ru.calvovel.android.foundation.booklist.data.ArtListFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.PromoBooksListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.LoadPromoBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.PromoBooksListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.PromoBooksListPaginationFoundationRepository
import ru.calvovel.android.shared.homepage.data.PromoBooksListFoundationRepositoryImpl
import ru.calvovel.android.shared.homepage.domain.repository.HomepageRefreshRepository
import ru.calvovel.android.shared.homepage.domain.repository.TabOpenRepository
import ru.calvovel.android.shared.homepage.domain.usecase.CallRefreshHomepageUseCase
import ru.calvovel.android.shared.homepage.domain.usecase.ForceHomepageRefreshUseCase
import ru.calvovel.android.shared.homepage.domain.usecase.GetContentTabsUseCase
import ru.calvovel.android.shared.homepage.domain.usecase.GetDynamicSliderTabUseCase
import ru.calvovel.android.shared.homepage.domain.usecase.GetHomePageTabsUseCase
import ru.calvovel.android.shared.homepage.domain.usecase.GetQuizDataUseCase
import ru.calvovel.android.shared.homepage.domain.usecase.GetSearchedTodayQueriesUseCase
import ru.calvovel.android.shared.homepage.domain.usecase.GetSectionsUseCase
import ru.calvovel.android.shared.homepage.domain.usecase.GetSimpleGenresListUseCase
import ru.calvovel.android.shared.homepage.domain.usecase.GetSimpleTagsListUseCase
import ru.calvovel.android.shared.homepage.domain.usecase.OpenTabUseCase
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.banner.BannerItemViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.banner.BannerItemViewModel
import ru.calvovel.android.shared.homepage.ui.holders.collection.EditorialCollectionHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.collection.EditorialCollectionViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourBookBannerViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourthBookItemViewModel
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemViewModel
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.SelveNixBannerViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.SelveNixBannerViewModel
import ru.calvovel.android.shared.homepage.ui.holders.recommendationsbanner.RecommendationsSurveyBlockViewModel
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.searchedtoday.SearchedTodayBlockViewModel
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.sections.SectionsBlockViewModel
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListBlockViewmodel
import ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListBlockViewModel
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.stories.StoriesItemViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.stories.StoriesItemViewModel
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.PromoSliderNavigationHelper
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderBlockViewmodel
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.toggle.DomainToggleViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.toggle.DomainToggleViewModel
import ru.calvovel.android.subscription.operator.domain.IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventHolder
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.observers.BaseObserver
import ru.calvovel.android.core.observers.subscription.SubscriptionListener
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.ArtListResponseFilter
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.network.foundation.art.RemoteArtFoundationDataSource
import ru.calvovel.android.notificationsubscription.data.SubscribingToPreorderBookEventHolder

/**
 * The homepage blocks' use cases and view models; the holders' view models live in the holders'
 * scopes (scope type = holder class), the compose blocks' in the named content block scope.
 */
val viewModelsItemModule = module {
    // A new use case on every get, so callers never share an instance. it is the ParametersHolder;
    // the closure does not read it, so parametersOf values passed here are dropped. The as cast
    // throws ClassCastException at resolve time if the closure returns anything else.
    factory<GetHomePageTabsUseCase> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x1().invoke(this, it) as GetHomePageTabsUseCase }
    // Resolves HomePageRepository just as the tabs use case above does; each get still builds a
    // separate use case object.
    factory<GetContentTabsUseCase> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x2().invoke(this, it) as GetContentTabsUseCase }
    // Built from BookFinderQuizRepository alone, looked up when the use case itself is requested.
    factory<GetQuizDataUseCase> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x3().invoke(this, it) as GetQuizDataUseCase }
    // The bind registers this factory also under PromoBooksListFoundationRepository, the type
    // LoadPromoBooksUseCase asks for. Without the bind, that lookup has no definition in this
    // module. Each resolve builds a fresh repository from ArtListFoundationRepository and
    // BookRepository.
    factory<PromoBooksListFoundationRepositoryImpl> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x4().invoke(this, it) as PromoBooksListFoundationRepositoryImpl } bind PromoBooksListFoundationRepository::class
    // Resolving this use case chains through the bound factory above, so every
    // LoadPromoBooksUseCase receives its own new repository rather than a shared one.
    factory<LoadPromoBooksUseCase> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x5().invoke(this, it) as LoadPromoBooksUseCase }
    // Takes only AbTestService; as a factory it is rebuilt on each get and keeps nothing between
    // lookups.
    factory<IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x6().invoke(this, it) as IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase }
    // One of five root factories built from DashboardRepository alone, along with the sections,
    // simple genres, simple tags and dynamic slider tab use cases.
    factory<GetSearchedTodayQueriesUseCase> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x7().invoke(this, it) as GetSearchedTodayQueriesUseCase }
    // Another DashboardRepository-only use case; it has the same single dependency as the
    // searched-today one.
    factory<GetSectionsUseCase> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x8().invoke(this, it) as GetSectionsUseCase }
    // Simple genres list use case, again built only from DashboardRepository.
    factory<GetSimpleGenresListUseCase> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x9().invoke(this, it) as GetSimpleGenresListUseCase }
    // Simple tags list use case; its closure is the 0x10 class, not the ninth, because the closure
    // numbering is not alphabetical order.
    factory<GetSimpleTagsListUseCase> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x10().invoke(this, it) as GetSimpleTagsListUseCase }
    // A fresh use case per get, but it wraps the HomepageRefreshRepository declared below as
    // single. A refresh called through it therefore reaches the same repository instance that
    // ForceHomepageRefreshUseCase holds.
    factory<CallRefreshHomepageUseCase> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x11().invoke(this, it) as CallRefreshHomepageUseCase }
    // A root factory, so each holder or view model that asks for the helper gets its own. Its six
    // collaborators cover navigation, user auth, purchases and the current dialog.
    factory<PromoSliderNavigationHelper> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x12().invoke(this, it) as PromoSliderNavigationHelper }
    // Shares the single HomepageRefreshRepository with CallRefreshHomepageUseCase, since both
    // resolve the same root single.
    factory<ForceHomepageRefreshUseCase> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x13().invoke(this, it) as ForceHomepageRefreshUseCase }
    // Dynamic slider tab use case, the last of the DashboardRepository-only factories.
    factory<GetDynamicSliderTabUseCase> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x14().invoke(this, it) as GetDynamicSliderTabUseCase }
    // The refresh signal and the tab to open are shared app-wide (ModuleLambdaDispatcher3(6), LambdaDispatcher19(5)).
    @Suppress("UNCHECKED_CAST")
    single<HomepageRefreshRepository>(definition = ModuleLambdaDispatcher3(6) as Definition<HomepageRefreshRepository>)
    // Singles are created on first get and reused afterwards, so one TabOpenRepository holds the
    // state for every reader. The cast to Definition is unchecked: at runtime only the Function2
    // shape is tested, and a wrong result type is not caught here.
    @Suppress("UNCHECKED_CAST")
    single<TabOpenRepository>(definition = LambdaDispatcher19(5) as Definition<TabOpenRepository>)
    // OpenTabUseCase is a factory, so each get creates a new object, unlike the single
    // repositories around it; the same unchecked cast applies.
    @Suppress("UNCHECKED_CAST")
    factory<OpenTabUseCase>(definition = DispatchingFunction2(5) as Definition<OpenTabUseCase>)
    // The repository listens to the app-wide subscription observer object (LambdaDispatcher16(8)).
    @Suppress("UNCHECKED_CAST")
    single<BaseObserver<SubscriptionListener>>(definition = LambdaDispatcher16(8) as Definition<BaseObserver<SubscriptionListener>>)
    // Root view model definitions are reachable from any scope through Koin's viewModel lookups.
    // The instance is kept per requesting ViewModelStoreOwner, so one owner reuses its block view
    // model across configuration changes.
    viewModel<RecommendationsSurveyBlockViewModel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x1().invoke(this, it) as RecommendationsSurveyBlockViewModel }
    // Searched-today block view model, kept per owner like the survey block.
    viewModel<SearchedTodayBlockViewModel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x2().invoke(this, it) as SearchedTodayBlockViewModel }
    // Sections block view model; it is declared at root level rather than in a holder scope.
    viewModel<SectionsBlockViewModel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x3().invoke(this, it) as SectionsBlockViewModel }
    // The type argument must match the class exactly as spelled, or the lookup finds no
    // definition.
    viewModel<SimpleGenreListBlockViewmodel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x4().invoke(this, it) as SimpleGenreListBlockViewmodel }
    // Last of the five root block view models.
    viewModel<SimpleTagListBlockViewModel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x5().invoke(this, it) as SimpleTagListBlockViewModel }
    // Each block holder resolves its view model in its own scope (the holder class).
    scope<ArtSliderViewHolder> {
        // Resolvable only from a scope whose qualifier is ArtSliderViewHolder; asked for from any
        // other scope, this view model has no definition.
        viewModel<ArtSliderHolderViewModel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x0x1().invoke(this, it) as ArtSliderHolderViewModel }
        // Adds the common paginated art list repository factory to this scope, so
        // ArtListPaginationFoundationRepository resolves inside it.
        setArtHolderCommonDependencies()
    }
    // Genre holder scope, with the same shape as the art slider scope: a view model plus the
    // common repository.
    scope<GenreViewHolder> {
        // This view model is visible only within GenreViewHolder scope instances.
        viewModel<GenreHolderViewModel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x1x1().invoke(this, it) as GenreHolderViewModel }
        // Gives the genre scope its own ArtListPaginationFoundationRepository binding, separate
        // from the other holders' bindings.
        setArtHolderCommonDependencies()
    }
    // The scopes from here through the selve nix banner hold only a view model. Anything else
    // their view models get is looked up past the scope, in the root definitions the scope links
    // to.
    scope<BannerItemViewHolder> { viewModel<BannerItemViewModel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x2x1().invoke(this, it) as BannerItemViewModel } }
    // Stories holder view model; the scope holds no repository of its own.
    scope<StoriesItemViewHolder> { viewModel<StoriesItemViewModel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x3x1().invoke(this, it) as StoriesItemViewModel } }
    // Editorial collection view model, scoped to its holder class only.
    scope<EditorialCollectionViewHolder> { viewModel<EditorialCollectionHolderViewModel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x5x1().invoke(this, it) as EditorialCollectionHolderViewModel } }
    // Quotes holder view model, also view-model-only.
    scope<QuotesItemViewHolder> { viewModel<QuotesItemViewModel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x6x1().invoke(this, it) as QuotesItemViewModel } }
    // The scope is keyed by FourBookBannerViewHolder, while the view model class is
    // FourthBookItemViewModel; the scope type is what decides where it resolves.
    scope<FourBookBannerViewHolder> { viewModel<FourthBookItemViewModel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x7x1().invoke(this, it) as FourthBookItemViewModel } }
    // Domain toggle view model; the domain toggle A/B use case it may need is a root factory
    // reachable from this scope.
    scope<DomainToggleViewHolder> { viewModel<DomainToggleViewModel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x8x1().invoke(this, it) as DomainToggleViewModel } }
    // Read goal banner holder scope with a single view model definition.
    scope<SelveNixBannerViewHolder> { viewModel<SelveNixBannerViewModel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x9x1().invoke(this, it) as SelveNixBannerViewModel } }
    // This scope binds two paginated repositories side by side, one for art lists and one for
    // promo book lists. Both are factories, so each get within the scope builds a new one.
    scope<PromoBlockArtSliderViewHolder> {
        // The holder's view model, resolvable only inside PromoBlockArtSliderViewHolder scopes.
        viewModel<PromoBlockArtSliderViewHolderViewModel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x10x1().invoke(this, it) as PromoBlockArtSliderViewHolderViewModel }
        // Registered through a closure instead of setArtHolderCommonDependencies, so a change to
        // the helper's constructor call does not reach this scope.
        factory<ArtListPaginationFoundationRepositoryImpl> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x10x1().invoke(this, it) as ArtListPaginationFoundationRepositoryImpl } bind ArtListPaginationFoundationRepository::class
        // The promo book pagination repository is bound only in this scope, so no other scope here
        // can resolve PromoBooksListPaginationFoundationRepository.
        factory<PromoBooksListPaginationFoundationRepositoryImpl> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x10x2().invoke(this, it) as PromoBooksListPaginationFoundationRepositoryImpl } bind PromoBooksListPaginationFoundationRepository::class
    }
    // This scope carries only a plain ArtListFoundationRepository factory and declares no view
    // model.
    scope<SecretRoomViewHolder> {
        // A new repository per get, bound to its interface for lookups made within
        // SecretRoomViewHolder scopes.
        factory<ArtListFoundationRepositoryImpl> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x12x1().invoke(this, it) as ArtListFoundationRepositoryImpl } bind ArtListFoundationRepository::class
    }
    // Same as the secret room scope: one ArtListFoundationRepository factory with its own closure.
    scope<SwitchableArtSliderViewHolder> {
        // This closure is separate from the secret room one, so the two scopes can be changed
        // independently.
        factory<ArtListFoundationRepositoryImpl> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x13x1().invoke(this, it) as ArtListFoundationRepositoryImpl } bind ArtListFoundationRepository::class
    }
    // PreorderArtsSliderViewModel is declared here and again in the named content block scope. The
    // two sit under different qualifiers, so they do not clash, and each scope resolves its own
    // definition.
    scope<PreorderArtsSliderViewHolder> {
        // Preorder holder view model, resolved per holder scope.
        viewModel<PreorderArtsSliderViewModel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x18x1().invoke(this, it) as PreorderArtsSliderViewModel }
        // Like the promo block scope, this wires the paginated art repository through its own
        // closure rather than the common helper.
        factory<ArtListPaginationFoundationRepositoryImpl> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x18x1().invoke(this, it) as ArtListPaginationFoundationRepositoryImpl } bind ArtListPaginationFoundationRepository::class
    }
    // Subscription promo slider holder scope. PromoSliderNavigationHelper is not declared here,
    // but it stays reachable as a root factory.
    scope<SubscriptionPromoSliderViewHolder> {
        // The type argument must match the class as spelled for the lookup to find it.
        viewModel<SubscriptionPromoSliderBlockViewmodel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x19x1().invoke(this, it) as SubscriptionPromoSliderBlockViewmodel }
        // Supplies this scope's own paginated art list repository through the common helper.
        setArtHolderCommonDependencies()
    }
    // The compose blocks' scope, one per content block id.
    scope(named("content_block_slider_scope")) {
        // The scope is keyed by a string qualifier, not a holder class, so any scope created with
        // this name, whatever its id, gets these two definitions.
        viewModel<PreorderArtsSliderViewModel> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x22x1().invoke(this, it) as PreorderArtsSliderViewModel }
        // A separate paginated art repository binding for the named scope, built by its own
        // closure.
        factory<ArtListPaginationFoundationRepositoryImpl> { ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x22x1().invoke(this, it) as ArtListPaginationFoundationRepositoryImpl } bind ArtListPaginationFoundationRepository::class
    }
}

// Registers the paginated art list repository as a factory in the receiver's scope.
fun ScopeDSL.setArtHolderCommonDependencies() {
    // Each get builds a new repository from nine lookups made through the receiving scope, which
    // falls back to linked root definitions when the scope lacks one. As a ScopeDSL extension it
    // can be called only inside a scope block. The art slider, genre and subscription promo slider
    // scopes use it.
    factory { ArtListPaginationFoundationRepositoryImpl(get<RemoteArtFoundationDataSource>(), get<NetworkChecker>(), get<LocalBookFoundationDataSource>(), get<CoroutineDispatcherProvider>(), get<MLModelVersionLocalDataSource>(), get<ArtListResponseFilter>(), get<DoNotRecommendBookEventHolder>(), get<ReadProgressDelegatesWrapper>(), get<SubscribingToPreorderBookEventHolder>()) }.bind<ArtListPaginationFoundationRepository>()
}
