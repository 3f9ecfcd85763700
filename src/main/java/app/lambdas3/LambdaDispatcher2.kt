/*
 * Routes calls of one two-argument function object to one of many unrelated bodies, chosen by a
 * fixed integer. The bodies are Koin factory bodies that take a Scope and a ParametersHolder and
 * build a dependency, Compose preview bodies that take a Composer and change flags and draw sample
 * screens, a saver body and an equality check. Each branch casts both arguments to the types it
 * expects, so a caller must pair each kind with matching arguments or the cast throws. Some
 * composable branches hand their arguments straight to runComposable; the others first test the
 * change flags, wrap the drawing in optional trace events and skip the group when nothing changed.
 * Callbacks that must stay stable are kept in the composer's remembered slots, so the same lambda
 * objects are reused across recompositions.
 */
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)

package app.lambdas3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.LitresApp
import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.bookcard.domain.creator.PodcastEpisodesCreator
import ru.calvovel.android.bookinfo.domain.scenario.GetHighlightedDraftChaptersScenario
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.inapppayment.InAppPaymentLayout
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiState
import ru.calvovel.android.commons.di.FoundationBookListLauncher
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.customdebug.domain.usecase.GetColorListDesignSystemUseCase
import ru.calvovel.android.customdebug.presentation.design.system.color.ColorDesignFragmentViewModelImpl
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.components.LitresSearchFieldState
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.di.provider.BookListListenersImpl
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.base.UserAgentInterceptor
import ru.calvovel.android.network.foundation.interceptors.ProxyInterceptor
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerAction
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerUiState
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.FontPickerScreen
import ru.calvovel.android.reader.readernew.additional.fonts.di.readerRepoScopeQualifier
import ru.calvovel.android.reader.readernew.additional.lists.data.repository.ReaderListsRepositoryImpl
import ru.calvovel.android.reader.readernew.additional.settings.ui.ReaderSettingsCompactScreen
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewBrightness
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewFontSelection
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewFontTypeface
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewPageTurn
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewSystemBrightnessEnabled
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewTheme
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewTypography
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.contract.ReferenceState
import ru.calvovel.android.reader.readernew.ui.components.reference.ReferenceControls
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.remoteconfig.data.datasource.NetworkRemoteConfigDataSource
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListLayout
import ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListItem
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.softhardupdate.presentation.hard.HardUpdateCallback
import ru.calvovel.android.softhardupdate.presentation.hard.HardUpdateLayout
import ru.calvovel.android.softhardupdate.presentation.hard.HardUpdateUiState
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.SubscriptionPlansSwitcherView
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionSearchBlockContent
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionSearchCallback
import ru.calvovel.android.tiles.ui.BookViewState
import ru.calvovel.android.tiles.viewholder.mapper.tag.TagInfoMapper
import ru.calvovel.android.ui.bookcard.book.repos.BookRepository
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListBody
import ru.calvovel.android.ui.fragments.booklists.compose.BookListItem
import ru.calvovel.android.ui.fragments.booklists.compose.defaultCallbacks
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListBodySettings
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListFiltersState
import ru.calvovel.android.user.mybooks.data.mapper.BookListIdMapperImpl

/**
 * Shared two-argument function behind several Koin definitions and Compose preview bodies;
 * [kind] selects which one runs.
 */
