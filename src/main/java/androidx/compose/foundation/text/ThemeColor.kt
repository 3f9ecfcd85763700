// Koin's @PublishedApi internal members (indexPrimaryType, rootScopeQualifier, ...) are called directly below.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text

import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.TextFieldValue
import app.dispatch2.DispatchingFunction2
import app.dispatch2.LambdaDispatcher
import app.lambdas3.DispatchFunction
import app.lambdas3.IndexedFunction2
import app.lambdas3.KoinDefinitions
import app.lambdas3.LambdaDispatcher6
import app.lambdas3.SwitchLambda3 as LambdaDispatcher8
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import ru.calvovel.android.analytics.di.SearchAnalytics
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChapterUiModel
import ru.calvovel.android.checkout.parts.completion.domain.model.CheckoutCompletionLandingBanner
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderViewModel
import ru.calvovel.android.dataloader.ApplicationDataLoader
import ru.calvovel.android.dataloader.InitNewsCountScenario
import ru.calvovel.android.dataloader.di.DataLoaderModuleDataLoaderModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.dataloader.di.DataLoaderModuleDataLoaderModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.di.EditorsChoiceModuleEditorsChoiceModuleLambdaInlinedFactoryOfDefaultClosure0x0x1
import ru.calvovel.android.di.EditorsChoiceModuleEditorsChoiceModuleLambdaInlinedFactoryOfDefaultClosure0x0x2
import ru.calvovel.android.di.EditorsChoiceModuleEditorsChoiceModuleLambdaInlinedScopedOfDefaultClosure0x0x1
import ru.calvovel.android.di.deeplink.DeeplinkModuleDeeplinkModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.di.deeplink.DeeplinkModuleDeeplinkModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.di.deeplink.DeeplinkModuleDeeplinkModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.di.deeplink.DeeplinkModuleDeeplinkModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.di.provider.splash.KeysProviderImpl
import ru.calvovel.android.di.provider.splash.RedirectProviderImpl
import ru.calvovel.android.di.provider.splash.ShortcutsProviderImpl
import ru.calvovel.android.editorial.detail.di.EditorialDetailModuleEditorialDetailModuleLambdaInlinedFactoryOfDefaultClosure0x0x1
import ru.calvovel.android.editorial.detail.di.EditorialDetailModuleEditorialDetailModuleLambdaInlinedFactoryOfDefaultClosure0x0x2
import ru.calvovel.android.editorial.detail.di.EditorialDetailModuleEditorialDetailModuleLambdaInlinedFactoryOfDefaultClosure0x0x3
import ru.calvovel.android.editorial.detail.di.EditorialDetailModuleEditorialDetailModuleLambdaInlinedFactoryOfDefaultClosure0x0x4
import ru.calvovel.android.editorial.detail.di.EditorialDetailModuleEditorialDetailModuleLambdaInlinedScopedOfDefaultClosure0x0x1
import ru.calvovel.android.editorial.detail.domain.models.blocks.usecase.GetMineBookSignUseCase
import ru.calvovel.android.editorial.detail.ui.EditorialDetailFragment
import ru.calvovel.android.editorial.detail.ui.EditorialDetailViewModel
import ru.calvovel.android.editorial.domain.usecase.GetEditorialDetailByIdUseCase
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlForSequenceBooksScenario
import ru.calvovel.android.foundation.booklist.domain.GetUrlForSimilarBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase
import ru.calvovel.android.playerx.di.defineModule
import ru.calvovel.android.sequence.data.SequencePricesRepositoryImpl
import ru.calvovel.android.sequence.di.SharedSequenceModuleSharedSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.sequence.di.SharedSequenceModuleSharedSequenceModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.sequence.domain.GetSequencePriceUseCase
import ru.calvovel.android.sequence.domain.SequencePricesRepository
import ru.calvovel.android.splash.providers.KeysProvider
import ru.calvovel.android.splash.providers.RedirectProvider
import ru.calvovel.android.splash.providers.ShortcutsProvider
import ru.calvovel.android.subscription.management.presentation.compose.`ComposableSingletons$LitresSubscriptionManagementLoadingLayoutKt`
import ru.calvovel.android.ui.fragments.editorschoice.EditorsChoiceBookListFragment
import ru.calvovel.android.ui.fragments.editorschoice.EditorsChoiceBookListViewModel
import ru.calvovel.android.user.mybooks.launcher.RenameBookListLauncher
import ru.calvovel.android.user.mybooks.presentation.ui.menu.BookListActionMenuBottomSheetDialogFragment
import ru.calvovel.android.user.mybooks.presentation.ui.menu.viewmodel.BookListActionMenuViewModel
import ru.calvovel.android.utils.redirect.DeeplinkBundleCreator
import ru.calvovel.android.utils.redirect.DeeplinkScreenMapper
import ru.calvovel.android.utils.redirect.RedirectHelper
import ru.calvovel.android.utils.redirect.UriPathSegmentsParser
import ru.calvovel.android.utils.redirect.UriQueriesParser
import ru.calvovel.search.analytics.SearchAnalyticsWrapper
import ru.calvovel.search.data.FilterableSearchUrlBuilderImpl
import ru.calvovel.search.data.QueryHistoryRepositoryImpl
import ru.calvovel.search.data.SearchAnalyticsImpl
import ru.calvovel.search.data.SearchRepositoryImpl
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x12
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x13
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x14
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x15
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x16
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x17
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x18
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x19
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x20
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.search.di.FilterableSearchModuleFilterableSearchModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.search.domain.FilterableSearchUrlBuilder
import ru.calvovel.search.domain.QueryHistoryRepository
import ru.calvovel.search.domain.SearchRepository
import ru.calvovel.search.domain.usecases.ClearSearchHistoryUseCase
import ru.calvovel.search.domain.usecases.GetAllBooksResultUseCase
import ru.calvovel.search.domain.usecases.GetCollectionsResultsUseCase
import ru.calvovel.search.domain.usecases.GetGenresAndTagsResultsUseCase
import ru.calvovel.search.domain.usecases.GetPersonsResultsUseCase
import ru.calvovel.search.domain.usecases.GetSearchDashBoardScenario
import ru.calvovel.search.domain.usecases.GetSearchHistoryItemsScenario
import ru.calvovel.search.domain.usecases.GetSearchHistoryItemsUseCase
import ru.calvovel.search.domain.usecases.GetSequencesResultsUseCase
import ru.calvovel.search.domain.usecases.IsTestDashBoardForSearchEnabledUseCase
import ru.calvovel.search.domain.usecases.IsUpdatedNoveltyScreenTabAvailableUseCase
import ru.calvovel.search.domain.usecases.RemoveSearchHistoryItemScenario
import ru.calvovel.search.domain.usecases.SaveSearchHistoryItemScenario
import ru.calvovel.search.domain.usecases.SearchScenario
import ru.calvovel.search.domain.usecases.UpdateSearchHistoryItemsUseCase
import ru.calvovel.search.ui.AdapterItemsConverter
import ru.calvovel.search.ui.FilterableSearchTabsProvider
import ru.calvovel.search.ui.FilterableSearchViewModel
import ru.calvovel.search.ui.compose.SearchDashboardViewModel

