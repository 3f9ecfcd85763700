@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import android.view.View
import androidx.appcompat.widget.DefinitionBindingHelper
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.text.selection.ClearLastSyncTypeBinder
import androidx.compose.material.DefinitionLambdas
import androidx.compose.material.SwitchFunction2 as FactoryDefinitionLambdas
import androidx.compose.material.FactoryInstanceHelper
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.graphics.BindingHelper
import androidx.compose.ui.graphics.SingleInstanceHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.tooling.ViewInfo
import callbacks.CloseCallbacks
import app.lambdas3.LambdaDispatcher9 as DefinitionCallbacks
import lambdas.FactoryLambdas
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
 * Shared function object that picks one behaviour by caseId; each instance is fixed to a single
 * branch, and any caseId above 14 falls through to the player-settings registration in the else
 * branch.
 */
class BookmarkRenameDialogCardContent(val caseId: Int) : (Any?) -> Any? {

    /**
     * The input's runtime type must match the branch chosen by caseId; a mismatched or null input
     * throws ClassCastException from the cast, never a silent null.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseId) {
            // Identity cast: returns the same vector object, only checking that it is an
            // AnimationVector.
            0 -> input as AnimationVector
            // Returns the safeDrawing insets of the given holder, so the result follows that
            // holder's current inset values.
            1 -> (input as WindowInsetsHolder).safeDrawing
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val config = input as KeyframesSpec.KeyframesSpecConfig<Float>
                with(config) {
                    // Total length is 1750 ms, so the keyframe at 1750 below lands exactly on the
                    // end of the animation.
                    durationMillis = 1750
                    // Value 0 is held as a keyframe at 900 ms, and the easing set here shapes the
                    // segment that starts at this keyframe, which runs from 900 ms to 1750 ms.
                    // Over that 850 ms span the value moves from 0 to 1.
                    0f at 900 using ProgressIndicatorKt.indicatorEasing
                    // The final keyframe must not lie beyond durationMillis; raising it past 1750
                    // without raising the duration would put it outside the animation.
                    1f at 1750
                }
                // Callers of the config branches receive Unit, so the return value carries no
                // data.
                Unit
            }
            3 -> {
                // Only the type is checked; a value of any other type throws, and a correct one is
                // ignored.
                input as SwipeToDismissBoxValue
                Unit
            }
            4 -> {
                val receiver = input as SemanticsPropertyReceiver
                // Marks the node as a traversal group, so accessibility traversal visits its
                // children together before moving on.
                receiver.isTraversalGroup = true
                Unit
            }
            5 -> {
                // Registers the art offer definitions on the root scope: three singletons and the
                // rest factories, each keyed by its concrete class.
                val module = input as Module
                val repositoryDefinition = DravaZoModuleDravaZoModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val companion = ScopeRegistry.Companion
                val repositoryQualifier = companion.rootScopeQualifier
                val singletonKind = Kind.Singleton
                val repositoryTypes = emptyList<KClass<*>>()
                // Singleton: one instance is kept for the lifetime of the root scope and shared by
                // every lookup.
                val repositoryFactory = SingleInstanceHelper.createSingleInstanceFactory(
                    BeanDefinition(repositoryQualifier, DravaZoFullInfoRepositoryImpl::class, null, repositoryDefinition, singletonKind, repositoryTypes),
                    module
                )
                // Eager creation only when the module was built with createdAtStart; otherwise the
                // repository is made on first request.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                // Extra binding so the repository can also be resolved through the
                // DravaZoFullInfoRepository interface, not only through the implementation class.
                BindingHelper.createDefinition(module, repositoryFactory, null).bind(DravaZoFullInfoRepository::class)

                val responseMapperDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val responseMapperQualifier = companion.rootScopeQualifier
                // Factory kind: each lookup of the definitions below builds a new instance, so
                // none of them should hold state that must be shared between callers.
                val factoryKind = Kind.Factory
                val responseMapperTypes = emptyList<KClass<*>>()
                // Factories are never prepared for creation at start, so no createdAtStart check
                // is needed here, unlike the singleton branches.
                val responseMapperFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(responseMapperQualifier, DravaZoResponseMapper::class, null, responseMapperDefinition, factoryKind, responseMapperTypes),
                    module
                )
                KoinDefinition(module, responseMapperFactory).onOptions(null)

                val typeResponseMapperDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val typeResponseMapperQualifier = companion.rootScopeQualifier
                val typeResponseMapperTypes = emptyList<KClass<*>>()
                val typeResponseMapperFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(typeResponseMapperQualifier, DravaZoTypeResponseMapper::class, null, typeResponseMapperDefinition, factoryKind, typeResponseMapperTypes),
                    module
                )
                KoinDefinition(module, typeResponseMapperFactory).onOptions(null)

                val ignoreSecondaryListDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val ignoreSecondaryListQualifier = companion.rootScopeQualifier
                val ignoreSecondaryListTypes = emptyList<KClass<*>>()
                val ignoreSecondaryListFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(ignoreSecondaryListQualifier, IsNeedToIgnoreSecondaryDravaZoListUseCase::class, null, ignoreSecondaryListDefinition, factoryKind, ignoreSecondaryListTypes),
                    module
                )
                KoinDefinition(module, ignoreSecondaryListFactory).onOptions(null)

                val zeroPrimaryOfferDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val zeroPrimaryOfferQualifier = companion.rootScopeQualifier
                val zeroPrimaryOfferTypes = emptyList<KClass<*>>()
                val zeroPrimaryOfferFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(zeroPrimaryOfferQualifier, IsNeedToCreatePrimaryOfferWithZeroDravaZoUseCase::class, null, zeroPrimaryOfferDefinition, factoryKind, zeroPrimaryOfferTypes),
                    module
                )
                KoinDefinition(module, zeroPrimaryOfferFactory).onOptions(null)

                val readFreeFakeDoorDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                val readFreeFakeDoorQualifier = companion.rootScopeQualifier
                val readFreeFakeDoorTypes = emptyList<KClass<*>>()
                val readFreeFakeDoorFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(readFreeFakeDoorQualifier, IsReadFreeFakeDoorEnableUseCase::class, null, readFreeFakeDoorDefinition, factoryKind, readFreeFakeDoorTypes),
                    module
                )
                KoinDefinition(module, readFreeFakeDoorFactory).onOptions(null)

                val newSaleButtonsDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x6()
                val newSaleButtonsQualifier = companion.rootScopeQualifier
                val newSaleButtonsTypes = emptyList<KClass<*>>()
                val newSaleButtonsFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(newSaleButtonsQualifier, IsNewSaleButtonsAbTestEnabledUseCase::class, null, newSaleButtonsDefinition, factoryKind, newSaleButtonsTypes),
                    module
                )
                KoinDefinition(module, newSaleButtonsFactory).onOptions(null)

                val oneClickPpdDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x7()
                val oneClickPpdQualifier = companion.rootScopeQualifier
                val oneClickPpdTypes = emptyList<KClass<*>>()
                val oneClickPpdFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(oneClickPpdQualifier, IsOneClickPpdEnabledScenario::class, null, oneClickPpdDefinition, factoryKind, oneClickPpdTypes),
                    module
                )
                KoinDefinition(module, oneClickPpdFactory).onOptions(null)

                val oneClickRebillDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x8()
                val oneClickRebillQualifier = companion.rootScopeQualifier
                val oneClickRebillTypes = emptyList<KClass<*>>()
                val oneClickRebillFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(oneClickRebillQualifier, IsOneClickRebillEnabledScenario::class, null, oneClickRebillDefinition, factoryKind, oneClickRebillTypes),
                    module
                )
                KoinDefinition(module, oneClickRebillFactory).onOptions(null)

                val mapZeroTypeDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x9()
                val mapZeroTypeQualifier = companion.rootScopeQualifier
                val mapZeroTypeTypes = emptyList<KClass<*>>()
                val mapZeroTypeFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(mapZeroTypeQualifier, MapZeroTypeDravaZoUseCase::class, null, mapZeroTypeDefinition, factoryKind, mapZeroTypeTypes),
                    module
                )
                KoinDefinition(module, mapZeroTypeFactory).onOptions(null)

                // This definition comes from a numbered lambda holder rather than a named closure
                // class; the number picks which body runs.
                val priceFormatterDefinition = androidx.compose.material.ModuleBlockDispatcher(3)
                val priceFormatterQualifier = companion.rootScopeQualifier
                val priceFormatterTypes = emptyList<KClass<*>>()
                val priceFormatterFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(priceFormatterQualifier, DravaZoPriceFormatter::class, null, priceFormatterDefinition, factoryKind, priceFormatterTypes),
                    module
                )
                // No onOptions call here, unlike most neighbours; the definition is still
                // registered by the factory helper before this line.
                KoinDefinition(module, priceFormatterFactory)

                val listAnalyticDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x10()
                val listAnalyticQualifier = companion.rootScopeQualifier
                val listAnalyticTypes = emptyList<KClass<*>>()
                val listAnalyticFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(listAnalyticQualifier, DravaZoListAnalytic::class, null, listAnalyticDefinition, factoryKind, listAnalyticTypes),
                    module
                )
                KoinDefinition(module, listAnalyticFactory).onOptions(null)

                val sendInvalidInfoDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x11()
                val sendInvalidInfoQualifier = companion.rootScopeQualifier
                val sendInvalidInfoTypes = emptyList<KClass<*>>()
                val sendInvalidInfoFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(sendInvalidInfoQualifier, SendInvalidDravaZoInfoUseCase::class, null, sendInvalidInfoDefinition, factoryKind, sendInvalidInfoTypes),
                    module
                )
                KoinDefinition(module, sendInvalidInfoFactory).onOptions(null)

                val artIdDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x12()
                val artIdQualifier = companion.rootScopeQualifier
                val artIdTypes = emptyList<KClass<*>>()
                val artIdFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(artIdQualifier, GetArtIdForDravaZoUseCase::class, null, artIdDefinition, factoryKind, artIdTypes),
                    module
                )
                KoinDefinition(module, artIdFactory).onOptions(null)

                val fullInfoForGlobalDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x13()
                val fullInfoForGlobalQualifier = companion.rootScopeQualifier
                val fullInfoForGlobalTypes = emptyList<KClass<*>>()
                val fullInfoForGlobalFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(fullInfoForGlobalQualifier, GetDravaZoFullInfoForGlobalUseCase::class, null, fullInfoForGlobalDefinition, factoryKind, fullInfoForGlobalTypes),
                    module
                )
                KoinDefinition(module, fullInfoForGlobalFactory).onOptions(null)

                val fullInfoForListenDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x14()
                val fullInfoForListenQualifier = companion.rootScopeQualifier
                val fullInfoForListenTypes = emptyList<KClass<*>>()
                val fullInfoForListenFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(fullInfoForListenQualifier, GetDravaZoFullInfoForListenUseCase::class, null, fullInfoForListenDefinition, factoryKind, fullInfoForListenTypes),
                    module
                )
                KoinDefinition(module, fullInfoForListenFactory).onOptions(null)

                val fullInfoForReadFreeDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x15()
                val fullInfoForReadFreeQualifier = companion.rootScopeQualifier
                val fullInfoForReadFreeTypes = emptyList<KClass<*>>()
                val fullInfoForReadFreeFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(fullInfoForReadFreeQualifier, GetDravaZoFullInfoForReadFreeUseCase::class, null, fullInfoForReadFreeDefinition, factoryKind, fullInfoForReadFreeTypes),
                    module
                )
                KoinDefinition(module, fullInfoForReadFreeFactory).onOptions(null)

                val fullInfoScenarioDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x16()
                val fullInfoScenarioQualifier = companion.rootScopeQualifier
                val fullInfoScenarioTypes = emptyList<KClass<*>>()
                // Registered through a helper with a binding, so the scenario is reachable by its
                // GetDravaZoFullInfoScenario interface as well as by the implementation class.
                DefinitionBindingHelper.createDefinition(
                    module,
                    FactoryInstanceHelper.createFactoryInstanceFactory(
                        BeanDefinition(fullInfoScenarioQualifier, GetDravaZoFullInfoScenarioImpl::class, null, fullInfoScenarioDefinition, factoryKind, fullInfoScenarioTypes),
                        module
                    ),
                    null
                ).bind(GetDravaZoFullInfoScenario::class)

                val fullInfoDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x17()
                val fullInfoQualifier = companion.rootScopeQualifier
                val fullInfoTypes = emptyList<KClass<*>>()
                val fullInfoFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(fullInfoQualifier, GetDravaZoFullInfoUseCase::class, null, fullInfoDefinition, factoryKind, fullInfoTypes),
                    module
                )
                KoinDefinition(module, fullInfoFactory).onOptions(null)

                val fullInfoWithLocalPrimaryDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x18()
                val fullInfoWithLocalPrimaryQualifier = companion.rootScopeQualifier
                val fullInfoWithLocalPrimaryTypes = emptyList<KClass<*>>()
                val fullInfoWithLocalPrimaryFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(fullInfoWithLocalPrimaryQualifier, GetDravaZoFullInfoWithLocalPrimaryOfferUseCase::class, null, fullInfoWithLocalPrimaryDefinition, factoryKind, fullInfoWithLocalPrimaryTypes),
                    module
                )
                KoinDefinition(module, fullInfoWithLocalPrimaryFactory).onOptions(null)

                val validPrimaryTypeDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x19()
                val validPrimaryTypeQualifier = companion.rootScopeQualifier
                val validPrimaryTypeTypes = emptyList<KClass<*>>()
                val validPrimaryTypeFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(validPrimaryTypeQualifier, CheckIsValidPrimaryDravaZoTypeForGlobalUseCase::class, null, validPrimaryTypeDefinition, factoryKind, validPrimaryTypeTypes),
                    module
                )
                KoinDefinition(module, validPrimaryTypeFactory).onOptions(null)

                val validSecondaryTypeDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x20()
                val validSecondaryTypeQualifier = companion.rootScopeQualifier
                val validSecondaryTypeTypes = emptyList<KClass<*>>()
                val validSecondaryTypeFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(validSecondaryTypeQualifier, CheckIsValidSecondaryDravaZoTypeForGlobalUseCase::class, null, validSecondaryTypeDefinition, factoryKind, validSecondaryTypeTypes),
                    module
                )
                KoinDefinition(module, validSecondaryTypeFactory).onOptions(null)

                val validSecondaryActionDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x21()
                val validSecondaryActionQualifier = companion.rootScopeQualifier
                val validSecondaryActionTypes = emptyList<KClass<*>>()
                val validSecondaryActionFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(validSecondaryActionQualifier, CheckIsValidSecondaryActionTypeForGlobalUseCase::class, null, validSecondaryActionDefinition, factoryKind, validSecondaryActionTypes),
                    module
                )
                KoinDefinition(module, validSecondaryActionFactory).onOptions(null)

                val discountPercentDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x22()
                val discountPercentQualifier = companion.rootScopeQualifier
                val discountPercentTypes = emptyList<KClass<*>>()
                val discountPercentFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(discountPercentQualifier, CalculateDiscountPercentUseCase::class, null, discountPercentDefinition, factoryKind, discountPercentTypes),
                    module
                )
                KoinDefinition(module, discountPercentFactory).onOptions(null)

                val fullInfoByConfigurationDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x23()
                val fullInfoByConfigurationQualifier = companion.rootScopeQualifier
                val fullInfoByConfigurationTypes = emptyList<KClass<*>>()
                val fullInfoByConfigurationFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(fullInfoByConfigurationQualifier, GetDravaZoFullInfoDependsOfAppConfigurationUseCase::class, null, fullInfoByConfigurationDefinition, factoryKind, fullInfoByConfigurationTypes),
                    module
                )
                KoinDefinition(module, fullInfoByConfigurationFactory).onOptions(null)

                val secondaryDescriptionDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x24()
                val secondaryDescriptionQualifier = companion.rootScopeQualifier
                val secondaryDescriptionTypes = emptyList<KClass<*>>()
                val secondaryDescriptionFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(secondaryDescriptionQualifier, GetSecondaryDravaZoDescriptionUseCase::class, null, secondaryDescriptionDefinition, factoryKind, secondaryDescriptionTypes),
                    module
                )
                KoinDefinition(module, secondaryDescriptionFactory).onOptions(null)

                val subscriptionPlansDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x25()
                val subscriptionPlansQualifier = companion.rootScopeQualifier
                val subscriptionPlansTypes = emptyList<KClass<*>>()
                val subscriptionPlansFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(subscriptionPlansQualifier, GetSubscriptionPlansForDravaZoScenario::class, null, subscriptionPlansDefinition, factoryKind, subscriptionPlansTypes),
                    module
                )
                KoinDefinition(module, subscriptionPlansFactory).onOptions(null)

                val bookInfoCreatorDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x26()
                val bookInfoCreatorQualifier = companion.rootScopeQualifier
                val bookInfoCreatorTypes = emptyList<KClass<*>>()
                val bookInfoCreatorFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(bookInfoCreatorQualifier, DravaZoBookInfoImplCreator::class, null, bookInfoCreatorDefinition, factoryKind, bookInfoCreatorTypes),
                    module
                )
                KoinDefinition(module, bookInfoCreatorFactory).onOptions(null)

                val priceSubtitleDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x27()
                val priceSubtitleQualifier = companion.rootScopeQualifier
                val priceSubtitleTypes = emptyList<KClass<*>>()
                val priceSubtitleFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(priceSubtitleQualifier, PriceSubtitleCreator::class, null, priceSubtitleDefinition, factoryKind, priceSubtitleTypes),
                    module
                )
                KoinDefinition(module, priceSubtitleFactory).onOptions(null)

                val zeroActionUiStateDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x28()
                val zeroActionUiStateQualifier = companion.rootScopeQualifier
                val zeroActionUiStateTypes = emptyList<KClass<*>>()
                val zeroActionUiStateFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(zeroActionUiStateQualifier, BookCardZeroActionUiStateCreator::class, null, zeroActionUiStateDefinition, factoryKind, zeroActionUiStateTypes),
                    module
                )
                KoinDefinition(module, zeroActionUiStateFactory).onOptions(null)

                val minimalPriceDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x29()
                val minimalPriceQualifier = companion.rootScopeQualifier
                val minimalPriceTypes = emptyList<KClass<*>>()
                val minimalPriceFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(minimalPriceQualifier, FindMinimalPriceForShortenedFlowUseCase::class, null, minimalPriceDefinition, factoryKind, minimalPriceTypes),
                    module
                )
                KoinDefinition(module, minimalPriceFactory).onOptions(null)

                // The view model is a factory, so each request gets a fresh instance; the lambda
                // number picks which body builds it.
                val listViewModelDefinition = FactoryLambdas(2)
                val listViewModelQualifier = companion.rootScopeQualifier
                val listViewModelTypes = emptyList<KClass<*>>()
                val listViewModelFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(listViewModelQualifier, DravaZoListViewModel::class, null, listViewModelDefinition, factoryKind, listViewModelTypes),
                    module
                )
                KoinDefinition(module, listViewModelFactory)

                val secondaryItemListDefinition = DravaZoModuleDravaZoModuleLambdaInlinedSingleOfDefaultClosure0x2()
                val secondaryItemListQualifier = companion.rootScopeQualifier
                val secondaryItemListTypes = emptyList<KClass<*>>()
                // Second singleton of this module; like the repository it is created eagerly only
                // when the module asks for it.
                val secondaryItemListFactory = SingleInstanceHelper.createSingleInstanceFactory(
                    BeanDefinition(secondaryItemListQualifier, SecondaryDravaZoItemListFactory::class, null, secondaryItemListDefinition, singletonKind, secondaryItemListTypes),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(secondaryItemListFactory)
                }
                KoinDefinition(module, secondaryItemListFactory).onOptions(null)

                val itemPriceCreatorDefinition = DravaZoModuleDravaZoModuleLambdaInlinedSingleOfDefaultClosure0x3()
                val itemPriceCreatorQualifier = companion.rootScopeQualifier
                val itemPriceCreatorTypes = emptyList<KClass<*>>()
                val itemPriceCreatorFactory = SingleInstanceHelper.createSingleInstanceFactory(
                    BeanDefinition(itemPriceCreatorQualifier, DravaZoItemPriceCreator::class, null, itemPriceCreatorDefinition, singletonKind, itemPriceCreatorTypes),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(itemPriceCreatorFactory)
                }
                KoinDefinition(module, itemPriceCreatorFactory).onOptions(null)

                val preferredSecondaryListDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x30()
                val preferredSecondaryListQualifier = companion.rootScopeQualifier
                val preferredSecondaryListTypes = emptyList<KClass<*>>()
                val preferredSecondaryListFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(preferredSecondaryListQualifier, GetSecondaryDravaZoListWithPreferredScenario::class, null, preferredSecondaryListDefinition, factoryKind, preferredSecondaryListTypes),
                    module
                )
                KoinDefinition(module, preferredSecondaryListFactory).onOptions(null)

                // Shortened-flow view model is also a new instance per request; its body comes
                // from a numbered callback holder.
                val shortenedFlowViewModelDefinition = DefinitionCallbacks(2)
                val shortenedFlowViewModelQualifier = companion.rootScopeQualifier
                val shortenedFlowViewModelTypes = emptyList<KClass<*>>()
                val shortenedFlowViewModelFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(shortenedFlowViewModelQualifier, ShortennedFlowOfferListViewModel::class, null, shortenedFlowViewModelDefinition, factoryKind, shortenedFlowViewModelTypes),
                    module
                )
                KoinDefinition(module, shortenedFlowViewModelFactory)

                val plansInBookCardDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x31()
                val plansInBookCardQualifier = companion.rootScopeQualifier
                val plansInBookCardTypes = emptyList<KClass<*>>()
                val plansInBookCardFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(plansInBookCardQualifier, GetLitresSubscriptionPlansInBookCardABScenario::class, null, plansInBookCardDefinition, factoryKind, plansInBookCardTypes),
                    module
                )
                KoinDefinition(module, plansInBookCardFactory).onOptions(null)

                val newPlansActiveDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x32()
                val newPlansActiveQualifier = companion.rootScopeQualifier
                val newPlansActiveTypes = emptyList<KClass<*>>()
                val newPlansActiveFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(newPlansActiveQualifier, AreNewSubscriptionPlansOnBookCardActiveScenario::class, null, newPlansActiveDefinition, factoryKind, newPlansActiveTypes),
                    module
                )
                KoinDefinition(module, newPlansActiveFactory).onOptions(null)

                val plansTestStatusDefinition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x33()
                val plansTestStatusQualifier = companion.rootScopeQualifier
                val plansTestStatusTypes = emptyList<KClass<*>>()
                // Last registration of the module; it is added through a different helper but is
                // still a root-scope factory.
                ClearLastSyncTypeBinder.registerDefinition(
                    module,
                    FactoryInstanceHelper.createFactoryInstanceFactory(
                        BeanDefinition(plansTestStatusQualifier, GetSubscriptionPlansBookCardABTestStatusScenario::class, null, plansTestStatusDefinition, factoryKind, plansTestStatusTypes),
                        module
                    ),
                    null
                )
                Unit
            }
            6 -> {
                val view = input as View
                // GONE both hides the view and removes it from layout, unlike INVISIBLE, which
                // keeps its space.
                view.visibility = View.GONE
                Unit
            }
            7 -> {
                val module = input as Module
                // A scope keyed by the fragment class, so the definitions below only resolve
                // inside a scope opened for that fragment type.
                val qualifier = TypeQualifier(UserLibrariesFragment::class)
                val dsl = ScopeDSL(qualifier, module)
                val deleteUserDefinition = UserLibrariesModuleUserLibrariesModuleLambdaInlinedFactoryOfDefaultClosure0x0x1()
                val deleteUserModule = dsl.module
                // Uses the scope qualifier from the DSL, not the root qualifier, which ties the
                // definition to the fragment scope.
                val deleteUserQualifier = dsl.scopeQualifier
                val factoryKind = Kind.Factory
                val deleteUserTypes = emptyList<KClass<*>>()
                val deleteUserFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(deleteUserQualifier, DeleteUserFromLibraryUseCase::class, null, deleteUserDefinition, factoryKind, deleteUserTypes),
                    deleteUserModule
                )
                KoinDefinition(deleteUserModule, deleteUserFactory).onOptions(null)

                val viewModelDefinition = UserLibrariesModuleUserLibrariesModuleLambdaInlinedViewModelOfDefaultClosure0x0x1()
                val viewModelModule = dsl.module
                val viewModelQualifier = dsl.scopeQualifier
                val viewModelTypes = emptyList<KClass<*>>()
                val viewModelFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(viewModelQualifier, UserLibrariesViewModel::class, null, viewModelDefinition, factoryKind, viewModelTypes),
                    viewModelModule
                )
                KoinDefinition(viewModelModule, viewModelFactory).onOptions(null)
                // The qualifier is recorded on the module only after its definitions are added, so
                // the scope declaration and its contents are registered together.
                module.scopes.add(qualifier)
                Unit
            }
            // Returns the file name reported for the view info entry.
            8 -> (input as ViewInfo).fileName
            9 -> {
                // Receives a scope DSL that is already open, so every definition here belongs to
                // that scope rather than to root.
                val dsl = input as ScopeDSL
                val viewModelDefinition = FactoryDefinitionLambdas(8)
                val viewModelModule = dsl.module
                val viewModelQualifier = dsl.scopeQualifier
                val factoryKind = Kind.Factory
                val viewModelTypes = emptyList<KClass<*>>()
                val viewModelFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(viewModelQualifier, WebtoonViewModel::class, null, viewModelDefinition, factoryKind, viewModelTypes),
                    viewModelModule
                )
                KoinDefinition(viewModelModule, viewModelFactory)

                val stateHandlerScopeDefinition = DefinitionLambdas(7)
                val stateHandlerScopeQualifier = dsl.scopeQualifier
                // Scoped kind: one instance per open scope, reused inside it and released when the
                // scope closes.
                val scopedKind = Kind.Scoped
                val stateHandlerScopeTypes = emptyList<KClass<*>>()
                val stateHandlerScopeBean = BeanDefinition(stateHandlerScopeQualifier, StateHandlerScope::class, null, stateHandlerScopeDefinition, scopedKind, stateHandlerScopeTypes)
                // Scoped factories are built directly and indexed by primary type by hand, because
                // the factory and single helpers used elsewhere are not used for this kind.
                val stateHandlerScopeFactory = ScopedInstanceFactory(stateHandlerScopeBean)
                dsl.module.indexPrimaryType(stateHandlerScopeFactory)
                // A close callback runs when the scope closes, so cleanup of the state handler
                // scope is tied to the scope's lifetime.
                KoinDefinition(dsl.module, stateHandlerScopeFactory).onClose(CloseCallbacks(10))

                val stateHandlerDefinition = DefinitionCallbacks(10)
                val stateHandlerQualifier = dsl.scopeQualifier
                val stateHandlerTypes = emptyList<KClass<*>>()
                val stateHandlerBean = BeanDefinition(stateHandlerQualifier, WebtoonStateHandler::class, null, stateHandlerDefinition, scopedKind, stateHandlerTypes)
                val stateHandlerFactory = ScopedInstanceFactory(stateHandlerBean)
                dsl.module.indexPrimaryType(stateHandlerFactory)
                KoinDefinition(dsl.module, stateHandlerFactory)

                val stateHandlerLoggerDefinition = WebtoonModuleWebtoonModuleLambdaInlinedScopedOfDefaultClosure0x1x1()
                val stateHandlerLoggerQualifier = dsl.scopeQualifier
                val stateHandlerLoggerTypes = emptyList<KClass<*>>()
                val stateHandlerLoggerBean = BeanDefinition(stateHandlerLoggerQualifier, WebtoonStateHandlerLogger::class, null, stateHandlerLoggerDefinition, scopedKind, stateHandlerLoggerTypes)
                val stateHandlerLoggerFactory = ScopedInstanceFactory(stateHandlerLoggerBean)
                dsl.module.indexPrimaryType(stateHandlerLoggerFactory)
                // Also bound to StateHandlerLogger so code asking for the general logger type gets
                // this scoped webtoon logger.
                KoinDefinition(dsl.module, stateHandlerLoggerFactory).onOptions(null).bind(StateHandlerLogger::class)

                val effectHandlerDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x1()
                val effectHandlerModule = dsl.module
                val effectHandlerQualifier = dsl.scopeQualifier
                val effectHandlerTypes = emptyList<KClass<*>>()
                // The effect handler is a factory bound to the WebtoonEffectHandler interface;
                // each resolution builds a new instance.
                DefinitionBindingHelper.createDefinition(
                    effectHandlerModule,
                    FactoryInstanceHelper.createFactoryInstanceFactory(
                        BeanDefinition(effectHandlerQualifier, WebtoonEffectHandlerImpl::class, null, effectHandlerDefinition, factoryKind, effectHandlerTypes),
                        effectHandlerModule
                    ),
                    null
                ).bind(WebtoonEffectHandler::class)

                val reducerDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x2()
                val reducerModule = dsl.module
                val reducerQualifier = dsl.scopeQualifier
                val reducerTypes = emptyList<KClass<*>>()
                val reducerFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(reducerQualifier, WebtoonReducer::class, null, reducerDefinition, factoryKind, reducerTypes),
                    reducerModule
                )
                KoinDefinition(reducerModule, reducerFactory).onOptions(null)

                val domainReducerDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x3()
                val domainReducerModule = dsl.module
                val domainReducerQualifier = dsl.scopeQualifier
                val domainReducerTypes = emptyList<KClass<*>>()
                val domainReducerFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(domainReducerQualifier, WebtoonDomainReducer::class, null, domainReducerDefinition, factoryKind, domainReducerTypes),
                    domainReducerModule
                )
                KoinDefinition(domainReducerModule, domainReducerFactory).onOptions(null)

                val loadImageDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x4()
                val loadImageModule = dsl.module
                val loadImageQualifier = dsl.scopeQualifier
                val loadImageTypes = emptyList<KClass<*>>()
                val loadImageFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(loadImageQualifier, LoadWebtoonImageScenario::class, null, loadImageDefinition, factoryKind, loadImageTypes),
                    loadImageModule
                )
                KoinDefinition(loadImageModule, loadImageFactory).onOptions(null)

                val dynamicImageUrlDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x5()
                val dynamicImageUrlModule = dsl.module
                val dynamicImageUrlQualifier = dsl.scopeQualifier
                val dynamicImageUrlTypes = emptyList<KClass<*>>()
                val dynamicImageUrlFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(dynamicImageUrlQualifier, IsDynamicImageUrlEnabledUseCase::class, null, dynamicImageUrlDefinition, factoryKind, dynamicImageUrlTypes),
                    dynamicImageUrlModule
                )
                KoinDefinition(dynamicImageUrlModule, dynamicImageUrlFactory).onOptions(null)

                val manifestDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x6()
                val manifestModule = dsl.module
                val manifestQualifier = dsl.scopeQualifier
                val manifestTypes = emptyList<KClass<*>>()
                val manifestFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(manifestQualifier, GetWebtoonManifestUseCase::class, null, manifestDefinition, factoryKind, manifestTypes),
                    manifestModule
                )
                KoinDefinition(manifestModule, manifestFactory).onOptions(null)

                val imageUrlDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x7()
                val imageUrlModule = dsl.module
                val imageUrlQualifier = dsl.scopeQualifier
                val imageUrlTypes = emptyList<KClass<*>>()
                val imageUrlFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(imageUrlQualifier, GetWebtoonImageUrlUseCase::class, null, imageUrlDefinition, factoryKind, imageUrlTypes),
                    imageUrlModule
                )
                KoinDefinition(imageUrlModule, imageUrlFactory).onOptions(null)

                val loadChapterDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x8()
                val loadChapterModule = dsl.module
                val loadChapterQualifier = dsl.scopeQualifier
                val loadChapterTypes = emptyList<KClass<*>>()
                val loadChapterFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(loadChapterQualifier, LoadDataForWebtoonChapterScenario::class, null, loadChapterDefinition, factoryKind, loadChapterTypes),
                    loadChapterModule
                )
                KoinDefinition(loadChapterModule, loadChapterFactory).onOptions(null)

                val selveNixTimerDefinition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x9()
                val selveNixTimerModule = dsl.module
                val selveNixTimerQualifier = dsl.scopeQualifier
                val selveNixTimerTypes = emptyList<KClass<*>>()
                val selveNixTimerFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(selveNixTimerQualifier, SelveNixTimer::class, null, selveNixTimerDefinition, factoryKind, selveNixTimerTypes),
                    selveNixTimerModule
                )
                KoinDefinition(selveNixTimerModule, selveNixTimerFactory).onOptions(null)

                val localImagesDefinition = ScopeFactoryLambdas(7)
                val localImagesModule = dsl.module
                val localImagesQualifier = dsl.scopeQualifier
                val localImagesTypes = emptyList<KClass<*>>()
                val localImagesFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(localImagesQualifier, GetImagesFromLocalStorageUseCase::class, null, localImagesDefinition, factoryKind, localImagesTypes),
                    localImagesModule
                )
                KoinDefinition(localImagesModule, localImagesFactory)

                val manifestRepositoryDefinition = WebtoonModuleWebtoonModuleLambdaInlinedScopedOfDefaultClosure0x1x2()
                val manifestRepositoryQualifier = dsl.scopeQualifier
                val manifestRepositoryTypes = emptyList<KClass<*>>()
                val manifestRepositoryBean = BeanDefinition(manifestRepositoryQualifier, WebtoonManifestRepositoryImpl::class, null, manifestRepositoryDefinition, scopedKind, manifestRepositoryTypes)
                // The manifest repository is scoped, so all consumers within one scope share a
                // single repository instance.
                val manifestRepositoryFactory = ScopedInstanceFactory(manifestRepositoryBean)
                dsl.module.indexPrimaryType(manifestRepositoryFactory)
                // Bound to the repository interface as well, letting use cases depend on
                // WebtoonManifestRepository rather than the implementation.
                KoinDefinition(dsl.module, manifestRepositoryFactory).onOptions(null).bind(WebtoonManifestRepository::class)
                Unit
            }
            10 -> {
                input as FollowsContentFilter
                Unit
            }
            11 -> {
                input as FontPickerAction
                Unit
            }
            12 -> {
                input as SearchHit
                Unit
            }
            // Returns the author's full name as stored on the domain object.
            13 -> (input as SequenceAuthorDomain).fullName
            // True only for the ANNUAL period; every other value gives false.
            14 -> (input as SubscriptionPlanPeriodUiType) == SubscriptionPlanPeriodUiType.ANNUAL
            else -> {
                // Default branch: every caseId above 14 registers the player settings definitions,
                // so a caseId that was expected to do something else would quietly register them
                // again.
                val module = input as Module
                val repositoryDefinition = PlayerSettingsModulePlayerSettingsModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val companion = ScopeRegistry.Companion
                val repositoryQualifier = companion.rootScopeQualifier
                val singletonKind = Kind.Singleton
                val repositoryTypes = emptyList<KClass<*>>()
                val repositoryFactory = SingleInstanceHelper.createSingleInstanceFactory(
                    BeanDefinition(repositoryQualifier, PlayerSettingsRepositoryImpl::class, null, repositoryDefinition, singletonKind, repositoryTypes),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                // Makes the repository resolvable through the PlayerSettingsRepository interface
                // as well as its implementation class.
                BindingHelper.createDefinition(module, repositoryFactory, null).bind(PlayerSettingsRepository::class)

                val analyticsDefinition = PlayerSettingsModulePlayerSettingsModuleLambdaInlinedSingleOfDefaultClosure0x2()
                val analyticsQualifier = companion.rootScopeQualifier
                val analyticsTypes = emptyList<KClass<*>>()
                val analyticsFactory = SingleInstanceHelper.createSingleInstanceFactory(
                    BeanDefinition(analyticsQualifier, PlayerSettingsAnalytics::class, null, analyticsDefinition, singletonKind, analyticsTypes),
                    module
                )
                // Analytics is created eagerly only in a createdAtStart module, the same rule as
                // the repository above.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(analyticsFactory)
                }
                KoinDefinition(module, analyticsFactory).onOptions(null)

                val viewModelDefinition = PlayerSettingsModulePlayerSettingsModuleLambdaInlinedViewModelOfDefaultClosure0x1()
                val viewModelQualifier = companion.rootScopeQualifier
                // The view model is a factory, so each screen request gets its own instance.
                val factoryKind = Kind.Factory
                val viewModelTypes = emptyList<KClass<*>>()
                val viewModelFactory = FactoryInstanceHelper.createFactoryInstanceFactory(
                    BeanDefinition(viewModelQualifier, PlayerSettingsViewModel::class, null, viewModelDefinition, factoryKind, viewModelTypes),
                    module
                )
                KoinDefinition(module, viewModelFactory).onOptions(null)

                val clearSettingsDefinition = PlayerSettingsModulePlayerSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val clearSettingsQualifier = companion.rootScopeQualifier
                val clearSettingsTypes = emptyList<KClass<*>>()
                ClearLastSyncTypeBinder.registerDefinition(
                    module,
                    FactoryInstanceHelper.createFactoryInstanceFactory(
                        BeanDefinition(clearSettingsQualifier, ClearPlayerSettingsUseCase::class, null, clearSettingsDefinition, factoryKind, clearSettingsTypes),
                        module
                    ),
                    null
                )
                Unit
            }
        }
    }
}
