package androidx.compose.foundation.text.input.internal

import org.koin.core.definition.Definition
import org.koin.core.module.dsl.new
import android.os.Build
import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.text.h3_2
import androidx.compose.material.a as progressIndicatorA
import androidx.compose.material.f as progressIndicatorF
import androidx.compose.material3.a as textKtA
import androidx.compose.material3.adaptive.layout.a as paneMotionA
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.a_5
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.TextUnitType
import app.lambdas3.DefinitionDispatcher10
import app.lambdas3.DefinitionDispatcher11
import app.lambdas3.DefinitionDispatcher14
import app.lambdas3.DefinitionDispatcher4
import app.lambdas3.DefinitionDispatcher8
import app.lambdas3.DiFunctionDispatcher
import app.lambdas3.DispatchLambda
import app.lambdas3.DispatchingLambda
import app.lambdas3.KoinDefinitionLambda
import app.lambdas3.KoinLambdaDispatcher
import app.lambdas3.LambdaDispatcher10
import app.lambdas3.LambdaDispatcher11
import app.lambdas3.LambdaDispatcher13
import app.lambdas3.LambdaDispatcher15
import app.lambdas3.LambdaDispatcher17
import app.lambdas3.LambdaDispatcher2
import app.lambdas3.LambdaDispatcher20
import app.lambdas3.LambdaDispatcher3
import app.lambdas3.PaymentScopeDefinition as LambdaFactory
import app.lambdas3.ModuleLambdaDispatcher
import app.lambdas3.SwitchLambda3
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.onClose
import ru.calvovel.android.account.domain.credentials.ClearUserAuthCredentialsUseCase
import ru.calvovel.android.account.domain.usecase.ClearSelveNixUseCase
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.ralvifen.domain.usecases.ClearBookIdToCacheIdUseCase
import ru.calvovel.android.ralvifen.domain.usecases.GetDownloadedBooksUseCase
import ru.calvovel.android.cleardata.di.ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.cleardata.di.ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.android.cleardata.di.ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.android.cleardata.di.ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.cleardata.di.ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.cleardata.di.ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.cleardata.di.ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.cleardata.di.ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.cleardata.di.ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.cleardata.di.ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.cleardata.di.ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.cleardata.di.LogoutScenarioFactory
import ru.calvovel.android.account.di.AccountToClearDataDependencyProvider
import ru.calvovel.android.cleardata.domain.ClearDatabaseLogoutScenario
import ru.calvovel.android.di.provider.AccountToClearDataDependencyProviderImpl
import ru.calvovel.android.cleardata.domain.LogoutScenario
import ru.calvovel.android.cleardata.domain.usecase.ClearAuthorSubscriptionsUseCase
import ru.calvovel.android.cleardata.domain.usecase.ClearBookIdToOperatorSubscriptionUseCase
import ru.calvovel.android.cleardata.domain.usecase.ClearMyBooksSectionBookCountTask
import ru.calvovel.android.cleardata.domain.usecase.ClearNewsUseCase
import ru.calvovel.android.cleardata.domain.usecase.ClearOperatorSubscriptionsCacheUseCase
import ru.calvovel.android.cleardata.domain.usecase.ClearSequenceSubscriptionsUseCase
import ru.calvovel.android.cleardata.domain.usecase.DropMyBooksOnLogout
import ru.calvovel.android.cleardata.domain.usecase.DropPushTokenScenario
import ru.calvovel.android.coupons.data.CouponRepositoryImpl
import ru.calvovel.android.coupons.di.CouponsModuleCouponsModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.coupons.di.CouponsModuleCouponsModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.coupons.domain.CouponRepository
import ru.calvovel.android.coupons.domain.RedeemCouponUseCase
import ru.calvovel.android.di.analytic.analyticModuleLazy
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.features.coupons.di.CouponsFeatureModuleCouponsFeatureModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.features.coupons.di.couponsFeatureModule
import ru.calvovel.android.features.coupons.domain.RedeemCouponAndHandleResultScenario
import ru.calvovel.android.features.coupons.ui.viewmodel.RedeemCouponViewModel
import ru.calvovel.android.pricemapper.BookCurrencyProvider
import ru.calvovel.android.pricemapper.formatters.BelverexExclusiveTextFormatter
import ru.calvovel.android.pricemapper.formatters.LitresSubscriptionNameFormatter
import ru.calvovel.android.pricemapper.formatters.OperatorSubscriptionNameFormatter
import ru.calvovel.android.reader.readernew.contract.ReaderMenuAction
import ru.calvovel.android.subscription.litres.domain.usecase.ClearLitresSubscriptionUseCase
import ru.calvovel.android.tiles.di.FavoriteSupportProvider
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.tiles.di.featureTilesModule
import ru.calvovel.android.tiles.domain.PostponingBookEventHolder
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase
import ru.calvovel.android.tiles.useCase.IsAudioFragmentInMiniPlayerEnabledUseCase
import ru.calvovel.android.tiles.viewholder.factory.CollectionViewHolderCreator
import ru.calvovel.android.tiles.viewholder.factory.SeriesViewHolderCreator
import ru.calvovel.android.tiles.viewholder.mapper.ArtLanguageMapper
import ru.calvovel.android.tiles.viewholder.mapper.ArtNamingMapper
import ru.calvovel.android.tiles.viewholder.mapper.AuthorMapper
import ru.calvovel.android.tiles.viewholder.mapper.BiblioStatusMapper
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapperImpl
import ru.calvovel.android.tiles.viewholder.mapper.BookOfferMapper
import ru.calvovel.android.tiles.viewholder.mapper.CollectionInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.CoverMapper
import ru.calvovel.android.tiles.viewholder.mapper.OpenAudioFragmentMapper
import ru.calvovel.android.tiles.viewholder.mapper.PersonInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.PersonsMapper
import ru.calvovel.android.tiles.viewholder.mapper.RatingMapper
import ru.calvovel.android.tiles.viewholder.mapper.ReaderMapper
import ru.calvovel.android.tiles.viewholder.mapper.SequenceInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.TopArtsMapper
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
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginDomainReducer
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginEffectHandler
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginEffectHandlerImpl
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginReducer
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginStateHandler
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginStateHandlerImpl
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginStateHandlerLogger
import ru.calvovel.android.ui.infoforlogin.di.InfoForLoginModuleInfoForLoginModuleLambdaInlinedFactoryOfDefaultClosure0x1x1
import ru.calvovel.android.ui.infoforlogin.di.InfoForLoginModuleInfoForLoginModuleLambdaInlinedFactoryOfDefaultClosure0x1x2
import ru.calvovel.android.ui.infoforlogin.di.InfoForLoginModuleInfoForLoginModuleLambdaInlinedFactoryOfDefaultClosure0x1x3
import ru.calvovel.android.ui.infoforlogin.di.InfoForLoginModuleInfoForLoginModuleLambdaInlinedScopedOfDefaultClosure0x1x1
import ru.calvovel.android.ui.infoforlogin.di.InfoForLoginModuleInfoForLoginModuleLambdaInlinedScopedOfDefaultClosure0x1x2
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.RenameBookListFragment
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.rename.RenameBookListViewModel
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * Several one-argument lambdas merged into one class; [a] selects which body runs
 * (view wrappers, animation specs, graphics layer setup and Koin module definitions).
 */
