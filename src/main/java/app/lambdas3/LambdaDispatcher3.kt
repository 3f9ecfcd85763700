package app.lambdas3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.reader.readernew.additional.settings.ui.ReaderSettingsCompactScreen
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewBrightness
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewFontSelection
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewFontTypeface
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewPageTurn
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewSystemBrightnessEnabled
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewTheme
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewTypography
import ru.calvovel.android.reader.readernew.contract.ReferenceState
import ru.calvovel.android.reader.readernew.ui.components.reference.ReferenceControls
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.SubscriptionPlansSwitcherView
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType

// Shared body for Koin definitions and composable singletons, selected by kind.
class LambdaDispatcher3(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts p1 and p2 to the types its kind expects, so a caller that passes the wrong
     * pair for a kind fails with ClassCastException; kind is fixed at construction and picks
     * exactly one branch per call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        
            // Koin definition: the scope resolves the single dependency by type, and params is
            // unused.
            0 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                ru.calvovel.android.bookcard.domain.creator.AuthorsOtherBooksCreator(s.get())
             }
            // Returns the current id counter of the selection registrar for saving; the SaverScope
            // itself is not consulted.
            1 -> run { val s=p1 as androidx.compose.runtime.saveable.SaverScope; (p2 as androidx.compose.foundation.text.selection.SelectionRegistrarImpl).incrementId.get() }
            2 -> run { val composer=p1 as androidx.compose.runtime.Composer; val `$changed`=(p2 as Int);     
        // Bit 0 of $changed forces execution; when the low two bits equal 0b10 the parameters are
        // unchanged and the composer may skip. For example, $changed = 2 gives (2 and 3) != 2 as
        // false and (2 and 1) as 0, so a skipping composer jumps to the group end.
        if (composer.shouldExecute((`$changed` and 0x0003 != 0x0002), (`$changed` and 0x0001))) {
          if (androidx.compose.runtime.isTraceInProgress()) {
             // Start and end trace events are paired under the same isTraceInProgress check;
             // adding an early return between them would leave a trace section open.
             androidx.compose.runtime.traceEventStart( 866784315, `$changed`, -1, "androidx.compose.material.ComposableSingletons${'$'}ScaffoldKt.lambda${'$'}866784315.<anonymous> (Scaffold.kt:180)")
          }
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventEnd()
          }
        } else {
          // Skipping must still close the group so the slot table stays aligned with the next
          // recomposition.
          composer.skipToGroupEnd()
        }
      }
            3 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                // The first definition parameter is read as a Number and widened with toLong, so
                // an Int or Long passed at index 0 both produce the artId; a missing parameter at
                // index 0 makes elementAt fail.
                ru.calvovel.android.feature.pdfreader.ui.bookmarks.BookmarkListViewModel(artId = params.elementAt<Number>(0, androidx.compose.runtime.p_2.d(s, "\$this\$viewModel", params, "<destruct>", Long::class.javaObjectType)).toLong(), flowActualPdfBookmarkForArtUseCase = s.get(), coroutineDispatcherProvider = s.get(), createOrUpdatePdfBookmarkUseCase = s.get(), timeUtils = s.get())
             }
            4 -> run { val composer=p1 as androidx.compose.runtime.Composer; val `$changed`=(p2 as Int);     
        if (composer.shouldExecute((`$changed` and 0x0003 != 0x0002), (`$changed` and 0x0001))) {
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventStart( 45727611, `$changed`, -1, "ru.calvovel.android.tiles.viewholder.render.ComposableSingletons${'$'}OpenAudioFragmentButtonRenderKt.lambda${'$'}45727611.<anonymous> (OpenAudioFragmentButtonRender.kt:45)")
          }
          // 0x7c marks the five optional Image arguments left as null or 0f as defaulted, so Image
          // substitutes its own defaults.
          androidx.compose.foundation.Image( painterResource(ru.calvovel.android.tiles.R.drawable.audio_fragment_playing, composer, 0), stringResource(ru.calvovel.android.strings.R.string.pause_fragment, composer, 0), null, null, null, 0f, null, composer, Painter.`$stable`, 0x7c)
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
            5 -> run { val composer=p1 as androidx.compose.runtime.Composer; val `$changed`=(p2 as Int);     
        if (composer.shouldExecute((`$changed` and 0x0003 != 0x0002), (`$changed` and 0x0001))) {
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventStart( 1253347180, `$changed`, -1, "ru.calvovel.android.authorization.presentation.country.ui.ComposableSingletons${'$'}CountrySelectionLayoutKt.lambda${'$'}1253347180.<anonymous> (CountrySelectionLayout.kt:138)")
          }
          // 0x0030 passes the null content description as static, and 0x000c defaults the modifier
          // and tint.
          androidx.compose.material3.Icon(Icons.Default.Search, null, null, 0L, composer, 0x0030, 0x000c)
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
            6 -> run { val composer=p1 as androidx.compose.runtime.Composer; val `$changed`=(p2 as Int);     
        if (composer.shouldExecute((`$changed` and 0x0003 != 0x0002), (`$changed` and 0x0001))) {
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventStart( 907762970, `$changed`, -1, "ru.calvovel.android.reader.readernew.ui.components.reference.ComposableSingletons${'$'}ReferenceControlsKt.lambda${'$'}907762970.<anonymous> (ReferenceControls.kt:336)")
          }
          // Remembered slots are read in a fixed order (state, then onPrevious, onNext, onClose);
          // reordering or conditionally skipping one shifts every later slot and hands back the
          // wrong object.
          var rememberedState = composer.rememberedValue()
          if (rememberedState === Composer.Empty) {
            // The preview state is created once and kept across recompositions, so
            // ReferenceControls sees one stable MutableState rather than a fresh one per pass.
            rememberedState = mutableStateOf(ReferenceState(37, -1, true))
            composer.updateRememberedValue(rememberedState)
          }
          val previewState = rememberedState as MutableState<ReferenceState>
          var onPrevious = composer.rememberedValue()
          if (onPrevious === Composer.Empty) {
            onPrevious = androidx.compose.material3.cj_2(5)
            composer.updateRememberedValue(onPrevious)
          }
          var onNext = composer.rememberedValue()
          if (onNext === Composer.Empty) {
            onNext = androidx.compose.foundation.gestures.c0_2(4)
            composer.updateRememberedValue(onNext)
          }
          var onClose = composer.rememberedValue()
          if (onClose === Composer.Empty) {
            onClose = androidx.compose.foundation.gestures.d0_2(5)
            composer.updateRememberedValue(onClose)
          }
          // 3510 and 16 are the $changed and $default masks for this call; 16 marks the fifth
          // argument (the null modifier) as defaulted.
          ReferenceControls(previewState, onPrevious as () -> Unit, onNext as () -> Unit, onClose as () -> Unit, null, composer, 3510, 16)
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
            7 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                ru.calvovel.android.reader.readernew.additional.lists.ReaderListsScreenHost(repository = s.get())
             }
            8 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase(accountProvider = s.get())
             }
            9 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                // The subscription Params object must be the first definition parameter; it is
                // passed through unchanged while every other constructor argument is resolved from
                // the scope.
                val subscriptionParams = params.elementAt<ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel.Params>(0, androidx.compose.runtime.p_2.d(s, "\$this\$viewModel", params, "<destruct>", ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel.Params::class.java))
                ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel(getLitresSubscriptionUseCase = s.get(),
                refreshSubscriptionsScenario = s.get(),
                appNavigator = s.get(),
                litresSubscriptionNavigator = s.get(),
                updateLitresSubscriptionRebillsUseCase = s.get(),
                analytics = s.get(),
                currentTimeProvider = s.get(),
                authProvider = s.get(),
                accountProvider = s.get(),
                litresSubscriptionItemsCreator = s.get(),
                purchaseDependencyProvider = s.get(),
                loadSubscriptionCollectionsUseCase = s.get(),
                artSliderItemMapper = s.get(),
                performanceTracker = s.get(),
                showDialogUseCase = s.get(),
                getLitresSubscriptionPlansInLandingABScenario = s.get(),
                params = subscriptionParams,
                customTabsOpen = s.get(),
                setPendingSearchRequestUseCase = s.get())
             }
            10 -> run { val composer=p1 as androidx.compose.runtime.Composer; val `$changed`=(p2 as Int);     
        if (composer.shouldExecute((`$changed` and 0x0003 != 0x0002), (`$changed` and 0x0001))) {
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventStart( -912931275, `$changed`, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons${'$'}ReaderSettingsCompactScreenKt.lambda${'$'}-912931275.<anonymous> (ReaderSettingsCompactScreen.kt:395)")
          }
          // All preview values are read before any remembered slot so the group structure stays
          // the same on every pass.
          val brightness = previewBrightness(composer, 0)
          val systemBrightnessEnabled = previewSystemBrightnessEnabled(composer, 0)
          val theme = previewTheme(composer, 0)
          val typography = previewTypography(composer, 0)
          val pageTurn = previewPageTurn(composer, 0)
          val fontSelection = previewFontSelection(composer, 0)
          val fontTypeface = previewFontTypeface(composer, 0)
          // The surface colour is read from the LocalLitresReaderColors composition local at this
          // point, so the preview follows whichever palette the surrounding composition provides.
          val modifier = Modifier.background(composer.consume(LocalLitresReaderColors).surface).padding(12.dp)
          // The four callbacks are remembered in this order; their slot positions depend on it.
          var onBrightnessChanged = composer.rememberedValue()
          if (onBrightnessChanged === Composer.Empty) {
            onBrightnessChanged = androidx.compose.foundation.gestures.b0_2(7)
            composer.updateRememberedValue(onBrightnessChanged)
          }
          var onFontSelectionMenuStateChanged = composer.rememberedValue()
          if (onFontSelectionMenuStateChanged === Composer.Empty) {
            onFontSelectionMenuStateChanged = androidx.compose.foundation.gestures.c0_2(10)
            composer.updateRememberedValue(onFontSelectionMenuStateChanged)
          }
          var onTypographyMenuStateChanged = composer.rememberedValue()
          if (onTypographyMenuStateChanged === Composer.Empty) {
            onTypographyMenuStateChanged = androidx.compose.foundation.gestures.d0_2(12)
            composer.updateRememberedValue(onTypographyMenuStateChanged)
          }
          var onDismiss = composer.rememberedValue()
          if (onDismiss === Composer.Empty) {
            onDismiss = androidx.activity.h0_2(12)
            composer.updateRememberedValue(onDismiss)
          }
          // isFallbackNoticeVisible is fixed to false here. 817889280, 438 and 0 are the $changed
          // and $default masks for the long parameter list.
          ReaderSettingsCompactScreen( brightness = brightness, isSystemBrightnessEnabled = systemBrightnessEnabled, theme = theme, typography = typography, pageFlip = pageTurn, fontSelection = fontSelection, fontTypeface = fontTypeface, isFallbackNoticeVisible = false, modifier = modifier, onBrightnessChanged = onBrightnessChanged as (Int) -> Unit, onFontSelectionMenuStateChanged = onFontSelectionMenuStateChanged as () -> Unit, onTypographyMenuStateChanged = onTypographyMenuStateChanged as () -> Unit, onDismiss = onDismiss as () -> Unit, composer, 817889280, 438, 0)
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
            11 -> run { val composer=p1 as androidx.compose.runtime.Composer; val `$changed`=(p2 as Int);     
        if (composer.shouldExecute((`$changed` and 0x0003 != 0x0002), (`$changed` and 0x0001))) {
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventStart( 202346653, `$changed`, -1, "ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.ComposableSingletons${'$'}OneClickProgressLoaderKt.lambda${'$'}202346653.<anonymous> (OneClickProgressLoader.kt:25)")
          }
          ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickProgressLoaderContent(composer, 0)
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
            12 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                // Returns the CommonAdsUtils object itself, so every resolution yields the same
                // instance.
                ru.calvovel.android.advertising.CommonAdsUtils
             }
            // This callback receives a position and a SimpleTagListItem and only checks their
            // types; it has no other effect and returns Unit.
            13 -> run {
                p1 as Int
                p2 as ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListItem
                Unit
             }
            14 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                 s.run { ru.calvovel.android.player.shared.startplayingtracking.data.TrackerStateRepositoryImpl() }
            }
            15 -> run { val composer=p1 as androidx.compose.runtime.Composer; val `$changed`=(p2 as Int);     
        if (composer.shouldExecute((`$changed` and 0x0003 != 0x0002), (`$changed` and 0x0001))) {
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventStart( -1554973750, `$changed`, -1, "ru.calvovel.android.subscription.ui.adapters.plans.compose.view.ComposableSingletons${'$'}SubscriptionPlansSwitcherViewKt.lambda${'$'}-1554973750.<anonymous> (SubscriptionPlansSwitcherView.kt:173)")
          }
          // The preview always starts with the MONTHLY period selected.
          val selectedType = SubscriptionPlanPeriodUiType.MONTHLY
          // The mapper is remembered before generateUiModels runs, so the same function instance
          // is reused, though the models themselves are regenerated on every recomposition.
          var periodMapper = composer.rememberedValue()
          if (periodMapper === Composer.Empty) {
            periodMapper = androidx.compose.foundation.layout.w4_2(23)
            composer.updateRememberedValue(periodMapper)
          }
          val uiModels: List<SubscriptionPlanPeriodUiModel> = SubscriptionPlanPeriodUiType.Companion.generateUiModels(periodMapper as (SubscriptionPlanPeriodUiType) -> String)
          var onPeriodSelected = composer.rememberedValue()
          if (onPeriodSelected === Composer.Empty) {
            onPeriodSelected = androidx.compose.foundation.layout.x4_2(11)
            composer.updateRememberedValue(onPeriodSelected)
          }
          // 3126 is the $changed mask for the four arguments of this call.
          SubscriptionPlansSwitcherView(false, selectedType, uiModels, onPeriodSelected as (SubscriptionPlanPeriodUiType) -> Unit, composer, 3126)
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
            16 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory.ReadAndListenViewHolderFactory(imageManager = s.get(),
                myBooksNavigator = s.get(),
                navigatorProvider = s.get(),
                prolongationOperatorSubscriptionLauncher = s.get(),
                myBooksScreenRouter = s.get(),
                downloadManager = s.get(),
                analytic = s.get(),
                myBooksDownloadRepository = s.get(),
                appNavigator = s.get(),
                logger = s.get(),
                showDialogUseCase = s.get())
             }
            17 -> run { val composer=p1 as androidx.compose.runtime.Composer; val `$changed`=(p2 as Int);     
        if (composer.shouldExecute((`$changed` and 0x0003 != 0x0002), (`$changed` and 0x0001))) {
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventStart( -1088307875, `$changed`, -1, "ru.calvovel.android.booklist.ui.views.ComposableSingletons${'$'}RecommendationsBannerUpsellKt.lambda${'$'}-1088307875.<anonymous> (RecommendationsBannerUpsell.kt:100)")
          }
          var onClick = composer.rememberedValue()
          if (onClick === Composer.Empty) {
            onClick = androidx.compose.material3.cj_2(17)
            composer.updateRememberedValue(onClick)
          }
          // 0x6 marks the remembered onClick as static, so changes to it never force
          // RecommendationsBannerUpsell to recompose.
          ru.calvovel.android.booklist.ui.views.RecommendationsBannerUpsell(onClick as () -> Unit, composer, 0x6)
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
            18 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                 ru.calvovel.android.playerx.di.provideStartTimerUntilEndChapterUseCase(s, params)
            }
            19 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                // The first argument comes from LitresApp rather than the scope, so it is fixed by
                // the application type and not by the Koin graph.
                ru.calvovel.android.di.provider.BookListListenersImpl(ru.calvovel.android.LitresApp.Companion.getATypeForApp(),
                s.get(),
                s.get(),
                s.get())
             }
            20 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                 ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleClosure1x20x1(s)
            }
        else -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                // Both lazies use SYNCHRONIZED mode, so concurrent interceptor calls resolve each
                // dependency at most once and defer the lookup until first use, which keeps
                // construction of the interceptor cheap.
                ru.calvovel.android.network.foundation.interceptors.YandexCaptchaInterceptor(kotlin.lazy((kotlin.LazyThreadSafetyMode.SYNCHRONIZED), ru.calvovel.android.network.foundation.di.NetworkFoundationModuleNetworkFoundationModuleLambdaInlinedInjectDefaultClosure0x28x1(s, null, null)),
                kotlin.lazy((kotlin.LazyThreadSafetyMode.SYNCHRONIZED), ru.calvovel.android.network.foundation.di.NetworkFoundationModuleNetworkFoundationModuleLambdaInlinedInjectDefaultClosure0x28x2(s, null, null)),
                s.get())
             }
    }
}
