// Koin's @PublishedApi internal members (indexPrimaryType, rootScopeQualifier, ...) are called directly below.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import app.lambdas3.DefinitionDispatcher12
import app.lambdas3.DefinitionDispatcher13
import app.lambdas3.DefinitionDispatcher9
import app.lambdas3.DispatchLambda2
import app.lambdas3.LambdaDispatcher12
import app.lambdas3.LambdaDispatcher14
import app.lambdas3.LambdaDispatcher16
import app.lambdas3.LambdaDispatcher18
import app.lambdas3.LambdaDispatcher19
import app.lambdas3.ModuleLambdaDispatcher3
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.unit.DpOffset
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import okhttp3.tls.internal.der.BasicDerAdapter
import okhttp3.tls.internal.der.CertificateAdapters
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import ru.calvovel.android.collections.analytic.SelectionAnalytic
import ru.calvovel.android.collections.analytic.SelectionAnalyticImpl
import ru.calvovel.android.collections.data.CollectionMapper
import ru.calvovel.android.collections.data.SelectionRepositoryImpl
import ru.calvovel.android.collections.di.SelectionModuleSelectionModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.collections.domain.ClearSelectionsCacheUseCase
import ru.calvovel.android.collections.domain.GetSelectionsUseCase
import ru.calvovel.android.collections.domain.IsSelectionsNewUiEnabledUseCase
import ru.calvovel.android.collections.domain.LoadMoreSelectionsUseCase
import ru.calvovel.android.collections.domain.SelectionRepository
import ru.calvovel.android.collections.ui.selections.fragment.AllSelectionsFragment
import ru.calvovel.android.collections.ui.selections.fragment.AllSelectionsViewModel
import ru.calvovel.android.core.db.room.book.my.MyBooksSectionBookCountDao_Impl
import ru.calvovel.android.core.db.room.news.NewsDao_Impl
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genre.RequestGenreByIdUseCase
import ru.calvovel.android.genre.RequestGenreListByUrlUseCase
import ru.calvovel.android.genre.RequestSubgenresScenario
import ru.calvovel.android.genre.domain.ArtTagRepository
import ru.calvovel.android.genres.analytics.GenreAnalytics
import ru.calvovel.android.genres.analytics.GenreAnalyticsImpl
import ru.calvovel.android.genres.analytics.TagsAnalytics
import ru.calvovel.android.genres.analytics.TagsAnalyticsImpl
import ru.calvovel.android.genres.data.ArtTagRepositoryImpl
import ru.calvovel.android.genres.data.GenreLocalDataSource
import ru.calvovel.android.genres.data.GenreMapper
import ru.calvovel.android.genres.data.GenreRemoteDataSource
import ru.calvovel.android.genres.data.GenreRepositoryImpl
import ru.calvovel.android.genres.data.GenreToChildrenLocalDataSource
import ru.calvovel.android.genres.data.TagLocalDataSource
import ru.calvovel.android.genres.di.GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.genres.di.GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x11x1
import ru.calvovel.android.genres.di.GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x11x2
import ru.calvovel.android.genres.di.GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x11x3
import ru.calvovel.android.genres.di.GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x13x1
import ru.calvovel.android.genres.di.GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.genres.di.GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.genres.di.GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.genres.di.GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.genres.di.GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.genres.di.GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x4
import ru.calvovel.android.genres.di.GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x5
import ru.calvovel.android.genres.di.GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x6
import ru.calvovel.android.genres.di.GenreModuleGenreModuleLambdaInlinedViewModelOfDefaultClosure0x11x1
import ru.calvovel.android.genres.domain.GenresClearUseCase
import ru.calvovel.android.genres.domain.GetFirstGenerationSubgenresUseCase
import ru.calvovel.android.genres.domain.GetLocalGenresScenario
import ru.calvovel.android.genres.domain.RequestRootGenresUseCase
import ru.calvovel.android.genres.domain.scenario.GetRootGenresWithFirstGenerationSubsgenreScenario
import ru.calvovel.android.genres.domain.scenario.GetSubgenreListScenario
import ru.calvovel.android.genres.domain.scenario.RequestGenreListItemsScenario
import ru.calvovel.android.genres.domain.scenario.RequestSubgenresAndTagScenario
import ru.calvovel.android.genres.presentation.genreslist.GenresListFragment
import ru.calvovel.android.genres.presentation.genreslist.GenresListViewModel
import ru.calvovel.android.genres.presentation.subgeners.SubGenreListViewModel
import ru.calvovel.android.genres.presentation.subgeners.SubGenresListFragment
import ru.calvovel.android.genres.presentation.ui.fragments.ContentBlockListGenreFragment
import ru.calvovel.android.genres.presentation.ui.fragments.ContentBlockListGenreViewModel
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksFragment
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksViewModel

