/*
 * Routes one two-argument call to one of 28 numbered branches, plus a fallback, picked by the kind
 * fixed when the instance is built. Most branches build a dependency from a Koin Scope: a
 * provider, a DAO, a use case, a view model or a navigation helper. Others emit Compose preview
 * content from a Composer and its change bits, save a TextIndent through a SaverScope, or look up
 * a kotlinx.serialization serializer. The only state is the immutable kind, so a caller must pair
 * each kind with the argument types its branch casts to. The composable branches also depend on
 * the composer's slot order staying the same between compositions.
 */
package app.lambdas3

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.save
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.di.callComposable
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.serializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.calvovel.android.belverex.services.CurrentTimeServiceImpl
import ru.calvovel.android.ralvano.AttachUserPhoneStateHandler
import ru.calvovel.android.ralvano.presentation.confirm.ConfirmPhoneNumberViewModel
import ru.calvovel.android.authorization.domain.usecase.FormatPhoneNumberUseCase
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersScreen
import ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersScreenCallbacks
import ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersScreenState
import ru.calvovel.android.bookcard.presentation.ui.compose.defaultCallbacks
import ru.calvovel.android.bookcard.presentation.ui.compose.getPreviewState
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.solnovio.ui.choosechapter.ChapterItem
import ru.calvovel.android.solnovio.ui.choosechapter.layout.ChooseChapterDataLayout
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkListItem
import ru.calvovel.android.checkout.core.presentation.CheckoutFragment
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.loading.PurchaseCheckoutLoadingLayout
import ru.calvovel.android.checkout.core.presentation.compose.common.model.ErrorUiModel
import ru.calvovel.android.checkout.core.presentation.compose.common.view.View
import ru.calvovel.android.checkout.core.presentation.navigation.CheckoutNavigation
import ru.calvovel.android.checkout.di.CheckoutScopeHolder
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionNavigationSource
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresSwitch
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.genres.domain.tags.RequestPopularTagsUseCase
import ru.calvovel.android.genres.domain.tags.TagRepository
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.startplayingtracking.di.TOTAL_TIMER_TRACKER
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.StopTimeTrackerUseCase
import ru.calvovel.android.player.shared.domain.scenario.ChangePodcastEpisodeScenario
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletonsPlayerPlayPauseButtonKt
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.purchases.common.di.PurchaseUtilsDependency
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.components.FontRow
import ru.calvovel.android.selvenix.core.logger.SelveNixStateHandlerLogger
import ru.calvovel.android.resourceprovider.ResourceProviderImpl
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionCallbacks
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionContent
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionUiState
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewPriceBlock
import ru.calvovel.android.subscription.ui.adapters.plans.model.AppliedPromocodeUi
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import ru.calvovel.android.ui.fragments.booklists.base.task.ChangeFavoriteStatusTask
import ru.calvovel.android.user.devices.presentation.UserDevicesLayout
import ru.calvovel.android.user.devices.presentation.UserDevicesUiState
import ru.calvovel.tea.StateHandlerScope

