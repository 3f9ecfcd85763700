/*
 * Creates objects, draws composable bodies or computes small values, depending on the integer
 * passed to the constructor. One two-argument entry point fans out to many branches. Koin
 * definition branches cast their arguments to a Scope and a ParametersHolder and resolve
 * dependencies from that scope. Composable branches take a Composer and a change bitmask and run
 * one of the private composable properties at the bottom through invokeWith. The remaining
 * branches are a ParagraphStyle saver, a bookmark key and two numeric lambdas. Every branch casts
 * p0 to the type it expects, so a wrong argument type for a selector throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.save
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentList
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.LitresApp
import ru.calvovel.android.bookcard.domain.creator.SimilarBooksCreator
import ru.calvovel.android.booklist.ui.views.RecommendationsBanner
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.inapppayment.InAppPaymentLayout
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiState
import ru.calvovel.android.commons.di.FoundationBookListLauncher
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.data.ReviewMapperImpl
import ru.calvovel.android.design.compose.color.getLoyaltyContent
import ru.calvovel.android.design.compose.components.LitresSearchFieldState
import ru.calvovel.android.di.javaAppKoinModule
import ru.calvovel.android.di.homepage.supportHomepageModule
import ru.calvovel.android.di.provider.BookListListenersImpl
import ru.calvovel.android.feature.pdfreader.ui.bookmarks.PdfBookmarkUI
import ru.calvovel.android.follows.ui.components.FollowsContentBlock
import ru.calvovel.android.follows.ui.components.testDataContent
import ru.calvovel.android.follows.ui.model.FollowsContentFilter
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.di.networkFoundationModule
import ru.calvovel.android.network.foundation.interaction.dependency.NetworkFoundationDependency
import ru.calvovel.android.network.foundation.interceptors.AuthHeaderInterceptor
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerUiState
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.FontPickerScreen
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.fontItems
import ru.calvovel.android.reader.readernew.additional.settings.ui.ReaderSettingsCompactScreen
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewBrightness
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewSystemBrightnessEnabled
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewTheme
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewTypography
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewPageTurn
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewFontSelection
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewFontTypeface
import ru.calvovel.android.reader.readernew.contract.ReferenceState
import ru.calvovel.android.reader.readernew.ui.components.reference.ReferenceControls
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.remoteconfig.data.datasource.CacheRemoteConfigDataSource
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.subscription.congratulation.LitresSubscriptionPurchaseUpsellViewModel
import ru.calvovel.android.subscription.di.litresSubscriptionModule
import ru.calvovel.android.subscription.domain.scenario.GetLitresSubscriptionPurchaseUpsellDashboardScenario
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionSearchCallback
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionSearchBlockContent
import ru.calvovel.android.tiles.di.featureTilesModule
import ru.calvovel.android.tiles.viewholder.mapper.genre.GenreInfoMapper
import ru.calvovel.android.user.mybooks.data.repository.MyBooksWriteOnlyRepository
import ru.calvovel.android.user.mybooks.domain.usecase.AddBookToReadListenUseCase
import ru.calvovel.android.utils.recognizer.ActivityRecognizerImpl

/**
 * Runs one of several Koin definitions, savers and composable bodies, chosen by [selector].
 * Bare module references initialize the files that declare them.
 */
