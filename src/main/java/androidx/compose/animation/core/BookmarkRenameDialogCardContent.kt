/*
 * Packs sixteen unrelated one-argument operations into one function object: the integer caseId,
 * fixed at construction, picks the branch that each invoke call runs. Depending on the branch, it
 * casts the argument and returns it, returns a property of it, returns a Boolean, or returns Unit.
 * Other branches change something in place: an animation keyframe config, a semantics receiver or
 * an Android View. The rest fill a Koin Module or ScopeDSL with bean definitions for the DravaZo,
 * user-library, webtoon and player-settings types. Every branch starts with a cast, so the caller
 * must pair each caseId with the matching argument type. The file-level suppression lets the code
 * reach library members declared internal, such as WindowInsetsHolder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import org.koin.core.module.dsl.new
import org.koin.core.definition.Definition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import android.view.View
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.material.SwitchFunction2 as FactoryDefinitionLambdas
import androidx.compose.material3.LinearIndeterminateProgressEasing
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.tooling.ViewInfo
import app.lambdas3.LambdaDispatcher9 as DefinitionCallbacks
import app.lambdas4.LambdaDispatcher2 as ScopeFactoryLambdas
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
import org.koin.dsl.onClose
import ru.calvovel.android.dravazo.data.DravaZoFullInfoRepositoryImpl
import ru.calvovel.android.dravazo.data.DravaZoResponseMapper
import ru.calvovel.android.dravazo.data.DravaZoTypeResponseMapper
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x12
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x13
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x14
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x15
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x16
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x17
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x18
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x19
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x20
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x21
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x22
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x23
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x24
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x25
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x26
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x27
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x28
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x29
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x30
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x31
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x32
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x33
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.dravazo.di.DravaZoModuleDravaZoModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.dravazo.domain.DravaZoBookInfoImplCreator
import ru.calvovel.android.dravazo.domain.DravaZoFullInfoRepository
import ru.calvovel.android.dravazo.domain.DravaZoPriceFormatter
import ru.calvovel.android.dravazo.domain.analytic.DravaZoListAnalytic
import ru.calvovel.android.dravazo.domain.scenario.AreNewSubscriptionPlansOnBookCardActiveScenario
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenario
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenarioImpl
import ru.calvovel.android.dravazo.domain.scenario.GetLitresSubscriptionPlansInBookCardABScenario
import ru.calvovel.android.dravazo.domain.scenario.GetSubscriptionPlansBookCardABTestStatusScenario
import ru.calvovel.android.dravazo.domain.scenario.IsOneClickPpdEnabledScenario
import ru.calvovel.android.dravazo.domain.scenario.IsOneClickRebillEnabledScenario
import ru.calvovel.android.dravazo.domain.usecase.CalculateDiscountPercentUseCase
import ru.calvovel.android.dravazo.domain.usecase.CheckIsValidPrimaryDravaZoTypeForGlobalUseCase
import ru.calvovel.android.dravazo.domain.usecase.CheckIsValidSecondaryActionTypeForGlobalUseCase
import ru.calvovel.android.dravazo.domain.usecase.CheckIsValidSecondaryDravaZoTypeForGlobalUseCase
import ru.calvovel.android.dravazo.domain.usecase.FindMinimalPriceForShortenedFlowUseCase
import ru.calvovel.android.dravazo.domain.usecase.GetArtIdForDravaZoUseCase
import ru.calvovel.android.dravazo.domain.usecase.GetDravaZoFullInfoDependsOfAppConfigurationUseCase
import ru.calvovel.android.dravazo.domain.usecase.GetDravaZoFullInfoForGlobalUseCase
import ru.calvovel.android.dravazo.domain.usecase.GetDravaZoFullInfoForListenUseCase
import ru.calvovel.android.dravazo.domain.usecase.GetDravaZoFullInfoForReadFreeUseCase
import ru.calvovel.android.dravazo.domain.usecase.GetDravaZoFullInfoUseCase
import ru.calvovel.android.dravazo.domain.usecase.GetDravaZoFullInfoWithLocalPrimaryOfferUseCase
import ru.calvovel.android.dravazo.domain.usecase.GetSecondaryDravaZoDescriptionUseCase
import ru.calvovel.android.dravazo.domain.usecase.GetSecondaryDravaZoListWithPreferredScenario
import ru.calvovel.android.dravazo.domain.usecase.GetSubscriptionPlansForDravaZoScenario
import ru.calvovel.android.dravazo.domain.usecase.IsNeedToCreatePrimaryOfferWithZeroDravaZoUseCase
import ru.calvovel.android.dravazo.domain.usecase.IsNeedToIgnoreSecondaryDravaZoListUseCase
import ru.calvovel.android.dravazo.domain.usecase.IsNewSaleButtonsAbTestEnabledUseCase
import ru.calvovel.android.dravazo.domain.usecase.IsReadFreeFakeDoorEnableUseCase
import ru.calvovel.android.dravazo.domain.usecase.MapZeroTypeDravaZoUseCase
import ru.calvovel.android.dravazo.domain.usecase.SendInvalidDravaZoInfoUseCase
import ru.calvovel.android.dravazo.presentation.DravaZoItemPriceCreator
import ru.calvovel.android.dravazo.presentation.DravaZoListViewModel
import ru.calvovel.android.dravazo.presentation.BookCardZeroActionUiStateCreator
import ru.calvovel.android.dravazo.presentation.PriceSubtitleCreator
import ru.calvovel.android.dravazo.presentation.ShortennedFlowOfferListViewModel
import ru.calvovel.android.dravazo.presentation.item.dravazo.SecondaryDravaZoItemListFactory
import ru.calvovel.android.core.models.SequenceAuthorDomain
import ru.calvovel.android.di.userlibrary.UserLibrariesModuleUserLibrariesModuleLambdaInlinedFactoryOfDefaultClosure0x0x1
import ru.calvovel.android.di.userlibrary.UserLibrariesModuleUserLibrariesModuleLambdaInlinedViewModelOfDefaultClosure0x0x1
import ru.calvovel.android.follows.ui.model.FollowsContentFilter
import ru.calvovel.android.playersettings.PlayerSettingsRepository
import ru.calvovel.android.playersettings.analytics.PlayerSettingsAnalytics
import ru.calvovel.android.playersettings.data.PlayerSettingsRepositoryImpl
import ru.calvovel.android.playersettings.di.PlayerSettingsModulePlayerSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.playersettings.di.PlayerSettingsModulePlayerSettingsModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.playersettings.di.PlayerSettingsModulePlayerSettingsModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.playersettings.di.PlayerSettingsModulePlayerSettingsModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.playersettings.ui.PlayerSettingsViewModel
import ru.calvovel.android.playersettings.usecase.ClearPlayerSettingsUseCase
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerAction
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit
import ru.calvovel.android.shared.library.domain.usecase.DeleteUserFromLibraryUseCase
import ru.calvovel.android.shared.selvenix.domain.SelveNixTimer
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.ui.fragments.UserLibrariesFragment
import ru.calvovel.android.ui.fragments.viewmodels.UserLibrariesViewModel
import ru.calvovel.android.webtoon.core.WebtoonDomainReducer
import ru.calvovel.android.webtoon.core.WebtoonEffectHandler
import ru.calvovel.android.webtoon.core.WebtoonEffectHandlerImpl
import ru.calvovel.android.webtoon.core.WebtoonReducer
import ru.calvovel.android.webtoon.core.WebtoonStateHandler
import ru.calvovel.android.webtoon.core.WebtoonStateHandlerLogger
import ru.calvovel.android.webtoon.data.WebtoonManifestRepositoryImpl
import ru.calvovel.android.webtoon.di.WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x1
import ru.calvovel.android.webtoon.di.WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x2
import ru.calvovel.android.webtoon.di.WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x3
import ru.calvovel.android.webtoon.di.WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x4
import ru.calvovel.android.webtoon.di.WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x5
import ru.calvovel.android.webtoon.di.WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x6
import ru.calvovel.android.webtoon.di.WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x7
import ru.calvovel.android.webtoon.di.WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x8
import ru.calvovel.android.webtoon.di.WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x9
import ru.calvovel.android.webtoon.di.WebtoonModuleWebtoonModuleLambdaInlinedScopedOfDefaultClosure0x1x1
import ru.calvovel.android.webtoon.di.WebtoonModuleWebtoonModuleLambdaInlinedScopedOfDefaultClosure0x1x2
import ru.calvovel.android.webtoon.domain.repository.WebtoonManifestRepository
import ru.calvovel.android.webtoon.domain.usecase.GetImagesFromLocalStorageUseCase
import ru.calvovel.android.webtoon.domain.usecase.GetWebtoonImageUrlUseCase
import ru.calvovel.android.webtoon.domain.usecase.GetWebtoonManifestUseCase
import ru.calvovel.android.webtoon.domain.usecase.IsDynamicImageUrlEnabledUseCase
import ru.calvovel.android.webtoon.domain.usecase.LoadDataForWebtoonChapterScenario
import ru.calvovel.android.webtoon.domain.usecase.LoadWebtoonImageScenario
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope
import kotlin.reflect.KClass

/**
 * caseId is the only state and is never reassigned, so one instance always runs the same branch.
 * Values 0 to 14 select their own branches. Any other value falls to the last branch, including
 * negative numbers and 15 or higher, and that branch expects a Koin Module.
 */
