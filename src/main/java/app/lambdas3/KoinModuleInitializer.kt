/*
 * Bundles several unrelated one-argument functions into one Function1 class, and the caseIndex
 * fixed at construction picks which body runs on each invoke. Three bodies register Koin
 * definitions: case 0 fills a scope through a ScopeDSL, while case 8 and the else branch write
 * into a Module. The remaining bodies are small lambdas: type checks returning Unit, value-change
 * predicates, key selectors, a view hider and a JSON builder setting. Every registration repeats
 * one sequence: build a BeanDefinition, wrap it in an instance factory, index it by its primary
 * type, then wrap the result in a KoinDefinition. The file-level Suppress lets this code reach
 * Koin members that are internal to the library, such as the module's _createdAtStart flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas3

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import android.view.View
import androidx.compose.foundation.layout.WindowInsetsBottomCaseFunction2
import androidx.compose.material.StatelessSwitchFunction2
import androidx.compose.material.SelectorSwitchFunction2
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.jj_2
import androidx.compose.material3.DefinitionOrContentLambda
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.serialization.json.JsonBuilder
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.binds
import ru.calvovel.android.belverex.cancel.analytics.BelverexCancelFlowAnalytics
import ru.calvovel.android.belverex.cancel.di.internal.BelverexInternalCancelModuleBelverexInternalCancelModuleLambdaInlinedViewModelOfDefaultClosure0x3x1
import ru.calvovel.android.belverex.cancel.domain.extractor.BelverexCancelReasonsExtractor
import ru.calvovel.android.belverex.cancel.domain.repository.BelverexCancelInterviewRepository
import ru.calvovel.android.belverex.cancel.domain.scenario.CancelProlongationLitResSubscriptionScenario
import ru.calvovel.android.belverex.cancel.domain.usecase.CancelProlongationSubscriptionUseCase
import ru.calvovel.android.belverex.cancel.domain.usecase.GetBelverexCancelReasonsUseCase
import ru.calvovel.android.belverex.cancel.domain.usecase.SendBelverexCancelReasonsUseCase
import ru.calvovel.android.belverex.cancel.presentation.fragment.BelverexCancelInterviewDialogFragment
import ru.calvovel.android.belverex.cancel.presentation.fragment.BelverexCancelInterviewResultDialogFragment
import ru.calvovel.android.belverex.cancel.presentation.router.BelverexCancelFlowRouter
import ru.calvovel.android.belverex.cancel.presentation.viewmodel.BelverexCancelInterviewResultViewModel
import ru.calvovel.android.belverex.cancel.presentation.viewmodel.BelverexCancelInterviewViewModel
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.author.ui.series.AuthorSeriesFlowViewModel
import ru.calvovel.android.bookcard.di.WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x1
import ru.calvovel.android.bookcard.di.WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x2
import ru.calvovel.android.bookcard.di.WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x3
import ru.calvovel.android.bookcard.di.WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x4
import ru.calvovel.android.bookcard.di.WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x5
import ru.calvovel.android.bookcard.di.WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x6
import ru.calvovel.android.bookcard.di.WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x7
import ru.calvovel.android.bookcard.di.WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedScopedOfDefaultClosure0x0x1
import ru.calvovel.android.bookcard.di.WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedScopedOfDefaultClosure0x0x2
import ru.calvovel.android.bookcard.domain.creator.WebtoonChapterItemsCreator
import ru.calvovel.android.bookcard.presentation.WebtoonChaptersViewModel
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.customdebug.pushgeneration.di.pushGenerationOkHttpClientQualifier
import ru.calvovel.android.dataStoreModule
import ru.calvovel.android.datasource.AppFlagsDataStore
import ru.calvovel.android.datasource.DebugCrashDataStore
import ru.calvovel.android.datasource.LastAuthoriseDataStore
import ru.calvovel.android.datasource.ProtoDataStore
import ru.calvovel.android.datasource.SoftUpdateDataStore
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.domain.DropCacheByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.GetFirstPageOfWebtoonChapters
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase

/** Several merged one-argument functions; [caseIndex] selects which one runs. */
public class KoinModuleInitializer(public final val caseIndex: Int) : Function1<Any, Any?> {
   /**
    * The argument is cast to the type the chosen case expects, so a value of any other type ends
    * in a ClassCastException instead of a null or default result. No state is shared between
    * calls, and one instance can be invoked any number of times.
    */
   public override operator fun invoke(o: Any): Any? {
      // Dispatch on the fixed index, for example KoinModuleInitializer(4).invoke(':') returns
      // true. Any index outside 0 to 12, such as 13 or -1, falls through to the else branch, which
      // expects a Module.
      when (this.caseIndex) {
         0 -> {
            // Case 0 is run with a ScopeDSL as receiver, so every definition below lands in that
            // DSL's module under the DSL's scope qualifier.
            val dsl = o as ScopeDSL
            // The definition lambda comes from another case-indexed class, and the number selects
            // the body inside that class.
            val viewModelDefinition = LambdaSwitch(0)
            val module = dsl.module
            val scopeQualifier = dsl.scopeQualifier
            // One Factory kind is shared by every factory entry in this case, while kind1 below
            // serves the two scoped entries.
            val kind = Kind.Factory
            // An empty list means no secondary types at creation, so the bean is found only by its
            // own class unless binds adds more.
            val list: List<KClass<*>> = emptyList()
            // A FactoryInstanceFactory runs the definition again on every resolution, so each get
            // returns a new view model. The scope qualifier in the key means the lookup succeeds
            // only from a scope of that qualifier, not from the root scope.
            val factory = FactoryInstanceFactory(               BeanDefinition<Any?>(
                  scopeQualifier,
                  WebtoonChaptersViewModel::class,
                  null,
                  viewModelDefinition,
                  kind,
                  list
               )).also { module.indexPrimaryType(it) }
            // The returned KoinDefinition is not kept; building the factory through FactoryInstanceFactory already
            // places it in the module, and this line only mirrors the DSL shape.
            KoinDefinition(module, factory)
            // The repository gets its own definition lambda, and unlike the entries around it, it
            // is registered as Scoped.
            val repositoryDefinition = WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedScopedOfDefaultClosure0x0x1()
            val scopeQualifier1 = dsl.scopeQualifier
            // Scoped kind means one instance per live scope instance, which is shared by every
            // lookup made inside that scope until the scope closes.
            val kind1 = Kind.Scoped
            val list1: List<KClass<*>> = emptyList()
            // A null qualifier leaves the class as the only key, together with the scope
            // qualifier.
            val definition = BeanDefinition<Any?>(
               scopeQualifier1,
               ArtListPaginationFoundationRepositoryImpl::class,
               null,
               repositoryDefinition,
               kind1,
               list1
            )
            // ScopedInstanceFactory caches the built instance per scope id, so two lookups within
            // one scope return the same repository.
            val factory1 = ScopedInstanceFactory(definition)
            // Indexing writes the factory into the module's mapping under class, qualifier and
            // scope qualifier, which is the key a later get by type reads. Without it the
            // definition could not be found by its implementation class.
            dsl.module.indexPrimaryType(factory1)
            // binds adds both interfaces as extra keys pointing to the same factory. A lookup for
            // ArtListPaginationFoundationRepository or for BookFlowFoundationRepository within one
            // scope therefore returns the single cached ArtListPaginationFoundationRepositoryImpl.
            // onOptions with null applies no extra options.
            KoinDefinition(dsl.module, factory1).onOptions(null).binds(
               arrayOf<KClass<*>>(
                  ArtListPaginationFoundationRepository::class,
                  BookFlowFoundationRepository::class
               )
            )
            // DropCacheByUrlUseCase is the second scoped entry, so it also yields one instance per
            // scope instance.
            val dropCacheDefinition = WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedScopedOfDefaultClosure0x0x2()
            val scopeQualifier2 = dsl.scopeQualifier
            val list2: List<KClass<*>> = emptyList()
            // kind1 is reused here, which is what makes this entry Scoped rather than Factory.
            val definition2 = BeanDefinition<Any?>(
               scopeQualifier2,
               DropCacheByUrlUseCase::class,
               null,
               dropCacheDefinition,
               kind1,
               list2
            )
            // Same per-scope caching as the repository, but without secondary types, so only
            // DropCacheByUrlUseCase itself resolves to it.
            val factory2 = ScopedInstanceFactory(definition2)
            dsl.module.indexPrimaryType(factory2)
            // No binds follows, so this entry stays reachable only by its own class.
            KoinDefinition(dsl.module, factory2).onOptions(null)
            // From here through the refresh use case, every entry is a plain scoped factory that
            // differs only in class and definition lambda. Each entry uses a fresh local for
            // module and qualifier, but all of them read the same dsl.
            val loadMoreDefinition = WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x1()
            val module1 = dsl.module
            val scopeQualifier3 = dsl.scopeQualifier
            val list3: List<KClass<*>> = emptyList()
            // Built anew on each request, so callers never share one LoadMoreArtListByUrlUseCase
            // instance.
            val factory3 = FactoryInstanceFactory(               BeanDefinition<Any?>(
                  scopeQualifier3,
                  LoadMoreArtListByUrlUseCase::class,
                  null,
                  loadMoreDefinition,
                  kind,
                  list3
               )).also { module1.indexPrimaryType(it) }
            // The wrapper only attaches options, and with null there are none to attach, so the
            // indexing in the also block is what registers the entry.
            KoinDefinition(module1, factory3).onOptions(null)
            // Same pattern as the load-more entry, keyed by HasMoreArtListByUrlUseCase.
            val hasMoreDefinition = WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x2()
            val module2 = dsl.module
            val scopeQualifier4 = dsl.scopeQualifier
            val list4: List<KClass<*>> = emptyList()
            val factory4 = FactoryInstanceFactory(               BeanDefinition<Any?>(
                  scopeQualifier4,
                  HasMoreArtListByUrlUseCase::class,
                  null,
                  hasMoreDefinition,
                  kind,
                  list4
               )).also { module2.indexPrimaryType(it) }
            KoinDefinition(module2, factory4).onOptions(null)
            // Same pattern again, keyed by SubscribeStateArtListUseCase.
            val subscribeStateDefinition = WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x3()
            val module3 = dsl.module
            val scopeQualifier5 = dsl.scopeQualifier
            val list5: List<KClass<*>> = emptyList()
            val factory5 = FactoryInstanceFactory(               BeanDefinition<Any?>(
                  scopeQualifier5,
                  SubscribeStateArtListUseCase::class,
                  null,
                  subscribeStateDefinition,
                  kind,
                  list5
               )).also { module3.indexPrimaryType(it) }
            KoinDefinition(module3, factory5).onOptions(null)
            // Same pattern, keyed by SubscribeBooksArtListUseCase.
            val subscribeBooksDefinition = WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x4()
            val module4 = dsl.module
            val scopeQualifier6 = dsl.scopeQualifier
            val list6: List<KClass<*>> = emptyList()
            val factory6 = FactoryInstanceFactory(               BeanDefinition<Any?>(
                  scopeQualifier6,
                  SubscribeBooksArtListUseCase::class,
                  null,
                  subscribeBooksDefinition,
                  kind,
                  list6
               )).also { module4.indexPrimaryType(it) }
            KoinDefinition(module4, factory6).onOptions(null)
            // The chapter items creator is also a factory, so each resolution builds a new one
            // within the scope.
            val itemsCreatorDefinition = WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x5()
            val module5 = dsl.module
            val scopeQualifier7 = dsl.scopeQualifier
            val list7: List<KClass<*>> = emptyList()
            val factory7 = FactoryInstanceFactory(               BeanDefinition<Any?>(
                  scopeQualifier7,
                  WebtoonChapterItemsCreator::class,
                  null,
                  itemsCreatorDefinition,
                  kind,
                  list7
               )).also { module5.indexPrimaryType(it) }
            KoinDefinition(module5, factory7).onOptions(null)
            // Same pattern, keyed by GetFirstPageOfWebtoonChapters.
            val firstPageDefinition = WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x6()
            val module6 = dsl.module
            val scopeQualifier8 = dsl.scopeQualifier
            val list8: List<KClass<*>> = emptyList()
            val factory8 = FactoryInstanceFactory(               BeanDefinition<Any?>(
                  scopeQualifier8,
                  GetFirstPageOfWebtoonChapters::class,
                  null,
                  firstPageDefinition,
                  kind,
                  list8
               )).also { module6.indexPrimaryType(it) }
            KoinDefinition(module6, factory8).onOptions(null)
            // The refresh use case closes the list, and after it the case returns.
            val refreshDefinition = WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x7()
            val module7 = dsl.module
            val scopeQualifier9 = dsl.scopeQualifier
            val list9: List<KClass<*>> = emptyList()
            // The last definition goes through KoinDefinition with a null option, which takes the place of
            // the trailing onOptions call used by the entries above.
            KoinDefinition(module7,
               FactoryInstanceFactory(                  BeanDefinition<Any?>(
                     scopeQualifier9,
                     RefreshArtListByUrlUseCase::class,
                     null,
                     refreshDefinition,
                     kind,
                     list9
                  )).also { module7.indexPrimaryType(it) })
            // Registration works only through side effects on the module, so the caller receives
            // Unit.
            return Unit
         }
         1 -> {
            // The cast is the whole body: a TextFieldValue yields Unit, and any other value
            // throws.
            o as TextFieldValue
            return Unit
         }
         2 -> {
            o as SheetValue
            SheetState.Companion
            // Returning true for every SheetValue accepts each requested change without looking at
            // the value.
            return true
         }
         3 -> {
            o as SwipeToDismissBoxValue
            SwipeToDismissBoxState.Companion
            // Same shape as case 2, but for a SwipeToDismissBoxValue: every value is accepted.
            return true
         }
         // Compares the boxed Char with a colon, for example ':' gives true and 'a' gives false. A
         // non-Char argument throws before the comparison.
         4 -> return (o as Char) == ':'
         5 -> {
            // Case 5 takes an Android View and returns Unit.
            val view = o as View
            // GONE both hides the view and removes it from layout, so its siblings reclaim its
            // space, unlike INVISIBLE.
            view.visibility = View.GONE
            return Unit
         }
         6 -> {
            // Case 6 configures a kotlinx.serialization JsonBuilder in place.
            val builder = o as JsonBuilder
            pushGenerationOkHttpClientQualifier
            // With ignoreUnknownKeys set, decoding JSON that carries fields absent from the target
            // class skips them instead of throwing a SerializationException.
            builder.ignoreUnknownKeys = true
            return Unit
         }
         7 -> {
            // Only the type is checked: a String yields Unit, and anything else throws.
            o as String
            return Unit
         }
         8 -> {
            // Case 8 registers five data stores as singletons directly on a Module, all in the
            // root scope.
            val module = o as Module
            dataStoreModule
            val protoDefinition = LambdaSwitch(5)
            // One Singleton kind is shared by all five entries, so each store is built at most
            // once per Koin instance.
            val kind = Kind.Singleton
            val list: List<KClass<*>> = emptyList()
            // The root scope qualifier makes these singletons resolvable from the root scope,
            // unlike the scoped beans of case 0.
            val factory = SingleInstanceFactory(               BeanDefinition<Any?>(
                  ScopeRegistry.rootScopeQualifier,
                  ProtoDataStore::class,
                  null,
                  protoDefinition,
                  kind,
                  list
               )).also { module.indexPrimaryType(it) }
            // If the module was declared with createdAtStart, the singleton is queued to be built
            // when Koin starts instead of on first get; otherwise creation stays lazy.
            if (module._createdAtStart) {
               module.prepareForCreationAtStart(factory)
            }
            // The definition wrapper is created without options, so the eager-start check above is
            // the only extra step for this entry.
            KoinDefinition(module, factory)
            // Each of the five stores draws its definition from a different case-indexed class.
            // The shared argument 6 therefore selects different bodies in different classes.
            val appFlagsDefinition = WindowInsetsBottomCaseFunction2(6)
            val list1: List<KClass<*>> = emptyList()
            // Same singleton pattern, keyed by AppFlagsDataStore, with its own eager-start check
            // below.
            val factory1 = SingleInstanceFactory(               BeanDefinition<Any?>(
                  ScopeRegistry.rootScopeQualifier,
                  AppFlagsDataStore::class,
                  null,
                  appFlagsDefinition,
                  kind,
                  list1
               )).also { module.indexPrimaryType(it) }
            if (module._createdAtStart) {
               module.prepareForCreationAtStart(factory1)
            }
            KoinDefinition(module, factory1)
            // Same pattern for LastAuthoriseDataStore, again with the definition taken from
            // another class at index 6.
            val lastAuthoriseDefinition = jj_2(6)
            val list2: List<KClass<*>> = emptyList()
            val factory2 = SingleInstanceFactory(               BeanDefinition<Any?>(
                  ScopeRegistry.rootScopeQualifier,
                  LastAuthoriseDataStore::class,
                  null,
                  lastAuthoriseDefinition,
                  kind,
                  list2
               )).also { module.indexPrimaryType(it) }
            if (module._createdAtStart) {
               module.prepareForCreationAtStart(factory2)
            }
            KoinDefinition(module, factory2)
            // Same pattern for DebugCrashDataStore.
            val debugCrashDefinition = app.di.dispatch.SwitchingLambda(6)
            val list3: List<KClass<*>> = emptyList()
            val factory3 = SingleInstanceFactory(               BeanDefinition<Any?>(
                  ScopeRegistry.rootScopeQualifier,
                  DebugCrashDataStore::class,
                  null,
                  debugCrashDefinition,
                  kind,
                  list3
               )).also { module.indexPrimaryType(it) }
            if (module._createdAtStart) {
               module.prepareForCreationAtStart(factory3)
            }
            KoinDefinition(module, factory3)
            // Same pattern for SoftUpdateDataStore, which closes the list of five stores.
            val softUpdateDefinition = app.di.dispatch.DispatchingFunction2(6)
            val list4: List<KClass<*>> = emptyList()
            val factory4 = SingleInstanceFactory(               BeanDefinition<Any?>(
                  ScopeRegistry.rootScopeQualifier,
                  SoftUpdateDataStore::class,
                  null,
                  softUpdateDefinition,
                  kind,
                  list4
               )).also { module.indexPrimaryType(it) }
            if (module._createdAtStart) {
               module.prepareForCreationAtStart(factory4)
            }
            KoinDefinition(module, factory4)
            // As in case 0, the work lies in the module's new entries, so Unit is returned.
            return Unit
         }
         9 -> {
            // The cast targets RegularOfferItem, not the wider DravaZoItem type of the local
            // variable, so any other kind of DravaZoItem throws instead of yielding a title.
            val item: DravaZoItem = o as RegularOfferItem
            return item.title
         }
         10 -> {
            // Returns the id of the wrapped sequence, not the wrapper itself, so two wrappers
            // around sequences with the same id give equal results.
            val wrapper = o as AuthorSeriesFlowViewModel.SequenceUiWrapper
            return wrapper.sequence.id
         }
         // Case 11 reads a throwable's message, the text the download tracker searches for a
         // full disk.
         11 -> return (o as Throwable).message
         // Case 12 is the speed list's item key: each speed is its own key.
         12 -> return o as Float
         else -> {
            // The else branch receives a Module. It adds two root singletons and then two scopes
            // keyed by dialog fragment types.
            val module = o as Module
            val routerDefinition = LambdaSwitch(19)
            // Singleton kind here, whereas every entry inside the two scopes below uses kind1,
            // which is Factory.
            val kind = Kind.Singleton
            val list: List<KClass<*>> = emptyList()
            // The router is a root-scope singleton, so both fragment scopes below can reach the
            // same instance.
            val factory = SingleInstanceFactory(               BeanDefinition<Any?>(
                  ScopeRegistry.rootScopeQualifier,
                  BelverexCancelFlowRouter::class,
                  null,
                  routerDefinition,
                  kind,
                  list
               )).also { module.indexPrimaryType(it) }
            // Same eager-start rule as in case 8: the singleton is queued only when the module was
            // created with createdAtStart.
            if (module._createdAtStart) {
               module.prepareForCreationAtStart(factory)
            }
            KoinDefinition(module, factory)
            // Analytics follows the same singleton pattern as the router.
            val analyticsDefinition = WindowInsetsBottomCaseFunction2(20)
            val list1: List<KClass<*>> = emptyList()
            val factory1 = SingleInstanceFactory(               BeanDefinition<Any?>(
                  ScopeRegistry.rootScopeQualifier,
                  BelverexCancelFlowAnalytics::class,
                  null,
                  analyticsDefinition,
                  kind,
                  list1
               )).also { module.indexPrimaryType(it) }
            if (module._createdAtStart) {
               module.prepareForCreationAtStart(factory1)
            }
            KoinDefinition(module, factory1)
            // The scope is keyed by the dialog fragment's type, so these beans resolve only inside
            // a scope tied to an BelverexCancelInterviewDialogFragment.
            val qualifier = TypeQualifier(BelverexCancelInterviewDialogFragment::class)
            // The ScopeDSL writes into the same module it is given. Every dsl.module read below is
            // that module, with the fragment qualifier as scope key.
            val dsl = ScopeDSL(qualifier, module)
            val extractorDefinition = jj_2(23)
            val module1 = dsl.module
            val scopeQualifier = dsl.scopeQualifier
            // Factory kind for all scoped entries here, so each lookup within a fragment scope
            // builds a new instance.
            val kind1 = Kind.Factory
            val list2: List<KClass<*>> = emptyList()
            val factory2 = FactoryInstanceFactory(               BeanDefinition<Any?>(
                  scopeQualifier,
                  BelverexCancelReasonsExtractor::class,
                  null,
                  extractorDefinition,
                  kind1,
                  list2
               )).also { module1.indexPrimaryType(it) }
            // Registered only under BelverexCancelReasonsExtractor with no secondary types, so it
            // is found only by that class.
            KoinDefinition(module1, factory2)
            // Same scoped factory pattern for the interview repository, whose definition comes
            // from yet another case-indexed class.
            val repositoryDefinition = app.di.dispatch.SwitchingLambda(26)
            val module2 = dsl.module
            val scopeQualifier1 = dsl.scopeQualifier
            val list3: List<KClass<*>> = emptyList()
            val factory3 = FactoryInstanceFactory(               BeanDefinition<Any?>(
                  scopeQualifier1,
                  BelverexCancelInterviewRepository::class,
                  null,
                  repositoryDefinition,
                  kind1,
                  list3
               )).also { module2.indexPrimaryType(it) }
            KoinDefinition(module2, factory3)
            // The get-reasons use case follows the same pattern.
            val getReasonsDefinition = app.di.dispatch.DispatchingFunction2(24)
            val module3 = dsl.module
            val scopeQualifier2 = dsl.scopeQualifier
            val list4: List<KClass<*>> = emptyList()
            val factory4 = FactoryInstanceFactory(               BeanDefinition<Any?>(
                  scopeQualifier2,
                  GetBelverexCancelReasonsUseCase::class,
                  null,
                  getReasonsDefinition,
                  kind1,
                  list4
               )).also { module3.indexPrimaryType(it) }
            KoinDefinition(module3, factory4)
            // The send-reasons use case follows the same pattern.
            val sendReasonsDefinition = StatelessSwitchFunction2(22)
            val module4 = dsl.module
            val scopeQualifier3 = dsl.scopeQualifier
            val list5: List<KClass<*>> = emptyList()
            val factory5 = FactoryInstanceFactory(               BeanDefinition<Any?>(
                  scopeQualifier3,
                  SendBelverexCancelReasonsUseCase::class,
                  null,
                  sendReasonsDefinition,
                  kind1,
                  list5
               )).also { module4.indexPrimaryType(it) }
            KoinDefinition(module4, factory5)
            // The cancel-prolongation use case follows the same pattern.
            val cancelProlongationDefinition = SelectorSwitchFunction2(22)
            val module5 = dsl.module
            val scopeQualifier4 = dsl.scopeQualifier
            val list6: List<KClass<*>> = emptyList()
            val factory6 = FactoryInstanceFactory(               BeanDefinition<Any?>(
                  scopeQualifier4,
                  CancelProlongationSubscriptionUseCase::class,
                  null,
                  cancelProlongationDefinition,
                  kind1,
                  list6
               )).also { module5.indexPrimaryType(it) }
            KoinDefinition(module5, factory6)
            // The scenario entry follows the same pattern, with its definition taken from another
            // dispatcher at index 16.
            val scenarioDefinition = app.di.definitions2.DefinitionDispatcher(16)
            val module6 = dsl.module
            val scopeQualifier5 = dsl.scopeQualifier
            val list7: List<KClass<*>> = emptyList()
            val factory7 = FactoryInstanceFactory(               BeanDefinition<Any?>(
                  scopeQualifier5,
                  CancelProlongationLitResSubscriptionScenario::class,
                  null,
                  scenarioDefinition,
                  kind1,
                  list7
               )).also { module6.indexPrimaryType(it) }
            KoinDefinition(module6, factory7)
            // The interview view model is the last entry of the first scope.
            val viewModelDefinition = DefinitionOrContentLambda(23)
            val module7 = dsl.module
            val scopeQualifier6 = dsl.scopeQualifier
            val list8: List<KClass<*>> = emptyList()
            val factory8 = FactoryInstanceFactory(               BeanDefinition<Any?>(
                  scopeQualifier6,
                  BelverexCancelInterviewViewModel::class,
                  null,
                  viewModelDefinition,
                  kind1,
                  list8
               )).also { module7.indexPrimaryType(it) }
            KoinDefinition(module7, factory8)
            // The qualifier is added to the module's scope set only after all its definitions are
            // in place. Loading the module reads this set to declare the scope. As a set, it
            // ignores a second addition of the same qualifier.
            module.scopes.add(qualifier)
            // The second scope is keyed by the result dialog fragment's type, so its single bean
            // resolves only within that fragment's scope.
            val qualifier1 = TypeQualifier(BelverexCancelInterviewResultDialogFragment::class)
            val dsl1 = ScopeDSL(qualifier1, module)
            // Here the definition lambda is a dedicated class, not a case-indexed one.
            val resultViewModelDefinition = BelverexInternalCancelModuleBelverexInternalCancelModuleLambdaInlinedViewModelOfDefaultClosure0x3x1()
            val module8 = dsl1.module
            val scopeQualifier7 = dsl1.scopeQualifier
            val list9: List<KClass<*>> = emptyList()
            val factory9 = FactoryInstanceFactory(               BeanDefinition<Any?>(
                  scopeQualifier7,
                  BelverexCancelInterviewResultViewModel::class,
                  null,
                  resultViewModelDefinition,
                  kind1,
                  list9
               )).also { module8.indexPrimaryType(it) }
            // Only this final entry is wrapped with onOptions, and with null it adds nothing.
            KoinDefinition(module8, factory9).onOptions(null)
            // The result fragment's qualifier is declared on the module the same way as the first
            // scope's, after its one definition.
            module.scopes.add(qualifier1)
            // The router, the analytics and both scopes now live in the module, and Unit signals
            // completion.
            return Unit
         }
      }
   }
}
