// Module._createdAtStart and Module.prepareForCreationAtStart are Koin's published-internal API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity.compose

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.platform.LocalContext
import androidx.window.layout.WindowMetricsCalculator
import builders.ScopeDefinitions
import com.bumptech.glide.RequestBuilder
import kotlin.reflect.KClass
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import org.koin.dsl.binds
import app.di.LambdaDispatcher3 as DataSourceDefinitions
import app.di.definitions.DiDefinitionLambda as MaterialsDefinitions
import ru.calvovel.android.artfiles.data.ArtFilesLocalDataSource
import ru.calvovel.android.artfiles.data.ArtFilesMapper
import ru.calvovel.android.artfiles.data.ArtFilesRemoteDataSource
import ru.calvovel.android.artfiles.data.ArtFilesRepositoryImpl
import ru.calvovel.android.artfiles.data.CommonArtFileMapper
import ru.calvovel.android.artfiles.data.audio.ArtFilesResponseAudioFiltrator
import ru.calvovel.android.artfiles.data.audio.ArtFilesResponseAudioMapper
import ru.calvovel.android.artfiles.data.audioserial.ArtFilesResponseAudioSerialFiltrator
import ru.calvovel.android.artfiles.data.audioserial.ArtFilesResponseAudioSerialMapper
import ru.calvovel.android.artfiles.data.epub.ArtFilesResponseEpubFiltrator
import ru.calvovel.android.artfiles.data.epub.ArtFilesResponseEpubMapper
import ru.calvovel.android.artfiles.data.fb3.ArtFilesResponseFb3Filtrator
import ru.calvovel.android.artfiles.data.fb3.ArtFilesResponseFb3Mapper
import ru.calvovel.android.artfiles.data.link.ArtFilesLinkRepositoryImpl
import ru.calvovel.android.artfiles.data.pdf.ArtFilesResponsePdfFiltrator
import ru.calvovel.android.artfiles.data.pdf.ArtFilesResponsePdfMapper
import ru.calvovel.android.artfiles.data.podcast.ArtFilesResponsePodcastCollectionMapper
import ru.calvovel.android.artfiles.data.webtoon.ArtFilesResponseWebtoonChapterMapper
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x12
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x13
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x14
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x15
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x16
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x17
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x18
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x19
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.artfiles.domain.ArtFilesOwnerTypeFactory
import ru.calvovel.android.artfiles.domain.ArtFilesRepository
import ru.calvovel.android.artfiles.domain.GetAdditionMaterialsUseCase
import ru.calvovel.android.artfiles.domain.GetArtFileFromLocalStorageUseCase
import ru.calvovel.android.artfiles.domain.GetArtFilesUseCase
import ru.calvovel.android.artfiles.domain.GetArtFilesWithUnavailableUseCase
import ru.calvovel.android.artfiles.domain.GetBookIdWithNewArtFilesUseCase
import ru.calvovel.android.artfiles.domain.link.ArtFilesLinkRepository
import ru.calvovel.android.artfiles.domain.link.GetArtFilesLinkUseCase
import ru.calvovel.android.artfiles.domain.link.GetArtFilesManifestUseCase
import ru.calvovel.android.artfiles.domain.link.IsNeedToUseArtFileLinkForAudioUseCase
import ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.playerx.services.player.interactors.PlayerXObjectInteractor
import ru.calvovel.android.playerx.ui.player.compose.roundCorners
import ru.calvovel.android.reader.readernew.additional.search.presentation.ReaderSearchViewModel
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier

/**
 * Acts as a single-argument function whose behaviour is chosen by the integer id fixed at
 * construction, so one class can stand in for many unrelated callbacks. invoke switches on id,
 * casts the untyped argument to the type that branch expects, and returns either a computed value,
 * the argument itself, a constant, or Unit after a side effect. The two largest branches fill a
 * Koin Module in place with definitions for art-files mappers, filtrators, data sources,
 * repositories and use cases, and for a reader search view model plus a named scope. The other
 * branches cover finding the hosting Activity from a composition local, configuring a JSON
 * builder, navigation, player mapping and image request styling. The instance holds no state apart
 * from id, so calls do not depend on each other or on their order.
 */