// Several single-argument lambdas merged into one class; caseIndex selects the body.
class SwitchedLambda(val caseIndex: Int) : (Any?) -> Any? {
   /**
    * invoke branches on caseIndex. Each branch casts value to the one type it expects, so a value
    * of the wrong type makes the cast throw before any work is done. Branches that only build or
    * register something return Unit. Any caseIndex outside 0 to 10, including a negative one,
    * falls to the else branch.
    */
   override fun invoke(value: Any?): Any? {
      when (caseIndex) {
         0 -> {
            // The cast throws if value is null or not a DpOffset; there is no fallback to a zero
            // vector.
            val offset = value as DpOffset
            val converter: TwoWayConverter<Float, AnimationVector1D> = FloatToVector
            // Each Dp is unwrapped to its raw Float through .value, so DpOffset(3.dp, 4.dp)
            // becomes AnimationVector2D(3f, 4f) with the x component first and the y component
            // second.
            return AnimationVector2D(offset.x.value, offset.y.value)
         }
         1 -> {
            val adapters = CertificateAdapters
            // adapter stays null unless one of the two exact strings below matches, so the branch
            // returns null for every other input.
            var adapter: BasicDerAdapter<*>? = null
            // The == here is an equals check on Any?, so value can be of any type. A non-String
            // value, or null, never matches either literal, and the comparison is case- and
            // format-sensitive: a string with extra spaces also falls through.
            if (value == "2.5.29.17") {
               adapter = CertificateAdapters.subjectAlternativeName
            } else if (value == "2.5.29.19") {
               adapter = CertificateAdapters.basicConstraints
            }
            // The result is the chosen adapter or null. Callers must treat null as the case where
            // no adapter is known for the given string.
            return adapter
         }
         2 -> {
            // Branch 2 fills the given Koin Module with the genre definitions, one BeanDefinition
            // at a time. Every definition is indexed into the module as soon as it is built, so
            // the order below is also the order in which definitions are registered; a later
            // definition with the same type and qualifier would be indexed under the same key.
            val module = value as Module
            // This object is the definition lambda that Koin stores in the BeanDefinition and
            // calls when an ArtTagRepositoryImpl has to be built.
            val artTagRepositoryDefinition = GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x1()
            // The root scope qualifier makes this a global definition, resolvable from the root
            // scope rather than from a fragment scope.
            val rootScopeQualifier = ScopeRegistry.Companion.rootScopeQualifier
            val kind = Kind.Singleton
            // The empty list means no secondary types at construction; the interface type is added
            // afterwards by bind, which appends to the definition's secondary types.
            val types = emptyList<KClass<*>>()
            // A SingleInstanceFactory keeps the first built instance and hands it out again. The
            // also block indexes the factory in the module under its primary type,
            // ArtTagRepositoryImpl, straight after construction, which is what lets a lookup by
            // that class find it.
            val factory = SingleInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier,
                  ArtTagRepositoryImpl::class,
                  null,
                  artTagRepositoryDefinition,
                  kind,
                  types
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            // Singletons are queued for eager creation only when the module itself was flagged
            // created-at-start; otherwise they are built on first resolution. Factory definitions
            // below never go through this check.
            if (module._createdAtStart) {
               module.prepareForCreationAtStart(factory)
            }

            // bind adds ArtTagRepository as a secondary type and indexes it too, so a request for
            // the interface returns the same singleton as a request for ArtTagRepositoryImpl.
            // onOptions is given null, so no extra definition options are supplied.
            KoinDefinition(module, factory).onOptions(null).bind(ArtTagRepository::class)
            // TagLocalDataSource follows the same singleton pattern but gets no bind, so it can
            // only be resolved by its concrete class.
            val tagLocalDataSourceDefinition = GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x2()
            val rootScopeQualifier1 = ScopeRegistry.Companion.rootScopeQualifier
            val types1 = emptyList<KClass<*>>()
            val factory1 = SingleInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier1,
                  TagLocalDataSource::class,
                  null,
                  tagLocalDataSourceDefinition,
                  kind,
                  types1
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            if (module._createdAtStart) {
               module.prepareForCreationAtStart(factory1)
            }

            KoinDefinition(module, factory1).onOptions(null)
            // GenreLocalDataSource is another unbound singleton registered under the root scope,
            // with the same created-at-start check.
            val genreLocalDataSourceDefinition = GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x3()
            val rootScopeQualifier2 = ScopeRegistry.Companion.rootScopeQualifier
            val types2 = emptyList<KClass<*>>()
            val factory2 = SingleInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier2,
                  GenreLocalDataSource::class,
                  null,
                  genreLocalDataSourceDefinition,
                  kind,
                  types2
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            if (module._createdAtStart) {
               module.prepareForCreationAtStart(factory2)
            }

            KoinDefinition(module, factory2).onOptions(null)
            // GenreToChildrenLocalDataSource is registered the same way: root scope, singleton
            // kind, indexed under its own class only.
            val genreToChildrenDefinition = GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x4()
            val rootScopeQualifier3 = ScopeRegistry.Companion.rootScopeQualifier
            val types3 = emptyList<KClass<*>>()
            val factory3 = SingleInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier3,
                  GenreToChildrenLocalDataSource::class,
                  null,
                  genreToChildrenDefinition,
                  kind,
                  types3
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            if (module._createdAtStart) {
               module.prepareForCreationAtStart(factory3)
            }

            KoinDefinition(module, factory3).onOptions(null)
            // GenreRemoteDataSource is the last root-scope singleton before the switch to factory
            // definitions.
            val genreRemoteDataSourceDefinition = GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x5()
            val rootScopeQualifier4 = ScopeRegistry.Companion.rootScopeQualifier
            val types4 = emptyList<KClass<*>>()
            val factory4 = SingleInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier4,
                  GenreRemoteDataSource::class,
                  null,
                  genreRemoteDataSourceDefinition,
                  kind,
                  types4
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            if (module._createdAtStart) {
               module.prepareForCreationAtStart(factory4)
            }

            KoinDefinition(module, factory4).onOptions(null)
            // GenreMapper gets its own definition lambda, built fresh for this registration.
            val genreMapperDefinition = GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x1()
            val rootScopeQualifier5 = ScopeRegistry.Companion.rootScopeQualifier
            // From here on the definitions use Kind.Factory, so each resolution builds a new
            // instance. The kind must match the helper that creates the definition:
            // SingleInstanceFactory for Singleton, FactoryInstanceFactory for Factory.
            val kind1 = Kind.Factory
            val types5 = emptyList<KClass<*>>()
            // FactoryInstanceFactory has no created-at-start handling here, so no eager-creation
            // check follows it.
            val factory5 = FactoryInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier5,
                  GenreMapper::class,
                  null,
                  genreMapperDefinition,
                  kind1,
                  types5
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            KoinDefinition(module, factory5).onOptions(null)
            // GenreRepositoryImpl goes back to a singleton by reusing kind, which still holds
            // Kind.Singleton; kind and kind1 are shared by every later definition, so changing
            // either one changes all definitions that use it.
            val genreRepositoryDefinition = GenreModuleGenreModuleLambdaInlinedSingleOfDefaultClosure0x6()
            val rootScopeQualifier6 = ScopeRegistry.Companion.rootScopeQualifier
            val types6 = emptyList<KClass<*>>()
            val factory6 = SingleInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier6,
                  GenreRepositoryImpl::class,
                  null,
                  genreRepositoryDefinition,
                  kind,
                  types6
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            if (module._createdAtStart) {
               module.prepareForCreationAtStart(factory6)
            }

            // Binding GenreRepository lets consumers ask for the interface and still get the
            // single GenreRepositoryImpl instance.
            KoinDefinition(module, factory6).onOptions(null).bind(GenreRepository::class)
            // The definition passed here is an instance of LambdaDispatcher14 built with an index
            // argument; what it constructs is decided inside that class, not in this file.
            val genresClearDefinition = LambdaDispatcher14(4)
            val rootScopeQualifier7 = ScopeRegistry.Companion.rootScopeQualifier
            val types7 = emptyList<KClass<*>>()
            val factory7 = FactoryInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier7,
                  GenresClearUseCase::class,
                  null,
                  genresClearDefinition,
                  kind1,
                  types7
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            KoinDefinition(module, factory7)
            // RequestGenreByIdUseCase is a root-scope factory whose definition comes from
            // ModuleLambdaDispatcher3 with its own index argument.
            val requestGenreByIdDefinition = ModuleLambdaDispatcher3(3)
            val rootScopeQualifier8 = ScopeRegistry.Companion.rootScopeQualifier
            val types8 = emptyList<KClass<*>>()
            val factory8 = FactoryInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier8,
                  RequestGenreByIdUseCase::class,
                  null,
                  requestGenreByIdDefinition,
                  kind1,
                  types8
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            KoinDefinition(module, factory8)
            // RequestRootGenresUseCase is another root-scope factory, so every resolution creates
            // a new instance.
            val requestRootGenresDefinition = GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x2()
            val rootScopeQualifier9 = ScopeRegistry.Companion.rootScopeQualifier
            val types9 = emptyList<KClass<*>>()
            val factory9 = FactoryInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier9,
                  RequestRootGenresUseCase::class,
                  null,
                  requestRootGenresDefinition,
                  kind1,
                  types9
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            KoinDefinition(module, factory9).onOptions(null)
            // RequestSubgenresAndTagScenario is registered as a root-scope factory with a
            // LambdaDispatcher16 definition.
            val requestSubgenresAndTagDefinition = LambdaDispatcher16(4)
            val rootScopeQualifier10 = ScopeRegistry.Companion.rootScopeQualifier
            val types10 = emptyList<KClass<*>>()
            val factory10 = FactoryInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier10,
                  RequestSubgenresAndTagScenario::class,
                  null,
                  requestSubgenresAndTagDefinition,
                  kind1,
                  types10
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            KoinDefinition(module, factory10)
            // RequestSubgenresScenario closes the run of root-scope factories before the first
            // fragment scope is opened.
            val requestSubgenresDefinition = GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x3()
            val rootScopeQualifier11 = ScopeRegistry.Companion.rootScopeQualifier
            val types11 = emptyList<KClass<*>>()
            val factory11 = FactoryInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier11,
                  RequestSubgenresScenario::class,
                  null,
                  requestSubgenresDefinition,
                  kind1,
                  types11
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            KoinDefinition(module, factory11).onOptions(null)
            // The TypeQualifier for GenresListFragment names a scope. ScopeDSL pairs that
            // qualifier with the same module, so the definitions built through it are scoped to
            // the fragment rather than to the root.
            val qualifier = TypeQualifier(GenresListFragment::class)
            val dsl = ScopeDSL(qualifier, module)
            val genresListViewModelDefinition = GenreModuleGenreModuleLambdaInlinedViewModelOfDefaultClosure0x11x1()
            // dsl.module is the module passed into ScopeDSL, so the scoped definitions are indexed
            // into the same module as the root ones. Only their scope qualifier differs.
            val module1 = dsl.module
            val scopeQualifier = dsl.scopeQualifier
            val types12 = emptyList<KClass<*>>()
            // As a scoped factory, a new GenresListViewModel is built on each resolution, and only
            // from a scope carrying the GenresListFragment qualifier.
            val factory12 = FactoryInstanceFactory(
               BeanDefinition(
                  scopeQualifier,
                  GenresListViewModel::class,
                  null,
                  genresListViewModelDefinition,
                  kind1,
                  types12
               )).also { instanceFactory -> module1.indexPrimaryType(instanceFactory) }
            KoinDefinition(module1, factory12).onOptions(null)
            // RequestGenreListItemsScenario is scoped to the same fragment, so the view model
            // above can resolve it from within that scope.
            val requestGenreListItemsDefinition = GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x11x1()
            val module2 = dsl.module
            val scopeQualifier1 = dsl.scopeQualifier
            val types13 = emptyList<KClass<*>>()
            val factory13 = FactoryInstanceFactory(
               BeanDefinition(
                  scopeQualifier1,
                  RequestGenreListItemsScenario::class,
                  null,
                  requestGenreListItemsDefinition,
                  kind1,
                  types13
               )).also { instanceFactory -> module2.indexPrimaryType(instanceFactory) }
            KoinDefinition(module2, factory13).onOptions(null)
            // GetLocalGenresScenario is also scoped to GenresListFragment, with a
            // DefinitionDispatcher9 instance as its definition.
            val getLocalGenresDefinition = DefinitionDispatcher9(3)
            val module3 = dsl.module
            val scopeQualifier2 = dsl.scopeQualifier
            val types14 = emptyList<KClass<*>>()
            val factory14 = FactoryInstanceFactory(
               BeanDefinition(
                  scopeQualifier2,
                  GetLocalGenresScenario::class,
                  null,
                  getLocalGenresDefinition,
                  kind1,
                  types14
               )).also { instanceFactory -> module3.indexPrimaryType(instanceFactory) }
            KoinDefinition(module3, factory14)
            // GetRootGenresWithFirstGenerationSubsgenreScenario joins the same scope. It takes the
            // qualifier from dsl again, which equals qualifier.
            val getRootGenresDefinition = GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x11x2()
            val module4 = dsl.module
            val scopeQualifier3 = dsl.scopeQualifier
            val types15 = emptyList<KClass<*>>()
            val factory15 = FactoryInstanceFactory(
               BeanDefinition(
                  scopeQualifier3,
                  GetRootGenresWithFirstGenerationSubsgenreScenario::class,
                  null,
                  getRootGenresDefinition,
                  kind1,
                  types15
               )).also { instanceFactory -> module4.indexPrimaryType(instanceFactory) }
            KoinDefinition(module4, factory15).onOptions(null)
            // GetFirstGenerationSubgenresUseCase is the last definition in the GenresListFragment
            // scope.
            val getFirstGenerationSubgenresDefinition = GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x11x3()
            val module5 = dsl.module
            val scopeQualifier4 = dsl.scopeQualifier
            val types16 = emptyList<KClass<*>>()
            val factory16 = FactoryInstanceFactory(
               BeanDefinition(
                  scopeQualifier4,
                  GetFirstGenerationSubgenresUseCase::class,
                  null,
                  getFirstGenerationSubgenresDefinition,
                  kind1,
                  types16
               )).also { instanceFactory -> module5.indexPrimaryType(instanceFactory) }
            KoinDefinition(module5, factory16).onOptions(null)
            // Adding the qualifier to module.scopes records the scope as declared by this module.
            // This happens only after all five scoped definitions have been indexed.
            module.scopes.add(qualifier)
            // The SubGenresListFragment scope holds a single definition, its view model.
            val qualifier1 = TypeQualifier(SubGenresListFragment::class)
            val dsl1 = ScopeDSL(qualifier1, module)
            val subGenreListViewModelDefinition = LambdaDispatcher18(3)
            val module6 = dsl1.module
            val scopeQualifier5 = dsl1.scopeQualifier
            val types17 = emptyList<KClass<*>>()
            val factory17 = FactoryInstanceFactory(
               BeanDefinition(
                  scopeQualifier5,
                  SubGenreListViewModel::class,
                  null,
                  subGenreListViewModelDefinition,
                  kind1,
                  types17
               )).also { instanceFactory -> module6.indexPrimaryType(instanceFactory) }
            KoinDefinition(module6, factory17)
            // Records the SubGenresListFragment scope, which the module now declares.
            module.scopes.add(qualifier1)
            // The ContentBlockListGenreFragment scope holds two definitions: the view model and
            // the GetSubgenreListScenario it can resolve within the same scope.
            val qualifier2 = TypeQualifier(ContentBlockListGenreFragment::class)
            val dsl2 = ScopeDSL(qualifier2, module)
            val contentBlockListGenreViewModelDefinition = LambdaDispatcher19(3)
            val module7 = dsl2.module
            val scopeQualifier6 = dsl2.scopeQualifier
            val types18 = emptyList<KClass<*>>()
            val factory18 = FactoryInstanceFactory(
               BeanDefinition(
                  scopeQualifier6,
                  ContentBlockListGenreViewModel::class,
                  null,
                  contentBlockListGenreViewModelDefinition,
                  kind1,
                  types18
               )).also { instanceFactory -> module7.indexPrimaryType(instanceFactory) }
            KoinDefinition(module7, factory18)
            val getSubgenreListDefinition = GenreModuleGenreModuleLambdaInlinedFactoryOfDefaultClosure0x13x1()
            val module8 = dsl2.module
            val scopeQualifier7 = dsl2.scopeQualifier
            val types19 = emptyList<KClass<*>>()
            val factory19 = FactoryInstanceFactory(
               BeanDefinition(
                  scopeQualifier7,
                  GetSubgenreListScenario::class,
                  null,
                  getSubgenreListDefinition,
                  kind1,
                  types19
               )).also { instanceFactory -> module8.indexPrimaryType(instanceFactory) }
            KoinDefinition(module8, factory19).onOptions(null)
            // Records the ContentBlockListGenreFragment scope only after both of its definitions
            // are indexed.
            module.scopes.add(qualifier2)
            // Back in the root scope: GenreAnalyticsImpl is a factory, so each consumer gets a new
            // instance.
            val genreAnalyticsDefinition = DefinitionDispatcher12(3)
            val rootScopeQualifier12 = ScopeRegistry.Companion.rootScopeQualifier
            val types20 = emptyList<KClass<*>>()
            val factory20 = FactoryInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier12,
                  GenreAnalyticsImpl::class,
                  null,
                  genreAnalyticsDefinition,
                  kind1,
                  types20
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            // The cast to KoinDefinition<out GenreAnalytics> gives bind a receiver whose type
            // matches GenreAnalytics::class, so a request for the interface resolves through this
            // factory.
            val genreAnalyticsBinding = KoinDefinition(module, factory20)
            (genreAnalyticsBinding as KoinDefinition<out GenreAnalytics>).bind(GenreAnalytics::class)
            // TagsAnalyticsImpl repeats the analytics pattern: a root factory, then a cast and a
            // bind to TagsAnalytics.
            val tagsAnalyticsDefinition = DefinitionDispatcher13(3)
            val rootScopeQualifier13 = ScopeRegistry.Companion.rootScopeQualifier
            val types21 = emptyList<KClass<*>>()
            val factory21 = FactoryInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier13,
                  TagsAnalyticsImpl::class,
                  null,
                  tagsAnalyticsDefinition,
                  kind1,
                  types21
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            val tagsAnalyticsBinding = KoinDefinition(module, factory21)
            (tagsAnalyticsBinding as KoinDefinition<out TagsAnalytics>).bind(TagsAnalytics::class)
            // RequestGenreListByUrlUseCase is a root-scope factory with no secondary type.
            val requestGenreListByUrlDefinition = DispatchLambda2(5)
            val rootScopeQualifier14 = ScopeRegistry.Companion.rootScopeQualifier
            val types22 = emptyList<KClass<*>>()
            val factory22 = FactoryInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier14,
                  RequestGenreListByUrlUseCase::class,
                  null,
                  requestGenreListByUrlDefinition,
                  kind1,
                  types22
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            KoinDefinition(module, factory22)
            // The GenreBooksFragment scope holds only GenreBooksViewModel.
            val qualifier3 = TypeQualifier(GenreBooksFragment::class)
            val dsl3 = ScopeDSL(qualifier3, module)
            val genreBooksViewModelDefinition = LambdaDispatcher12(2)
            val module9 = dsl3.module
            val scopeQualifier8 = dsl3.scopeQualifier
            val types23 = emptyList<KClass<*>>()
            val factory23 = FactoryInstanceFactory(
               BeanDefinition(
                  scopeQualifier8,
                  GenreBooksViewModel::class,
                  null,
                  genreBooksViewModelDefinition,
                  kind1,
                  types23
               )).also { instanceFactory -> module9.indexPrimaryType(instanceFactory) }
            KoinDefinition(module9, factory23)
            // The fourth and last scope qualifier added by this branch.
            module.scopes.add(qualifier3)
            // The branch works only by changing the module, so its result carries no data.
            return Unit
         }
         3 -> {
            val saver: Saver<AnnotatedString, Any> = AnnotatedStringSaver
            // The Float becomes the BaselineShift multiplier unchanged: 0.5f gives
            // BaselineShift(0.5f). A null or non-Float value makes the cast throw.
            return BaselineShift(value as Float)
         }
         4 -> {
            // Any CharSequence is accepted (String, StringBuilder, AnnotatedString and so on); the
            // result is always a String.
            val sequence = value as CharSequence
            return sequence.toString()
         }
         5 -> {
            // This branch only checks the receiver type: it throws for anything other than a
            // ClassSerialDescriptorBuilder and adds no elements to it.
            val builder = value as ClassSerialDescriptorBuilder
            return Unit
         }
         6 -> {
            // Branch 6 registers the selections definitions into the given module, using the same
            // index-then-wrap pattern as branch 2.
            val module = value as Module
            val isSelectionsNewUiEnabledDefinition = SelectionModuleSelectionModuleLambdaInlinedFactoryOfDefaultClosure0x1()
            val rootScopeQualifier = ScopeRegistry.Companion.rootScopeQualifier
            // Unlike branch 2, kind starts as Kind.Factory here, and kind1 is the singleton kind,
            // so the meaning of the two names is swapped between the branches.
            val kind = Kind.Factory
            val types = emptyList<KClass<*>>()
            // A factory definition, so no created-at-start check follows.
            val factory = FactoryInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier,
                  IsSelectionsNewUiEnabledUseCase::class,
                  null,
                  isSelectionsNewUiEnabledDefinition,
                  kind,
                  types
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            KoinDefinition(module, factory).onOptions(null)
            // GetSelectionsUseCase uses a LambdaDispatcher12 instance with a different index
            // argument from the one used for GenreBooksViewModel.
            val getSelectionsDefinition = LambdaDispatcher12(6)
            val rootScopeQualifier1 = ScopeRegistry.Companion.rootScopeQualifier
            val types1 = emptyList<KClass<*>>()
            val factory1 = FactoryInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier1,
                  GetSelectionsUseCase::class,
                  null,
                  getSelectionsDefinition,
                  kind,
                  types1
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            KoinDefinition(module, factory1)
            // LoadMoreSelectionsUseCase is a root-scope factory.
            val loadMoreSelectionsDefinition = LambdaDispatcher14(11)
            val rootScopeQualifier2 = ScopeRegistry.Companion.rootScopeQualifier
            val types2 = emptyList<KClass<*>>()
            val factory2 = FactoryInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier2,
                  LoadMoreSelectionsUseCase::class,
                  null,
                  loadMoreSelectionsDefinition,
                  kind,
                  types2
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            KoinDefinition(module, factory2)
            // ClearSelectionsCacheUseCase is registered the same way, with a
            // ModuleLambdaDispatcher3 definition.
            val clearSelectionsCacheDefinition = ModuleLambdaDispatcher3(10)
            val rootScopeQualifier3 = ScopeRegistry.Companion.rootScopeQualifier
            val types3 = emptyList<KClass<*>>()
            val factory3 = FactoryInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier3,
                  ClearSelectionsCacheUseCase::class,
                  null,
                  clearSelectionsCacheDefinition,
                  kind,
                  types3
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            KoinDefinition(module, factory3)
            val selectionRepositoryDefinition = LambdaDispatcher16(12)
            val rootScopeQualifier4 = ScopeRegistry.Companion.rootScopeQualifier
            // SelectionRepositoryImpl is the only singleton in this branch, so it alone gets a
            // SingleInstanceFactory and the created-at-start check.
            val kind1 = Kind.Singleton
            val types4 = emptyList<KClass<*>>()
            val factory4 = SingleInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier4,
                  SelectionRepositoryImpl::class,
                  null,
                  selectionRepositoryDefinition,
                  kind1,
                  types4
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            // Eager creation is queued only when the module was declared created-at-start.
            if (module._createdAtStart) {
               module.prepareForCreationAtStart(factory4)
            }

            (KoinDefinition(module, factory4) as KoinDefinition<out SelectionRepository>).bind(SelectionRepository::class)
            // The later definitions go back to kind, which still holds Kind.Factory, so
            // CollectionMapper is rebuilt on each resolution.
            val collectionMapperDefinition = DefinitionDispatcher9(10)
            val rootScopeQualifier5 = ScopeRegistry.Companion.rootScopeQualifier
            val types5 = emptyList<KClass<*>>()
            val factory5 = FactoryInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier5,
                  CollectionMapper::class,
                  null,
                  collectionMapperDefinition,
                  kind,
                  types5
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            KoinDefinition(module, factory5)
            // SelectionAnalyticImpl is a root factory. The cast on the next statement lets it be
            // bound to SelectionAnalytic.
            val selectionAnalyticDefinition = LambdaDispatcher18(11)
            val rootScopeQualifier6 = ScopeRegistry.Companion.rootScopeQualifier
            val types6 = emptyList<KClass<*>>()
            val factory6 = FactoryInstanceFactory(
               BeanDefinition(
                  rootScopeQualifier6,
                  SelectionAnalyticImpl::class,
                  null,
                  selectionAnalyticDefinition,
                  kind,
                  types6
               )).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
            val selectionAnalyticBinding = KoinDefinition(module, factory6)
            (selectionAnalyticBinding as KoinDefinition<out SelectionAnalytic>).bind(SelectionAnalytic::class)
            // The AllSelectionsFragment scope holds only AllSelectionsViewModel, built per
            // resolution inside that scope.
            val qualifier = TypeQualifier(AllSelectionsFragment::class)
            val dsl = ScopeDSL(qualifier, module)
            val allSelectionsViewModelDefinition = LambdaDispatcher19(10)
            val module1 = dsl.module
            val scopeQualifier = dsl.scopeQualifier
            val types7 = emptyList<KClass<*>>()
            val factory7 = FactoryInstanceFactory(
               BeanDefinition(
                  scopeQualifier,
                  AllSelectionsViewModel::class,
                  null,
                  allSelectionsViewModelDefinition,
                  kind,
                  types7
               )).also { instanceFactory -> module1.indexPrimaryType(instanceFactory) }
            KoinDefinition(module1, factory7)
            // The scope is recorded in module.scopes after its definition, the same order branch 2
            // uses.
            module.scopes.add(qualifier)
            return Unit
         }
         7 -> {
            // Branch 7 runs on a connection the caller supplies; it does not open or close the
            // connection itself.
            val _connection = value as SQLiteConnection
            val companion: MyBooksSectionBookCountDao_Impl.Companion = MyBooksSectionBookCountDao_Impl.Companion
            // The statement has no WHERE clause, so it removes every row of section_book_count; an
            // empty table is left unchanged.
            val sql = "DELETE FROM section_book_count"
            val _stmt: SQLiteStatement = _connection.prepare(sql)

            try {
               // A DELETE returns no result rows, so a single step() runs it to completion.
               _stmt.step()
            } finally {
               // Closing in finally releases the prepared statement even when step() throws, and
               // the exception still propagates to the caller.
               _stmt.close()
            }

            return Unit
         }
         8 -> {
            // Only the String cast is checked; null or another type throws, and otherwise the
            // branch returns Unit.
            val it = value as String
            return Unit
         }
         9 -> {
            // The value must be a Boolean, not null; any Boolean value produces Unit.
            val it = value as Boolean
            return Unit
         }
         10 -> {
            // Branch 10 mirrors branch 7 but targets the news table on the caller's connection.
            val _connection = value as SQLiteConnection
            val companion: NewsDao_Impl.Companion = NewsDao_Impl.Companion
            // Without a WHERE clause every news row is deleted.
            val sql = "DELETE FROM news"
            val _stmt: SQLiteStatement = _connection.prepare(sql)

            try {
               // One step() completes the delete, and the finally block that follows frees the
               // statement whether or not it fails.
               _stmt.step()
            } finally {
               _stmt.close()
            }

            return Unit
         }
         else -> {
            // Every unmatched caseIndex lands here, so such a call must pass a non-null Boolean or
            // the cast throws.
            val it = value as Boolean
            return Unit
         }
      }
   }
}