class LambdaDispatcher2(val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The kind is fixed at construction, so one instance always runs the same branch. Kinds 0
        // to 27 have their own branches, and every other value, including 28 and any negative
        // number, falls into the else branch.
        when (kind) {
            0 -> {
                val scope = p1 as Scope
                // This cast runs even though the parameters holder is never read. Passing anything
                // other than a ParametersHolder, null included, throws before the object is built.
                val it = p2 as ParametersHolder
                // A new PodcastEpisodesCreator is built on every call. Its resource provider and
                // locale helper are resolved from the scope by class, with no qualifier.
                return PodcastEpisodesCreator(
                    scope.get(ResourceProvider::class, null, null),
                    scope.get(LTLocaleHelper::class, null, null),
                )
            }
            1 -> {
                val composer = p1 as Composer
                val idx = p2 as Int
                // The low two bits of the change flags decide whether the body runs. The value 2
                // means no parameter changed, so the composer may skip. For example, idx 2 gives 2
                // and 3 = 2, which is false, while 0, 1 or 3 give true. Bit 1 is passed on as the
                // force flag.
                if (composer.shouldExecute((idx and 3) != 2, idx and 1)) {
                    // Tracing starts only while a trace is being recorded, and the end call has
                    // the same guard, so start and end always pair up.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            687232378, idx, -1,
                            "androidx.compose.material.ComposableSingletons\$BottomSheetScaffoldKt.lambda\$687232378.<anonymous> (BottomSheetScaffold.kt:476)",
                        )
                    }
                    // Nothing is emitted between the trace start and end, so this branch draws no
                    // UI whether it executes or not.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When execution is not needed, skipToGroupEnd jumps over this group's
                    // recorded contents, which keeps the composer's slot table in step.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                // A fresh view model is built per call and takes only the colour list use case.
                return ColorDesignFragmentViewModelImpl(
                    scope.get(GetColorListDesignSystemUseCase::class, null, null),
                )
            }
            3 -> {
                // The incoming Composer and flags pass through unchanged, so any skipping decision
                // is made inside the wrapped lambda rather than here.
                runComposable(p1, p2) {
                    // The drawable and its content description are both looked up from resources
                    // during composition, so they follow the current configuration and locale.
                    Image(
                        painterResource(ru.calvovel.android.tiles.R.drawable.audio_fragment_paused),
                        stringResource(ru.calvovel.android.strings.R.string.play_fragment),
                    )
                }
                return Unit
            }
            4 -> {
                runComposable(p1, p2) {
                    // The label comes from string resources and is drawn with the body text style
                    // instead of the default.
                    Text(stringResource(ru.calvovel.android.strings.R.string.authorization_country_or_code), style = LitresTextStyles.bodyM)
                }
                return Unit
            }
            5 -> {
                // The reference controls preview: reference 37 of 1408, with remembered no-op callbacks.
                runComposable(p1, p2) {
                    // The order of the four remember calls fixes which slot each value occupies.
                    // Because the state holder is remembered, a value written into it by the
                    // controls survives recomposition. The third ReferenceState argument is true.
                    ReferenceControls(
                        remember { mutableStateOf(ReferenceState(37, 1408, true)) },
                        remember { {} }, remember { {} }, remember { {} },
                    )
                }
                return Unit
            }
            6 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                // The CoroutineScope is resolved with readerRepoScopeQualifier, so the repository
                // gets that qualified scope rather than an unqualified one. The application comes
                // from Koin's Android context, and the two use cases are resolved by class.
                return ReaderListsRepositoryImpl(
                    scope.get(ReaderBridge::class, null, null),
                    scope.get(CoroutineScope::class, readerRepoScopeQualifier, null),
                    scope.androidApplication(),
                    scope.get(GetDetailedCardBookInfoUseCase::class, null, null),
                    scope.get(GetHighlightedDraftChaptersScenario::class, null, null),
                )
            }
            7 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                return NetworkRemoteConfigDataSource(
                    OkHttpClient.Builder().addInterceptor(
                        scope.get<Interceptor>(UserAgentInterceptor::class, null, null),
                    ).build(),
                )
            }
            8 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                // BookRepository depends only on the resource URL generator resolved from the
                // scope.
                return BookRepository(
                    scope.get(ResourceUrlGenerator::class, null, null),
                )
            }
            9 -> {
                runComposable(p1, p2) {
                    // The title uses the default text style, and its string comes from the debug
                    // module's own resources rather than the shared strings module.
                    Text(stringResource(ru.calvovel.android.customdebug.eink.R.string.eink_debug_info_screen_title))
                }
                return Unit
            }
            10 -> {
                val saver = p1 as SaverScope
                // The saver scope is cast but never read, and any UrlAnnotation is accepted.
                val it = p2 as UrlAnnotation
                // The annotation is saved as its plain URL string.
                return it.url
            }
            11 -> {
                val composer = p1 as Composer
                val idx = p2 as Int
                // This is the same run-or-skip test on the low flag bits as in the other traced
                // branches.
                if (composer.shouldExecute((idx and 3) != 2, idx and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -238028929, idx, -1,
                            "ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.inapppayment.ComposableSingletons\$InAppPaymentLayoutKt.lambda\$-238028929.<anonymous> (InAppPaymentLayout.kt:86)",
                        )
                    }
                    // The layout is drawn in its Initialize in-app payment state. Passing 0 as
                    // change flags carries no stability or force bits, so the nested content
                    // cannot skip on flags inherited from here.
                    runComposable(composer, 0) { InAppPaymentLayout(PurchaseCheckoutUiState.InAppPayment.Initialize) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                val idx = p2 as Int
                // If this test fails, nothing inside the group runs, including the preview helpers
                // and remembered slots below.
                if (composer.shouldExecute((idx and 3) != 2, idx and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -621038297, idx, -1,
                            "ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons\$ReaderSettingsCompactScreenKt.lambda\$-621038297.<anonymous> (ReaderSettingsCompactScreen.kt:370)",
                        )
                    }
                    runComposable(composer, 0) {
                    // Each setting comes from its own preview helper and is read again every time
                    // this body executes.
                    val brightness = previewBrightness()
                    val systemBrightnessEnabled = previewSystemBrightnessEnabled()
                    val theme = previewTheme()
                    val typography = previewTypography()
                    val pageTurn = previewPageTurn()
                    val fontSelection = previewFontSelection()
                    val fontTypeface = previewFontTypeface()
                    // The background colour is read through composer.consume of
                    // LocalLitresReaderColors, so the surface colour follows whatever reader
                    // colours are provided higher in the tree. Padding is 12 dp on every side.
                    val modifier = Modifier
                        .background(composer.consume(LocalLitresReaderColors).surface)
                        .padding(Dp(12f))
                    // The composer matches remembered slots by position, so the four callbacks are
                    // read and written in a fixed order. On the first composition each read
                    // returns Composer.Empty, and a lambda is created and stored. Later
                    // compositions get the stored lambda back.
                    var valueCallback = composer.rememberedValue()
                    if (valueCallback == Composer.Empty) {
                        // The value callback takes one argument of any type and ignores it.
                        valueCallback = { _: Any? -> }
                        composer.updateRememberedValue(valueCallback)
                    }
                    // The next three slots hold no-argument lambdas. If this order were swapped
                    // with the value callback, a later recomposition could hand a one-argument
                    // lambda to a Function0 cast, and the cast would throw.
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback == Composer.Empty) {
                        firstCallback = {}
                        composer.updateRememberedValue(firstCallback)
                    }
                    var secondCallback = composer.rememberedValue()
                    if (secondCallback == Composer.Empty) {
                        secondCallback = {}
                        composer.updateRememberedValue(secondCallback)
                    }
                    var thirdCallback = composer.rememberedValue()
                    if (thirdCallback == Composer.Empty) {
                        thirdCallback = {}
                        composer.updateRememberedValue(thirdCallback)
                    }
                    // The eighth argument is false. The remaining arguments are the modifier and
                    // the four remembered no-op callbacks, in the order they were read.
                    ReaderSettingsCompactScreen(
                        brightness, systemBrightnessEnabled, theme, typography, pageTurn,
                        fontSelection, fontTypeface, false, modifier, valueCallback as Function1<Any?, Unit>,
                        firstCallback as Function0<Unit>, secondCallback as Function0<Unit>, thirdCallback as Function0<Unit>,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val state = p1 as AttachUserPhoneState
                val other = p2 as AttachUserPhoneState
                // Equality is by runtime class alone. Two states of the same subclass compare
                // equal whatever data they hold, while states of different subclasses never do.
                // Both arguments must be non-null AttachUserPhoneState values, or the casts throw.
                return state::class.java == other::class.java
            }
            14 -> {
                runComposable(p1, p2) {
                    // The footer fills the width with 16 dp of horizontal padding on each side. It
                    // is centred, drawn in the gray content colour taken from the Material colour
                    // scheme, and uses the body text style.
                    Text(
                        stringResource(ru.calvovel.android.strings.R.string.oneclick_loader_waiting_footer),
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.contentGray1,
                        textAlign = TextAlign.Center,
                        style = LitresTextStyles.bodyM,
                    )
                }
                return Unit
            }
            15 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                // Returns the application singleton from the companion. The scope and parameters
                // are cast but play no part in the result.
                return LitresApp.Companion.getInstance()
            }
            16 -> {
                // The font picker in its loading state, with remembered no-op callbacks.
                runComposable(p1, p2) {
                    // The screen gets the Loading state, a remembered action handler that ignores
                    // every FontPickerAction, and a remembered no-argument callback, kept in two
                    // slots in that order.
                    FontPickerScreen(FontPickerUiState.Loading, remember { { _: FontPickerAction -> } }, remember { {} })
                }
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                val idx = p2 as Int
                if (composer.shouldExecute((idx and 3) != 2, idx and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -27297266, idx, -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.ComposableSingletons\$SimpleTagListBlockKt.lambda\$-27297266.<anonymous> (SimpleTagListBlock.kt:180)",
                        )
                    }
                    // The sample list keeps the order given, with ids 0, 1, 4, 2 and 3. List
                    // position and id therefore differ from the third item on. One label is much
                    // longer than the others.
                    val list = persistentListOf(
                        SimpleTagListItem(0L, "\u0436\u0430\u043d\u0440"),
                        SimpleTagListItem(1L, "\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440"),
                        SimpleTagListItem(4L, "\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440"),
                        SimpleTagListItem(
                            2L,
                            "\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440",
                        ),
                        SimpleTagListItem(3L, "\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440"),
                    )
                    // The tag callback is created once and kept in the composer's remembered slot,
                    // so the same lambda is handed to the layout on every recomposition.
                    var tagCallback = composer.rememberedValue()
                    if (tagCallback == Composer.Empty) {
                        // BinaryLambdaDispatcher(13) (stands nowhere): the preview's no-op tag click.
                        tagCallback = { _: Int, _: SimpleTagListItem -> }
                        composer.updateRememberedValue(tagCallback)
                    }
                    runComposable(composer, 0) {
                    // The layout gets a fixed title string, the five-item sample list and the
                    // remembered callback, cast to the two-argument type it expects.
                    SimpleTagListLayout(
                        "\u0422\u0435\u0433\u0438", list, tagCallback as Function2<Int, SimpleTagListItem, Unit>,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                // A stub callback and fixed strings make up the preview state, in a column on the theme's
                // background.
                runComposable(p1, p2) {
                    // The column's background is the Material theme background colour, so the
                    // preview follows light and dark schemes.
                    Column(Modifier.background(MaterialTheme.colorScheme.background)) {
                        // Both actions are rebuilt each time the column's content runs. They
                        // become the Content state's last two arguments, update before close.
                        val update = SoftHardUpdateActionDomain.Update("\u041e\u0431\u043d\u043e\u0432\u0438\u0442\u044c")
                        val close = SoftHardUpdateActionDomain.Close("\u041f\u0435\u0440\u0435\u0439\u0442\u0438 \u043d\u0430 \u0441\u0430\u0439\u0442")
                        HardUpdateLayout(
                            HardUpdateCallback.stubForPreview(),
                            HardUpdateUiState.Content(
                                "\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043e\u043a",
                                "\u0411\u043e\u043b\u0435\u0435 \u043f\u043e\u0434\u0440\u043e\u0431\u043d\u043e\u0435 \u043e\u043f\u0438\u0441\u0430\u043d\u0438\u0435. \u041d\u043e \u0431\u0435\u0437 \u0432\u043e\u0434\u044b, \u0432\u0441\u0435 \u043f\u043e \u0434\u0435\u043b\u0443.",
                                update, close,
                            ),
                        )
                    }
                }
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                val idx = p2 as Int
                if (composer.shouldExecute((idx and 3) != 2, idx and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1738971336, idx, -1,
                            "ru.calvovel.android.ui.fragments.booklists.compose.ComposableSingletons\$BooksListBodyKt.lambda\$-1738971336.<anonymous> (BooksListBody.kt:234)",
                        )
                    }
                    // An empty list gives an Idle view state with no books, so BooksListBody is
                    // previewed with zero items. Filters are hidden, and the shared
                    // defaultCallbacks are used.
                    val list: List<BookListItem> = emptyList()
                    runComposable(composer, 0) {
                    // The body settings are false and a fixed message string.
                    BooksListBody(
                        BookViewState.Idle(list),
                        BooksListFiltersState.Hidden, defaultCallbacks,
                        BooksListBodySettings(false, "\u0417\u0434\u0435\u0441\u044c \u043f\u043e\u043a\u0430 \u043f\u0443\u0441\u0442\u043e"),
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                runComposable(p1, p2) {
                    // The retry label uses the default text style, with its string from the shared
                    // strings resources.
                    Text(stringResource(ru.calvovel.android.strings.R.string.payment_try_again))
                }
                return Unit
            }
            21 -> {
                // Only the scope is read; p2 is neither cast nor used. The tracker dependency is
                // resolved by the named qualifier CHANGE_BOOK_TIMER_TRACKER, and its type is
                // inferred from what the use case's constructor expects.
                return (p1 as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetResultTimeTrackerUseCase(get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.CHANGE_BOOK_TIMER_TRACKER))) }
            }
            22 -> {
                val composer = p1 as Composer
                val idx = p2 as Int
                if (composer.shouldExecute((idx and 3) != 2, idx and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1151578843, idx, -1,
                            "ru.calvovel.android.subscription.ui.adapters.plans.compose.view.ComposableSingletons\$SubscriptionPlansSwitcherViewKt.lambda\$-1151578843.<anonymous> (SubscriptionPlansSwitcherView.kt:159)",
                        )
                    }
                    // MONTHLY is the period type handed to the switcher as its second argument.
                    val type = SubscriptionPlanPeriodUiType.MONTHLY
                    val companion = SubscriptionPlanPeriodUiType.Companion
                    // The predicate occupies the slot read before the select callback, so these
                    // two remembered reads must keep their order.
                    var modelFactory = composer.rememberedValue()
                    if (modelFactory == Composer.Empty) {
                        // UnaryLambdaDispatcher(15) (stands nowhere): the switcher previews' hasDiscount
                        // predicate, only ANNUAL (as LambdaDispatcher3 and PaymentScopeDefinition).
                        modelFactory = { it: SubscriptionPlanPeriodUiType -> it == SubscriptionPlanPeriodUiType.ANNUAL }
                        composer.updateRememberedValue(modelFactory)
                    }
                    // The model list is regenerated on every execution of this body; only the
                    // predicate, not the list, is remembered.
                    val list: List<SubscriptionPlanPeriodUiModel> = companion.generateUiModels(modelFactory as (SubscriptionPlanPeriodUiType) -> Boolean)
                    var selectCallback = composer.rememberedValue()
                    if (selectCallback == Composer.Empty) {
                        // The select callback accepts one argument and ignores it.
                        selectCallback = { _: Any? -> }
                        composer.updateRememberedValue(selectCallback)
                    }
                    runComposable(composer, 0) {
                    // The first argument is false, followed by the period type, the generated
                    // models and the remembered callback.
                    SubscriptionPlansSwitcherView(
                        false, type, list, selectCallback as Function1<Any?, Unit>,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                val idx = p2 as Int
                if (composer.shouldExecute((idx and 3) != 2, idx and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            571860122, idx, -1,
                            "ru.calvovel.android.subscription.ui.compose.blocks.ComposableSingletons\$SubscriptionSearchBlockKt.lambda\$571860122.<anonymous> (SubscriptionSearchBlock.kt:148)",
                        )
                    }
                    runComposable(composer, 0) {
                    // The search field state is built from true, a fixed query string and false,
                    // and is paired with the callback's preview stub.
                    SubscriptionSearchBlockContent(
                        LitresSearchFieldState(
                            true,
                            "\u041c\u0430\u0441\u0442\u0435\u0440 \u0438 \u041c\u0430\u0440\u0433\u0430\u0440\u0438\u0442\u0430",
                            false,
                        ),
                        SubscriptionSearchCallback.stubForPreview(),
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                // The mapper takes only the shelves manager, resolved from the scope by class.
                return BookListIdMapperImpl(
                    scope.get(BookShelvesManager::class, null, null),
                )
            }
            25 -> {
                // Only the scope is read. The StopTimerUseCase dependency is resolved by the type
                // its constructor expects, with no qualifier.
                return (p1 as Scope).run { ru.calvovel.android.playerx.domain.usecase.timer.StopTimerUseCase(get()) }
            }
            26 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                // The app type comes from the application companion rather than the scope. The
                // navigator, book list launcher and upsale analytics are resolved by class.
                return BookListListenersImpl(
                    LitresApp.Companion.getATypeForApp(),
                    scope.get(AppNavigator::class, null, null),
                    scope.get(FoundationBookListLauncher::class, null, null),
                    scope.get(ReaderUpsaleAnalytics::class, null, null),
                )
            }
            27 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                // TagInfoMapper has no dependencies, yet the casts above still require a Scope and
                // a ParametersHolder.
                return TagInfoMapper()
            }
            else -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                // The proxy state use case is wrapped in a synchronized lazy. It is resolved from
                // the scope only on first access, and only once even when threads race, and the
                // lazy holds the scope until then. The Logger is resolved at construction.
                return ProxyInterceptor(
                    lazy(
                        LazyThreadSafetyMode.SYNCHRONIZED,
                    ) { scope.get<ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase>(null, null) },
                    scope.get(Logger::class, null, null),
                )
            }
        }
    }
}

/** Runs [content] with the composer and change flags that were handed to this function object. */
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
}
