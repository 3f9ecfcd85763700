/*
 * Packs many two-argument lambdas into one Function2 class, where the kind fixed at construction
 * picks a single branch of invoke and every call runs that branch. Each branch first casts the
 * untyped arguments to what it needs. Koin branches receive a Scope and a ParametersHolder and
 * build one object, resolving its dependencies through get or inject. Composable branches receive
 * a Composer and a changed bitmask, and emit UI through callComposable unless the composer lets
 * them skip. One branch reads a counter by reflection for a saver, and one is a typed no-op
 * listener.
 */
package app.lambdas3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.callComposable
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
     * The casts are unchecked at compile time, so a caller passing the wrong argument types for
     * its kind fails at runtime with ClassCastException. A kind outside 0 to 20, including a
     * negative one, falls through to the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        
            // Kind 0 ignores the injection parameters and resolves the creator's single dependency
            // from the scope by the constructor's inferred parameter type.
            0 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                ru.calvovel.android.bookcard.domain.creator.AuthorsOtherBooksCreator(s.get())
             }
            // Kind 1 leaves the SaverScope unused. It opens the private incrementId field of the
            // registrar by reflection and returns the AtomicLong's current value, a Long, as the
            // saved value. The field is looked up and made accessible again on every call, and
            // Java reflection throws NoSuchFieldException if the registrar has no such field.
            1 -> run { val s=p1 as androidx.compose.runtime.saveable.SaverScope; (androidx.compose.foundation.text.selection.SelectionRegistrarImpl::class.java.getDeclaredField("incrementId").also { it.isAccessible = true }.get(p2 as androidx.compose.foundation.text.selection.SelectionRegistrarImpl) as java.util.concurrent.atomic.AtomicLong).get() }
            // Kind 2 is a composable body that emits nothing between its trace markers. Bits 0 and
            // 1 of changed feed shouldExecute. For example, changed = 2 gives 2 and 3 = 2, so the
            // first argument is false and the composer may skip, while changed = 0 gives true and
            // forces execution.
            2 -> run { val composer=p1 as androidx.compose.runtime.Composer; val `$changed`=(p2 as Int);     
        if (composer.shouldExecute((`$changed` and 0x0003 != 0x0002), (`$changed` and 0x0001))) {
          if (androidx.compose.runtime.isTraceInProgress()) {
             // traceEventStart and traceEventEnd sit under the same isTraceInProgress check so
             // they stay paired. The key and label identify this lambda in traces, and they must
             // match its start and end.
             androidx.compose.runtime.traceEventStart( 866784315, `$changed`, -1, "androidx.compose.material.ComposableSingletons${'$'}ScaffoldKt.lambda${'$'}866784315.<anonymous> (Scaffold.kt:180)")
          }
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventEnd()
          }
        } else {
          // Skipping to the group end keeps the content composed last time, so the body runs only
          // when shouldExecute says so.
          composer.skipToGroupEnd()
        }
      }
            // Kind 3 reads bookId from the first injection parameter as any Number and widens it
            // to Long, so an Int supplied by the caller also works. A missing or non-numeric first
            // parameter fails here. The other four arguments come from the scope by type.
            3 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                ru.calvovel.android.feature.pdfreader.ui.bookmarks.BookmarkListViewModel(bookId = params.elementAt<Number>(0, Long::class).toLong(), flowActualBookmarkForArtUseCase = s.get(), dispatcherProvider = s.get(), createOrUpdateBookmarkUseCase = s.get(), timeUtils = s.get())
             }
            // Kind 4 shows the playing-state audio drawable, labelled with the pause string
            // resource as its content description, using the same skip and trace wrapping as kind
            // 2.
            4 -> run { val composer=p1 as androidx.compose.runtime.Composer; val `$changed`=(p2 as Int);     
        if (composer.shouldExecute((`$changed` and 0x0003 != 0x0002), (`$changed` and 0x0001))) {
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventStart( 45727611, `$changed`, -1, "ru.calvovel.android.tiles.viewholder.render.ComposableSingletons${'$'}OpenAudioFragmentButtonRenderKt.lambda${'$'}45727611.<anonymous> (OpenAudioFragmentButtonRender.kt:45)")
          }
          callComposable(composer, 0) { androidx.compose.foundation.Image( painterResource(ru.calvovel.android.tiles.R.drawable.audio_fragment_playing), stringResource(ru.calvovel.android.strings.R.string.pause_fragment)) }
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
            // Kind 5 draws the default search icon with a null content description, so
            // accessibility services treat it as decorative.
            5 -> run { val composer=p1 as androidx.compose.runtime.Composer; val `$changed`=(p2 as Int);     
        if (composer.shouldExecute((`$changed` and 0x0003 != 0x0002), (`$changed` and 0x0001))) {
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventStart( 1253347180, `$changed`, -1, "ru.calvovel.android.authorization.presentation.country.ui.ComposableSingletons${'$'}CountrySelectionLayoutKt.lambda${'$'}1253347180.<anonymous> (CountrySelectionLayout.kt:138)")
          }
          callComposable(composer, 0x0030) { androidx.compose.material3.Icon(Icons.Default.Search, null) }
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
            // Kind 6 previews the reference controls. The remembered MutableState survives
            // recomposition, so the preview keeps one ReferenceState instance instead of creating
            // a new one on each pass.
            6 -> run { val composer=p1 as androidx.compose.runtime.Composer; val `$changed`=(p2 as Int);     
        if (composer.shouldExecute((`$changed` and 0x0003 != 0x0002), (`$changed` and 0x0001))) {
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventStart( 907762970, `$changed`, -1, "ru.calvovel.android.reader.readernew.ui.components.reference.ComposableSingletons${'$'}ReferenceControlsKt.lambda${'$'}907762970.<anonymous> (ReferenceControls.kt:336)")
          }
          callComposable(composer, 3510) {
          val previewState = remember { mutableStateOf(ReferenceState(37, -1, true)) }
          // onPrevious, onNext and onClose are the preview's remembered no-ops; the modifier
          // keeps its default.
          ReferenceControls(previewState, remember { {} }, remember { {} }, remember { {} })
          }
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
            // Kind 7 builds a lists screen host around a repository resolved from the scope. It
            // uses no injection parameters.
            7 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                ru.calvovel.android.reader.readernew.additional.lists.ReaderListsScreenHost(repository = s.get())
             }
            // Kind 8 builds the use case from an account provider resolved from the scope. It uses
            // no injection parameters.
            8 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase(accountProvider = s.get())
             }
            // Kind 9 takes the view model's Params object as the first injection parameter, which
            // must be of that Params class. The other 18 constructor arguments are resolved from
            // the scope by their declared types, and each call builds a new view model.
            9 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                val subscriptionParams = params.elementAt<ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel.Params>(0, ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel.Params::class)
                ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel(currentLitresSubscriptionUseCase = s.get(),
                refreshSubscriptionsScenario = s.get(),
                appNavigator = s.get(),
                subscriptionNavigator = s.get(),
                updateLitresSubscriptionRebillsUseCase = s.get(),
                litresSubscriptionAnalytics = s.get(),
                currentTimeProvider = s.get(),
                authProvider = s.get(),
                accountProvider = s.get(),
                litresSubscriptionItemsCreator = s.get(),
                purchaseDependencyProvider = s.get(),
                loadSubscriptionCollectionsUseCase = s.get(),
                artSliderItemMapper = s.get(),
                profilePerformanceTracker = s.get(),
                showDialogUseCase = s.get(),
                getLitresSubscriptionPlansInLandingABScenario = s.get(),
                params = subscriptionParams,
                customTabsOpen = s.get(),
                setPendingSearchRequestUseCase = s.get())
             }
            // Kind 10 previews the compact settings screen with the preview state values. The
            // background colour is read from the reader colours composition local at composition
            // time, so it follows whatever that local provides. isCompact is passed as true.
            10 -> run { val composer=p1 as androidx.compose.runtime.Composer; val `$changed`=(p2 as Int);     
        if (composer.shouldExecute((`$changed` and 0x0003 != 0x0002), (`$changed` and 0x0001))) {
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventStart( -912931275, `$changed`, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons${'$'}ReaderSettingsCompactScreenKt.lambda${'$'}-912931275.<anonymous> (ReaderSettingsCompactScreen.kt:395)")
          }
          callComposable(composer, 438) {
          val brightness = previewBrightness()
          val systemBrightnessEnabled = previewSystemBrightnessEnabled()
          val theme = previewTheme()
          val typography = previewTypography()
          val pageTurn = previewPageTurn()
          val fontSelection = previewFontSelection()
          val fontTypeface = previewFontTypeface()
          val modifier = Modifier.background(LocalLitresReaderColors.current.surface).padding(12.dp)
          // This version's screen takes one onAction (brightness and the rest), onOpenFontPicker,
          // onOpenFull (the typography menu) and onClose (dismiss): all remembered preview no-ops;
          // isFallbackNoticeVisible = false has no counterpart, the compact layout is shown.
          ReaderSettingsCompactScreen(brightness = brightness, systemBrightnessEnabled = systemBrightnessEnabled, theme = theme, typography = typography, pageTurn = pageTurn, fontSelection = fontSelection, fontTypeface = fontTypeface, isCompact = true, modifier = modifier, onAction = remember { { _ -> } }, onClose = remember { {} }, onOpenFull = remember { {} }, onOpenFontPicker = remember { {} })
          }
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
            // Kind 11 renders the one-click progress loader content with changed flags 0, wrapped
            // in the usual skip and trace handling.
            11 -> run { val composer=p1 as androidx.compose.runtime.Composer; val `$changed`=(p2 as Int);     
        if (composer.shouldExecute((`$changed` and 0x0003 != 0x0002), (`$changed` and 0x0001))) {
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventStart( 202346653, `$changed`, -1, "ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.ComposableSingletons${'$'}OneClickProgressLoaderKt.lambda${'$'}202346653.<anonymous> (OneClickProgressLoader.kt:25)")
          }
          callComposable(composer, 0) { ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickProgressLoaderContent() }
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
            // Kind 12 returns CommonAdsUtils as a value, with no constructor call, so every
            // resolution yields that same single instance. The scope and the parameters are
            // unused.
            12 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                ru.calvovel.android.advertising.CommonAdsUtils
             }
            // Kind 13 is a (position, item) listener that only checks its argument types and
            // returns Unit. Arguments of the wrong type throw ClassCastException.
            13 -> run {
                p1 as Int
                p2 as ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListItem
                Unit
             }
            // Kind 14 creates a new repository with no dependencies on every resolution. s.run
            // only sets the scope as receiver and resolves nothing.
            14 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                 s.run { ru.calvovel.android.player.shared.startplayingtracking.data.TrackerStateRepositoryImpl() }
            }
            // Kind 15 previews the plan switcher with MONTHLY selected and false as the first
            // argument. selectedType is computed before callComposable, outside the composed
            // lambda.
            15 -> run { val composer=p1 as androidx.compose.runtime.Composer; val `$changed`=(p2 as Int);     
        if (composer.shouldExecute((`$changed` and 0x0003 != 0x0002), (`$changed` and 0x0001))) {
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventStart( -1554973750, `$changed`, -1, "ru.calvovel.android.subscription.ui.adapters.plans.compose.view.ComposableSingletons${'$'}SubscriptionPlansSwitcherViewKt.lambda${'$'}-1554973750.<anonymous> (SubscriptionPlansSwitcherView.kt:173)")
          }
          val selectedType = SubscriptionPlanPeriodUiType.MONTHLY
          callComposable(composer, 3126) {
          // hasDiscount is true only for ANNUAL; the period callback is a remembered no-op.
          val uiModels: List<SubscriptionPlanPeriodUiModel> = SubscriptionPlanPeriodUiType.Companion.generateUiModels(remember { { it: SubscriptionPlanPeriodUiType -> it == SubscriptionPlanPeriodUiType.ANNUAL } })
          SubscriptionPlansSwitcherView(false, selectedType, uiModels, remember { { _: SubscriptionPlanPeriodUiType -> } })
          }
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
            // Kind 16 builds the view holder factory from 11 dependencies, all resolved from the
            // scope by their declared parameter types.
            16 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory.ReadAndListenViewHolderFactory(imageManager = s.get(),
                sectionNavigator = s.get(),
                navigatorProvider = s.get(),
                prolongationOperatorSubscriptionLauncher = s.get(),
                myBooksScreenRouter = s.get(),
                bookDownloadManager = s.get(),
                myBooksAnalytic = s.get(),
                myBookDownloadRepository = s.get(),
                appNavigator = s.get(),
                logger = s.get(),
                showDialogUseCase = s.get())
             }
            // Kind 17 composes the upsell banner with changed flags 0x6 and the usual skip and
            // trace handling.
            17 -> run { val composer=p1 as androidx.compose.runtime.Composer; val `$changed`=(p2 as Int);     
        if (composer.shouldExecute((`$changed` and 0x0003 != 0x0002), (`$changed` and 0x0001))) {
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventStart( -1088307875, `$changed`, -1, "ru.calvovel.android.booklist.ui.views.ComposableSingletons${'$'}RecommendationsBannerUpsellKt.lambda${'$'}-1088307875.<anonymous> (RecommendationsBannerUpsell.kt:100)")
          }
          // The remembered onClick is the preview's no-op.
          callComposable(composer, 0x6) { ru.calvovel.android.booklist.ui.views.RecommendationsBannerUpsell(remember { {} }) }
          if (androidx.compose.runtime.isTraceInProgress()) {
             androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
            // The explicit type argument pins the lookup to the SleepTimerRepository definition
            // instead of relying on inference from the constructor.
            18 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                 // The timer module's StartTimerUntilEndChapterUseCase factory.
                 ru.calvovel.android.playerx.domain.usecase.timer.StartTimerUntilEndChapterUseCase(s.get<ru.calvovel.android.playerx.domain.repository.SleepTimerRepository>())
            }
            // Kind 19 takes its first constructor argument from the app companion call, evaluated
            // on every creation rather than resolved from the scope. The remaining three arguments
            // are resolved by inferred type.
            19 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                ru.calvovel.android.di.provider.BookListListenersImpl(ru.calvovel.android.LitresApp.Companion.getATypeForApp(),
                s.get(),
                s.get(),
                s.get())
             }
            // Kind 20 hands the scope itself to the closure class, so that class can resolve its
            // own dependencies when it needs them.
            20 -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                 ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleClosure1x20x1(s)
            }
        else -> run { val s=p1 as org.koin.core.scope.Scope; val params=p2 as org.koin.core.parameter.ParametersHolder; 
                // For any other kind, the two captcha use cases are injected lazily in
                // SYNCHRONIZED mode. They resolve on first access rather than when the interceptor
                // is built, and concurrent first accesses resolve each of them once. The third
                // argument is resolved eagerly with get.
                ru.calvovel.android.network.foundation.interceptors.YandexCaptchaInterceptor(s.inject<ru.calvovel.android.shared.captcha.domain.AwaitCompleteCaptchaUseCase>(mode = kotlin.LazyThreadSafetyMode.SYNCHRONIZED),
                s.inject<ru.calvovel.android.shared.captcha.domain.SetNewCaptchaStatusUseCase>(mode = kotlin.LazyThreadSafetyMode.SYNCHRONIZED),
                s.get())
             }
    }
}