// Shared body for DI definitions and compose preview lambdas, selected by kind.
class ComposeDispatchLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The meaning of p1 and p2 depends entirely on kind: (Scope, ParametersHolder) for Koin
     * branches, (Composer, changed Int) for composable branches, (SaverScope, TextIndent) for kind
     * 7, (KClass, List<KType>) for kind 10, and (String, BookmarkListItem) for kind 5. A
     * mismatched pair fails at the first cast with ClassCastException before any work is done. The
     * result is the built object, a saved list, a serializer or null, or Unit for every composable
     * and no-op branch.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // kind is read on every call and never changes, so one instance always takes the same
        // branch; @JvmField exposes it as a plain field rather than a getter.
        return when (kind) {
            0 -> {
                    // The Koin branches read only the scope, but the ParametersHolder cast still
                    // runs, so callers must pass a real holder even though nothing reads it.
                    val scope = p1 as Scope
                    @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                    // Resolves the activity provider first, then wraps the app Context with
                    // createContextWithBookcardTheme, so the resulting provider resolves resources
                    // against that themed context rather than the bare one.
                    ResourceProviderImpl(
                        scope.get(CurrentActivityProvider::class, null, null),
                        scope.get<Context>(Context::class, null, null).createContextWithBookcardTheme()
                    )
                }
            1 -> {
                    val scope = p1 as Scope
                    @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                    // Returns the DAO from the AppRoomDatabase resolved from the scope, so the DAO
                    // comes from whatever database instance the scope holds.
                    scope.get<AppRoomDatabase>(AppRoomDatabase::class, null, null).userSettingsDao()
                }
            // Composable branch: p1 is the active Composer and p2 holds the change bits that
            // decide whether this group can be skipped.
            2 -> {
                    val composer = p1 as Composer
                    val changed = p2 as Int
                    // The first argument is true unless the low two bits of changed are 0b10, and
                    // the second passes the lowest bit. For changed = 2, 2 and 3 gives 2, so the
                    // first argument is false and a skipping composer jumps to skipToGroupEnd. For
                    // changed = 0 or 1, the first argument is true and the body runs.
                    if (composer.shouldExecute(
                            changed and 0x3 != 0x2,
                            changed and 0x1,
                        )
                    ) {
                        // Tracing is opt-in, so start and end are both guarded by
                        // isTraceInProgress. The key and label are passed through unchanged, and
                        // the same guard wraps the matching traceEventEnd below.
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -202327200,
                                changed,
                                -1,
                                "ru.calvovel.android.selvenix.redesign.ui.ComposableSingletons\$SelveNixScreenKt.lambda\$-202327200.<anonymous> (SelveNixScreen.kt:103)",
                            )
                        }
                        callComposable(composer, 0) {
                        // Draws the ic_back drawable with a null content description and the
                        // contentPrimary color from the current MaterialTheme color scheme.
                        Icon(
                            painterResource(
                                ru.calvovel.android.selvenix.R.drawable.ic_back,
                            ),
                            null,
                            Modifier,
                            MaterialTheme.colorScheme.contentPrimary,
                        )
                        }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else composer.skipToGroupEnd()
                    // Composable branches return Unit whether the body ran or was skipped.
                    Unit
                }
            3 -> {
                    val composer = p1 as Composer
                    val changed = p2 as Int
                    if (composer.shouldExecute(
                            changed and 0x3 != 0x2,
                            changed and 0x1,
                        )
                    ) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                1161298186,
                                changed,
                                -1,
                                "ru.calvovel.android.reader.readernew.additional.fontpicker.ui.components.ComposableSingletons\$FontRowKt.lambda\$1161298186.<anonymous> (FontRow.kt:88)",
                            )
                        }
                        // On first composition the slot holds Composer.Empty, so a no-op lambda is
                        // stored. Later compositions read the same instance back, which keeps the
                        // click callback's identity stable across recompositions.
                        var onClick = composer.rememberedValue()
                        if (onClick === Composer.Empty) {
                            onClick = {}
                            composer.updateRememberedValue(onClick)
                        }
                        callComposable(composer, 0) {
                        // Shows a single FontRow for the "Merriweather" font, with null and false
                        // for its second and third arguments and the remembered no-op click
                        // handler.
                        FontRow(
                            "Merriweather",
                            null,
                            false,
                            onClick as () -> Unit,
                        )
                        }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else composer.skipToGroupEnd()
                    Unit
                }
            4 -> {
                    val composer = p1 as Composer
                    val changed = p2 as Int
                    if (composer.shouldExecute(
                            changed and 0x3 != 0x2,
                            changed and 0x1,
                        )
                    ) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                1905314080,
                                changed,
                                -1,
                                "ru.calvovel.android.solnovio.ui.choosechapter.layout.ComposableSingletons\$ChooseChapterDataLayoutKt.lambda\$1905314080.<anonymous> (ChooseChapterDataLayout.kt:155)",
                            )
                        }
                        // The modifier is built before the Column so that content fills the width
                        // with 16 dp horizontal and 8 dp vertical padding.
                        val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                        callComposable(composer, 0) {
                        Column(modifier, Arrangement.Top, Alignment.Start) {
                        val instance = this
                        // Three fixed chapters with ids 1, 2 and 3 and differing boolean flags
                        // give the layout a varied sample to render.
                        val chapters = listOf(
                            ChapterItem(1L, "Глава 1", 1, true, true),
                            ChapterItem(2L, "Глава 2", 2, false, true),
                            ChapterItem(3L, "Глава 3", 3, false, false),
                        )
                        // This slot is read inside the Column content using the outer composer, so
                        // it must stay after the Column's own groups in the same order on every
                        // composition.
                        var onChapterClick = composer.rememberedValue()
                        if (onChapterClick === Composer.Empty) {
                            onChapterClick = { _: Any? -> }
                            composer.updateRememberedValue(onChapterClick)
                        }
                        // The third argument is a string resource id for the title, passed as an
                        // Int rather than resolved text.
                        ChooseChapterDataLayout(
                            chapters,
                            onChapterClick as (Long) -> Unit,
                            ru.calvovel.android.strings.R.string.choose_draft_chapter_title,
                        )
                        }
                        }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else composer.skipToGroupEnd()
                    Unit
                }
            // Only checks that p1 is a String and p2 is a BookmarkListItem, throwing
            // ClassCastException otherwise, and then returns Unit without using either.
            5 -> {
                    p1 as String
                    p2 as BookmarkListItem
                    Unit
                }
            6 -> {
                    val scope = p1 as Scope
                    @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                    // The dispatcher is passed directly as Dispatchers.IO rather than resolved
                    // from the scope, so it can only be swapped by changing this line.
                    RequestPopularTagsUseCase(
                        scope.get(TagRepository::class, null, null),
                        Dispatchers.IO,
                    )
                }
            // Saver branch: turns a TextIndent into a list of two saved TextUnit values using the
            // caller's SaverScope.
            7 -> {
                val scope = p1 as SaverScope
                val indent = p2 as TextIndent
                // The list order is the contract: index 0 is firstLine and index 1 is restLine, so
                // any restore of this list must read them back in that order.
                arrayListOf(
                    save(indent.firstLine, TextUnit.Saver, scope),
                    save(indent.restLine, TextUnit.Saver, scope),
                )
            }
            8 -> {
                    val scope = p1 as Scope
                    @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                    // The view model gets only the AttachUserPhoneStateHandler from the scope.
                    ConfirmPhoneNumberViewModel(
                        scope.get(AttachUserPhoneStateHandler::class, null, null),
                    )
                }
            9 -> {
                    val scope = p1 as Scope
                    @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                    // The three dependencies are resolved in constructor order: holder provider,
                    // analytics, then dispatcher provider.
                    ChangeFavoriteStatusTask(
                        scope.get(BookViewHolderProvider::class, null, null),
                        scope.get(AppAnalytics::class, null, null),
                        scope.get(CoroutineDispatcherProvider::class, null, null),
                    )
                }
            // Serializer lookup: p1 is the raw class and p2 its type arguments in declaration
            // order.
            10 -> {
                    val clazz = p1 as KClass<Any>
                    val types = p2 as List<KType>
                    // Each type argument is resolved before either path is chosen. A type with no
                    // serializer throws SerializationException here, outside the try below, so it
                    // propagates instead of yielding null.
                    val serializers = types.map { EmptySerializersModule().serializer(it) }
                    // Arrays need their element KClass as well as its serializer, so this branch
                    // cannot use the generic lookup below.
                    if (clazz == Array<Any>::class) {
                        // Takes the element class from the first type argument's classifier and
                        // pairs it with the first serializer, then makes the result nullable. An
                        // empty types list fails here with IndexOutOfBoundsException.
                        ArraySerializer(types[0].classifier as KClass<Any>, serializers[0] as KSerializer<Any>).nullable
                    } else {
                        // Asks for a nullable serializer of clazz with the resolved argument
                        // serializers; only a SerializationException from this lookup is turned
                        // into a null result.
                        try { EmptySerializersModule().serializer(clazz, serializers, true) } catch (e: SerializationException) { null }
                    }
                }
            11 -> {
                    val composer = p1 as Composer
                    val changed = p2 as Int
                    if (composer.shouldExecute(
                            changed and 0x3 != 0x2,
                            changed and 0x1,
                        )
                    ) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1747614685,
                                changed,
                                -1,
                                "ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.loading.ComposableSingletons\$PurchaseCheckoutLoadingLayoutKt.lambda\$-1747614685.<anonymous> (PurchaseCheckoutLoadingLayout.kt:274)",
                            )
                        }
                        // Renders PurchaseCheckoutLoadingLayout with no arguments, so it shows
                        // with its own defaults.
                        callComposable(composer, 0) { PurchaseCheckoutLoadingLayout() }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else composer.skipToGroupEnd()
                    Unit
                }
            12 -> {
                    val composer = p1 as Composer
                    val changed = p2 as Int
                    if (composer.shouldExecute(
                            changed and 0x3 != 0x2,
                            changed and 0x1,
                        )
                    ) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -586519174,
                                changed,
                                -1,
                                "ru.calvovel.android.checkout.core.presentation.compose.common.view.ComposableSingletons\$ErrorFullscreenViewKt.lambda\$-586519174.<anonymous> (ErrorFullscreenView.kt:81)",
                            )
                        }
                        // Builds the mock Fullscreen error model and renders it through its View
                        // extension.
                        callComposable(composer, 0) { ErrorUiModel.Fullscreen.mock().View() }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else composer.skipToGroupEnd()
                    Unit
                }
            13 -> {
                    val scope = p1 as Scope
                    @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                    // The use case receives the PhoneNumberUtil held by the scope.
                    FormatPhoneNumberUseCase(
                        scope.get(PhoneNumberUtil::class, null, null),
                    )
                }
            14 -> {
                    val composer = p1 as Composer
                    val changed = p2 as Int
                    if (composer.shouldExecute(
                            changed and 0x3 != 0x2,
                            changed and 0x1,
                        )
                    ) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                833209764,
                                changed,
                                -1,
                                "ru.calvovel.android.bookcard.presentation.ui.compose.ComposableSingletons\$ArtChaptersScreenKt.lambda\$833209764.<anonymous> (ArtChaptersScreen.kt:215)",
                            )
                        }
                        // Preview state comes from getPreviewState with false, and callbacks come
                        // from the shared defaultCallbacks value.
                        val state: ArtChaptersScreenState = getPreviewState(false)
                        val callbacks: ArtChaptersScreenCallbacks = defaultCallbacks
                        // Stored once and reused like the other remembered lambdas. The lambda
                        // takes one ignored parameter, and the cast to a LazyListScope receiver
                        // type is unchecked, so it succeeds at runtime because function types are
                        // erased.
                        var onEvent = composer.rememberedValue()
                        if (onEvent === Composer.Empty) {
                            onEvent = { _: Any? -> }
                            composer.updateRememberedValue(onEvent)
                        }
                        callComposable(composer, 0) {
                        ArtChaptersScreen(
                            state,
                            callbacks,
                            onEvent as LazyListScope.() -> Unit,
                        )
                        }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else composer.skipToGroupEnd()
                    Unit
                }
            // Both arguments are cast but neither is read, so a fresh StateHandlerScope is built
            // from nothing on each call of this kind.
            15 -> {
                    @Suppress("UNUSED_VARIABLE") val scope = p1 as Scope
                    @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                    StateHandlerScope()
                }
            16 -> {
                    val composer = p1 as Composer
                    val changed = p2 as Int
                    if (composer.shouldExecute(
                            changed and 0x3 != 0x2,
                            changed and 0x1,
                        )
                    ) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                1323865485,
                                changed,
                                -1,
                                "ru.calvovel.android.design.compose.components.ComposableSingletons\$LitresSwitchKt.lambda\$1323865485.<anonymous> (LitresSwitch.kt:78)",
                            )
                        }
                        val modifier = Modifier
                        callComposable(composer, 0) {
                        // The switches are laid out top to bottom, and LitresSpacer is called on
                        // the ColumnScope receiver so it adds the 8 dp gap inside that Column.
                        Column(modifier, Arrangement.Top, Alignment.Start) {
                        val instance = this
                        // The checked switch comes first and the unchecked one after the spacer,
                        // with null for the second argument of both.
                        LitresSwitch(
                            true,
                            null,
                        )
                        instance.LitresSpacer(8.dp)
                        LitresSwitch(
                            false,
                            null,
                        )
                        }
                        }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else composer.skipToGroupEnd()
                    Unit
                }
            17 -> {
                    @Suppress("UNUSED_VARIABLE") val scope = p1 as Scope
                    @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                    // Returns the ActivityShownObserver object itself, so every call of this kind
                    // yields the same instance and nothing is constructed.
                    ActivityShownObserver
                }
            18 -> {
                    val composer = p1 as Composer
                    val changed = p2 as Int
                    if (composer.shouldExecute(
                            changed and 0x3 != 0x2,
                            changed and 0x1,
                        )
                    ) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -2044159570,
                                changed,
                                -1,
                                "ru.calvovel.android.features.experiments.ui.ComposableSingletons\$ExperimentsListScreenKt.lambda\$-2044159570.<anonymous> (ExperimentsListScreen.kt:210)",
                            )
                        }
                        callComposable(composer, 0) {
                        // The title string and the theme values are read inside the composable
                        // content, because stringResource and MaterialTheme need an active
                        // composition.
                        val title = stringResource(
                            ru.calvovel.android.features.experiments.R.string.non_translatable_debug_menu_remote_config_title,
                        )
                        val bodyL = LitresTextStyles.bodyL
                        val contentPrimary = MaterialTheme.colorScheme.contentPrimary
                        // Limits the title to one line, aligned left and cut with an ellipsis when
                        // it is too long.
                        Text(
                            title,
                            color = contentPrimary,
                            textAlign = TextAlign.Left,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = bodyL,
                        )
                        }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else composer.skipToGroupEnd()
                    Unit
                }
            // Delegates to a stored composable lambda with the same composer and change bits, so
            // skipping and tracing are handled inside that lambda, not here.
            19 -> (ComposableSingletonsPlayerPlayPauseButtonKt.lambda1458850628 as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            20 -> {
                    val scope = p1 as Scope
                    @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                    // Same pattern as kind 1, but returns the storyDao from the scoped database.
                    scope.get<AppRoomDatabase>(AppRoomDatabase::class, null, null).storyDao()
                }
            21 -> {
                    val composer = p1 as Composer
                    val changed = p2 as Int
                    if (composer.shouldExecute(
                            changed and 0x3 != 0x2,
                            changed and 0x1,
                        )
                    ) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1935356958,
                                changed,
                                -1,
                                "ru.calvovel.android.subsciption.unfreeze.presentation.ComposableSingletons\$UnfreezeSubscriptionContentKt.lambda\$-1935356958.<anonymous> (UnfreezeSubscriptionContent.kt:233)",
                            )
                        }
                        val modifier = Modifier
                        callComposable(composer, 0) {
                        Column(modifier, Arrangement.Top, Alignment.Start) {
                        // Previews the content with UnfreezeSubscriptionCallbacks.stub, three
                        // fixed date strings, the SUBSCRIPTION_MANAGEMENT source and false. The
                        // same bare Modifier is passed to both the Column and the content.
                        UnfreezeSubscriptionContent(
                            UnfreezeSubscriptionCallbacks.stub,
                            UnfreezeSubscriptionUiState(
                                "10 августа",
                                "12 августа",
                                "12 сентября",
                                UnfreezeSubscriptionNavigationSource.SUBSCRIPTION_MANAGEMENT,
                                false,
                            ),
                            modifier,
                        )
                        }
                        }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else composer.skipToGroupEnd()
                    Unit
                }
            22 -> {
                    val composer = p1 as Composer
                    val changed = p2 as Int
                    if (composer.shouldExecute(
                            changed and 0x3 != 0x2,
                            changed and 0x1,
                        )
                    ) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                326479515,
                                changed,
                                -1,
                                "ru.calvovel.android.user.devices.presentation.ComposableSingletons\$UserDevicesScreenKt.lambda\$326479515.<anonymous> (UserDevicesScreen.kt:272)",
                            )
                        }
                        // Shows the Loading state, so device rows are not rendered in this
                        // preview.
                        val loading = UserDevicesUiState.Loading
                        // This remembered slot and the next one are read one after the other and
                        // take consecutive slots. Their order must stay the same on every
                        // composition, or each would read back the other's lambda.
                        var onClick = composer.rememberedValue()
                        if (onClick === Composer.Empty) {
                            onClick = {}
                            composer.updateRememberedValue(onClick)
                        }
                        var onDeviceAction = composer.rememberedValue()
                        if (onDeviceAction === Composer.Empty) {
                            onDeviceAction = { _: Any? -> }
                            composer.updateRememberedValue(onDeviceAction)
                        }
                        callComposable(composer, 0) {
                        // The second callback takes a String and ignores it; the cast is unchecked
                        // because the stored lambda was created with an Any? parameter.
                        UserDevicesLayout(
                            loading,
                            onClick as () -> Unit,
                            onDeviceAction as (String) -> Unit,
                        )
                        }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else composer.skipToGroupEnd()
                    Unit
                }
            // Resolves the tracker by the TOTAL_TIMER_TRACKER qualifier, with its type inferred
            // from the constructor parameter. p2 is never cast here, so any second argument is
            // accepted.
            23 -> StopTimeTrackerUseCase((p1 as Scope).get(named(TOTAL_TIMER_TRACKER)))
            24 -> {
                    val composer = p1 as Composer
                    val changed = p2 as Int
                    if (composer.shouldExecute(
                            changed and 0x3 != 0x2,
                            changed and 0x1,
                        )
                    ) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -903971929,
                                changed,
                                -1,
                                "ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.ComposableSingletons\$NewSubscriptionPlansPricesKt.lambda\$-903971929.<anonymous> (NewSubscriptionPlansPrices.kt:355)",
                            )
                        }
                        val modifier = Modifier
                        callComposable(composer, 0) {
                        Column(modifier, Arrangement.Top, Alignment.Start) {
                        val instance = this
                        // Seven price blocks separated by 2 dp dividers. The last five vary one
                        // field each from the stub plan: annual period with discount 15, a
                        // relative promocode with bonusMonths 1, a flat promocode, a
                        // bonus-months-only promocode, and no promocode.
                        instance.NewPriceBlock(
                            // this version's plan model carries no selection flag (SelectableDuration takes isSelected)
                            SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(),
                        )
                        HorizontalDivider(thickness = 2.dp)
                        instance.NewPriceBlock(
                            SubscriptionPlanUiModel.subscriptionPlanUiModelStub,
                        )
                        HorizontalDivider(thickness = 2.dp)
                        // copy keeps every other field of the stub plan, so only the period type
                        // and discount differ from the plain block above.
                        instance.NewPriceBlock(
                            SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                                subscriptionPeriodType = SubscriptionPlanPeriodUiType.ANNUAL,
                                discount = 15,
                            ),
                        )
                        HorizontalDivider(thickness = 2.dp)
                        // Nested copy: only bonusMonths changes inside the relative promocode
                        // stub, and that modified promocode replaces the plan's appliedPromocode.
                        instance.NewPriceBlock(
                            SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                                appliedPromocode = AppliedPromocodeUi.relativeAppliedPromocodeUiStub.copy(
                                    bonusMonths = 1,
                                ),
                            ),
                        )
                        HorizontalDivider(thickness = 2.dp)
                        instance.NewPriceBlock(
                            SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                                appliedPromocode = AppliedPromocodeUi.flatAppliedPromocodeUiStub,
                            ),
                        )
                        HorizontalDivider(thickness = 2.dp)
                        instance.NewPriceBlock(
                            SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                                appliedPromocode = AppliedPromocodeUi.onlyBonusMonthsAppliedPromocodeUiStub,
                            ),
                        )
                        HorizontalDivider(thickness = 2.dp)
                        // Setting appliedPromocode to null shows how the block renders a plan with
                        // no promocode at all.
                        instance.NewPriceBlock(
                            SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                                appliedPromocode = null,
                            ),
                        )
                        }
                        }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else composer.skipToGroupEnd()
                    Unit
                }
            25 -> {
                    val scope = p1 as Scope
                    @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                    // Dependencies are looked up as fragment, dependency, holder, but the
                    // constructor takes them as holder, fragment, dependency, so the argument
                    // order on the next lines must not follow the lookup order.
                    val fragment: CheckoutFragment = scope.get(CheckoutFragment::class, null, null)
                    val dependency: PurchaseUtilsDependency = scope.get(PurchaseUtilsDependency::class, null, null)
                    val holder: CheckoutScopeHolder = scope.get(CheckoutScopeHolder::class, null, null)
                    CheckoutNavigation(holder, fragment, dependency)
                }
            26 -> {
                    val scope = p1 as Scope
                    @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                    // The logger wrapper receives the Logger held by the scope.
                    SelveNixStateHandlerLogger(
                        scope.get(Logger::class, null, null),
                    )
                }
            27 -> {
                    @Suppress("UNUSED_VARIABLE") val scope = p1 as Scope
                    @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                    // Ignores both arguments apart from their casts and builds a new
                    // CurrentTimeServiceImpl on each call. Any kind outside 0 to 27 falls through
                    // to the final branch, which treats p1 as a Scope and fills all three
                    // ChangePodcastEpisodeScenario parameters by type inference; p2 is not checked
                    // there.
                    CurrentTimeServiceImpl()
                }
            else -> (p1 as Scope).run { ChangePodcastEpisodeScenario(get(), get(), get()) }
        }
    }
}