class ComposeLambdaDispatcher(val id: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p1 with a plain as, so an argument of the wrong type throws
     * ClassCastException instead of yielding null. Only ids 0 through 11 do work or return a
     * value; 12 and any other id return Unit. The result is typed Any?, so callers must cast it
     * back to what their branch produces.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                // The accessor scope is what lets LocalContext.currentValue be read here outside a
                // composable body; any other argument fails this cast.
                val scope = p1 as CompositionLocalAccessorScope
                // Stays null unless an Activity turns up in the chain, so the branch returns null
                // for an application context or for any context that is not a ContextWrapper.
                var context: Context? = null
                // Walk the wrapper chain until an Activity is found
                var currentValue: Context? = with(scope) { LocalContext.currentValue }
                // Activity is itself a ContextWrapper, so it is tested inside the loop. For
                // example, a theme wrapper around an Activity fails the Activity check on the
                // first pass, moves to its base context, and matches on the second pass.
                while (currentValue is ContextWrapper) {
                    if (currentValue is Activity) {
                        context = currentValue
                        break
                    }
                    // If the base context is null or not a wrapper, the loop condition fails and
                    // the search ends with context still null.
                    currentValue = currentValue.baseContext
                }
                // This cast cannot fail, because context is only ever assigned a value that passed
                // the Activity check.
                context as Activity?
            }
            // Returns the constant true whatever the argument is.
            1 -> true
            2 -> Unit
            // Returns the same object it receives, only checked to be a WindowMetricsCalculator;
            // any other type throws here.
            3 -> p1 as WindowMetricsCalculator
            4 -> {
                // Every definition below goes into this module with the root scope qualifier, a
                // null name qualifier and an empty list of secondary types, so each one is looked
                // up by its class alone.
                val module = p1 as Module
                // The dispatcher with id 0 is passed as the definition function, which Koin calls
                // each time an ArtFilesOwnerTypeFactory is requested.
                val ownerTypeFactoryDefinition = lambdas.LambdaDispatcher(0)
                val companion = ScopeRegistry.Companion
                val rootScopeQualifier = companion.rootScopeQualifier
                // Shared by every factory definition in this branch; the singleton definitions use
                // kind1 further down.
                val kind = Kind.Factory
                val list = emptyList<KClass<*>>()
                // A FactoryInstanceFactory builds a new instance on every resolution. Registration
                // happens inside also through indexPrimaryType, so the module already holds the
                // definition before the KoinDefinition wrapper is built.
                val factory = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier,
                        ArtFilesOwnerTypeFactory::class, null, ownerTypeFactoryDefinition, kind, list)).also { module.indexPrimaryType(it) }
                // The wrapper is not kept; it only matters where bind, binds or onOptions is
                // chained onto it, since those calls act through the module and factory it
                // carries.
                KoinDefinition(module, factory)
                // Same pattern as above: a function object built from an id becomes the definition
                // for GetArtFilesUseCase.
                val getArtFilesDefinition = app.di.DefinitionDispatcher2(1)
                val rootScopeQualifier1 = companion.rootScopeQualifier
                val list1 = emptyList<KClass<*>>()
                val factory1 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier1,
                        GetArtFilesUseCase::class, null, getArtFilesDefinition, kind, list1)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory1)
                val localStorageDefinition = app.di.definitions.DiDefinitionLambda(2)
                val rootScopeQualifier2 = companion.rootScopeQualifier
                val list2 = emptyList<KClass<*>>()
                val factory2 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier2,
                        GetArtFileFromLocalStorageUseCase::class, null, localStorageDefinition, kind, list2)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory2)
                // MaterialsDefinitions is an import alias for
                // app.di.definitions.DiDefinitionLambda.
                val additionMaterialsDefinition = MaterialsDefinitions(2)
                val rootScopeQualifier3 = companion.rootScopeQualifier
                val list3 = emptyList<KClass<*>>()
                val factory3 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier3,
                        GetAdditionMaterialsUseCase::class, null, additionMaterialsDefinition, kind, list3)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory3)
                val repositoryDefinition = app.di.LambdaDispatcher2(1)
                val rootScopeQualifier4 = companion.rootScopeQualifier
                // Singleton kind pairs with SingleInstanceFactory, which builds the instance on
                // first request and hands the same one back on every later request.
                val kind1 = Kind.Singleton
                val list4 = emptyList<KClass<*>>()
                // The repository is registered under its implementation class first; the interface
                // is added as a secondary type after the eager-creation check.
                val factory4 = SingleInstanceFactory(BeanDefinition(rootScopeQualifier4,
                        ArtFilesRepositoryImpl::class, null, repositoryDefinition, kind1, list4)).also { module.indexPrimaryType(it) }
                // When the module was declared with creation at start, prepareForCreationAtStart
                // marks this factory so the instance is built while Koin starts instead of on
                // first lookup. It runs after indexing so the marked factory is the one already in
                // the module.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                // bind adds ArtFilesRepository as a secondary type, so a lookup by the interface
                // and a lookup by ArtFilesRepositoryImpl both reach the same singleton.
                KoinDefinition(module, factory4).bind(ArtFilesRepository::class)
                // The generated class is instantiated and used directly as the definition function
                // for ArtFilesMapper.
                val artFilesMapperDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val rootScopeQualifier5 = companion.rootScopeQualifier
                val list5 = emptyList<KClass<*>>()
                val factory5 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier5,
                        ArtFilesMapper::class, null, artFilesMapperDefinition, kind, list5)).also { module.indexPrimaryType(it) }
                // With a null argument onOptions applies no extra options and leaves the
                // definition as it was registered.
                KoinDefinition(module, factory5).onOptions(null)
                val audioMapperDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val rootScopeQualifier6 = companion.rootScopeQualifier
                val list6 = emptyList<KClass<*>>()
                val factory6 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier6,
                        ArtFilesResponseAudioMapper::class, null, audioMapperDefinition, kind, list6)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory6).onOptions(null)
                val audioSerialMapperDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val rootScopeQualifier7 = companion.rootScopeQualifier
                val list7 = emptyList<KClass<*>>()
                val factory7 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier7,
                        ArtFilesResponseAudioSerialMapper::class, null, audioSerialMapperDefinition, kind, list7)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory7).onOptions(null)
                // Registers ArtFilesResponsePodcastCollectionMapper as a factory under its own
                // class key.
                val podcastCollectionMapperDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val rootScopeQualifier8 = companion.rootScopeQualifier
                val list8 = emptyList<KClass<*>>()
                val factory8 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier8,
                        ArtFilesResponsePodcastCollectionMapper::class, null, podcastCollectionMapperDefinition, kind, list8)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory8).onOptions(null)
                val pdfMapperDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val rootScopeQualifier9 = companion.rootScopeQualifier
                val list9 = emptyList<KClass<*>>()
                val factory9 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier9,
                        ArtFilesResponsePdfMapper::class, null, pdfMapperDefinition, kind, list9)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory9).onOptions(null)
                val webtoonChapterMapperDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                val rootScopeQualifier10 = companion.rootScopeQualifier
                val list10 = emptyList<KClass<*>>()
                val factory10 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier10,
                        ArtFilesResponseWebtoonChapterMapper::class, null, webtoonChapterMapperDefinition, kind, list10)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory10).onOptions(null)
                val epubMapperDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x7()
                val rootScopeQualifier11 = companion.rootScopeQualifier
                val list11 = emptyList<KClass<*>>()
                val factory11 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier11,
                        ArtFilesResponseEpubMapper::class, null, epubMapperDefinition, kind, list11)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory11).onOptions(null)
                val fb3MapperDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x8()
                val rootScopeQualifier12 = companion.rootScopeQualifier
                val list12 = emptyList<KClass<*>>()
                val factory12 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier12,
                        ArtFilesResponseFb3Mapper::class, null, fb3MapperDefinition, kind, list12)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory12).onOptions(null)
                val commonMapperDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x9()
                val rootScopeQualifier13 = companion.rootScopeQualifier
                val list13 = emptyList<KClass<*>>()
                val factory13 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier13,
                        CommonArtFileMapper::class, null, commonMapperDefinition, kind, list13)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory13).onOptions(null)
                // The Room type converter is registered as a factory without an onOptions call,
                // like the first use case definitions above.
                val typeConverterDefinition = app.di.DispatchingFunction2(1)
                val rootScopeQualifier14 = companion.rootScopeQualifier
                val list14 = emptyList<KClass<*>>()
                val factory14 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier14,
                        ArtFileTypeConverter::class, null, typeConverterDefinition, kind, list14)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory14)
                // From here to the remote data source, each filtrator gets its own factory
                // definition, keyed by its own class, in the same three steps: definition, factory
                // with indexing, wrapper with onOptions(null).
                val audioFiltratorDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x10()
                val rootScopeQualifier15 = companion.rootScopeQualifier
                val list15 = emptyList<KClass<*>>()
                val factory15 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier15,
                        ArtFilesResponseAudioFiltrator::class, null, audioFiltratorDefinition, kind, list15)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory15).onOptions(null)
                val audioSerialFiltratorDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x11()
                val rootScopeQualifier16 = companion.rootScopeQualifier
                val list16 = emptyList<KClass<*>>()
                val factory16 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier16,
                        ArtFilesResponseAudioSerialFiltrator::class, null, audioSerialFiltratorDefinition, kind, list16)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory16).onOptions(null)
                // Registers ArtFilesResponsePdfFiltrator as a factory under its own class key.
                val pdfFiltratorDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x10()
                val rootScopeQualifier17 = companion.rootScopeQualifier
                val list17 = emptyList<KClass<*>>()
                val factory17 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier17,
                        ArtFilesResponsePdfFiltrator::class, null, pdfFiltratorDefinition, kind, list17)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory17).onOptions(null)
                val epubFiltratorDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x11()
                val rootScopeQualifier18 = companion.rootScopeQualifier
                val list18 = emptyList<KClass<*>>()
                val factory18 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier18,
                        ArtFilesResponseEpubFiltrator::class, null, epubFiltratorDefinition, kind, list18)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory18).onOptions(null)
                val fb3FiltratorDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x14()
                val rootScopeQualifier19 = companion.rootScopeQualifier
                val list19 = emptyList<KClass<*>>()
                val factory19 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier19,
                        ArtFilesResponseFb3Filtrator::class, null, fb3FiltratorDefinition, kind, list19)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory19).onOptions(null)
                // The remote data source is a singleton, so every consumer resolved from the root
                // scope shares one instance.
                val remoteDataSourceDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val rootScopeQualifier20 = companion.rootScopeQualifier
                val list20 = emptyList<KClass<*>>()
                val factory20 = SingleInstanceFactory(BeanDefinition(rootScopeQualifier20,
                        ArtFilesRemoteDataSource::class, null, remoteDataSourceDefinition, kind1, list20)).also { module.indexPrimaryType(it) }
                // Same eager-creation check as for the repository, applied to the remote data
                // source factory.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory20)
                }
                KoinDefinition(module, factory20).onOptions(null)
                // DataSourceDefinitions is an import alias for app.di.LambdaDispatcher3, and id 2
                // chooses which definition it provides.
                val localDataSourceDefinition = DataSourceDefinitions(2)
                val rootScopeQualifier21 = companion.rootScopeQualifier
                val list21 = emptyList<KClass<*>>()
                val factory21 = SingleInstanceFactory(BeanDefinition(rootScopeQualifier21,
                        ArtFilesLocalDataSource::class, null, localDataSourceDefinition, kind1, list21)).also { module.indexPrimaryType(it) }
                // Each singleton in this branch repeats this check; factories skip it because a
                // factory instance is built on every request anyway.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory21)
                }
                KoinDefinition(module, factory21)
                val linkRepositoryDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedSingleOfDefaultClosure0x2()
                val rootScopeQualifier22 = companion.rootScopeQualifier
                val list22 = emptyList<KClass<*>>()
                val factory22 = SingleInstanceFactory(BeanDefinition(rootScopeQualifier22,
                        ArtFilesLinkRepositoryImpl::class, null, linkRepositoryDefinition, kind1, list22)).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory22)
                }
                // binds with a one-element array adds ArtFilesLinkRepository as a secondary type,
                // which has the same effect as a single bind call.
                KoinDefinition(module, factory22).binds(arrayOf(ArtFilesLinkRepository::class))
                // The remaining use cases are factories, so each injection point receives a fresh
                // instance.
                val linkUseCaseDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x15()
                val rootScopeQualifier23 = companion.rootScopeQualifier
                val list23 = emptyList<KClass<*>>()
                val factory23 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier23,
                        GetArtFilesLinkUseCase::class, null, linkUseCaseDefinition, kind, list23)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory23).onOptions(null)
                val manifestUseCaseDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x16()
                val rootScopeQualifier24 = companion.rootScopeQualifier
                val list24 = emptyList<KClass<*>>()
                val factory24 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier24,
                        GetArtFilesManifestUseCase::class, null, manifestUseCaseDefinition, kind, list24)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory24).onOptions(null)
                val bookIdUseCaseDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x17()
                val rootScopeQualifier25 = companion.rootScopeQualifier
                val list25 = emptyList<KClass<*>>()
                val factory25 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier25,
                        GetBookIdWithNewArtFilesUseCase::class, null, bookIdUseCaseDefinition, kind, list25)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory25).onOptions(null)
                val unavailableUseCaseDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x18()
                val rootScopeQualifier26 = companion.rootScopeQualifier
                val list26 = emptyList<KClass<*>>()
                val factory26 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier26,
                        GetArtFilesWithUnavailableUseCase::class, null, unavailableUseCaseDefinition, kind, list26)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory26).onOptions(null)
                val linkForAudioUseCaseDefinition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x19()
                val rootScopeQualifier27 = companion.rootScopeQualifier
                val list27 = emptyList<KClass<*>>()
                // The last definition is built inline without a local variable; indexPrimaryType
                // inside also still registers it before the wrapper is made.
                KoinDefinition(module,
                        FactoryInstanceFactory(BeanDefinition(rootScopeQualifier27,
                        IsNeedToUseArtFileLinkForAudioUseCase::class, null, linkForAudioUseCaseDefinition, kind, list27)).also { module.indexPrimaryType(it) })
                // The branch works only by mutating the module passed in, so it returns Unit to
                // the caller.
                Unit
            }
            5 -> {
                // Configures a kotlinx.serialization Json builder in place; the settings take
                // effect in the Json instance built from this block.
                val builder = p1 as JsonBuilder
                // Unknown JSON fields are skipped instead of raising a SerializationException; for
                // example {"id":1,"extra":2} decodes into a class that declares only id.
                builder.ignoreUnknownKeys = true
                // With explicit nulls off, properties whose value is null are left out when
                // encoding, and a missing field for a nullable property decodes as null.
                builder.explicitNulls = false
                Unit
            }
            // Returns the argument unchanged, whatever its type, including null.
            6 -> p1
            7 -> {
                // Fills a second module: a root-scope factory for the search view model and a
                // named scope with its own definitions.
                val module = p1 as Module
                // The dispatcher with id 2 builds ReaderSearchViewModel; as a factory, each
                // request yields a new instance.
                val searchViewModelDefinition = lambdas.LambdaDispatcher(2)
                val rootScopeQualifier = ScopeRegistry.Companion.rootScopeQualifier
                val kind = Kind.Factory
                val list = emptyList<KClass<*>>()
                val factory = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier,
                        ReaderSearchViewModel::class, null, searchViewModelDefinition, kind, list)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory)
                // Declares a scope named by newReaderScopeQualifier whose definitions come from
                // ScopeDefinitions(8); those definitions resolve only from scope instances created
                // with that qualifier, not from the root scope.
                module.scope(newReaderScopeQualifier, ScopeDefinitions(8))
                Unit
            }
            8 -> Unit
            9 -> {
                // Opens the store screen through the navigator as a side effect; nothing is
                // returned but Unit.
                val navigator = p1 as AppNavigator
                navigator.openStore()
                Unit
            }
            // Converts a BookPlayerX into the value produced by
            // PlayerXObjectInteractor.fromBookPlayer; an argument of any other type fails the
            // cast.
            10 -> PlayerXObjectInteractor.fromBookPlayer(p1 as BookPlayerX)
            // Applies roundCorners to the Glide request builder and returns its result, so the
            // caller can keep chaining on it.
            11 -> roundCorners(p1 as RequestBuilder<*>)
            // Id 12 and any unrecognised id return Unit without throwing, so a wrong id passes
            // without any error.
            12 -> Unit
            else -> Unit
        }
    }
}
