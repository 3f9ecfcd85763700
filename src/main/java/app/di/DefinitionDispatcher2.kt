/*
 * Behaves as one two-argument function whose behaviour is fixed at construction by caseId. Some
 * cases treat the first argument as a Koin Scope and build an object from dependencies resolved
 * out of it. Others treat the first argument as a Compose Composer and the second as the Int
 * bitmask of changed flags, and emit a preview screen. Scope cases return the built instance.
 * Composable cases return Unit after either running their content or skipping to the group end,
 * and keep remembered values in the Composer's slot table rather than in this object. Every branch
 * casts its arguments without checking, so a caller passing the wrong kinds for a case gets a
 * ClassCastException.
 */
package app.di

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.GlobalScope
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.serializers.LazySerializerSupplier
import app.serializers.SerializerProvider
import app.deferred.LazyValueSupplier
import retrofit2.Retrofit
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.credentials.UserCredentialsRepository
import ru.calvovel.android.account.domain.subscription.UpdateUserSubscriptionsScenario
import ru.calvovel.android.account.domain.usecase.InsertAllUserOperatorSubscriptionUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.refresh.RefreshUserUseCase
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.analytic.manager.collector.DefaultDataCollector
import ru.calvovel.android.artfiles.domain.ArtFilesOwnerTypeFactory
import ru.calvovel.android.artfiles.domain.ArtFilesRepository
import ru.calvovel.android.artfiles.domain.GetArtFilesUseCase
import ru.calvovel.android.dravazo.presentation.compose.BuyBelverexOfferItem
import ru.calvovel.android.dravazo.presentation.compose.BuyLitresSubscriptionOfferItem
import ru.calvovel.android.dravazo.presentation.compose.MegafonOneClickOfferItem
import ru.calvovel.android.dravazo.presentation.compose.PpdOfferItem
import ru.calvovel.android.dravazo.presentation.compose.RenewBelverexOfferItem
import ru.calvovel.android.dravazo.presentation.compose.RenewLitresSubscriptionOfferItem
import ru.calvovel.android.dravazo.presentation.compose.TakeByBelverexOfferItem
import ru.calvovel.android.dravazo.presentation.compose.TakeBySubscriptionTokenOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.createOneTimeDiscountPriceWithBonusesStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createOneTimeFullPriceStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createOneTimeFullPriceWithBonusesStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableDiscountPriceStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableFreePriceStub
import ru.calvovel.android.authorization.domain.CredentialManagerRepository
import ru.calvovel.android.authorization.domain.toplevel.UpdateUserPasswordScenario
import ru.calvovel.android.authorization.domain.usecase.ChangePasswordScenario
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PayButtonUiModel
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository
import ru.calvovel.android.customdebug.domain.usecase.staging.GetStagingSettingsUseCase
import ru.calvovel.android.customdebug.logs.domain.AnalyticsLogEntry
import ru.calvovel.android.customdebug.logs.domain.AnalyticsLogSource
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsLayout
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsUiState
import ru.calvovel.android.customdebug.logs.presentation.previewCallbacks
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.feature.booklist.MyBooksScreenRouterImpl
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.shared.homepage.ui.holders.banner.compose.BannerShimmers
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.ReleaseCheckApi
import ru.calvovel.android.player.shared.domain.scenario.PlayAudioBookScenario
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ThemeSettings
import ru.calvovel.android.reader.readernew.additional.settings.ui.ReaderSettingsFullScreen
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewMisc
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewOrientation
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewPageTurn
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewSystemBrightness
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewTypography
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.reader.uikit.components.ReaderSeekbar
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.GoalAchievedBookCardContainerDelegateAdapter
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder.GoalAchieveViewHolderBinder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory.GoalAchieveViewHolderFactory
import ru.calvovel.android.recommendationssurvey.presentation.ui.FormatOption
import ru.calvovel.android.shared.author.presentation.AuthorBlockCallbacks
import ru.calvovel.android.shared.author.presentation.AuthorItemUiState
import ru.calvovel.android.shared.author.presentation.AuthorsBlock
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.subscription.common.domain.RefreshSubscriptionsScenario
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.vpn.data.ProxyLocalDataSource
import ru.calvovel.android.year.review.presentation.ShowYearReviewScenario

/**
 * Koin definition factories and Compose preview bodies, selected by [caseId].
 */
