/*
 * Serves as one shared two-argument body behind many Koin definitions, Compose preview lambdas and
 * one text-saving call, with the constructor's kind choosing which branch runs on each invoke. The
 * Koin branches treat p1 as the resolving Scope and p2, where they read it, as the
 * ParametersHolder passed at injection time; they pull their dependencies from it and return a new
 * object. The Compose branches treat p1 as the Composer and p2 as the changed-flags Int, then
 * either run their preview content or skip the group. Kind 6 treats p2 as a VerbatimTtsAnnotation.
 * The branches share no state: each call depends only on kind and its two arguments.
 */
package app.lambdas3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.save

import app.di.callComposable
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.ext.fullName

import retrofit2.Retrofit

import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.usecase.ReloadAuthorSubscriptionsUseCase
import ru.calvovel.android.author.di.authorsModule
import ru.calvovel.android.author.domain.BuildAuthorDonationUrlScenario
import ru.calvovel.android.author.domain.GetAuthorSubscriptionByIdAsFlowUseCase
import ru.calvovel.android.author.domain.GetDonationAvailabilityUseCase
import ru.calvovel.android.author.ui.author.BlurAuthorViewModel
import ru.calvovel.android.bookcard.domain.creator.OtherBooksBlockCreator
import ru.calvovel.android.bookinfo.domain.usecase.ShouldShowAuthOnAuthorSubscribedUseCase
import ru.calvovel.android.booklist.domain.usecase.RemoveIsAppBarExpandedStateUseCase
import ru.calvovel.android.booklist.domain.usecase.SubscribeToIsAppBarExpandedStateUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.checkout.core.domain.PurchaseProcessStateHandler
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.inapppayment.InAppPaymentLayout
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiState
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickLoaderContent
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.previewBook
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.previewCallbacks
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderUiState
import ru.calvovel.android.subscription.common.presentation.model.PaymentSystemUiModel
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.WaitingTitle
import ru.calvovel.android.checkout.parts.processing.di.paymentProcessingModule
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingViewModel
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.di.javaAppKoinModule
import ru.calvovel.android.follows.ui.components.FollowPersonItemMore
import ru.calvovel.android.follows.usecase.MarkPersonsUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.network.foundation.api.ArtFilesApi
import ru.calvovel.android.network.foundation.di.networkFoundationModule
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerUiState
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.FontPickerScreen
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.fontItems
import ru.calvovel.android.reader.readernew.additional.lists.domain.repository.ReaderListsRepository
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ReaderBookmarksTabViewModel
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ReaderSearchBar
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.ResetButton
import ru.calvovel.android.remoteconfig.data.datasource.debug.DebugRemoteConfigRepository
import ru.calvovel.android.remoteconfig.data.datasource.debug.DebugRemoteConfigSharedPrefs
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.author.domain.GetAuthorUseCase
import ru.calvovel.android.shared.author.domain.GetRoleLabelFromRoleTypeUseCase
import ru.calvovel.android.shared.author.domain.usecase.SendPersonFollowClickEventUseCase
import ru.calvovel.android.subscription.changeplan.ChangeSubscriptionPlanViewModel
import ru.calvovel.android.subscription.di.litresSubscriptionModule
import ru.calvovel.android.subscription.domain.scenario.GetLitresSubscriptionPlansInChangePlanScenario
import ru.calvovel.android.subscription.litres.analytics.SubscriptionPlanChangeAnalytics
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionFormatsBannerBlock
import ru.calvovel.android.tiles.di.featureTilesModule
import ru.calvovel.android.tiles.viewholder.mapper.BiblioStatusMapper
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository
import ru.calvovel.android.user.mybooks.domain.usecase.GetListsUseCase

/**
 * Shared body for Koin definitions, a saver and Compose preview lambdas; [kind] selects which one runs.
 */