// Several unrelated lambdas merged into one class; [index] selects which one runs.
class ThemeColor(val index: Int) : (Any?) -> Any? {

  /**
   * Called with one argument whose expected type depends on index. Each branch casts o first, so a
   * wrong type throws ClassCastException, and a null given to a non-null cast throws
   * NullPointerException, before any side effect. Registration branches change the given Koin
   * Module and return Unit. Branches 3, 8 and 9 return a computed value, and branch 14 returns
   * whatever defineModule returns.
   */
  override fun invoke(o: Any?): Any? {
    // The when is closed only by else. Any index outside 0..16, negative ones included, reaches
    // the last branch and treats o as a Module. A bad index therefore fails, if at all, on the
    // cast there, not on a range check.
    return when (this.index) {
      0 -> {
        // The nullable cast accepts null or a TextFieldValue. The value is not used afterwards, so
        // the branch just returns Unit.
        val value = o as TextFieldValue?
        Unit
      }
      1 -> {
        // Works like branch 0: null or a SemanticsPropertyReceiver passes the cast, any other type
        // throws, and no semantics property is set.
        val receiver = o as SemanticsPropertyReceiver?
        Unit
      }
      2 -> {
        // Registers two root-scope definitions: a singleton for ApplicationDataLoader and a
        // factory for InitNewsCountScenario.
        val module = o as Module
        val dataLoaderDefinition = DataLoaderModuleDataLoaderModuleLambdaInlinedSingleOfDefaultClosure0x1()
        // SingleInstanceFactory builds the instance on the first request and caches it for the
        // life of the Koin container. rootScopeQualifier puts it in the root scope. The null
        // qualifier means it is found by type alone, and emptyList() starts it with no secondary
        // types. indexPrimaryType stores the factory in the module's mappings under a key built
        // from class, qualifier and scope qualifier.
        val dataLoaderFactory = SingleInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, ApplicationDataLoader::class, null, dataLoaderDefinition, Kind.Singleton, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        // _createdAtStart is the module-wide flag. When it is set, the singleton joins the
        // module's eager set and Koin builds it when the modules load rather than on the first
        // get. Factories are never added there, because they cache nothing.
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(dataLoaderFactory)
        }
        // onOptions with null applies no options and returns the same definition, so this call
        // only builds the wrapper. The registration itself already happened inside
        // indexPrimaryType.
        KoinDefinition(module, dataLoaderFactory).onOptions(null)
        val newsCountDefinition = DataLoaderModuleDataLoaderModuleLambdaInlinedFactoryOfDefaultClosure0x1()
        // FactoryInstanceFactory caches nothing: every request for InitNewsCountScenario builds a
        // new object, and _createdAtStart has no effect on it.
        KoinDefinition(module, FactoryInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, InitNewsCountScenario::class, null, newsCountDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }).onOptions(null)
        Unit
      }
      // Wraps the raw Int in Compose's FontStyle value class without checking its range, for
      // example 1 becomes FontStyle(1). The result is boxed because invoke returns Any?.
      3 -> FontStyle(o as Int)
      4 -> {
        // Non-null cast: null throws NullPointerException and any other type throws
        // ClassCastException. Otherwise the branch only returns Unit.
        val event = o as ActionType
        Unit
      }
      5 -> {
        // Same pattern as branch 2 for sequence prices: a root-scope singleton
        // SequencePricesRepositoryImpl and a factory GetSequencePriceUseCase.
        val module = o as Module
        val repositoryDefinition = SharedSequenceModuleSharedSequenceModuleLambdaInlinedSingleOfDefaultClosure0x1()
        val repositoryFactory = SingleInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, SequencePricesRepositoryImpl::class, null, repositoryDefinition, Kind.Singleton, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(repositoryFactory)
        }
        // bind adds SequencePricesRepository as a secondary type and indexes the same factory
        // under it. As a result, get<SequencePricesRepository>() and
        // get<SequencePricesRepositoryImpl>() both return the one cached singleton, not two
        // instances.
        KoinDefinition(module, repositoryFactory).onOptions(null).bind(SequencePricesRepository::class)
        val priceDefinition = SharedSequenceModuleSharedSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x1()
        // Each request for the price use case builds a new object, while the repository above
        // stays shared.
        KoinDefinition(module, FactoryInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSequencePriceUseCase::class, null, priceDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }).onOptions(null)
        Unit
      }
      6 -> {
        // The non-null cast is the branch's only effect: a ChapterUiModel passes, while null or
        // another type throws.
        val chapterUiModel = o as ChapterUiModel
        Unit
      }
      7 -> {
        // Opens a scope keyed by the EditorsChoiceBookListFragment type. Every definition below
        // carries this scope qualifier in its key, so it resolves only from a scope created with
        // that qualifier, never from the root scope.
        val module = o as Module
        val qualifier = TypeQualifier(EditorsChoiceBookListFragment::class)
        // ScopeDSL wraps the same Module object. dsl.module and each local alias such as
        // viewModelModule or loadModule therefore all point at this module, and every registration
        // lands in one mappings table.
        val dsl = ScopeDSL(qualifier, module)

        // BeanDefinition expects a function of the resolving scope and its parameters. Here that
        // body is an IndexedFunction2 built with 9, and Koin calls it each time an instance is
        // needed.
        val viewModelDefinition = app.lambdas3.IndexedFunction2(9)
        val viewModelModule = dsl.module
        // Factory kind inside a scope: every request builds a new EditorsChoiceBookListViewModel,
        // even within one fragment scope, whereas the Scoped use cases further down are shared
        // within it.
        val viewModelFactory = FactoryInstanceFactory(
          BeanDefinition(dsl.scopeQualifier, EditorsChoiceBookListViewModel::class, null, viewModelDefinition, Kind.Factory, emptyList())).also { instanceFactory -> viewModelModule.indexPrimaryType(instanceFactory) }
        // The returned KoinDefinition is dropped. The registration already took place in
        // indexPrimaryType, so nothing is lost.
        KoinDefinition(viewModelModule, viewModelFactory)

        val dataScenarioDefinition = EditorsChoiceModuleEditorsChoiceModuleLambdaInlinedFactoryOfDefaultClosure0x0x1()
        val dataScenarioModule = dsl.module
        // LoadArtListByUrlDataScenario and LoadArtListByUrlUseCase below are factories, so they
        // are rebuilt per request in this scope.
        val dataScenarioFactory = FactoryInstanceFactory(
          BeanDefinition(dsl.scopeQualifier, LoadArtListByUrlDataScenario::class, null, dataScenarioDefinition, Kind.Factory, emptyList())).also { instanceFactory -> dataScenarioModule.indexPrimaryType(instanceFactory) }
        KoinDefinition(dataScenarioModule, dataScenarioFactory).onOptions(null)

        val loadDefinition = EditorsChoiceModuleEditorsChoiceModuleLambdaInlinedFactoryOfDefaultClosure0x0x2()
        val loadModule = dsl.module
        val loadFactory = FactoryInstanceFactory(
          BeanDefinition(dsl.scopeQualifier, LoadArtListByUrlUseCase::class, null, loadDefinition, Kind.Factory, emptyList())).also { instanceFactory -> loadModule.indexPrimaryType(instanceFactory) }
        KoinDefinition(loadModule, loadFactory).onOptions(null)

        val loadMoreDefinition = app.lambdas3.KoinDefinitions(9)
        // Kind.Scoped with ScopedInstanceFactory keeps one LoadMoreArtListByUrlUseCase per scope
        // instance. Two requests from the same fragment scope get the same object, a second
        // fragment scope gets its own, and the instance is released when its scope closes.
        val loadMoreBean = BeanDefinition(dsl.scopeQualifier, LoadMoreArtListByUrlUseCase::class, null, loadMoreDefinition, Kind.Scoped, emptyList())
        val loadMoreFactory = ScopedInstanceFactory(loadMoreBean)
        // Here indexing is a separate statement instead of an also block. The resulting mapping
        // entry is the same as in the factory registrations above.
        dsl.module.indexPrimaryType(loadMoreFactory)
        KoinDefinition(dsl.module, loadMoreFactory)

        // RefreshArtListByUrlUseCase follows the same scoped pattern, with a LambdaDispatcher6
        // built with 5 as its body.
        val refreshDefinition = app.lambdas3.LambdaDispatcher6(5)
        val refreshBean = BeanDefinition(dsl.scopeQualifier, RefreshArtListByUrlUseCase::class, null, refreshDefinition, Kind.Scoped, emptyList())
        val refreshFactory = ScopedInstanceFactory(refreshBean)
        dsl.module.indexPrimaryType(refreshFactory)
        KoinDefinition(dsl.module, refreshFactory)

        // Scoped like its neighbours, so one RefreshCurrentPageArtListFromCacheUseCase serves the
        // whole fragment scope.
        val refreshCacheDefinition = DispatchingFunction2(8)
        val refreshCacheBean = BeanDefinition(dsl.scopeQualifier, RefreshCurrentPageArtListFromCacheUseCase::class, null, refreshCacheDefinition, Kind.Scoped, emptyList())
        val refreshCacheFactory = ScopedInstanceFactory(refreshCacheBean)
        dsl.module.indexPrimaryType(refreshCacheFactory)
        KoinDefinition(dsl.module, refreshCacheFactory)

        // The scoped SubscribeBooksArtListUseCase and SubscribeStateArtListUseCase below each
        // exist once per scope, so every consumer in that scope observes the same instance.
        val subscribeBooksDefinition = LambdaDispatcher(9)
        val subscribeBooksBean = BeanDefinition(dsl.scopeQualifier, SubscribeBooksArtListUseCase::class, null, subscribeBooksDefinition, Kind.Scoped, emptyList())
        val subscribeBooksFactory = ScopedInstanceFactory(subscribeBooksBean)
        dsl.module.indexPrimaryType(subscribeBooksFactory)
        KoinDefinition(dsl.module, subscribeBooksFactory)

        val subscribeStateDefinition = KoinDefinitions(11)
        val subscribeStateBean = BeanDefinition(dsl.scopeQualifier, SubscribeStateArtListUseCase::class, null, subscribeStateDefinition, Kind.Scoped, emptyList())
        val subscribeStateFactory = ScopedInstanceFactory(subscribeStateBean)
        dsl.module.indexPrimaryType(subscribeStateFactory)
        KoinDefinition(dsl.module, subscribeStateFactory)

        // HasMoreArtListByUrlUseCase is scoped as well. In this branch every use case except the
        // two loaders is therefore shared within the fragment scope.
        val hasMoreDefinition = LambdaDispatcher6(7)
        val hasMoreBean = BeanDefinition(dsl.scopeQualifier, HasMoreArtListByUrlUseCase::class, null, hasMoreDefinition, Kind.Scoped, emptyList())
        val hasMoreFactory = ScopedInstanceFactory(hasMoreBean)
        dsl.module.indexPrimaryType(hasMoreFactory)
        KoinDefinition(dsl.module, hasMoreFactory)

        val repositoryDefinition = EditorsChoiceModuleEditorsChoiceModuleLambdaInlinedScopedOfDefaultClosure0x0x1()
        // The repository is scoped: any definition that resolves
        // ArtListPaginationFoundationRepository from the same EditorsChoiceBookListFragment scope
        // gets this one object, along with whatever state it holds.
        val repositoryBean = BeanDefinition(dsl.scopeQualifier, ArtListPaginationFoundationRepositoryImpl::class, null, repositoryDefinition, Kind.Scoped, emptyList())
        val repositoryFactory = ScopedInstanceFactory(repositoryBean)
        dsl.module.indexPrimaryType(repositoryFactory)
        // Binding the interface lets callers request ArtListPaginationFoundationRepository. The
        // mapping key includes the scope qualifier, so this binding does not collide with the one
        // branch 11 makes under the EditorialDetailFragment qualifier.
        KoinDefinition(dsl.module, repositoryFactory).onOptions(null).bind(ArtListPaginationFoundationRepository::class)

        // Records the qualifier in the module's scopes set, which Koin reads when it loads the
        // module to declare the scope. Because it is a set, adding the same qualifier again
        // changes nothing.
        module.scopes.add(qualifier)
        Unit
      }
      // Returns the Boolean isEndOfBook. Only the Content state is accepted, and any other
      // PdfReaderState or null throws on the cast.
      8 -> (o as PdfReaderState.Content).isEndOfBook
      // Integer negation: 5 gives -5 and -5 gives 5. Int.MIN_VALUE (-2147483648) has no positive
      // counterpart and wraps back to itself.
      9 -> -(o as Int)
      10 -> {
        val scope = o as LazyGridScope
        // items(4, ...) emits four grid cells and passes indices 0 to 3 to the same precomposed
        // item lambda.
        scope.items(
          4,
          itemContent = `ComposableSingletons$LitresSubscriptionManagementLoadingLayoutKt`.`lambda$2059573814`
        )
        Unit
      }
      11 -> {
        // Same scope pattern as branch 7, keyed by EditorialDetailFragment. Here the use cases are
        // Factory kind, so each request builds a new one; only the repository is kept once per
        // scope.
        val module = o as Module
        val qualifier = TypeQualifier(EditorialDetailFragment::class)
        val dsl = ScopeDSL(qualifier, module)

        // GetEditorialDetailByIdUseCase and the view model below are plain factories in this
        // scope, with indexed function objects as their bodies.
        val detailDefinition = app.lambdas3.IndexedFunction2(12)
        val detailModule = dsl.module
        val detailFactory = FactoryInstanceFactory(
          BeanDefinition(dsl.scopeQualifier, GetEditorialDetailByIdUseCase::class, null, detailDefinition, Kind.Factory, emptyList())).also { instanceFactory -> detailModule.indexPrimaryType(instanceFactory) }
        KoinDefinition(detailModule, detailFactory)

        val viewModelDefinition = app.lambdas3.KoinDefinitions(12)
        val viewModelModule = dsl.module
        val viewModelFactory = FactoryInstanceFactory(
          BeanDefinition(dsl.scopeQualifier, EditorialDetailViewModel::class, null, viewModelDefinition, Kind.Factory, emptyList())).also { instanceFactory -> viewModelModule.indexPrimaryType(instanceFactory) }
        KoinDefinition(viewModelModule, viewModelFactory)

        val repositoryDefinition = EditorialDetailModuleEditorialDetailModuleLambdaInlinedScopedOfDefaultClosure0x0x1()
        // The repository is the one Scoped definition in this branch. Use cases are rebuilt on
        // every request, yet any of them that resolve the repository from this scope share one
        // instance.
        val repositoryBean = BeanDefinition(dsl.scopeQualifier, ArtListPaginationFoundationRepositoryImpl::class, null, repositoryDefinition, Kind.Scoped, emptyList())
        val repositoryFactory = ScopedInstanceFactory(repositoryBean)
        dsl.module.indexPrimaryType(repositoryFactory)
        // Interface binding as in branch 7. Its distinct scope qualifier keeps this key apart from
        // that branch's.
        KoinDefinition(dsl.module, repositoryFactory).onOptions(null).bind(ArtListPaginationFoundationRepository::class)

        val dataScenarioDefinition = EditorialDetailModuleEditorialDetailModuleLambdaInlinedFactoryOfDefaultClosure0x0x1()
        val dataScenarioModule = dsl.module
        val dataScenarioFactory = FactoryInstanceFactory(
          BeanDefinition(dsl.scopeQualifier, LoadArtListByUrlDataScenario::class, null, dataScenarioDefinition, Kind.Factory, emptyList())).also { instanceFactory -> dataScenarioModule.indexPrimaryType(instanceFactory) }
        KoinDefinition(dataScenarioModule, dataScenarioFactory).onOptions(null)

        val loadDefinition = EditorialDetailModuleEditorialDetailModuleLambdaInlinedFactoryOfDefaultClosure0x0x2()
        val loadModule = dsl.module
        val loadFactory = FactoryInstanceFactory(
          BeanDefinition(dsl.scopeQualifier, LoadArtListByUrlUseCase::class, null, loadDefinition, Kind.Factory, emptyList())).also { instanceFactory -> loadModule.indexPrimaryType(instanceFactory) }
        KoinDefinition(loadModule, loadFactory).onOptions(null)

        val subscribeBooksDefinition = app.lambdas3.LambdaDispatcher6(11)
        val subscribeBooksModule = dsl.module
        // Unlike branch 7, where SubscribeBooksArtListUseCase is Scoped, here it is a Factory and
        // each get returns a new object. The same holds for the has-more, load-more,
        // refresh-from-cache and subscribe-state use cases below.
        val subscribeBooksFactory = FactoryInstanceFactory(
          BeanDefinition(dsl.scopeQualifier, SubscribeBooksArtListUseCase::class, null, subscribeBooksDefinition, Kind.Factory, emptyList())).also { instanceFactory -> subscribeBooksModule.indexPrimaryType(instanceFactory) }
        KoinDefinition(subscribeBooksModule, subscribeBooksFactory)

        val hasMoreDefinition = DispatchingFunction2(12)
        val hasMoreModule = dsl.module
        val hasMoreFactory = FactoryInstanceFactory(
          BeanDefinition(dsl.scopeQualifier, HasMoreArtListByUrlUseCase::class, null, hasMoreDefinition, Kind.Factory, emptyList())).also { instanceFactory -> hasMoreModule.indexPrimaryType(instanceFactory) }
        KoinDefinition(hasMoreModule, hasMoreFactory)

        val loadMoreDefinition = LambdaDispatcher(15)
        val loadMoreModule = dsl.module
        val loadMoreFactory = FactoryInstanceFactory(
          BeanDefinition(dsl.scopeQualifier, LoadMoreArtListByUrlUseCase::class, null, loadMoreDefinition, Kind.Factory, emptyList())).also { instanceFactory -> loadMoreModule.indexPrimaryType(instanceFactory) }
        KoinDefinition(loadMoreModule, loadMoreFactory)

        val refreshCacheDefinition = KoinDefinitions(18)
        val refreshCacheModule = dsl.module
        val refreshCacheFactory = FactoryInstanceFactory(
          BeanDefinition(dsl.scopeQualifier, RefreshCurrentPageArtListFromCacheUseCase::class, null, refreshCacheDefinition, Kind.Factory, emptyList())).also { instanceFactory -> refreshCacheModule.indexPrimaryType(instanceFactory) }
        KoinDefinition(refreshCacheModule, refreshCacheFactory)

        val subscribeStateDefinition = LambdaDispatcher6(10)
        val subscribeStateModule = dsl.module
        val subscribeStateFactory = FactoryInstanceFactory(
          BeanDefinition(dsl.scopeQualifier, SubscribeStateArtListUseCase::class, null, subscribeStateDefinition, Kind.Factory, emptyList())).also { instanceFactory -> subscribeStateModule.indexPrimaryType(instanceFactory) }
        KoinDefinition(subscribeStateModule, subscribeStateFactory)

        // LambdaDispatcher8 is the import alias for SwitchLambda3. An instance built with 17 is
        // the body for GetMineBookSignUseCase.
        val mineBookSignDefinition = LambdaDispatcher8(17)
        val mineBookSignModule = dsl.module
        val mineBookSignFactory = FactoryInstanceFactory(
          BeanDefinition(dsl.scopeQualifier, GetMineBookSignUseCase::class, null, mineBookSignDefinition, Kind.Factory, emptyList())).also { instanceFactory -> mineBookSignModule.indexPrimaryType(instanceFactory) }
        KoinDefinition(mineBookSignModule, mineBookSignFactory)

        val secondDataScenarioDefinition = EditorialDetailModuleEditorialDetailModuleLambdaInlinedFactoryOfDefaultClosure0x0x3()
        val secondDataScenarioModule = dsl.module
        val secondDataScenarioFactory = FactoryInstanceFactory(
          BeanDefinition(dsl.scopeQualifier, LoadArtListByUrlDataScenario::class, null, secondDataScenarioDefinition, Kind.Factory, emptyList())).also { instanceFactory -> secondDataScenarioModule.indexPrimaryType(instanceFactory) }
        KoinDefinition(secondDataScenarioModule, secondDataScenarioFactory).onOptions(null)

        // DefinitionDispatcher4 is named by its full package because it is not among the imports.
        // An instance built with 11 serves as the body for GetUrlForSimilarBooksUseCase.
        val similarBooksDefinition = app.lambdas3.DefinitionDispatcher4(11)
        val similarBooksModule = dsl.module
        val similarBooksFactory = FactoryInstanceFactory(
          BeanDefinition(dsl.scopeQualifier, GetUrlForSimilarBooksUseCase::class, null, similarBooksDefinition, Kind.Factory, emptyList())).also { instanceFactory -> similarBooksModule.indexPrimaryType(instanceFactory) }
        KoinDefinition(similarBooksModule, similarBooksFactory)

        val sequenceUrlDefinition = EditorialDetailModuleEditorialDetailModuleLambdaInlinedFactoryOfDefaultClosure0x0x4()
        val sequenceUrlModule = dsl.module
        // Both URL helpers here are factories in the EditorialDetailFragment scope, so they are
        // unavailable from the root scope.
        val sequenceUrlFactory = FactoryInstanceFactory(
          BeanDefinition(dsl.scopeQualifier, GetStringUrlForSequenceBooksScenario::class, null, sequenceUrlDefinition, Kind.Factory, emptyList())).also { instanceFactory -> sequenceUrlModule.indexPrimaryType(instanceFactory) }
        KoinDefinition(sequenceUrlModule, sequenceUrlFactory).onOptions(null)

        // Declares this fragment's scope qualifier on the module, just as branch 7 does for its
        // own.
        module.scopes.add(qualifier)
        Unit
      }
      12 -> {
        // Registers the deep-link and redirect graph in the root scope. It has five singletons,
        // three of them bound to provider interfaces, followed by three factories for screen
        // mapping and URI parsing.
        val module = o as Module

        val redirectProviderDefinition = DeeplinkModuleDeeplinkModuleLambdaInlinedSingleOfDefaultClosure0x1()
        val redirectProviderFactory = SingleInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, RedirectProviderImpl::class, null, redirectProviderDefinition, Kind.Singleton, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        // Each singleton repeats the eager check, because prepareForCreationAtStart works per
        // factory. When _createdAtStart is true, all five singletons in this branch are built at
        // startup.
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(redirectProviderFactory)
        }
        // Bound to RedirectProvider, so a request for the interface returns this same cached
        // RedirectProviderImpl.
        KoinDefinition(module, redirectProviderFactory).onOptions(null).bind(RedirectProvider::class)

        val keysProviderDefinition = app.lambdas3.IndexedFunction2(13)
        val keysProviderFactory = SingleInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, KeysProviderImpl::class, null, keysProviderDefinition, Kind.Singleton, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(keysProviderFactory)
        }
        // This call has no onOptions, which changes nothing because onOptions(null) is a no-op.
        // KeysProvider resolves to the cached KeysProviderImpl.
        KoinDefinition(module, keysProviderFactory).bind(KeysProvider::class)

        val shortcutsProviderDefinition = DispatchFunction(13)
        val shortcutsProviderFactory = SingleInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, ShortcutsProviderImpl::class, null, shortcutsProviderDefinition, Kind.Singleton, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(shortcutsProviderFactory)
        }
        // ShortcutsProvider resolves to the cached ShortcutsProviderImpl singleton.
        KoinDefinition(module, shortcutsProviderFactory).bind(ShortcutsProvider::class)

        val redirectHelperDefinition = IndexedFunction2(13)
        val redirectHelperFactory = SingleInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, RedirectHelper::class, null, redirectHelperDefinition, Kind.Singleton, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(redirectHelperFactory)
        }
        // RedirectHelper gets no secondary type, so it resolves only by its concrete class.
        KoinDefinition(module, redirectHelperFactory)

        val bundleCreatorDefinition = DeeplinkModuleDeeplinkModuleLambdaInlinedSingleOfDefaultClosure0x2()
        val bundleCreatorFactory = SingleInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, DeeplinkBundleCreator::class, null, bundleCreatorDefinition, Kind.Singleton, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(bundleCreatorFactory)
        }
        // DeeplinkBundleCreator is the last singleton in this branch, also resolvable only by its
        // concrete class.
        KoinDefinition(module, bundleCreatorFactory).onOptions(null)

        val screenMapperDefinition = DeeplinkModuleDeeplinkModuleLambdaInlinedFactoryOfDefaultClosure0x1()
        // DeeplinkScreenMapper and the two URI parsers below are rebuilt on every request and
        // never created at start, whatever the value of _createdAtStart.
        val screenMapperFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, DeeplinkScreenMapper::class, null, screenMapperDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, screenMapperFactory).onOptions(null)

        val pathParserDefinition = DeeplinkModuleDeeplinkModuleLambdaInlinedFactoryOfDefaultClosure0x2()
        val pathParserFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, UriPathSegmentsParser::class, null, pathParserDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, pathParserFactory).onOptions(null)

        val queriesParserDefinition = DispatchingFunction2(13)
        val queriesParserFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, UriQueriesParser::class, null, queriesParserDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, queriesParserFactory)
        Unit
      }
      13 -> {
        val module = o as Module
        // Scope for BookListActionMenuBottomSheetDialogFragment. RenameBookListLauncher is Scoped,
        // so every resolution within one scope instance returns the same launcher, while each
        // request for BookListActionMenuViewModel builds a new one.
        val qualifier = TypeQualifier(BookListActionMenuBottomSheetDialogFragment::class)
        val dsl = ScopeDSL(qualifier, module)

        val launcherDefinition = app.lambdas3.IndexedFunction2(15)
        val launcherBean = BeanDefinition(dsl.scopeQualifier, RenameBookListLauncher::class, null, launcherDefinition, Kind.Scoped, emptyList())
        val launcherFactory = ScopedInstanceFactory(launcherBean)
        dsl.module.indexPrimaryType(launcherFactory)
        KoinDefinition(dsl.module, launcherFactory)

        val viewModelDefinition = app.lambdas3.KoinDefinitions(15)
        val viewModelModule = dsl.module
        val viewModelFactory = FactoryInstanceFactory(
          BeanDefinition(dsl.scopeQualifier, BookListActionMenuViewModel::class, null, viewModelDefinition, Kind.Factory, emptyList())).also { instanceFactory -> viewModelModule.indexPrimaryType(instanceFactory) }
        KoinDefinition(viewModelModule, viewModelFactory)

        // Without this qualifier in module.scopes, the two definitions above would sit in mappings
        // with no declared scope to own them.
        module.scopes.add(qualifier)
        Unit
      }
      // Passes the module to defineModule and returns its result unchanged.
      14 -> defineModule(o as Module)
      15 -> {
        // Registers the filterable-search graph in the root scope. Use cases, scenarios, helpers
        // and both view models are factories. SearchAnalyticsImpl, QueryHistoryRepositoryImpl and
        // SearchRepositoryImpl are singletons, each bound to its interface.
        val module = o as Module

        val historyItemsDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x1()
        val historyItemsFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSearchHistoryItemsUseCase::class, null, historyItemsDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        // A factory: each request for GetSearchHistoryItemsUseCase builds a new object, and
        // _createdAtStart has no effect on it.
        KoinDefinition(module, historyItemsFactory).onOptions(null)

        val updateHistoryDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x2()
        val updateHistoryFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, UpdateSearchHistoryItemsUseCase::class, null, updateHistoryDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, updateHistoryFactory).onOptions(null)

        val genresDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x3()
        val genresFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, GetGenresAndTagsResultsUseCase::class, null, genresDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, genresFactory).onOptions(null)

        val sequencesDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x4()
        val sequencesFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSequencesResultsUseCase::class, null, sequencesDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, sequencesFactory).onOptions(null)

        val collectionsDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x5()
        val collectionsFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, GetCollectionsResultsUseCase::class, null, collectionsDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, collectionsFactory).onOptions(null)

        val personsDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x6()
        val personsFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, GetPersonsResultsUseCase::class, null, personsDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, personsFactory).onOptions(null)

        val searchScenarioDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x7()
        val searchScenarioFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, SearchScenario::class, null, searchScenarioDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, searchScenarioFactory).onOptions(null)

        val historyScenarioDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x8()
        val historyScenarioFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSearchHistoryItemsScenario::class, null, historyScenarioDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, historyScenarioFactory).onOptions(null)

        val secondHistoryScenarioDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x9()
        val secondHistoryScenarioFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSearchHistoryItemsScenario::class, null, secondHistoryScenarioDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, secondHistoryScenarioFactory).onOptions(null)

        val removeHistoryDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x10()
        val removeHistoryFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, RemoveSearchHistoryItemScenario::class, null, removeHistoryDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, removeHistoryFactory).onOptions(null)

        val saveHistoryDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x11()
        val saveHistoryFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, SaveSearchHistoryItemScenario::class, null, saveHistoryDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, saveHistoryFactory).onOptions(null)

        val analyticsWrapperDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x12()
        val analyticsWrapperFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, SearchAnalyticsWrapper::class, null, analyticsWrapperDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        // SearchAnalyticsWrapper is a factory, whereas SearchAnalyticsImpl further down is a
        // singleton. Wrappers are created per request, while the bound SearchAnalytics instance is
        // cached.
        KoinDefinition(module, analyticsWrapperFactory).onOptions(null)

        val converterDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x13()
        val converterFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, AdapterItemsConverter::class, null, converterDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, converterFactory).onOptions(null)

        val tabsProviderDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x14()
        val tabsProviderFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, FilterableSearchTabsProvider::class, null, tabsProviderDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, tabsProviderFactory).onOptions(null)

        val analyticsDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedSingleOfDefaultClosure0x1()
        val analyticsFactory = SingleInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, SearchAnalyticsImpl::class, null, analyticsDefinition, Kind.Singleton, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        // These three singletons are the only definitions in this branch that _createdAtStart can
        // make eager.
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(analyticsFactory)
        }
        // Bound to SearchAnalytics, so every request for the interface in the container returns
        // this one cached instance.
        KoinDefinition(module, analyticsFactory).onOptions(null).bind(SearchAnalytics::class)

        val queryHistoryDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedSingleOfDefaultClosure0x2()
        val queryHistoryFactory = SingleInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, QueryHistoryRepositoryImpl::class, null, queryHistoryDefinition, Kind.Singleton, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(queryHistoryFactory)
        }
        // Every get<QueryHistoryRepository>() in the container returns this single
        // QueryHistoryRepositoryImpl.
        KoinDefinition(module, queryHistoryFactory).onOptions(null).bind(QueryHistoryRepository::class)

        val searchRepositoryDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedSingleOfDefaultClosure0x3()
        val searchRepositoryFactory = SingleInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, SearchRepositoryImpl::class, null, searchRepositoryDefinition, Kind.Singleton, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(searchRepositoryFactory)
        }
        // SearchRepository resolves to the one cached SearchRepositoryImpl.
        KoinDefinition(module, searchRepositoryFactory).onOptions(null).bind(SearchRepository::class)

        val clearHistoryDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x15()
        val clearHistoryFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, ClearSearchHistoryUseCase::class, null, clearHistoryDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, clearHistoryFactory).onOptions(null)

        val allBooksDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x16()
        val allBooksFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, GetAllBooksResultUseCase::class, null, allBooksDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, allBooksFactory).onOptions(null)

        val urlBuilderDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x17()
        // FilterableSearchUrlBuilderImpl is a factory bound to its interface. Each request for
        // FilterableSearchUrlBuilder therefore builds a new builder, unlike the interfaces bound
        // to singletons above.
        KoinDefinition(module, FactoryInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, FilterableSearchUrlBuilderImpl::class, null, urlBuilderDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }).onOptions(null).bind(FilterableSearchUrlBuilder::class)

        val noveltyTabDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x18()
        val noveltyTabFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, IsUpdatedNoveltyScreenTabAvailableUseCase::class, null, noveltyTabDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, noveltyTabFactory).onOptions(null)

        // FilterableSearchViewModel is a plain root-scope factory whose body is an
        // IndexedFunction2 built with 17, so each get builds a new instance.
        val viewModelDefinition = app.lambdas3.IndexedFunction2(17)
        val viewModelFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, FilterableSearchViewModel::class, null, viewModelDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, viewModelFactory)

        val dashboardViewModelDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedViewModelOfDefaultClosure0x1()
        // SearchDashboardViewModel is likewise a factory, built anew on every request.
        val dashboardViewModelFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, SearchDashboardViewModel::class, null, dashboardViewModelDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, dashboardViewModelFactory).onOptions(null)

        val dashboardScenarioDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x19()
        val dashboardScenarioFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSearchDashBoardScenario::class, null, dashboardScenarioDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        KoinDefinition(module, dashboardScenarioFactory).onOptions(null)

        val testDashboardDefinition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x20()
        // IsTestDashBoardForSearchEnabledUseCase is the final factory in this branch and is
        // registered without a secondary type.
        KoinDefinition(module, FactoryInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, IsTestDashBoardForSearchEnabledUseCase::class, null, testDashboardDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }).onOptions(null)
        Unit
      }
      16 -> {
        // The non-null cast to CheckoutCompletionLandingBanner is the branch's only effect before
        // it returns Unit.
        val banner = o as CheckoutCompletionLandingBanner
        Unit
      }
      else -> {
        // Default branch for every index not listed above. It registers OneClickLoaderViewModel as
        // a root-scope factory with an IndexedFunction2 built with 19 as its body.
        val module = o as Module
        val viewModelDefinition = app.lambdas3.IndexedFunction2(19)
        val viewModelFactory = FactoryInstanceFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, OneClickLoaderViewModel::class, null, viewModelDefinition, Kind.Factory, emptyList())).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
        // As in other branches, the returned KoinDefinition is dropped, because indexPrimaryType
        // already stored the mapping.
        KoinDefinition(module, viewModelFactory)
        Unit
      }
    }
  }
}