class DefinitionDispatcher2(val caseId: Int) : (Any, Any) -> Any? {

    /**
     * Chooses the branch from caseId on every call. The unchecked casts rely on the caller pairing
     * each case with matching arguments: case 4 needs a Composer and an Int, while case 0 reads
     * only p1 as a Scope and never touches p2. The suppression also covers the casts of remembered
     * slot values to generic types such as MutableState<ThemeSettings>, which are not verified at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any): Any? {
        // Any caseId outside 0 through 17, such as -1 or 18, falls through to the else branch and
        // returns the release-check API rather than failing.
        return when (caseId) {

            // Resolves the unqualified AppRoomDatabase definition, with a null qualifier and null
            // parameters, and returns one of its DAOs. The DAO therefore comes from whatever
            // database instance that definition supplies.
            0 -> {
                val scope = p1 as Scope
                scope.get<AppRoomDatabase>(
                    AppRoomDatabase::class,
                    null,
                    null
                ).genreToChildrenDao()
            }

            1 -> {
                val scope = p1 as Scope
                // Both dependencies are resolved without a qualifier. Koin throws if either type
                // has no definition it can resolve, and then no use case is built.
                GetArtFilesUseCase(
                    scope.get<ArtFilesRepository>(ArtFilesRepository::class, null, null),
                    scope.get<ArtFilesOwnerTypeFactory>(ArtFilesOwnerTypeFactory::class, null, null)
                )
            }

            2 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // Six dependencies are resolved in this order before construction. The resolution
                // order matters only if one definition's creation depends on another's side
                // effects.
                val getUserUseCase = scope.get<GetUserUseCase>(
                    GetUserUseCase::class,
                    null,
                    null
                )
                val refreshUserUseCase = scope.get<RefreshUserUseCase>(RefreshUserUseCase::class, null, null)
                val updateUserSubscriptionsScenario = scope.get<UpdateUserSubscriptionsScenario>(UpdateUserSubscriptionsScenario::class, null, null)
                val insertAllUserOperatorSubscriptionUseCase = scope.get<InsertAllUserOperatorSubscriptionUseCase>(InsertAllUserOperatorSubscriptionUseCase::class, null, null)
                val defaultDataCollector = scope.get<DefaultDataCollector>(DefaultDataCollector::class, null, null)
                val getUserCredentialsUseCase = scope.get<GetUserCredentialsUseCase>(GetUserCredentialsUseCase::class, null, null)
                // The constructor order differs from the fetch order above.
                // getUserCredentialsUseCase, resolved last, goes in third position. Any edit must
                // keep the arguments matched to RefreshSubscriptionsScenario's parameter order,
                // not to the order of the lines above.
                RefreshSubscriptionsScenario(
                    getUserUseCase,
                    refreshUserUseCase,
                    getUserCredentialsUseCase,
                    updateUserSubscriptionsScenario,
                    insertAllUserOperatorSubscriptionUseCase,
                    defaultDataCollector
                )
            }

            3 -> {
                val scope = p1 as Scope
                // Wraps the single network settings repository resolved from the scope. Nothing
                // here caches the use case, so how many instances exist depends on how this
                // definition is registered.
                GetStagingSettingsUseCase(
                    scope.get<NetworkSettingsRepository>(NetworkSettingsRepository::class, null, null)
                )
            }

            // Composable preview body. p1 is the current Composer and p2 the changed bitmask for
            // this group.
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is false only when the two low bits of changed equal 2. For
                // example, changed = 2 gives 2 and 3 = 2, so the group may be skipped, while
                // changed = 0 or changed = 3 gives true. The low bit, changed and 1, goes in as
                // the second argument. When shouldExecute returns false, the else branch runs
                // instead.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Tracing is opened and closed under the same isTraceInProgress check, so a
                    // section is started only while tracing is active. The key and label passed
                    // here identify this group in a trace.
                    if (isTraceInProgress()) {
                        traceEventStart(-318391575, changed, -1, "ru.calvovel.android.homepage.ui.shimmer.adapter.ComposableSingletons\$ShimmerBannerAdapterKt.lambda\$-318391575.<anonymous> (ShimmerBannerAdapter.kt:28)")
                    }
                    // Places the banner shimmers inside a Box inside the theme composable, so the
                    // placeholders draw with theme values rather than defaults.
                    callComposable(composer, 0) { LitresTheme { Box { BannerShimmers() } } }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously emitted content in place and does not invoke
                    // the theme or the shimmers.
                    composer.skipToGroupEnd()
                }
                // Composable branches return Unit, so the Any? result is non-null for every
                // composable case.
                Unit
            }

            5 -> {
                val scope = p1 as Scope
                // androidApplication needs the Koin application to have been started with an
                // Android context; otherwise this lookup throws before the data source is built.
                ProxyLocalDataSource(
                    scope.androidApplication(),
                    scope.get<Logger>(Logger::class, null, null)
                )
            }

            // Preview of the full-screen reader settings. It uses placeholder settings, one
            // mutable theme state and no-op or stored callbacks.
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(235806446, changed, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons\$ReaderSettingsFullScreenKt.lambda\$235806446.<anonymous> (ReaderSettingsFullScreen.kt:247)")
                    }
                    // On the first composition the slot holds Composer.Empty, so a new state is
                    // created and stored. Later recompositions get the same MutableState back, so
                    // theme changes made while previewing survive recomposition.
                    var rememberedTheme = composer.rememberedValue()
                    // The check uses identity against the Composer.Empty sentinel, so a stored
                    // value that merely equals it would still count as present.
                    if (rememberedTheme === Composer.Empty) {
                        // Starts from ThemeSettings.default with only customColors switched on.
                        // Every other field stays as in the default.
                        rememberedTheme = mutableStateOf(ThemeSettings.default.copy(customColors = true))
                        composer.updateRememberedValue(rememberedTheme)
                    }
                    // This cast holds only while this remembered slot is the first one read in the
                    // group. Inserting another remember before it would hand this line a different
                    // object.
                    val themeSettings = rememberedTheme as MutableState<ThemeSettings>
                    callComposable(composer, 0) {
                    // These preview values are obtained by calling their functions each time the
                    // block runs, rather than being stored in a slot by this code.
                    val typographySettings = previewTypography()
                    val pageTurnSettings = previewPageTurn()
                    val orientationSettings = previewOrientation()
                    val miscSettings = previewMisc()
                    val systemBrightnessWarningProvider = previewSystemBrightness()
                    // Slots are read in positional order, so this read follows the theme slot.
                    // Reordering, adding or removing any rememberedValue and updateRememberedValue
                    // pair shifts which stored object each cast below receives, and can raise
                    // ClassCastException.
                    var rememberedSuggest = composer.rememberedValue()
                    if (rememberedSuggest === Composer.Empty) {
                        // The no-op takes one argument of any type and ignores it. It is stored
                        // once, so the same function instance is passed on every recomposition.
                        rememberedSuggest = { _: Any? -> }
                        composer.updateRememberedValue(rememberedSuggest)
                    }
                    val onSuggestTtsDictionaryChooser = rememberedSuggest as Function1<Any?, Unit>
                    var rememberedElapsed = composer.rememberedValue()
                    if (rememberedElapsed === Composer.Empty) {
                        // The stored object is cast to Function0<Unit> below. SerializerProvider
                        // must therefore be invocable with no arguments, or that cast fails at
                        // runtime.
                        rememberedElapsed = SerializerProvider(7)
                        composer.updateRememberedValue(rememberedElapsed)
                    }
                    val onElapsedTimeClick = rememberedElapsed as Function0<Unit>
                    var rememberedBack = composer.rememberedValue()
                    if (rememberedBack === Composer.Empty) {
                        // The same requirement applies here: LazySerializerSupplier must implement
                        // Function0 for the cast to Function0<Unit> to succeed.
                        rememberedBack = LazySerializerSupplier(10)
                        composer.updateRememberedValue(rememberedBack)
                    }
                    val onBackIntercept = rememberedBack as Function0<Unit>
                    var rememberedReport = composer.rememberedValue()
                    if (rememberedReport === Composer.Empty) {
                        // An empty lambda serves as a no-op zero-argument callback. It is
                        // remembered like the others so its identity stays stable between
                        // recompositions.
                        rememberedReport = {}
                        composer.updateRememberedValue(rememberedReport)
                    }
                    // Arguments are positional and must follow ReaderSettingsFullScreen's
                    // parameter order. The trailing true and false are passed as constants. The
                    // background colour is read through consume from LocalLitresReaderColors, so
                    // the preview follows whatever reader colours the enclosing composition
                    // provides.
                    ReaderSettingsFullScreen(
                        themeSettings,
                        typographySettings,
                        pageTurnSettings,
                        orientationSettings,
                        miscSettings,
                        systemBrightnessWarningProvider,
                        onSuggestTtsDictionaryChooser,
                        onElapsedTimeClick,
                        onBackIntercept,
                        rememberedReport as Function0<Unit>,
                        true,
                        false,
                        Modifier.background(composer.consume(LocalLitresReaderColors).surface),
                    )
                    }
                    // Closes the trace section opened above. It is reached only in the executing
                    // branch, never after skipToGroupEnd.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Preview that stacks eight offer items in a scrolling column, each with a stub price
            // or none and remembered no-op click handlers.
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2098087742, changed, -1, "ru.calvovel.android.dravazo.presentation.compose.ComposableSingletons\$DravaZoItemLayoutsKt.lambda\$2098087742.<anonymous> (DravaZoItemLayouts.kt:164)")
                    }
                    callComposable(composer, 0) {
                    // verticalScroll comes before padding, so the 16.dp padding lies inside the
                    // scrolling area and moves with the content. The scroll state is remembered
                    // with an initial offset of 0.
                    val columnModifier = Modifier.verticalScroll(rememberScrollState(0)).padding(16.dp)
                    Column(columnModifier, Arrangement.Top, Alignment.Start) {
                    // Keeps the ColumnScope receiver so the spacer can be called with that scope
                    // as its receiver between items.
                    val columnScope = this
                    val oneTimeDiscountPrice = createOneTimeDiscountPriceWithBonusesStub()
                    // Each item is built with a title, a description and a price value. The texts
                    // are fixed preview copy and are recreated each time the block runs.
                    val ppdOfferItem = RegularOfferItem.PpdOfferItem(
                        "Покупка",
                        "Книга останется у вас навсегда",
                        oneTimeDiscountPrice
                    )
                    // Each item gets its own remembered handler. Slots are consumed in this fixed
                    // order on every run, so removing an item also means removing its remember
                    // pair; otherwise later reads would receive a neighbour's stored object.
                    var rememberedPpd = composer.rememberedValue()
                    if (rememberedPpd === Composer.Empty) {
                        rememberedPpd = { _: Any? -> }
                        composer.updateRememberedValue(rememberedPpd)
                    }
                    PpdOfferItem(ppdOfferItem, true, rememberedPpd as Function1<Any?, Unit>)
                    // An 8.dp gap sits between consecutive items. There are seven gaps for the
                    // eight items, with none after the last.
                    columnScope.LitresSpacer(8f.dp)
                    val oneTimeFullPrice = createOneTimeFullPriceStub()
                    // Uses the full-price stub created on the line above rather than the discount
                    // stub used by the first item.
                    val renewBelverexOfferItem = RegularOfferItem.RenewBelverexOfferItem(
                        "Продлить абонемент",
                        "Ваш абонемент закончился 5 мая. Продлите его, чтобы получить следующие 3 книги и\u00A0сохранить накопленную скидку.",
                        oneTimeFullPrice
                    )
                    var rememberedRenewBelverex = composer.rememberedValue()
                    if (rememberedRenewBelverex === Composer.Empty) {
                        rememberedRenewBelverex = { _: Any? -> }
                        composer.updateRememberedValue(rememberedRenewBelverex)
                    }
                    RenewBelverexOfferItem(renewBelverexOfferItem, false, rememberedRenewBelverex as Function1<Any?, Unit>)
                    columnScope.LitresSpacer(8f.dp)
                    // A second full-price stub is created here instead of reusing
                    // oneTimeFullPrice, so the two renew items hold separate price objects.
                    val oneTimeFullPrice1 = createOneTimeFullPriceStub()
                    val renewLitresSubscriptionOfferItem = RegularOfferItem.RenewLitresSubscriptionOfferItem(
                        "Продлить подписку",
                        "Ваша подписка закончилась 5 мая. Продлите её чтобы вернуть доступ к\u00A0 книгам.",
                        oneTimeFullPrice1
                    )
                    var rememberedRenewSubscription = composer.rememberedValue()
                    if (rememberedRenewSubscription === Composer.Empty) {
                        rememberedRenewSubscription = { _: Any? -> }
                        composer.updateRememberedValue(rememberedRenewSubscription)
                    }
                    RenewLitresSubscriptionOfferItem(renewLitresSubscriptionOfferItem, true, rememberedRenewSubscription as Function1<Any?, Unit>)
                    columnScope.LitresSpacer(8f.dp)
                    // DravaZoItemPrice.Free is passed directly instead of a value from a stub
                    // builder.
                    val takeByBelverexOfferItem = RegularOfferItem.TakeByBelverexOfferItem(
                        "Взять по абонементу",
                        "Вы можете забрать эту книгу себе навсегда без дополнительной платы",
                        DravaZoItemPrice.Free
                    )
                    var rememberedTakeByBelverex = composer.rememberedValue()
                    if (rememberedTakeByBelverex === Composer.Empty) {
                        rememberedTakeByBelverex = { _: Any? -> }
                        composer.updateRememberedValue(rememberedTakeByBelverex)
                    }
                    TakeByBelverexOfferItem(takeByBelverexOfferItem, false, rememberedTakeByBelverex as Function1<Any?, Unit>)
                    columnScope.LitresSpacer(8f.dp)
                    val renewableDiscountPrice = createRenewableDiscountPriceStub()
                    val buyBelverexOfferItem = RegularOfferItem.BuyBelverexOfferItem(
                        "Абонемент на 1 месяц",
                        "3 книги на выбор каждый месяц и скидка на\u00A0все остальные до 30%.",
                        renewableDiscountPrice
                    )
                    // The buy items take two handlers, each kept in its own consecutive slot. This
                    // item therefore consumes two slots in a row.
                    var rememberedBuyBelverex = composer.rememberedValue()
                    if (rememberedBuyBelverex === Composer.Empty) {
                        rememberedBuyBelverex = { _: Any? -> }
                        composer.updateRememberedValue(rememberedBuyBelverex)
                    }
                    val onBuyBelverexOfferItemClick = rememberedBuyBelverex as Function1<Any?, Unit>
                    var rememberedBelverexPrice = composer.rememberedValue()
                    if (rememberedBelverexPrice === Composer.Empty) {
                        rememberedBelverexPrice = { _: Any? -> }
                        composer.updateRememberedValue(rememberedBelverexPrice)
                    }
                    // The four arguments are the item, the Boolean flag, the click handler from
                    // the previous slot and the second handler just remembered.
                    BuyBelverexOfferItem(buyBelverexOfferItem, true, onBuyBelverexOfferItemClick, rememberedBelverexPrice as Function1<Any?, Unit>)
                    columnScope.LitresSpacer(8f.dp)
                    val renewableFreePrice = createRenewableFreePriceStub()
                    val buyLitresSubscriptionOfferItem = RegularOfferItem.BuyLitresSubscriptionOfferItem(
                        "Подписка",
                        "Безлимитный доступ к 400 000 электронных и\u00A0аудиокниг, не включая новинки, и скидка до 30% на все книги.",
                        renewableFreePrice
                    )
                    var rememberedBuySubscription = composer.rememberedValue()
                    if (rememberedBuySubscription === Composer.Empty) {
                        rememberedBuySubscription = { _: Any? -> }
                        composer.updateRememberedValue(rememberedBuySubscription)
                    }
                    BuyLitresSubscriptionOfferItem(buyLitresSubscriptionOfferItem, false, rememberedBuySubscription as Function1<Any?, Unit>)
                    columnScope.LitresSpacer(8f.dp)
                    // This item uses the full-price-with-bonuses stub, so its price differs from
                    // the plain full-price items above.
                    val oneTimeFullPriceWithBonuses = createOneTimeFullPriceWithBonusesStub()
                    val megafonOneClickOfferItem = RegularOfferItem.MegafonOneClickOfferItem(
                        "Оплатить со счета Мегафон",
                        "Книга останется у вас навсегда",
                        oneTimeFullPriceWithBonuses
                    )
                    var rememberedMegafon = composer.rememberedValue()
                    if (rememberedMegafon === Composer.Empty) {
                        rememberedMegafon = { _: Any? -> }
                        composer.updateRememberedValue(rememberedMegafon)
                    }
                    val onMegafonOneClickOfferItemClick = rememberedMegafon as Function1<Any?, Unit>
                    // The second handler of this item is read right after the first. Swapping
                    // these two pairs would swap which handler lands in which parameter.
                    var rememberedMegafonPrice = composer.rememberedValue()
                    if (rememberedMegafonPrice === Composer.Empty) {
                        rememberedMegafonPrice = { _: Any? -> }
                        composer.updateRememberedValue(rememberedMegafonPrice)
                    }
                    MegafonOneClickOfferItem(megafonOneClickOfferItem, false, onMegafonOneClickOfferItemClick, rememberedMegafonPrice as Function1<Any?, Unit>)
                    columnScope.LitresSpacer(8f.dp)
                    // This item is an DravaZoItem rather than a RegularOfferItem and is given no
                    // price argument, unlike the items above it.
                    val takeBySubscriptionTokenOfferItem = DravaZoItem.TakeBySubscriptionTokenOfferItem(
                        "Забрать навсегда",
                        "Ваш тариф подписки позволяет забрать себе навсегда одну книгу в месяц.\n\n4 февраля вы сможете забрать следующую."
                    )
                    // The last slot in this group. Adding items after it keeps the earlier slot
                    // positions unchanged.
                    var rememberedTakeByToken = composer.rememberedValue()
                    if (rememberedTakeByToken === Composer.Empty) {
                        rememberedTakeByToken = { _: Any? -> }
                        composer.updateRememberedValue(rememberedTakeByToken)
                    }
                    TakeBySubscriptionTokenOfferItem(takeBySubscriptionTokenOfferItem, true, rememberedTakeByToken as Function1<Any?, Unit>)
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            8 -> {
                val scope = p1 as Scope
                // GlobalScope is passed as the coroutine scope. Any work the scenario launches on
                // it is tied to no caller's lifecycle and is not cancelled when the caller goes
                // away. All other arguments are unqualified lookups.
                UpdateUserPasswordScenario(
                    scope.get<ChangePasswordScenario>(ChangePasswordScenario::class, null, null),
                    scope.get<LoginDependencyProvider>(LoginDependencyProvider::class, null, null),
                    scope.get<UserNotifyProvider>(UserNotifyProvider::class, null, null),
                    GlobalScope,
                    scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null),
                    scope.get<CredentialManagerRepository>(CredentialManagerRepository::class, null, null),
                    scope.get<UserCredentialsRepository>(UserCredentialsRepository::class, null, null)
                )
            }

            // Preview showing two pay buttons stacked in a column.
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1846196836, changed, -1, "ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.ComposableSingletons\$PayButtonUiModelViewKt.lambda\$1846196836.<anonymous> (PayButtonUiModelView.kt:86)")
                    }
                    // An empty Modifier is used. With Arrangement.Top and Alignment.Start, the
                    // buttons sit at the top-left of the column in call order.
                    val columnModifier = Modifier
                    callComposable(composer, 0) {
                    Column(columnModifier, Arrangement.Top, Alignment.Start) {
                    // The mock with false is emitted first and the one with true below it, so both
                    // states are visible together.
                    View(PayButtonUiModel.Pay.mock(false))
                    View(PayButtonUiModel.Pay.mock(true))
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Preview of the debug logs layout with a fixed search query and two sample entries.
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-568077512, changed, -1, "ru.calvovel.android.customdebug.logs.presentation.ComposableSingletons\$DebugLogsScreenKt.lambda\$-568077512.<anonymous> (DebugLogsScreen.kt:324)")
                    }
                    // The state is built as a plain value on every run of this body and is not
                    // remembered. Its entries come from two different log sources, and isLoading
                    // is false, so the list is shown rather than a loading state.
                    val previewUiState = DebugLogsUiState(
                        query = "purchase",
                        entries = listOf(
                            AnalyticsLogEntry(
                                AnalyticsLogSource.APPSFLYER,
                                "2026-08-12 10:15:01.123",
                                "[tracker] af_purchase | af_revenue=299.0, af_currency=RUB"
                            ),
                            AnalyticsLogEntry(
                                AnalyticsLogSource.LITRES_ANALYTICS,
                                "2026-08-12 10:15:00.001",
                                "[manager] book_card_view | art_id=123456"
                            ),
                        ),
                        isLoading = false
                    )
                    // Passes the sample state along with callbacks from previewCallbacks to the
                    // layout.
                    callComposable(composer, 0) { DebugLogsLayout(previewUiState, previewCallbacks()) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            11 -> {
                val scope = p1 as Scope
                // Mixes positional and named arguments. The first six must stay in the router's
                // parameter order, while the named ones after them can be reordered freely. Every
                // dependency is resolved without a qualifier.
                MyBooksScreenRouterImpl(
                    scope.get<AppNavigator>(AppNavigator::class, null, null),
                    scope.get<NavigatorProvider>(NavigatorProvider::class, null, null),
                    scope.get<AppConfigurationProvider>(AppConfigurationProvider::class, null, null),
                    scope.get<EBookLauncher>(EBookLauncher::class, null, null),
                    scope.get<PlayAudioBookScenario>(PlayAudioBookScenario::class, null, null),
                    scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null),
                    openBookOptionsDialogLauncherProvider = scope.get<OpenBookOptionsDialogLauncherProvider>(OpenBookOptionsDialogLauncherProvider::class, null, null),
                    accountDependencyProvider = scope.get<AccountDependencyProvider>(AccountDependencyProvider::class, null, null),
                    selveNixNavigator = scope.get<SelveNixNavigator>(SelveNixNavigator::class, null, null),
                    selveNixAnalytics = scope.get<SelveNixAnalytics>(SelveNixAnalytics::class, null, null),
                    showYearReviewScenario = scope.get<ShowYearReviewScenario>(ShowYearReviewScenario::class, null, null),
                    accountProvider = scope.get<AccountProvider>(AccountProvider::class, null, null),
                    abTestService = scope.get<AbTestService>(AbTestService::class, null, null),
                    startCampaignUseCase = scope.get<StartCampaignUseCase>(StartCampaignUseCase::class, null, null)
                )
            }

            // Preview of the reader seekbar with two remembered states and stored callbacks.
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-530066999, changed, -1, "ru.calvovel.android.reader.uikit.components.ComposableSingletons\$ReaderSeekbarKt.lambda\$-530066999.<anonymous> (ReaderSeekbar.kt:98)")
                    }
                    var rememberedProgress = composer.rememberedValue()
                    if (rememberedProgress === Composer.Empty) {
                        // The progress state starts at 50 and is kept across recompositions, so
                        // moving the seekbar in the preview changes this stored value.
                        rememberedProgress = mutableStateOf(50)
                        composer.updateRememberedValue(rememberedProgress)
                    }
                    val firstDynamicState = rememberedProgress as MutableState<Int>
                    var rememberedFlag = composer.rememberedValue()
                    if (rememberedFlag === Composer.Empty) {
                        // The Boolean state starts as true and occupies the slot right after the
                        // progress state.
                        rememberedFlag = mutableStateOf(true)
                        composer.updateRememberedValue(rememberedFlag)
                    }
                    val secondDynamicState = rememberedFlag as MutableState<Boolean>
                    var rememberedOnChanged = composer.rememberedValue()
                    if (rememberedOnChanged === Composer.Empty) {
                        // A one-argument no-op is stored so the change callback keeps the same
                        // identity across recompositions.
                        rememberedOnChanged = { _: Any? -> }
                        composer.updateRememberedValue(rememberedOnChanged)
                    }
                    val onStateChanged = rememberedOnChanged as Function1<Any?, Unit>
                    var rememberedSupplier = composer.rememberedValue()
                    if (rememberedSupplier === Composer.Empty) {
                        // The stored object is cast to Function0<Unit> when passed on, so
                        // LazySerializerSupplier must be invocable without arguments.
                        rememberedSupplier = LazySerializerSupplier(15)
                        composer.updateRememberedValue(rememberedSupplier)
                    }
                    callComposable(composer, 0) {
                    // The seekbar receives the MutableState objects themselves, not their current
                    // values, so it can both read and write them.
                    ReaderSeekbar(
                        firstDynamicState,
                        secondDynamicState,
                        onStateChanged,
                        rememberedSupplier as Function0<Unit>,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Preview of a single survey format option in its unselected state.
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1643661729, changed, -1, "ru.calvovel.android.recommendationssurvey.presentation.ui.ComposableSingletons\$FormatOptionKt.lambda\$-1643661729.<anonymous> (FormatOption.kt:96)")
                    }
                    // Fixes the option's height at 62.dp, so the preview shows it at a set size
                    // regardless of content.
                    val evaluatedModifier = Modifier.height(62.dp)
                    // This is an Int resource id, not text; FormatOption receives the id itself.
                    val format = ru.calvovel.android.strings.R.string.survey_prefer_listening
                    var rememberedClick = composer.rememberedValue()
                    if (rememberedClick === Composer.Empty) {
                        // The remembered click object is later cast to Function0<Unit>, so
                        // LazyValueSupplier must implement Function0 for that cast to succeed.
                        rememberedClick = LazyValueSupplier(11)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    callComposable(composer, 0) {
                    // Arguments are the modifier, a symbol string, the resource id, false and the
                    // stored click callback, in FormatOption's parameter order.
                    FormatOption(
                        evaluatedModifier,
                        "\uD83D\uDCD6",
                        format,
                        false,
                        rememberedClick as Function0<Unit>,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Preview of the authors block, built from three stub authors.
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1468635930, changed, -1, "ru.calvovel.android.shared.author.presentation.ComposableSingletons\$AuthorsBlockKt.lambda\$-1468635930.<anonymous> (AuthorsBlock.kt:298)")
                    }
                    // Stubs 1, 2 and 3 are converted to an immutable list. Compose treats kotlinx
                    // immutable collections as stable, which lets the block skip recomposition
                    // when the list is unchanged.
                    val previewAuthors = listOf(
                        AuthorItemUiState.getStub(1),
                        AuthorItemUiState.getStub(2),
                        AuthorItemUiState.getStub(3),
                    ).toImmutableList()
                    // Passes the list with the value 2 and the stub callbacks. Modifier is the
                    // empty modifier.
                    callComposable(composer, 0) { AuthorsBlock(Modifier, previewAuthors, 2, AuthorBlockCallbacks.stub) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Inside run, each get without a type argument takes its type from the constructor
            // parameter it fills. The first lookup is qualified by a named constant, and the
            // second is unqualified.
            15 -> (p1 as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.SetProgressDownloadTimeTrackerScenario(get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.DOWNLOAD_BOOK_FILE_TIMER_TRACKER)), get()) }

            // Builds the adapter from a factory and a binder, each resolved under its own string
            // qualifier.
            16 -> {
                val scope = p1 as Scope
                // named turns the string into a qualifier. The lookup below succeeds only if a
                // GoalAchieveViewHolderFactory definition was registered under exactly this name;
                // otherwise Koin throws.
                val factoryQualifier = named("GOAL_ACHIEVED_FACTORY_FACTORY_KEY")
                // The factory definition (goalAchieveModule) reads no parameters, so none are passed.
                val factoryParameters: org.koin.core.parameter.ParametersDefinition? = null
                val factory = scope.get<GoalAchieveViewHolderFactory>(GoalAchieveViewHolderFactory::class, factoryQualifier, factoryParameters)
                // The binder uses a different qualifier from the factory, so the two definitions
                // are looked up independently.
                val binderQualifier = named("GOAL_ACHIEVED_FACTORY_BINDER_KEY")
                val binder = scope.get<GoalAchieveViewHolderBinder>(GoalAchieveViewHolderBinder::class, binderQualifier, null)
                GoalAchievedBookCardContainerDelegateAdapter(factory, binder)
            }

            // Fifteen lookups are resolved left to right, each typed by the matching constructor
            // parameter. Three use string qualifiers and the rest are unqualified. Constructor
            // parameter order therefore decides which definition each position receives.
            17 -> (p1 as Scope).run { ru.calvovel.android.player.shared.domain.scenario.PlayAudioBookScenario(get(), get(), get(), get(), get(), get(), get(org.koin.core.qualifier.named("download_book_file_info_time_tracker")), get(org.koin.core.qualifier.named("download_book_file_info_time_tracker")), get(), get(), get(org.koin.core.qualifier.named("change_book_time_tracker")), get(), get(), get(), get()) }

            else -> {
                // The fallback branch, used for every caseId not listed above.
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // Selects the Retrofit instance registered under default_retrofit, not any
                // unqualified Retrofit definition.
                val qualifier = named("default_retrofit")
                // create returns a proxy that implements ReleaseCheckApi through Retrofit's
                // handling of its annotated methods. Each run of this branch creates a new proxy
                // from the shared Retrofit instance.
                scope.get<Retrofit>(Retrofit::class, qualifier, null).create(ReleaseCheckApi::class.java)
            }
        }
    }
}