class DefinitionDispatcher14(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The result is the built object for Koin branches, the saved value for kind 6, and Unit for
     * Compose branches. p1 and p2 are cast to the types their branch expects, so a mismatch fails
     * with ClassCastException. Branches 0, 3, 4, 10, 17 and 18 do not read p2, and kind 6 does not
     * read p1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 to 18 each have their own branch, and any other value, including a negative one,
        // falls through to the Retrofit branch at the end.
        when (kind) {
            0 -> {
                // Neither argument is read, so every call returns a new instance with no
                // dependencies.
                return OtherBooksBlockCreator()
            }

            1 -> {
                // Reading the module value makes sure its declaring file is initialised.
                val module = authorsModule
                // Parameters are read by position: index 0 must be the author server id String and
                // index 1 the scope id String. A missing or wrongly typed entry makes elementAt
                // throw instead of passing a null on. Everything else comes from the Scope with no
                // qualifier and no parameters, so each type needs a plain definition reachable
                // from that scope.
                return BlurAuthorViewModel(
                    authorServerId = (p2 as ParametersHolder).elementAt<String>(0, String::class),
                    scopeId = p2.elementAt<String>(1, String::class),
                    getAuthorUseCase = (p1 as Scope).get<GetAuthorUseCase>(GetAuthorUseCase::class, null, null),
                    shouldShowAuthOnAuthorSubscribedUseCase = p1.get<ShouldShowAuthOnAuthorSubscribedUseCase>(ShouldShowAuthOnAuthorSubscribedUseCase::class, null, null),
                    getRoleLabelFromRoleTypeUseCase = p1.get<GetRoleLabelFromRoleTypeUseCase>(GetRoleLabelFromRoleTypeUseCase::class, null, null),
                    accountDependencyProvider = p1.get<AccountDependencyProvider>(AccountDependencyProvider::class, null, null),
                    snackbarDependencyProvider = p1.get<SnackbarDependencyProvider>(SnackbarDependencyProvider::class, null, null),
                    networkStateReceiver = p1.get<NetworkAvailabilityReceiver>(NetworkAvailabilityReceiver::class, null, null),
                    getAuthorSubscriptionByIdAsFlowUseCase = p1.get<GetAuthorSubscriptionByIdAsFlowUseCase>(GetAuthorSubscriptionByIdAsFlowUseCase::class, null, null),
                    reloadAuthorSubscriptionsUseCase = p1.get<ReloadAuthorSubscriptionsUseCase>(ReloadAuthorSubscriptionsUseCase::class, null, null),
                    subscribeToNotificationsUseCase = p1.get<SubscribeToNotificationsUseCase>(SubscribeToNotificationsUseCase::class, null, null),
                    coroutineDispatcherProvider = p1.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null),
                    sendNonFatalUseCase = p1.get<SendNonFatalUseCase>(SendNonFatalUseCase::class, null, null),
                    resourceProvider = p1.get<ResourceProvider>(ResourceProvider::class, null, null),
                    unfollowPersonUpdateUseCase = p1.get<UnfollowPersonUpdateUseCase>(UnfollowPersonUpdateUseCase::class, null, null),
                    subscribeToIsAppBarExpandedStateUseCase = p1.get<SubscribeToIsAppBarExpandedStateUseCase>(SubscribeToIsAppBarExpandedStateUseCase::class, null, null),
                    removeIsAppBarExpandedStateUseCase = p1.get<RemoveIsAppBarExpandedStateUseCase>(RemoveIsAppBarExpandedStateUseCase::class, null, null),
                    sendPersonFollowClickEventUseCase = p1.get<SendPersonFollowClickEventUseCase>(SendPersonFollowClickEventUseCase::class, null, null),
                    buildAuthorDonationUrlScenario = p1.get<BuildAuthorDonationUrlScenario>(BuildAuthorDonationUrlScenario::class, null, null),
                    getDonationAvailabilityUseCase = p1.get<GetDonationAvailabilityUseCase>(GetDonationAvailabilityUseCase::class, null, null),
                    customTabsOpen = p1.get<CustomTabsOpen>(CustomTabsOpen::class, null, null),
                    markPersonsUpdateAsViewedUseCase = p1.get<MarkPersonsUpdateAsViewedUseCase>(MarkPersonsUpdateAsViewedUseCase::class, null, null))
            }

            2 -> {
                // getOrNull looks up a ReaderListsRepository by type rather than by position. If
                // the caller passed none, the branch throws DefinitionParameterException naming
                // the full type, so creation fails early instead of building a view model without
                // a repository.
                return ReaderBookmarksTabViewModel(
                    repository = (p2 as ParametersHolder).getOrNull<ReaderListsRepository>(ReaderListsRepository::class) ?: throw DefinitionParameterException("No value found for type '${ReaderListsRepository::class.fullName}'"))
            }

            3 -> {
                // The shared-preferences wrapper is resolved from the scope with no qualifier, so
                // a single unqualified definition of it must exist.
                return DebugRemoteConfigRepository(sharedPrefs = (p1 as Scope).get<DebugRemoteConfigSharedPrefs>(DebugRemoteConfigSharedPrefs::class, null, null))
            }

            4 -> {
                // The lookup key is ArtListPaginationFoundationRepository, while the generic
                // argument only types the result as a BookFlowFoundationRepository of
                // MiniBookDomain. Whatever is bound under that key must therefore also be that
                // repository type, or the later use fails.
                return HasMoreArtListByUrlUseCase(artListPaginationHomepageRepository = (p1 as Scope).get<BookFlowFoundationRepository<ru.calvovel.android.core.models.book.domain.MiniBookDomain>>(ArtListPaginationFoundationRepository::class, null, null))
            }

            5 -> {
                // Read for the same reason as authorsModule in kind 1.
                val module = litresSubscriptionModule
                // Parameter order matters: index 0 is the active tariff id as Int and index 1 the
                // auto-renewal flag as Boolean, so a caller passing (true, 5) fails the type check
                // at index 0.
                return ChangeSubscriptionPlanViewModel(
                    activeSubscriptionTariffId = (p2 as ParametersHolder).elementAt<Int>(0, Int::class),
                    isAutoRenewalEnabled = p2.elementAt<Boolean>(1, Boolean::class),
                    getLitresSubscriptionPlansInChangePlanScenario = (p1 as Scope).get<GetLitresSubscriptionPlansInChangePlanScenario>(GetLitresSubscriptionPlansInChangePlanScenario::class, null, null),
                    coroutineDispatcherProvider = p1.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null),
                    subscriptionPlanChangeAnalytics = p1.get<SubscriptionPlanChangeAnalytics>(SubscriptionPlanChangeAnalytics::class, null, null))
            }

            6 -> {
                val saver: Saver<AnnotatedString, Any> = AnnotatedStringSaver
                // p1 is not read here. The result is whatever save produces for the annotation's
                // verbatim text, so the saved form holds only that text.
                return save((p2 as VerbatimTtsAnnotation).verbatim)
            }

            7 -> {
                val processingModule = paymentProcessingModule
                // Index 0 must be the top-up Boolean and index 1 the PaymentSystemDomain.
                return PaymentProcessingViewModel(
                    isTopUp = (p2 as ParametersHolder).elementAt<Boolean>(0, Boolean::class),
                    paymentSystem = p2.elementAt<PaymentSystemDomain>(1, PaymentSystemDomain::class),
                    purchaseProcessStateHandler = (p1 as Scope).getScope("Checkout_scope").get<PurchaseProcessStateHandler>(PurchaseProcessStateHandler::class, null, null))
            }

            8 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                // The low bits of flags carry the caller's change state. When flags and 3 equals
                // 2, shouldExecute may let this body skip, and skipToGroupEnd then keeps the
                // previous output in the slot table. The same check recurs in every Compose branch
                // below.
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // A fixed Checking state renders the in-app payment layout in its loading
                    // form.
                    val ui = PurchaseCheckoutUiState.InAppPayment.Checking
                    callComposable(composer, 0) {
                    InAppPaymentLayout(
                        state = ui)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val book = previewBook
                    val paymentSystem = PaymentSystemUiModel.MIR
                    val waitingTitle = WaitingTitle.ONEGIN
                    callComposable(composer, 0) {
                    // All values here are fixed sample data. For example, 12 earned and 84
                    // available bonuses, a masked card ending 2424 and a MIR payment system show
                    // one waiting-for-payment screen.
                    OneClickLoaderContent(
                        state = OneClickLoaderUiState.Loaded.Waiting(priceText = "349 ₽", book = book, earnedBonuses = 12, availableBonuses = 84, rebillMask = "•• 2424", paymentSystem = paymentSystem, title = waitingTitle),
                        callbacks = previewCallbacks)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val module = javaAppKoinModule
                return UserAuthObserver()
            }

            11 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // rememberedValue returns Composer.Empty on the first composition. The empty
                    // lambda is then stored, so later recompositions hand FollowPersonItemMore the
                    // same instance instead of a new one each pass.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = {}
                        composer.updateRememberedValue(onClick)
                    }
                    callComposable(composer, 0) {
                    // A count of 10 is the fixed sample number passed to the item.
                    FollowPersonItemMore(
                        count = 10,
                        onShowMoreClicked = onClick as Function0<Unit>)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // The sample state marks index 2 of fontItems as the selected font.
                    val ui = FontPickerUiState.Content(selectedIndex = 2, items = fontItems)
                    // Remembered slots are read in call order. The first rememberedValue here
                    // always holds the selection callback and the second holds the back callback,
                    // so reordering these two blocks would swap the stored lambdas on
                    // recomposition.
                    var onFontSelected = composer.rememberedValue()
                    if (onFontSelected === Composer.Empty) {
                        onFontSelected = { _: Any? -> }
                        composer.updateRememberedValue(onFontSelected)
                    }
                    var onBack = composer.rememberedValue()
                    if (onBack === Composer.Empty) {
                        onBack = {}
                        composer.updateRememberedValue(onBack)
                    }
                    callComposable(composer, 0) {
                    FontPickerScreen(
                        state = ui,
                        onAction = onFontSelected as Function1<Any?, Unit>,
                        onClose = onBack as Function0<Unit>,
                        modifier = Modifier)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // A fixed non-empty query, so the search bar shows typed text rather than its
                    // empty state.
                    val query = "драконы"
                    // As in the font picker branch, the change callback occupies the first
                    // remembered slot and the close callback the second, so their order must stay
                    // fixed.
                    var onQueryChange = composer.rememberedValue()
                    if (onQueryChange === Composer.Empty) {
                        onQueryChange = { _: String? -> }
                        composer.updateRememberedValue(onQueryChange)
                    }
                    var onClose = composer.rememberedValue()
                    if (onClose === Composer.Empty) {
                        onClose = {}
                        composer.updateRememberedValue(onClose)
                    }
                    callComposable(composer, 0) {
                    ReaderSearchBar(
                        query = query,
                        onValueChange = onQueryChange as Function1<String?, Unit>,
                        onCancel = onClose as Function0<Unit>)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val imageVector = Icons.Default.Close
                    val tint = 0L
                    callComposable(composer, 0) {
                    // No content description is given, so accessibility services get no label for
                    // this close icon.
                    Icon(
                        imageVector = imageVector,
                        contentDescription = null,
                        modifier = Modifier)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // The empty click handler is created once and reused from the slot table on
                    // later passes.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = {}
                        composer.updateRememberedValue(onClick)
                    }
                    callComposable(composer, 0) {
                    ResetButton(
                        onClick = onClick as Function0<Unit>)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // The one-argument handler accepts any action and ignores it, so taps in the
                    // banner preview have no effect.
                    var onSelect = composer.rememberedValue()
                    if (onSelect === Composer.Empty) {
                        onSelect = { _: Any? -> }
                        composer.updateRememberedValue(onSelect)
                    }
                    callComposable(composer, 0) {
                    // Modifier is passed as the plain companion, so the block keeps its own
                    // default size and layout.
                    SubscriptionFormatsBannerBlock(
                        onAction = onSelect as Function1<Any?, Unit>,
                        modifier = Modifier)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                // The repository is resolved with no qualifier and no parameters from the given
                // scope.
                return GetListsUseCase(myBooksRepository = (p1 as Scope).get<MyBooksRepository>(MyBooksRepository::class, null, null))
            }

            18 -> {
                val module = featureTilesModule
                // Read for the same reason as authorsModule in kind 1 before the mapper is built
                // with its ResourceProvider.
                return BiblioStatusMapper(resourceProvider = (p1 as Scope).get<ResourceProvider>(ResourceProvider::class, null, null))
            }

            else -> {
                // Unlike the other module reads, this one is a function call, so the module
                // builder runs on every call that reaches this branch.
                val module = networkFoundationModule()
                // Retrofit is looked up under the qualifier "default_retrofit", so an unqualified
                // Retrofit binding does not satisfy it. Retrofit's create then builds an
                // implementation of the ArtFilesApi interface on each call.
                return (p1 as Scope).get<Retrofit>(Retrofit::class, StringQualifier("default_retrofit"), null).create(ArtFilesApi::class.java)
            }
        }
    }
}