class KoinLambdaDispatcher(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The listed branches cover every selector from 0 to 23, so only values outside that range,
     * negative ones included, reach the else branch and build an AuthHeaderInterceptor.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? = when (selector) {
        0 -> {
            // In Koin definition branches p0 is the scope doing the resolution and p1 carries any
            // parameters given to get or inject; scope.get throws if no definition for the
            // requested type is found.
            val scope = p0 as Scope
            val p = p1 as ParametersHolder
            SimilarBooksCreator(scope.get<ResourceProvider>(null, null))
        }
        12 -> {
            val scope = p0 as Scope
            val p = p1 as ParametersHolder
            javaAppKoinModule
            // The module reference's value is discarded; the branch returns a new
            // ActivityRecognizerImpl with no resolved dependencies.
            ActivityRecognizerImpl()
        }
        6 -> {
            val scope = p0 as Scope
            val p = p1 as ParametersHolder
            litresSubscriptionModule
            // Destructuring reads the first parameter through component1 and casts it to
            // SourceInternal, so a request made without parameters, or with another type first,
            // fails here before the view model is built.
            val (sourceInternal: SourceInternal) = p
            LitresSubscriptionPurchaseUpsellViewModel(
                sourceInternal = sourceInternal,
                getDashboardScenario = scope.get<GetLitresSubscriptionPurchaseUpsellDashboardScenario>(null, null),
                homepageAnalytic = scope.get<HomepageAnalytic>(null, null),
                dispatcherProvider = scope.get<CoroutineDispatcherProvider>(null, null)
            )
        }
        22 -> {
            val scope = p0 as Scope
            val p = p1 as ParametersHolder
            supportHomepageModule
            // aType comes from a static call on the application class on each creation, while the
            // other three arguments come from the scope.
            BookListListenersImpl(
                aType = LitresApp.getATypeForApp(),
                appNavigator = scope.get<AppNavigator>(null, null),
                foundationBookListLauncher = scope.get<FoundationBookListLauncher>(null, null),
                readerUpsaleAnalytics = scope.get<ReaderUpsaleAnalytics>(null, null)
            )
        }
        23 -> {
            val scope = p0 as Scope
            val p = p1 as ParametersHolder
            featureTilesModule
            GenreInfoMapper()
        }
        10 -> {
            // In composable branches p0 is the current Composer and p1 the change bitmask;
            // invokeWith returns Unit, so these branches yield Unit.
            val composer = p0 as Composer
            p1 as Int
            readerSettingsCompactScreenPreview.invokeWith(composer, p1)
        }
        20 -> {
            val composer = p0 as Composer
            p1 as Int
            recommendationsBannerPreview.invokeWith(composer, p1)
        }
        13 -> {
            p0 as Int
            // Only the bookmark matters for the result: the index p0 is cast but unused, so two
            // bookmarks with the same id produce equal values.
            p1 as PdfBookmarkUI
            p1.id
        }
        14 -> {
            val composer = p0 as Composer
            p1 as Int
            followsContentBlockPreview.invokeWith(composer, p1)
        }
        18 -> {
            val composer = p0 as Composer
            p1 as Int
            subscriptionSearchBlockPreview.invokeWith(composer, p1)
        }
        15 -> {
            val composer = p0 as Composer
            p1 as Int
            fontPickerScreenPreview.invokeWith(composer, p1)
        }
        3 -> {
            val composer = p0 as Composer
            p1 as Int
            referenceControlsPreview.invokeWith(composer, p1)
        }
        16 -> {
            val composer = p0 as Composer
            p1 as Int
            webtoonUpsellTitle.invokeWith(composer, p1)
        }
        9 -> {
            val composer = p0 as Composer
            p1 as Int
            inAppPaymentPreview.invokeWith(composer, p1)
        }
        11 -> {
            val composer = p0 as Composer
            p1 as Int
            loyaltyHeartIcon.invokeWith(composer, p1)
        }
        21 -> {
            val scope = p0 as Scope
            val p = p1 as ParametersHolder
            // The argument-less get() infers its type from the StartTimerUseCase constructor
            // parameter.
            scope.run { ru.calvovel.android.playerx.domain.usecase.timer.StartTimerUseCase(get()) }
        }
        17 -> {
            val scope = p0 as Scope
            val p = p1 as ParametersHolder
            // The named qualifier picks the definition registered under TOTAL_TIMER_TRACKER rather
            // than an unqualified one of the same type.
            scope.run { ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.ResetTimeTrackerUseCase(get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.TOTAL_TIMER_TRACKER))) }
        }
        19 -> {
            val scope = p0 as Scope
            val p = p1 as ParametersHolder
            AddBookToReadListenUseCase(
                myBooksWriteOnlyRepository = (scope.get<MyBooksWriteOnlyRepository>(null, null))
            )
        }
        1 -> {
            val composer = p0 as Composer
            p1 as Int
            bottomSheetEmptyContent.invokeWith(composer, p1)
        }
        7 -> {
            val scope = p0 as SaverScope
            val it = p1 as ParagraphStyle
            // The list stores no field names, so position alone identifies each of the nine
            // fields; each value goes through its own type's Saver with the same SaverScope.
            arrayListOf(
                save(it.textAlign, TextAlign.Saver, scope),
                save(it.textDirection, TextDirection.Saver, scope),
                save(it.lineHeight, TextUnit.Saver, scope),
                save(it.textIndent, TextIndent.Saver, scope),
                save(it.platformStyle, PlatformParagraphStyle.Saver, scope),
                save(it.lineHeightStyle, LineHeightStyle.Saver, scope),
                save(it.lineBreak, LineBreak.Saver, scope),
                save(it.hyphens, Hyphens.Saver, scope),
                save(it.textMotion, TextMotion.Saver, scope)
            )
        }
        5 -> {
            val scope = p0 as Scope
            val p = p1 as ParametersHolder
            ReviewMapperImpl()
        }
        2 -> {
            // The result does not depend on either float; for example (3f, 7f) gives 0f.
            p0 as Float
            p1 as Float
            0f
        }
        // The cast binds tighter than the addition, so this is (p0 as Int) + 1: 4 gives 5, p1 is
        // never checked, and Int.MAX_VALUE wraps to Int.MIN_VALUE.
        8 -> p0 as Int + 1
        4 -> {
            val scope = p0 as Scope
            val p = p1 as ParametersHolder
            // androidApplication() returns the Application registered with Koin and throws if Koin
            // was started without one.
            CacheRemoteConfigDataSource(scope.androidApplication(), scope.get<LTPreferences>(null, null))
        }
        else -> {
            val scope = p0 as Scope
            val p = p1 as ParametersHolder
            // Unlike the other bare module references, this is a function call; its return value
            // is discarded.
            networkFoundationModule()
            AuthHeaderInterceptor(
                networkFoundationDependency = (scope.get<NetworkFoundationDependency>(null, null)),
                logger = (scope.get<Logger>(null, null))
            )
        }
    }
}