class MergedSelectorFunction1(@JvmField val a: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts p1 to the type its body expects. A wrong argument type for a given
     * selector throws ClassCastException instead of being ignored, so callers must pair each value
     * of a with the matching argument.
     */
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> {
            val view = p1 as View
            // API 34 and later go through i_2, and older releases through h_2. Both receive the
            // same view, so any change to the threshold moves devices between the two wrappers.
            if (Build.VERSION.SDK_INT >= 34) i_2(view) else h_2(view)
        }
        1 -> {
            // The keyframe config is mutated in place. The returned Unit carries no result, and
            // the spec is built from whatever this block leaves in the config.
            val config = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
            progressIndicatorA
            with(config) {
                // The whole cycle lasts 1800 ms. The value sits at 0 until 1000 ms, rises to 1 by
                // 1567 ms (a 567 ms ramp using progressIndicatorF as the easing), then holds for
                // the last 233 ms.
                durationMillis = 1800
                // Keyframe times must stay within durationMillis and in rising order. Moving 1567
                // past 1800 would put the keyframe outside the animation.
                0f at 1000 using progressIndicatorF
                1f at 1567
            }
            Unit
        }
        2 -> {
            p1 as TextLayoutResult
            textKtA
            Unit
        }
        3 -> {
            // The rectangle is mapped to a four-component vector so it can be animated. The order
            // left, top, right, bottom must match whatever converts the vector back into an
            // IntRect.
            val rect = p1 as IntRect
            paneMotionA
            // For example, IntRect(10, 20, 110, 220) becomes (10f, 20f, 110f, 220f). Pixel
            // coordinates are converted exactly for values up to 2^24.
            AnimationVector4D(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())
        }
        4 -> {
            p1 as AnimatedContentTransitionScope<*>
            // Enter and exit both last 700 ms and run at the same time, giving a cross-fade rather
            // than a fade-out followed by a fade-in.
            ContentTransform(fadeIn(animationSpec = tween(700)), fadeOut(animationSpec = tween(700)))
        }
        5 -> {
            with(p1 as Module) {
                // The implementation is registered once as a single and also bound to
                // CouponRepository. Lookups by either type resolve to the same instance.
                CouponsModuleCouponsModuleLambdaInlinedSingleOfDefaultClosure0x1().let { definition ->
                    single<CouponRepositoryImpl>(definition = definition as Definition<CouponRepositoryImpl>)
                }.onOptions(null).bind(CouponRepository::class)
                // The redeem use case is a factory, so every injection builds a new instance on
                // top of the shared repository.
                CouponsModuleCouponsModuleLambdaInlinedFactoryOfDefaultClosure0x1().let { definition ->
                    factory<RedeemCouponUseCase>(definition = definition as Definition<RedeemCouponUseCase>)
                }.onOptions(null)
            }
            Unit
        }
        6 -> {
            p1 as ReaderMenuAction
            Unit
        }
        7 -> {
            with(p1 as Module) {
                couponsFeatureModule
                // The view model is a factory, so each request gets a fresh instance.
                SwitchLambda3(6).let { definition ->
                    factory<RedeemCouponViewModel>(definition = definition as Definition<RedeemCouponViewModel>)
                }
                CouponsFeatureModuleCouponsFeatureModuleLambdaInlinedFactoryOfDefaultClosure0x1().let { definition ->
                    factory<RedeemCouponAndHandleResultScenario>(definition = definition as Definition<RedeemCouponAndHandleResultScenario>)
                }.onOptions(null)
            }
            Unit
        }
        8 -> {
            a_5
            // The argument is compared as a boxed value. Only an Int equal to 0 or 1 picks Em or
            // Sp. Any other number, a Long 0, or null falls through to Unspecified.
            if (p1 == 0) TextUnitType.Em else if (p1 == 1) TextUnitType.Sp else TextUnitType.Unspecified
        }
        9 -> {
            // This block runs inside a Koin scope. Every scoped definition below lives once per
            // open scope and is released when that scope closes.
            with(p1 as ScopeDSL) {
                // The callback passed to onClose runs when the owning scope is closed. Teardown of
                // the StateHandlerScope is tied to the scope's lifetime, not to garbage
                // collection.
                SwitchLambda3(10).let { definition ->
                    scoped<StateHandlerScope>(definition = definition as Definition<StateHandlerScope>)
                }.onClose(h3_2(8))
                // The state handler is bound to its interface, so consumers asking for
                // InfoForLoginStateHandler get the same scoped instance as the implementation
                // type.
                InfoForLoginModuleInfoForLoginModuleLambdaInlinedScopedOfDefaultClosure0x1x1().let { definition ->
                    scoped<InfoForLoginStateHandlerImpl>(definition = definition as Definition<InfoForLoginStateHandlerImpl>)
                }.onOptions(null).binds(arrayOf(InfoForLoginStateHandler::class))
                // The logger is scoped like the handler and is exposed as StateHandlerLogger.
                // Within one scope the handler and its logger are created once each.
                InfoForLoginModuleInfoForLoginModuleLambdaInlinedScopedOfDefaultClosure0x1x2().let { definition ->
                    scoped<InfoForLoginStateHandlerLogger>(definition = definition as Definition<InfoForLoginStateHandlerLogger>)
                }.onOptions(null).bind(StateHandlerLogger::class)
                // Effect handlers and reducers are factories, so each resolution inside the scope
                // creates a new object. Only the state handler, the logger and the
                // StateHandlerScope are shared.
                InfoForLoginModuleInfoForLoginModuleLambdaInlinedFactoryOfDefaultClosure0x1x1().let { definition ->
                    factory<InfoForLoginEffectHandlerImpl>(definition = definition as Definition<InfoForLoginEffectHandlerImpl>)
                }.onOptions(null).binds(arrayOf(InfoForLoginEffectHandler::class))
                InfoForLoginModuleInfoForLoginModuleLambdaInlinedFactoryOfDefaultClosure0x1x2().let { definition ->
                    factory<InfoForLoginReducer>(definition = definition as Definition<InfoForLoginReducer>)
                }.onOptions(null)
                InfoForLoginModuleInfoForLoginModuleLambdaInlinedFactoryOfDefaultClosure0x1x3().let { definition ->
                    factory<InfoForLoginDomainReducer>(definition = definition as Definition<InfoForLoginDomainReducer>)
                }.onOptions(null)
            }
            Unit
        }
        10 -> {
            with(p1 as Module) {
                // Every logout-cleanup step is a factory except ClearMyBooksSectionBookCountTask.
                // That one is a single and keeps one instance for the life of the Koin container.
                ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x1().let { definition ->
                    factory<ClearLitresSubscriptionUseCase>(definition = definition as Definition<ClearLitresSubscriptionUseCase>)
                }.onOptions(null)
                ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x2().let { definition ->
                    factory<ClearBookIdToOperatorSubscriptionUseCase>(definition = definition as Definition<ClearBookIdToOperatorSubscriptionUseCase>)
                }.onOptions(null)
                // LogoutScenario is resolved through its own factory class rather than a generated
                // closure. The concrete scenario it builds is decided there.
                LogoutScenarioFactory().let { definition ->
                    factory<LogoutScenario>(definition = definition as Definition<LogoutScenario>)
                }
                // As a single, this task keeps any state it holds across repeated logouts within
                // one process.
                SwitchLambda3(11).let { definition ->
                    single<ClearMyBooksSectionBookCountTask>(definition = definition as Definition<ClearMyBooksSectionBookCountTask>)
                }
                DefinitionDispatcher4(5).let { definition ->
                    factory<ClearSelveNixUseCase>(definition = definition as Definition<ClearSelveNixUseCase>)
                }
                ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x3().let { definition ->
                    factory<ClearNewsUseCase>(definition = definition as Definition<ClearNewsUseCase>)
                }.onOptions(null)
                ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x4().let { definition ->
                    factory<DropMyBooksOnLogout>(definition = definition as Definition<DropMyBooksOnLogout>)
                }.onOptions(null)
                ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x5().let { definition ->
                    factory<ClearOperatorSubscriptionsCacheUseCase>(definition = definition as Definition<ClearOperatorSubscriptionsCacheUseCase>)
                }.onOptions(null)
                ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x6().let { definition ->
                    factory<ClearAuthorSubscriptionsUseCase>(definition = definition as Definition<ClearAuthorSubscriptionsUseCase>)
                }.onOptions(null)
                ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x7().let { definition ->
                    factory<ClearSequenceSubscriptionsUseCase>(definition = definition as Definition<ClearSequenceSubscriptionsUseCase>)
                }.onOptions(null)
                // ClearDatabaseLogoutScenario is registered by its concrete type and has no
                // interface binding. Consumers must request it by this exact type.
                DispatchingLambda(5).let { definition ->
                    factory<ClearDatabaseLogoutScenario>(definition = definition as Definition<ClearDatabaseLogoutScenario>)
                }
                // The account-side cleanup that ClearDatabaseLogoutScenario runs last.
                single<AccountToClearDataDependencyProvider> { AccountToClearDataDependencyProviderImpl(get(), get()) }
                ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x8().let { definition ->
                    factory<ClearBookIdToCacheIdUseCase>(definition = definition as Definition<ClearBookIdToCacheIdUseCase>)
                }.onOptions(null)
                ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x9().let { definition ->
                    factory<GetDownloadedBooksUseCase>(definition = definition as Definition<GetDownloadedBooksUseCase>)
                }.onOptions(null)
                ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x10().let { definition ->
                    factory<DropPushTokenScenario>(definition = definition as Definition<DropPushTokenScenario>)
                }.onOptions(null)
                ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x11().let { definition ->
                    factory<ClearUserAuthCredentialsUseCase>(definition = definition as Definition<ClearUserAuthCredentialsUseCase>)
                }.onOptions(null)
            }
            Unit
        }
        11 -> {
            p1 as DravaZoItem
            Unit
        }
        12 -> {
            p1 as String
            Unit
        }
        13 -> {
            // createdAtStart marks the definition for eager creation when Koin starts. A failure
            // in its constructor then surfaces at startup rather than on first use.
            val definition = p1 as BeanDefinition<*>
            analyticModuleLazy
            definition.createdAtStart()
            Unit
        }
        14 -> {
            p1 as Long
            Unit
        }
        15 -> {
            p1 as TextFieldValue
            Unit
        }
        16 -> {
            val scope = p1 as GraphicsLayerScope
            // The layer is blurred by a radius of 25 on both axes. Compose applies a RenderEffect
            // only on API 31 and later, so older devices draw the content unblurred.
            scope.renderEffect = BlurEffect(25f, 25f)
            Unit
        }
        17 -> {
            (p1 as Module).scope<RenameBookListFragment> {
                SwitchLambda3(19).let { definition ->
                    factory<RenameBookListViewModel>(definition = definition as Definition<RenameBookListViewModel>)
                }
            }
            Unit
        }
        else -> {
            with(p1 as Module) {
                featureTilesModule
                // BookInfoMapperImpl is bound to BookInfoMapper, so consumers request the
                // interface and each request builds a new implementation.
                FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x1().let { definition ->
                    factory<BookInfoMapperImpl>(definition = definition as Definition<BookInfoMapperImpl>)
                }.onOptions(null).binds(arrayOf(BookInfoMapper::class))
                DefinitionDispatcher10(18).let { definition ->
                    factory<PersonInfoMapper>(definition = definition as Definition<PersonInfoMapper>)
                }
                DispatchingLambda(13).let { definition ->
                    factory<SequenceInfoMapper>(definition = definition as Definition<SequenceInfoMapper>)
                }
                LambdaDispatcher13(17).let { definition ->
                    factory<CollectionInfoMapper>(definition = definition as Definition<CollectionInfoMapper>)
                }
                DefinitionDispatcher8(12).let { definition ->
                    factory<FavoriteSupportProvider>(definition = definition as Definition<FavoriteSupportProvider>)
                }
                // Mappers registered with single are shared for the whole container lifetime. Any
                // state they hold is visible to every tile that uses them.
                LambdaDispatcher15(8).let { definition ->
                    single<TopArtsMapper>(definition = definition as Definition<TopArtsMapper>)
                }
                LambdaDispatcher17(21).let { definition ->
                    single<CoverMapper>(definition = definition as Definition<CoverMapper>)
                }
                single<RatingMapper> { new(::RatingMapper) }
                // ArtNamingMapper and BookReadingMapper are singles with default options. Like the
                // other singles, they are created lazily on first request.
                FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x1().let { definition ->
                    single<ArtNamingMapper>(definition = definition as Definition<ArtNamingMapper>)
                }.onOptions(null)
                LambdaDispatcher20(12).let { definition ->
                    single<PodcastMapper>(definition = definition as Definition<PodcastMapper>)
                }
                FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x2().let { definition ->
                    single<BookReadingMapper>(definition = definition as Definition<BookReadingMapper>)
                }.onOptions(null)
                DefinitionDispatcher11(16).let { definition ->
                    single<BookOfferMapper>(definition = definition as Definition<BookOfferMapper>)
                }
                DispatchLambda(17).let { definition ->
                    single<BookDownloadingMapper>(definition = definition as Definition<BookDownloadingMapper>)
                }
                DefinitionDispatcher14(18).let { definition ->
                    single<BiblioStatusMapper>(definition = definition as Definition<BiblioStatusMapper>)
                }
                KoinDefinitionLambda(15).let { definition ->
                    single<OpenButtonStateMapper>(definition = definition as Definition<OpenButtonStateMapper>)
                }
                KoinLambdaDispatcher(23).let { definition ->
                    single<GenreInfoMapper>(definition = definition as Definition<GenreInfoMapper>)
                }
                FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x2().let { definition ->
                    factory<SeriesViewHolderCreator>(definition = definition as Definition<SeriesViewHolderCreator>)
                }.onOptions(null)
                FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x3().let { definition ->
                    factory<CollectionViewHolderCreator>(definition = definition as Definition<CollectionViewHolderCreator>)
                }.onOptions(null)
                LambdaDispatcher2(27).let { definition ->
                    single<TagInfoMapper>(definition = definition as Definition<TagInfoMapper>)
                }
                // BookDownloadingStatus, BookPurchaseStatus and BookViewHolderStatus are
                // factories, so each caller gets its own instance rather than a shared status
                // object.
                LambdaDispatcher3(20).let { definition ->
                    factory<BookDownloadingStatus>(definition = definition as Definition<BookDownloadingStatus>)
                }
                LambdaFactory(19).let { definition ->
                    factory<BookPurchaseStatus>(definition = definition as Definition<BookPurchaseStatus>)
                }
                ModuleLambdaDispatcher(14).let { definition ->
                    factory<BookCurrencyProvider>(definition = definition as Definition<BookCurrencyProvider>)
                }
                DiFunctionDispatcher(15).let { definition ->
                    factory<BookViewHolderStatus>(definition = definition as Definition<BookViewHolderStatus>)
                }
                SwitchLambda3(21).let { definition ->
                    factory<TilesActionsCreator>(definition = definition as Definition<TilesActionsCreator>)
                }
                FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x4().let { definition ->
                    factory<AuthorMapper>(definition = definition as Definition<AuthorMapper>)
                }.onOptions(null)
                DefinitionDispatcher4(14).let { definition ->
                    factory<BelverexExclusiveTextFormatter>(definition = definition as Definition<BelverexExclusiveTextFormatter>)
                }
                LambdaDispatcher10(17).let { definition ->
                    factory<OperatorSubscriptionNameFormatter>(definition = definition as Definition<OperatorSubscriptionNameFormatter>)
                }
                LambdaDispatcher11(13).let { definition ->
                    factory<LitresSubscriptionNameFormatter>(definition = definition as Definition<LitresSubscriptionNameFormatter>)
                }
                FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x5().let { definition ->
                    factory<ReaderMapper>(definition = definition as Definition<ReaderMapper>)
                }.onOptions(null)
                FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x6().let { definition ->
                    factory<ArtLanguageMapper>(definition = definition as Definition<ArtLanguageMapper>)
                }.onOptions(null)
                // PostponingBookEventHolder is a single, so the factory-built subscribe use case
                // below and any other consumer see the same holder instance.
                FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x3().let { definition ->
                    single<PostponingBookEventHolder>(definition = definition as Definition<PostponingBookEventHolder>)
                }.onOptions(null)
                FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x7().let { definition ->
                    factory<SubscribeToBookPostponedStatusUpdateUseCase>(definition = definition as Definition<SubscribeToBookPostponedStatusUpdateUseCase>)
                }.onOptions(null)
                FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x8().let { definition ->
                    factory<IsAudioFragmentInMiniPlayerEnabledUseCase>(definition = definition as Definition<IsAudioFragmentInMiniPlayerEnabledUseCase>)
                }.onOptions(null)
                FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x9().let { definition ->
                    factory<OpenAudioFragmentMapper>(definition = definition as Definition<OpenAudioFragmentMapper>)
                }.onOptions(null)
                FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x10().let { definition ->
                    factory<PersonsMapper>(definition = definition as Definition<PersonsMapper>)
                }.onOptions(null)
                FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x11().let { definition ->
                    factory<SendLoadedBooksInListAnalyticsUseCase>(definition = definition as Definition<SendLoadedBooksInListAnalyticsUseCase>)
                }.onOptions(null)
            }
            Unit
        }
    }
}