class BookmarkRenameDialogCardContent(val caseId: Int) : (Any?) -> Any? {

    /**
     * Returns whatever the chosen branch yields: the argument itself, a property of it, a Boolean,
     * or Unit for branches that only mutate or register. Every branch's first step is a cast to a
     * non-null type, so a null or wrongly typed argument throws before any side effect of that
     * branch takes place.
     */
    override fun invoke(input: Any?): Any? {
        // The when is used as an expression, so each branch's last value becomes the result.
        // Branches that work by side effect end in an explicit Unit so they still produce a value.
        return when (caseId) {
            // The cast only checks that the argument is an AnimationVector; the same reference is
            // returned, so the result is identical to the input.
            0 -> input as AnimationVector
            // Whatever the holder's safeDrawing property yields is returned as is; nothing is
            // combined or copied here.
            1 -> (input as WindowInsetsHolder).safeDrawing
            2 -> {
                // The Float type argument is erased at run time, so this cast only checks for
                // KeyframesSpecConfig; a config for another value type would not be caught here.
                @Suppress("UNCHECKED_CAST")
                val config = input as KeyframesSpec.KeyframesSpecConfig<Float>
                // Keyframes are set through the config as receiver. With these values the
                // animation runs 1750 ms, reaches 0 at 900 ms and reaches 1 at 1750 ms.
                with(config) {
                    // Total animation length in milliseconds. Both keyframe times below fall
                    // between 0 and this value, and the last one sits exactly on the end.
                    durationMillis = 1750
                    // using attaches LinearIndeterminateProgressEasing to the segment that starts
                    // at this keyframe, so the 850 ms run from 900 to 1750 ms follows that curve.
                    // Before 900 ms the value moves from the animation's start value to 0 with the
                    // default linear easing.
                    0f at 900 using LinearIndeterminateProgressEasing
                    // The final keyframe matches the duration, so the animation ends exactly at
                    // 1f. For example, at 1325 ms, halfway through the 900 to 1750 segment, the
                    // value lies between 0 and 1 at the point the easing curve gives for one half.
                    1f at 1750
                }
                // The config is changed by mutation, so the branch returns Unit rather than the
                // config object.
                Unit
            }
            3 -> {
                // Only a type check: the value is never read, and the branch returns Unit once the
                // cast succeeds.
                input as SwipeToDismissBoxValue
                Unit
            }
            4 -> {
                // The receiver comes from a semantics block; the property below is written
                // straight into it.
                val receiver = input as SemanticsPropertyReceiver
                // Marking the node as a traversal group makes accessibility services move through
                // its children as one unit before going on to siblings.
                receiver.isTraversalGroup = true
                Unit
            }
            5 -> {
                // Fills the given module with the DravaZo definitions, all in the root scope. Each
                // block follows the same order: take a definition, pick the qualifier, kind and an
                // empty list of extra types, wrap a BeanDefinition in an instance factory, index
                // it in the module, then optionally bind. Indexing is what makes a type
                // resolvable; KoinDefinition pairs module and factory as the handle that bind acts
                // on.
                val module = input as Module
                // Definition for the repository singleton, taken from a ready-made closure class.
                // BeanDefinition calls it when an instance is first needed, not at this point.
                val repositoryDefinition = DravaZoModuleDravaZoModuleLambdaInlinedSingleOfDefaultClosure0x1()
                // The companion supplies rootScopeQualifier. Every block in this branch reuses it,
                // so none of these definitions belong to a named scope.
                val companion = ScopeRegistry.Companion
                val repositoryQualifier = companion.rootScopeQualifier
                // Singleton kind pairs with SingleInstanceFactory, which creates one instance and
                // reuses it for every later request.
                val singletonKind = Kind.Singleton
                // No secondary types when the bean is built; interface types are added afterwards
                // through bind where a block needs them.
                val repositoryTypes = emptyList<KClass<*>>()
                // The null third argument means no name qualifier, so the entry is keyed by class
                // and scope alone. Another unnamed DravaZoFullInfoRepositoryImpl entry in the root
                // scope would share that key. indexPrimaryType stores the factory in the module's
                // mappings under it.
                val repositoryFactory = SingleInstanceFactory(
                    BeanDefinition(repositoryQualifier, DravaZoFullInfoRepositoryImpl::class, null, repositoryDefinition, singletonKind, repositoryTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                // Only a module created with createdAtStart queues this singleton for eager
                // creation at startup; otherwise it is built on first resolve. The factory blocks
                // below have no such check, since they build a new object per request anyway.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                // Extra binding so the repository can also be resolved through the
                // DravaZoFullInfoRepository interface, not only through the implementation class.
                KoinDefinition(module, repositoryFactory).onOptions(null).bind(DravaZoFullInfoRepository::class)

                val responseMapperDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val responseMapperQualifier = companion.rootScopeQualifier
                // From here most entries are Factory kind, paired with FactoryInstanceFactory:
                // each resolve calls the definition again and returns a fresh object, and nothing
                // is cached.
                val factoryKind = Kind.Factory
                val responseMapperTypes = emptyList<KClass<*>>()
                val responseMapperFactory = FactoryInstanceFactory(
                    BeanDefinition(responseMapperQualifier, DravaZoResponseMapper::class, null, responseMapperDefinition, factoryKind, responseMapperTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                // With no bind, DravaZoResponseMapper resolves only by its own class.
                KoinDefinition(module, responseMapperFactory).onOptions(null)

                val typeResponseMapperDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val typeResponseMapperQualifier = companion.rootScopeQualifier
                val typeResponseMapperTypes = emptyList<KClass<*>>()
                val typeResponseMapperFactory = FactoryInstanceFactory(
                    BeanDefinition(typeResponseMapperQualifier, DravaZoTypeResponseMapper::class, null, typeResponseMapperDefinition, factoryKind, typeResponseMapperTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, typeResponseMapperFactory).onOptions(null)

                // Like every unbound factory in this branch,
                // IsNeedToIgnoreSecondaryDravaZoListUseCase resolves only by its exact class; a
                // request for a supertype will not find it.
                val ignoreSecondaryListDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val ignoreSecondaryListQualifier = companion.rootScopeQualifier
                val ignoreSecondaryListTypes = emptyList<KClass<*>>()
                val ignoreSecondaryListFactory = FactoryInstanceFactory(
                    BeanDefinition(ignoreSecondaryListQualifier, IsNeedToIgnoreSecondaryDravaZoListUseCase::class, null, ignoreSecondaryListDefinition, factoryKind, ignoreSecondaryListTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, ignoreSecondaryListFactory).onOptions(null)

                val zeroPrimaryOfferDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val zeroPrimaryOfferQualifier = companion.rootScopeQualifier
                val zeroPrimaryOfferTypes = emptyList<KClass<*>>()
                val zeroPrimaryOfferFactory = FactoryInstanceFactory(
                    BeanDefinition(zeroPrimaryOfferQualifier, IsNeedToCreatePrimaryOfferWithZeroDravaZoUseCase::class, null, zeroPrimaryOfferDefinition, factoryKind, zeroPrimaryOfferTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, zeroPrimaryOfferFactory).onOptions(null)

                val readFreeFakeDoorDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                val readFreeFakeDoorQualifier = companion.rootScopeQualifier
                val readFreeFakeDoorTypes = emptyList<KClass<*>>()
                val readFreeFakeDoorFactory = FactoryInstanceFactory(
                    BeanDefinition(readFreeFakeDoorQualifier, IsReadFreeFakeDoorEnableUseCase::class, null, readFreeFakeDoorDefinition, factoryKind, readFreeFakeDoorTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, readFreeFakeDoorFactory).onOptions(null)

                val newSaleButtonsDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x6()
                val newSaleButtonsQualifier = companion.rootScopeQualifier
                val newSaleButtonsTypes = emptyList<KClass<*>>()
                val newSaleButtonsFactory = FactoryInstanceFactory(
                    BeanDefinition(newSaleButtonsQualifier, IsNewSaleButtonsAbTestEnabledUseCase::class, null, newSaleButtonsDefinition, factoryKind, newSaleButtonsTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, newSaleButtonsFactory).onOptions(null)

                // Indexing order within this branch does not limit dependencies. Factories are
                // only built when requested after the module is loaded, so a definition may rely
                // on a type indexed further down.
                val oneClickPpdDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x7()
                val oneClickPpdQualifier = companion.rootScopeQualifier
                val oneClickPpdTypes = emptyList<KClass<*>>()
                val oneClickPpdFactory = FactoryInstanceFactory(
                    BeanDefinition(oneClickPpdQualifier, IsOneClickPpdEnabledScenario::class, null, oneClickPpdDefinition, factoryKind, oneClickPpdTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, oneClickPpdFactory).onOptions(null)

                val oneClickRebillDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x8()
                val oneClickRebillQualifier = companion.rootScopeQualifier
                val oneClickRebillTypes = emptyList<KClass<*>>()
                val oneClickRebillFactory = FactoryInstanceFactory(
                    BeanDefinition(oneClickRebillQualifier, IsOneClickRebillEnabledScenario::class, null, oneClickRebillDefinition, factoryKind, oneClickRebillTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, oneClickRebillFactory).onOptions(null)

                val mapZeroTypeDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x9()
                val mapZeroTypeQualifier = companion.rootScopeQualifier
                val mapZeroTypeTypes = emptyList<KClass<*>>()
                val mapZeroTypeFactory = FactoryInstanceFactory(
                    BeanDefinition(mapZeroTypeQualifier, MapZeroTypeDravaZoUseCase::class, null, mapZeroTypeDefinition, factoryKind, mapZeroTypeTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, mapZeroTypeFactory).onOptions(null)

                // This definition is a ModuleBlockDispatcher instance built with the argument 3
                // rather than a dedicated closure class. Whatever it returns is what requests for
                // DravaZoPriceFormatter receive.
                val priceFormatterDefinition = androidx.compose.material.ModuleBlockDispatcher(3)
                val priceFormatterQualifier = companion.rootScopeQualifier
                val priceFormatterTypes = emptyList<KClass<*>>()
                val priceFormatterFactory = FactoryInstanceFactory(
                    BeanDefinition(priceFormatterQualifier, DravaZoPriceFormatter::class, null, priceFormatterDefinition, factoryKind, priceFormatterTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, priceFormatterFactory)

                val listAnalyticDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x10()
                val listAnalyticQualifier = companion.rootScopeQualifier
                val listAnalyticTypes = emptyList<KClass<*>>()
                val listAnalyticFactory = FactoryInstanceFactory(
                    BeanDefinition(listAnalyticQualifier, DravaZoListAnalytic::class, null, listAnalyticDefinition, factoryKind, listAnalyticTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, listAnalyticFactory).onOptions(null)

                val sendInvalidInfoDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x11()
                val sendInvalidInfoQualifier = companion.rootScopeQualifier
                val sendInvalidInfoTypes = emptyList<KClass<*>>()
                val sendInvalidInfoFactory = FactoryInstanceFactory(
                    BeanDefinition(sendInvalidInfoQualifier, SendInvalidDravaZoInfoUseCase::class, null, sendInvalidInfoDefinition, factoryKind, sendInvalidInfoTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, sendInvalidInfoFactory).onOptions(null)

                val artIdDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x12()
                val artIdQualifier = companion.rootScopeQualifier
                val artIdTypes = emptyList<KClass<*>>()
                val artIdFactory = FactoryInstanceFactory(
                    BeanDefinition(artIdQualifier, GetArtIdForDravaZoUseCase::class, null, artIdDefinition, factoryKind, artIdTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, artIdFactory).onOptions(null)

                // The Global, Listen and ReadFree full-info use cases are separate classes, each
                // with its own closure and key, so none of them replaces another.
                val fullInfoForGlobalDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x13()
                val fullInfoForGlobalQualifier = companion.rootScopeQualifier
                val fullInfoForGlobalTypes = emptyList<KClass<*>>()
                val fullInfoForGlobalFactory = FactoryInstanceFactory(
                    BeanDefinition(fullInfoForGlobalQualifier, GetDravaZoFullInfoForGlobalUseCase::class, null, fullInfoForGlobalDefinition, factoryKind, fullInfoForGlobalTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, fullInfoForGlobalFactory).onOptions(null)

                val fullInfoForListenDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x14()
                val fullInfoForListenQualifier = companion.rootScopeQualifier
                val fullInfoForListenTypes = emptyList<KClass<*>>()
                val fullInfoForListenFactory = FactoryInstanceFactory(
                    BeanDefinition(fullInfoForListenQualifier, GetDravaZoFullInfoForListenUseCase::class, null, fullInfoForListenDefinition, factoryKind, fullInfoForListenTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, fullInfoForListenFactory).onOptions(null)

                val fullInfoForReadFreeDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x15()
                val fullInfoForReadFreeQualifier = companion.rootScopeQualifier
                val fullInfoForReadFreeTypes = emptyList<KClass<*>>()
                val fullInfoForReadFreeFactory = FactoryInstanceFactory(
                    BeanDefinition(fullInfoForReadFreeQualifier, GetDravaZoFullInfoForReadFreeUseCase::class, null, fullInfoForReadFreeDefinition, factoryKind, fullInfoForReadFreeTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, fullInfoForReadFreeFactory).onOptions(null)

                val fullInfoScenarioDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x16()
                val fullInfoScenarioQualifier = companion.rootScopeQualifier
                val fullInfoScenarioTypes = emptyList<KClass<*>>()
                // Registered through a helper with a binding, so the scenario is reachable by its
                // GetDravaZoFullInfoScenario interface as well as by the implementation class.
                KoinDefinition(module, FactoryInstanceFactory(
                        BeanDefinition(fullInfoScenarioQualifier, GetDravaZoFullInfoScenarioImpl::class, null, fullInfoScenarioDefinition, factoryKind, fullInfoScenarioTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }).onOptions(null).bind(GetDravaZoFullInfoScenario::class)

                // GetDravaZoFullInfoUseCase is a different class from the scenario bound just
                // above, so the two registrations get distinct keys and coexist.
                val fullInfoDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x17()
                val fullInfoQualifier = companion.rootScopeQualifier
                val fullInfoTypes = emptyList<KClass<*>>()
                val fullInfoFactory = FactoryInstanceFactory(
                    BeanDefinition(fullInfoQualifier, GetDravaZoFullInfoUseCase::class, null, fullInfoDefinition, factoryKind, fullInfoTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, fullInfoFactory).onOptions(null)

                val fullInfoWithLocalPrimaryDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x18()
                val fullInfoWithLocalPrimaryQualifier = companion.rootScopeQualifier
                val fullInfoWithLocalPrimaryTypes = emptyList<KClass<*>>()
                val fullInfoWithLocalPrimaryFactory = FactoryInstanceFactory(
                    BeanDefinition(fullInfoWithLocalPrimaryQualifier, GetDravaZoFullInfoWithLocalPrimaryOfferUseCase::class, null, fullInfoWithLocalPrimaryDefinition, factoryKind, fullInfoWithLocalPrimaryTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, fullInfoWithLocalPrimaryFactory).onOptions(null)

                val validPrimaryTypeDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x19()
                val validPrimaryTypeQualifier = companion.rootScopeQualifier
                val validPrimaryTypeTypes = emptyList<KClass<*>>()
                val validPrimaryTypeFactory = FactoryInstanceFactory(
                    BeanDefinition(validPrimaryTypeQualifier, CheckIsValidPrimaryDravaZoTypeForGlobalUseCase::class, null, validPrimaryTypeDefinition, factoryKind, validPrimaryTypeTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, validPrimaryTypeFactory).onOptions(null)

                val validSecondaryTypeDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x20()
                val validSecondaryTypeQualifier = companion.rootScopeQualifier
                val validSecondaryTypeTypes = emptyList<KClass<*>>()
                val validSecondaryTypeFactory = FactoryInstanceFactory(
                    BeanDefinition(validSecondaryTypeQualifier, CheckIsValidSecondaryDravaZoTypeForGlobalUseCase::class, null, validSecondaryTypeDefinition, factoryKind, validSecondaryTypeTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, validSecondaryTypeFactory).onOptions(null)

                val validSecondaryActionDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x21()
                val validSecondaryActionQualifier = companion.rootScopeQualifier
                val validSecondaryActionTypes = emptyList<KClass<*>>()
                val validSecondaryActionFactory = FactoryInstanceFactory(
                    BeanDefinition(validSecondaryActionQualifier, CheckIsValidSecondaryActionTypeForGlobalUseCase::class, null, validSecondaryActionDefinition, factoryKind, validSecondaryActionTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, validSecondaryActionFactory).onOptions(null)

                // As a factory, CalculateDiscountPercentUseCase gives every consumer its own
                // instance; the container carries no state between them.
                val discountPercentDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x22()
                val discountPercentQualifier = companion.rootScopeQualifier
                val discountPercentTypes = emptyList<KClass<*>>()
                val discountPercentFactory = FactoryInstanceFactory(
                    BeanDefinition(discountPercentQualifier, CalculateDiscountPercentUseCase::class, null, discountPercentDefinition, factoryKind, discountPercentTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, discountPercentFactory).onOptions(null)

                val fullInfoByConfigurationDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x23()
                val fullInfoByConfigurationQualifier = companion.rootScopeQualifier
                val fullInfoByConfigurationTypes = emptyList<KClass<*>>()
                val fullInfoByConfigurationFactory = FactoryInstanceFactory(
                    BeanDefinition(fullInfoByConfigurationQualifier, GetDravaZoFullInfoDependsOfAppConfigurationUseCase::class, null, fullInfoByConfigurationDefinition, factoryKind, fullInfoByConfigurationTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, fullInfoByConfigurationFactory).onOptions(null)

                val secondaryDescriptionDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x24()
                val secondaryDescriptionQualifier = companion.rootScopeQualifier
                val secondaryDescriptionTypes = emptyList<KClass<*>>()
                val secondaryDescriptionFactory = FactoryInstanceFactory(
                    BeanDefinition(secondaryDescriptionQualifier, GetSecondaryDravaZoDescriptionUseCase::class, null, secondaryDescriptionDefinition, factoryKind, secondaryDescriptionTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, secondaryDescriptionFactory).onOptions(null)

                val subscriptionPlansDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x25()
                val subscriptionPlansQualifier = companion.rootScopeQualifier
                val subscriptionPlansTypes = emptyList<KClass<*>>()
                val subscriptionPlansFactory = FactoryInstanceFactory(
                    BeanDefinition(subscriptionPlansQualifier, GetSubscriptionPlansForDravaZoScenario::class, null, subscriptionPlansDefinition, factoryKind, subscriptionPlansTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, subscriptionPlansFactory).onOptions(null)

                val bookInfoCreatorDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x26()
                val bookInfoCreatorQualifier = companion.rootScopeQualifier
                val bookInfoCreatorTypes = emptyList<KClass<*>>()
                val bookInfoCreatorFactory = FactoryInstanceFactory(
                    BeanDefinition(bookInfoCreatorQualifier, DravaZoBookInfoImplCreator::class, null, bookInfoCreatorDefinition, factoryKind, bookInfoCreatorTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, bookInfoCreatorFactory).onOptions(null)

                val priceSubtitleDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x27()
                val priceSubtitleQualifier = companion.rootScopeQualifier
                val priceSubtitleTypes = emptyList<KClass<*>>()
                val priceSubtitleFactory = FactoryInstanceFactory(
                    BeanDefinition(priceSubtitleQualifier, PriceSubtitleCreator::class, null, priceSubtitleDefinition, factoryKind, priceSubtitleTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, priceSubtitleFactory).onOptions(null)

                val zeroActionUiStateDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x28()
                val zeroActionUiStateQualifier = companion.rootScopeQualifier
                val zeroActionUiStateTypes = emptyList<KClass<*>>()
                val zeroActionUiStateFactory = FactoryInstanceFactory(
                    BeanDefinition(zeroActionUiStateQualifier, BookCardZeroActionUiStateCreator::class, null, zeroActionUiStateDefinition, factoryKind, zeroActionUiStateTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, zeroActionUiStateFactory).onOptions(null)

                val minimalPriceDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x29()
                val minimalPriceQualifier = companion.rootScopeQualifier
                val minimalPriceTypes = emptyList<KClass<*>>()
                val minimalPriceFactory = FactoryInstanceFactory(
                    BeanDefinition(minimalPriceQualifier, FindMinimalPriceForShortenedFlowUseCase::class, null, minimalPriceDefinition, factoryKind, minimalPriceTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, minimalPriceFactory).onOptions(null)

                // Built inline with Koin's new helper, which calls the DravaZoListViewModel
                // constructor and resolves each parameter from the resolving scope at creation
                // time. A missing dependency therefore shows up only when the view model is
                // requested, not while the module is being filled.
                val listViewModelDefinition: Definition<DravaZoListViewModel> = { new(::DravaZoListViewModel) }
                val listViewModelQualifier = companion.rootScopeQualifier
                val listViewModelTypes = emptyList<KClass<*>>()
                // A plain root-scope Factory: every request yields a new view model, and nothing
                // here ties its lifetime to a screen.
                val listViewModelFactory = FactoryInstanceFactory(
                    BeanDefinition(listViewModelQualifier, DravaZoListViewModel::class, null, listViewModelDefinition, factoryKind, listViewModelTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, listViewModelFactory)

                // Second singleton of the branch. Like the repository, it is queued for startup
                // only when the module was created with createdAtStart.
                val secondaryItemListDefinition = DravaZoModuleDravaZoModuleLambdaInlinedSingleOfDefaultClosure0x2()
                val secondaryItemListQualifier = companion.rootScopeQualifier
                val secondaryItemListTypes = emptyList<KClass<*>>()
                val secondaryItemListFactory = SingleInstanceFactory(
                    BeanDefinition(secondaryItemListQualifier, SecondaryDravaZoItemListFactory::class, null, secondaryItemListDefinition, singletonKind, secondaryItemListTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(secondaryItemListFactory)
                }
                KoinDefinition(module, secondaryItemListFactory).onOptions(null)

                // Third and last singleton of the branch, gated by the same createdAtStart check.
                // Only SingleInstanceFactory entries are ever passed to prepareForCreationAtStart
                // in this code.
                val itemPriceCreatorDefinition = DravaZoModuleDravaZoModuleLambdaInlinedSingleOfDefaultClosure0x3()
                val itemPriceCreatorQualifier = companion.rootScopeQualifier
                val itemPriceCreatorTypes = emptyList<KClass<*>>()
                val itemPriceCreatorFactory = SingleInstanceFactory(
                    BeanDefinition(itemPriceCreatorQualifier, DravaZoItemPriceCreator::class, null, itemPriceCreatorDefinition, singletonKind, itemPriceCreatorTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(itemPriceCreatorFactory)
                }
                KoinDefinition(module, itemPriceCreatorFactory).onOptions(null)

                val preferredSecondaryListDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x30()
                val preferredSecondaryListQualifier = companion.rootScopeQualifier
                val preferredSecondaryListTypes = emptyList<KClass<*>>()
                val preferredSecondaryListFactory = FactoryInstanceFactory(
                    BeanDefinition(preferredSecondaryListQualifier, GetSecondaryDravaZoListWithPreferredScenario::class, null, preferredSecondaryListDefinition, factoryKind, preferredSecondaryListTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, preferredSecondaryListFactory).onOptions(null)

                // The definition is a DefinitionCallbacks instance built with the argument 2. What
                // it returns is what requests for ShortennedFlowOfferListViewModel receive, a new
                // one per request since the kind is Factory.
                val shortenedFlowViewModelDefinition = DefinitionCallbacks(2)
                val shortenedFlowViewModelQualifier = companion.rootScopeQualifier
                val shortenedFlowViewModelTypes = emptyList<KClass<*>>()
                val shortenedFlowViewModelFactory = FactoryInstanceFactory(
                    BeanDefinition(shortenedFlowViewModelQualifier, ShortennedFlowOfferListViewModel::class, null, shortenedFlowViewModelDefinition, factoryKind, shortenedFlowViewModelTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, shortenedFlowViewModelFactory)

                // The three subscription-plan scenarios that end the branch are root-scope
                // factories with no binding, each reached only by its own class.
                val plansInBookCardDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x31()
                val plansInBookCardQualifier = companion.rootScopeQualifier
                val plansInBookCardTypes = emptyList<KClass<*>>()
                val plansInBookCardFactory = FactoryInstanceFactory(
                    BeanDefinition(plansInBookCardQualifier, GetLitresSubscriptionPlansInBookCardABScenario::class, null, plansInBookCardDefinition, factoryKind, plansInBookCardTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, plansInBookCardFactory).onOptions(null)

                val newPlansActiveDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x32()
                val newPlansActiveQualifier = companion.rootScopeQualifier
                val newPlansActiveTypes = emptyList<KClass<*>>()
                val newPlansActiveFactory = FactoryInstanceFactory(
                    BeanDefinition(newPlansActiveQualifier, AreNewSubscriptionPlansOnBookCardActiveScenario::class, null, newPlansActiveDefinition, factoryKind, newPlansActiveTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, newPlansActiveFactory).onOptions(null)

                val plansTestStatusDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x33()
                val plansTestStatusQualifier = companion.rootScopeQualifier
                val plansTestStatusTypes = emptyList<KClass<*>>()
                KoinDefinition(module, FactoryInstanceFactory(
                        BeanDefinition(plansTestStatusQualifier, GetSubscriptionPlansBookCardABTestStatusScenario::class, null, plansTestStatusDefinition, factoryKind, plansTestStatusTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }).onOptions(null)
                // All work is done on the module passed in, and the branch yields Unit. Running it
                // twice on the same module would index every key a second time.
                Unit
            }
            6 -> {
                // The view is changed in place; no new view is created.
                val view = input as View
                // GONE hides the view and also removes it from layout, unlike INVISIBLE, which
                // keeps its space.
                view.visibility = View.GONE
                Unit
            }
            7 -> {
                // Declares a scope keyed by the UserLibrariesFragment class. Definitions made
                // through the ScopeDSL carry this scope qualifier instead of the root one, so they
                // resolve only inside a scope opened for that qualifier.
                val module = input as Module
                val qualifier = TypeQualifier(UserLibrariesFragment::class)
                // The ScopeDSL holds both the qualifier and the outer module, so the definitions
                // made through it still land in this same module's mappings.
                val dsl = ScopeDSL(qualifier, module)
                val deleteUserDefinition = UserLibrariesModuleUserLibrariesModuleLambdaInlinedFactoryOfDefaultClosure0x0x1()
                val deleteUserModule = dsl.module
                // Using dsl.scopeQualifier, the TypeQualifier made above, as the bean's scope is
                // what confines DeleteUserFromLibraryUseCase to fragment scopes.
                val deleteUserQualifier = dsl.scopeQualifier
                // Factory kind inside a scope still builds a new instance per request; the scope
                // limits where the type can be resolved, not how many are made.
                val factoryKind = Kind.Factory
                val deleteUserTypes = emptyList<KClass<*>>()
                val deleteUserFactory = FactoryInstanceFactory(
                    BeanDefinition(deleteUserQualifier, DeleteUserFromLibraryUseCase::class, null, deleteUserDefinition, factoryKind, deleteUserTypes)).also { instanceFactory -> deleteUserModule.indexPrimaryType(instanceFactory) }
                KoinDefinition(deleteUserModule, deleteUserFactory).onOptions(null)

                // The view model gets its own closure as definition and, like the use case, is a
                // Factory under the fragment scope.
                val viewModelDefinition = UserLibrariesModuleUserLibrariesModuleLambdaInlinedViewModelOfDefaultClosure0x0x1()
                val viewModelModule = dsl.module
                val viewModelQualifier = dsl.scopeQualifier
                val viewModelTypes = emptyList<KClass<*>>()
                val viewModelFactory = FactoryInstanceFactory(
                    BeanDefinition(viewModelQualifier, UserLibrariesViewModel::class, null, viewModelDefinition, factoryKind, viewModelTypes)).also { instanceFactory -> viewModelModule.indexPrimaryType(instanceFactory) }
                KoinDefinition(viewModelModule, viewModelFactory).onOptions(null)
                // Records the scope qualifier in the module's set of scopes after both definitions
                // are indexed, so the scope is known when the module is loaded.
                module.scopes.add(qualifier)
                Unit
            }
            // Returns the file name stored in the ViewInfo.
            8 -> (input as ViewInfo).fileName
            9 -> {
                // The argument is a ScopeDSL rather than a Module, so the caller has already
                // chosen the scope. Every definition below uses dsl.scopeQualifier and is indexed
                // in dsl.module.
                val dsl = input as ScopeDSL
                // The webtoon view model's definition is a FactoryDefinitionLambdas instance built
                // with the argument 8. As a Factory, each request inside the scope gets a new view
                // model.
                val viewModelDefinition = FactoryDefinitionLambdas(8)
                val viewModelModule = dsl.module
                val viewModelQualifier = dsl.scopeQualifier
                val factoryKind = Kind.Factory
                val viewModelTypes = emptyList<KClass<*>>()
                val viewModelFactory = FactoryInstanceFactory(
                    BeanDefinition(viewModelQualifier, WebtoonViewModel::class, null, viewModelDefinition, factoryKind, viewModelTypes)).also { instanceFactory -> viewModelModule.indexPrimaryType(instanceFactory) }
                KoinDefinition(viewModelModule, viewModelFactory)

                // new calls the StateHandlerScope constructor and resolves its parameters from the
                // current scope when the instance is first asked for there.
                val stateHandlerScopeDefinition: Definition<StateHandlerScope> = { new(::StateHandlerScope) }
                val stateHandlerScopeQualifier = dsl.scopeQualifier
                // Scoped kind with ScopedInstanceFactory means one instance per open scope, reused
                // inside it and released when the scope closes. These beans are built step by step
                // and indexed through dsl.module directly.
                val scopedKind = Kind.Scoped
                val stateHandlerScopeTypes = emptyList<KClass<*>>()
                val stateHandlerScopeBean = BeanDefinition(stateHandlerScopeQualifier, StateHandlerScope::class, null, stateHandlerScopeDefinition, scopedKind, stateHandlerScopeTypes)
                val stateHandlerScopeFactory = ScopedInstanceFactory(stateHandlerScopeBean)
                dsl.module.indexPrimaryType(stateHandlerScopeFactory)
                // onClose registers a callback that runs with the scoped StateHandlerScope
                // instance when its scope closes. The cast gives the callback the typed signature
                // onClose expects, and the declared parameter is nullable.
                KoinDefinition(dsl.module, stateHandlerScopeFactory).onClose(androidx.compose.foundation.MergedLambdaFunction1(5) as (StateHandlerScope?) -> Unit)

                // WebtoonStateHandler is scoped too, so within one open scope at most one handler
                // exists, separate from the StateHandlerScope instance above.
                val stateHandlerDefinition = DefinitionCallbacks(10)
                val stateHandlerQualifier = dsl.scopeQualifier
                val stateHandlerTypes = emptyList<KClass<*>>()
                val stateHandlerBean = BeanDefinition(stateHandlerQualifier, WebtoonStateHandler::class, null, stateHandlerDefinition, scopedKind, stateHandlerTypes)
                val stateHandlerFactory = ScopedInstanceFactory(stateHandlerBean)
                dsl.module.indexPrimaryType(stateHandlerFactory)
                // No bind, so the handler resolves only as WebtoonStateHandler.
                KoinDefinition(dsl.module, stateHandlerFactory)

                val stateHandlerLoggerDefinition = WebtoonModuleWebtoonModuleLambdaInlinedScopedOfDefaultClosure0x1x1()
                val stateHandlerLoggerQualifier = dsl.scopeQualifier
                val stateHandlerLoggerTypes = emptyList<KClass<*>>()
                val stateHandlerLoggerBean = BeanDefinition(stateHandlerLoggerQualifier, WebtoonStateHandlerLogger::class, null, stateHandlerLoggerDefinition, scopedKind, stateHandlerLoggerTypes)
                val stateHandlerLoggerFactory = ScopedInstanceFactory(stateHandlerLoggerBean)
                dsl.module.indexPrimaryType(stateHandlerLoggerFactory)
                // bind adds StateHandlerLogger as a secondary type, so requests for that logger
                // type in this scope receive the WebtoonStateHandlerLogger instance. The cast
                // widens the class reference to the type bind is called with here.
                KoinDefinition(dsl.module, stateHandlerLoggerFactory).onOptions(null).bind(StateHandlerLogger::class as KClass<Any>)

                val effectHandlerDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x1()
                val effectHandlerModule = dsl.module
                val effectHandlerQualifier = dsl.scopeQualifier
                val effectHandlerTypes = emptyList<KClass<*>>()
                // Reachable both as WebtoonEffectHandlerImpl and, through bind, as
                // WebtoonEffectHandler; as a Factory each request builds a new handler.
                KoinDefinition(effectHandlerModule, FactoryInstanceFactory(
                        BeanDefinition(effectHandlerQualifier, WebtoonEffectHandlerImpl::class, null, effectHandlerDefinition, factoryKind, effectHandlerTypes)).also { instanceFactory -> effectHandlerModule.indexPrimaryType(instanceFactory) }).onOptions(null).bind(WebtoonEffectHandler::class)

                // Both reducers are factories, so every consumer in the scope gets its own reducer
                // rather than a shared one.
                val reducerDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x2()
                val reducerModule = dsl.module
                val reducerQualifier = dsl.scopeQualifier
                val reducerTypes = emptyList<KClass<*>>()
                val reducerFactory = FactoryInstanceFactory(
                    BeanDefinition(reducerQualifier, WebtoonReducer::class, null, reducerDefinition, factoryKind, reducerTypes)).also { instanceFactory -> reducerModule.indexPrimaryType(instanceFactory) }
                KoinDefinition(reducerModule, reducerFactory).onOptions(null)

                val domainReducerDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x3()
                val domainReducerModule = dsl.module
                val domainReducerQualifier = dsl.scopeQualifier
                val domainReducerTypes = emptyList<KClass<*>>()
                val domainReducerFactory = FactoryInstanceFactory(
                    BeanDefinition(domainReducerQualifier, WebtoonDomainReducer::class, null, domainReducerDefinition, factoryKind, domainReducerTypes)).also { instanceFactory -> domainReducerModule.indexPrimaryType(instanceFactory) }
                KoinDefinition(domainReducerModule, domainReducerFactory).onOptions(null)

                // The image loading, dynamic URL check, manifest and image URL use cases and the
                // chapter scenario are all Factory entries under this scope. A request made
                // outside a scope with this qualifier will not find them.
                val loadImageDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x4()
                val loadImageModule = dsl.module
                val loadImageQualifier = dsl.scopeQualifier
                val loadImageTypes = emptyList<KClass<*>>()
                val loadImageFactory = FactoryInstanceFactory(
                    BeanDefinition(loadImageQualifier, LoadWebtoonImageScenario::class, null, loadImageDefinition, factoryKind, loadImageTypes)).also { instanceFactory -> loadImageModule.indexPrimaryType(instanceFactory) }
                KoinDefinition(loadImageModule, loadImageFactory).onOptions(null)

                val dynamicImageUrlDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x5()
                val dynamicImageUrlModule = dsl.module
                val dynamicImageUrlQualifier = dsl.scopeQualifier
                val dynamicImageUrlTypes = emptyList<KClass<*>>()
                val dynamicImageUrlFactory = FactoryInstanceFactory(
                    BeanDefinition(dynamicImageUrlQualifier, IsDynamicImageUrlEnabledUseCase::class, null, dynamicImageUrlDefinition, factoryKind, dynamicImageUrlTypes)).also { instanceFactory -> dynamicImageUrlModule.indexPrimaryType(instanceFactory) }
                KoinDefinition(dynamicImageUrlModule, dynamicImageUrlFactory).onOptions(null)

                val manifestDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x6()
                val manifestModule = dsl.module
                val manifestQualifier = dsl.scopeQualifier
                val manifestTypes = emptyList<KClass<*>>()
                val manifestFactory = FactoryInstanceFactory(
                    BeanDefinition(manifestQualifier, GetWebtoonManifestUseCase::class, null, manifestDefinition, factoryKind, manifestTypes)).also { instanceFactory -> manifestModule.indexPrimaryType(instanceFactory) }
                KoinDefinition(manifestModule, manifestFactory).onOptions(null)

                val imageUrlDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x7()
                val imageUrlModule = dsl.module
                val imageUrlQualifier = dsl.scopeQualifier
                val imageUrlTypes = emptyList<KClass<*>>()
                val imageUrlFactory = FactoryInstanceFactory(
                    BeanDefinition(imageUrlQualifier, GetWebtoonImageUrlUseCase::class, null, imageUrlDefinition, factoryKind, imageUrlTypes)).also { instanceFactory -> imageUrlModule.indexPrimaryType(instanceFactory) }
                KoinDefinition(imageUrlModule, imageUrlFactory).onOptions(null)

                val loadChapterDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x8()
                val loadChapterModule = dsl.module
                val loadChapterQualifier = dsl.scopeQualifier
                val loadChapterTypes = emptyList<KClass<*>>()
                val loadChapterFactory = FactoryInstanceFactory(
                    BeanDefinition(loadChapterQualifier, LoadDataForWebtoonChapterScenario::class, null, loadChapterDefinition, factoryKind, loadChapterTypes)).also { instanceFactory -> loadChapterModule.indexPrimaryType(instanceFactory) }
                KoinDefinition(loadChapterModule, loadChapterFactory).onOptions(null)

                // SelveNixTimer is also a per-request Factory under the webtoon scope, so two
                // consumers never share one timer through the container.
                val selveNixTimerDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x9()
                val selveNixTimerModule = dsl.module
                val selveNixTimerQualifier = dsl.scopeQualifier
                val selveNixTimerTypes = emptyList<KClass<*>>()
                val selveNixTimerFactory = FactoryInstanceFactory(
                    BeanDefinition(selveNixTimerQualifier, SelveNixTimer::class, null, selveNixTimerDefinition, factoryKind, selveNixTimerTypes)).also { instanceFactory -> selveNixTimerModule.indexPrimaryType(instanceFactory) }
                KoinDefinition(selveNixTimerModule, selveNixTimerFactory).onOptions(null)

                // This definition is a ScopeFactoryLambdas instance built with the argument 7,
                // rather than one of the dedicated closure classes used by its neighbours.
                val localImagesDefinition = ScopeFactoryLambdas(7)
                val localImagesModule = dsl.module
                val localImagesQualifier = dsl.scopeQualifier
                val localImagesTypes = emptyList<KClass<*>>()
                val localImagesFactory = FactoryInstanceFactory(
                    BeanDefinition(localImagesQualifier, GetImagesFromLocalStorageUseCase::class, null, localImagesDefinition, factoryKind, localImagesTypes)).also { instanceFactory -> localImagesModule.indexPrimaryType(instanceFactory) }
                KoinDefinition(localImagesModule, localImagesFactory)

                // The manifest repository is Scoped: every request for it within one open scope
                // receives the same instance, while the factories around it stay per request.
                val manifestRepositoryDefinition = WebtoonModuleWebtoonModuleLambdaInlinedScopedOfDefaultClosure0x1x2()
                val manifestRepositoryQualifier = dsl.scopeQualifier
                val manifestRepositoryTypes = emptyList<KClass<*>>()
                val manifestRepositoryBean = BeanDefinition(manifestRepositoryQualifier, WebtoonManifestRepositoryImpl::class, null, manifestRepositoryDefinition, scopedKind, manifestRepositoryTypes)
                val manifestRepositoryFactory = ScopedInstanceFactory(manifestRepositoryBean)
                dsl.module.indexPrimaryType(manifestRepositoryFactory)
                // bind exposes the scoped implementation through WebtoonManifestRepository, so
                // requests for the interface get the same per-scope instance.
                KoinDefinition(dsl.module, manifestRepositoryFactory).onOptions(null).bind(WebtoonManifestRepository::class as KClass<Any>)
                Unit
            }
            10 -> {
                // Only a type check on the filter; the branch returns Unit once the cast succeeds.
                input as FollowsContentFilter
                Unit
            }
            11 -> {
                // Type check on the action; its value is never read.
                input as FontPickerAction
                Unit
            }
            12 -> {
                // Type check on the search hit, yielding Unit.
                input as SearchHit
                Unit
            }
            // Returns the author's fullName property as is.
            13 -> (input as SequenceAuthorDomain).fullName
            // True only for ANNUAL and false for every other period type. A null argument throws
            // at the cast instead of giving false.
            14 -> (input as SubscriptionPlanPeriodUiType) == SubscriptionPlanPeriodUiType.ANNUAL
            else -> {
                // Every caseId not matched above ends here, so the argument must be a Koin Module.
                // The branch registers the player-settings types in the root scope.
                val module = input as Module
                val repositoryDefinition = PlayerSettingsModulePlayerSettingsModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val companion = ScopeRegistry.Companion
                val repositoryQualifier = companion.rootScopeQualifier
                val singletonKind = Kind.Singleton
                val repositoryTypes = emptyList<KClass<*>>()
                // The repository is a singleton with no name qualifier, keyed by
                // PlayerSettingsRepositoryImpl in the root scope.
                val repositoryFactory = SingleInstanceFactory(
                    BeanDefinition(repositoryQualifier, PlayerSettingsRepositoryImpl::class, null, repositoryDefinition, singletonKind, repositoryTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                // As in the DravaZo branch, eager creation depends only on the module's own
                // createdAtStart flag.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                // bind lets consumers that ask for PlayerSettingsRepository receive the single
                // PlayerSettingsRepositoryImpl instance.
                KoinDefinition(module, repositoryFactory).onOptions(null).bind(PlayerSettingsRepository::class)

                val analyticsDefinition = PlayerSettingsModulePlayerSettingsModuleLambdaInlinedSingleOfDefaultClosure0x2()
                val analyticsQualifier = companion.rootScopeQualifier
                val analyticsTypes = emptyList<KClass<*>>()
                // Analytics is a second singleton with no binding, so it is reached only by the
                // PlayerSettingsAnalytics class.
                val analyticsFactory = SingleInstanceFactory(
                    BeanDefinition(analyticsQualifier, PlayerSettingsAnalytics::class, null, analyticsDefinition, singletonKind, analyticsTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(analyticsFactory)
                }
                KoinDefinition(module, analyticsFactory).onOptions(null)

                val viewModelDefinition = PlayerSettingsModulePlayerSettingsModuleLambdaInlinedViewModelOfDefaultClosure0x1()
                val viewModelQualifier = companion.rootScopeQualifier
                // The view model and the clear-settings use case are factories, so each request
                // creates a new instance from its closure at resolve time.
                val factoryKind = Kind.Factory
                val viewModelTypes = emptyList<KClass<*>>()
                val viewModelFactory = FactoryInstanceFactory(
                    BeanDefinition(viewModelQualifier, PlayerSettingsViewModel::class, null, viewModelDefinition, factoryKind, viewModelTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }
                KoinDefinition(module, viewModelFactory).onOptions(null)

                val clearSettingsDefinition = PlayerSettingsModulePlayerSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val clearSettingsQualifier = companion.rootScopeQualifier
                val clearSettingsTypes = emptyList<KClass<*>>()
                KoinDefinition(module, FactoryInstanceFactory(
                        BeanDefinition(clearSettingsQualifier, ClearPlayerSettingsUseCase::class, null, clearSettingsDefinition, factoryKind, clearSettingsTypes)).also { instanceFactory -> module.indexPrimaryType(instanceFactory) }).onOptions(null)
                // Returns Unit after all four definitions are indexed in the module.
                Unit
            }
        }
    }
}