/** Calls a composable lambda with an explicit composer and change flags. */
@Suppress("UNCHECKED_CAST")
private fun (@Composable () -> Unit).invokeWith(composer: Composer, changed: Int) {
    (this as Function2<Composer, Int, Any?>).invoke(composer, changed)
}

/**
 * Calling this through invokeWith emits no UI.
 */
private val bottomSheetEmptyContent: @Composable () -> Unit = {}

/**
 * remember keeps one MutableState across recompositions, so changes written to it last while this
 * body stays in composition; the three empty lambdas do nothing when invoked.
 */
private val referenceControlsPreview: @Composable () -> Unit = {
    ReferenceControls(
        remember { mutableStateOf(ReferenceState(37, 1408, true)) },
        {},
        {},
        {}
    )
}

/**
 * Draws the payment layout in its Initialize state and passes no other arguments.
 */
private val inAppPaymentPreview: @Composable () -> Unit = {
    InAppPaymentLayout(PurchaseCheckoutUiState.InAppPayment.Initialize)
}

/**
 * The background is applied before the padding, so the reader surface colour fills the full bounds
 * and the 12 dp padding only insets the content. The colour is read from LocalLitresReaderColors
 * in the current composition.
 */
private val readerSettingsCompactScreenPreview: @Composable () -> Unit = {
    ReaderSettingsCompactScreen(
        previewBrightness(),
        previewSystemBrightnessEnabled(),
        previewTheme(),
        previewTypography(),
        previewPageTurn(),
        previewFontSelection(),
        previewFontTypeface(),
        false,
        Modifier.background(LocalLitresReaderColors.current.surface).padding(12.dp),
        {},
        {},
        {},
        {}
    )
}

/**
 * A null content description leaves the 16 dp icon without an accessibility label; the tint comes
 * from getLoyaltyContent on the theme's color scheme.
 */
private val loyaltyHeartIcon: @Composable () -> Unit = {
    Icon(
        painterResource(ru.calvovel.android.design.R.drawable.ic_loyalty_heart),
        null,
        Modifier.size(16.dp),
        MaterialTheme.colorScheme.getLoyaltyContent()
    )
}

/**
 * entries.toPersistentList passes every FollowsContentFilter value in declaration order; the
 * selection set starts empty, both flags are false, and all callbacks are empty.
 */
private val followsContentBlockPreview: @Composable () -> Unit = {
    FollowsContentBlock(
        Modifier,
        testDataContent,
        FollowsContentFilter.entries.toPersistentList(),
        ru.calvovel.android.strings.R.string.follows_empty_contents_block_description,
        persistentSetOf(),
        {},
        {},
        {},
        {},
        {},
        {},
        false,
        false,
        {}
    )
}

/**
 * Builds the Content state from fontItems with 0 as its first argument; both screen callbacks are
 * empty.
 */
private val fontPickerScreenPreview: @Composable () -> Unit = {
    FontPickerScreen(FontPickerUiState.Content(0, fontItems), {}, {})
}

/**
 * stringResource resolves the text against the current configuration, so the shown title follows
 * the device language.
 */
private val webtoonUpsellTitle: @Composable () -> Unit = {
    Text(stringResource(ru.calvovel.android.strings.R.string.payment_failed_title))
}

/**
 * The field state is built from false, an empty string and false, and callbacks come from the stub
 * returned by stubForPreview.
 */
private val subscriptionSearchBlockPreview: @Composable () -> Unit = {
    SubscriptionSearchBlockContent(
        LitresSearchFieldState(false, "", false),
        SubscriptionSearchCallback.stubForPreview()
    )
}

/**
 * The trailing lambda given to the banner does nothing when invoked.
 */
private val recommendationsBannerPreview: @Composable () -> Unit = {
    RecommendationsBanner {}
}
