/*
 * Runs one of 21 numbered bodies, chosen by the arity value fixed at construction, and sends every
 * other value to a branch that rethrows an exception. Most bodies treat p1 as a Koin Scope and
 * build a use case, repository, view model, DAO or adapter by resolving dependencies from it; some
 * also read caller-supplied values from p2 as a ParametersHolder. Other bodies treat p1 as a
 * Compose Composer and p2 as its changed bitmask, and emit a preview-style layout. A few only
 * unwrap a value. Each body casts its arguments to the types it expects, so a caller must pair the
 * arity with arguments of those types or a ClassCastException is thrown.
 */
package app.lambdas3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.BottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.unit.Dp

import app.di.callComposable
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.io.File
import java.io.IOException

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.authorization.presentation.code.TimerCodeCallbacks
import ru.calvovel.android.authorization.presentation.code.TimerCodeLayout
import ru.calvovel.android.authorization.presentation.code.TimerCodeState
import ru.calvovel.android.bookcard.domain.creator.SequencesListCreator
import ru.calvovel.android.ralvifen.domain.PostponedBookListFoundationRepository
import ru.calvovel.android.ralvifen.domain.usecases.PostponeBookScenario
import ru.calvovel.android.ralvifen.domain.usecases.SendPostponeBookAnalyticsUseCase
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.state.View
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel.PurchasePhonePaymentUiState
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.configs.CrashlyticsTrackerConfig
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.redirect.OtsidDialogArgs
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.presentation.database.DatabaseSettingsViewModel
import ru.calvovel.android.customdebug.presentation.reader.ReaderContentSettingsUiState
import ru.calvovel.android.customdebug.ui.reader.ReaderContentSettingsLayout
import ru.calvovel.android.customdebug.ui.reader.previewCallbacks
import ru.calvovel.android.homepage.ui.HomepageViewModel
import ru.calvovel.android.otsiddialog.presentation.OtsidRedirectViewModel
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.playerx.di.buildCache
import ru.calvovel.android.playerx.sdcard.domain.usecase.ChangeDirectoryAudiobookUseCase
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingsRadioButton
import ru.calvovel.android.remoteconfig.data.RemoteConfigRepositoryImpl
import ru.calvovel.android.remoteconfig.data.datasource.debug.DebugRemoteConfigRepository
import ru.calvovel.android.remoteconfig.data.datasource.defaultdata.RemoteConfigDefaultProvider
import ru.calvovel.android.remoteconfig.domain.repository.RemoteConfigLitresRepository
import ru.calvovel.android.remoteconfig.interaction.RemoteConfigDependencyProvider
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.ComposableSingletonsSubscriptionPromoContainerKt
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoContainer
import ru.calvovel.android.subscription.belverex.GetBelverexUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.BookOfferFourCollectionUseCase
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.CreateBookListDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.CreateBookListListener
import ru.calvovel.android.user.mybooks.presentation.viewmodel.DeleteAllBooksFilesDialogViewModel

/**
 * The arity property is read on every call and never changes, so one instance always runs the same
 * branch. Its value picks a body; it is not the number of arguments, which is always two.
 */
class SwitchFunction2(val arity: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Returns whatever the chosen branch builds. Composable branches return Unit, and the last
     * branch never returns normally. A branch does not cast the arguments it ignores, so those may
     * be null there.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (arity) {
            0 -> {
                // A bare get() infers the requested type from the sequenceCreator constructor
                // parameter; Koin throws if no matching definition is registered.
                val scope = p1 as Scope
                SequencesListCreator(sequenceCreator = scope.get())
            }
            1 -> {
                val scope = p1 as Scope
                // Fetches the shared Room database from the scope and returns one of its DAOs
                // rather than the database itself.
                scope.get<AppRoomDatabase>().downloadedWebtoonImagesDao()
            }
            2 -> {
                // Only p2 is used here and p1 is ignored. The result is the sheet's current anchor
                // value, read from its anchored draggable state.
                val state = p2 as BottomSheetState
                state.anchoredDraggableState.currentValue
            }
            3 -> {
                val scope = p1 as Scope
                // The named qualifier selects one specific binding of the repository interface.
                // Without it Koin would look up the unqualified definition, and if nothing is
                // bound under this name, resolution fails.
                val repository: PostponedBookListFoundationRepository = scope.get(
                    qualifier = named("POSTPONED_REPOSITORY_SCOPE_NAME"),
                    parameters = null
                )
                val sendAnalyticsUseCase: SendPostponeBookAnalyticsUseCase = scope.get()
                PostponeBookScenario(repository, sendAnalyticsUseCase)
            }
            4 -> {
                val scope = p1 as Scope
                // Each get(null) resolves by the type of the matching constructor parameter, so
                // the calls need no explicit types and simply follow the constructor signature.
                DatabaseSettingsViewModel(
                    scope.get(null),
                    scope.get(null),
                    scope.get(null)
                )
            }
            5 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Unlike the scope lookups, the dialog arguments come from the caller:
                // elementAt(0, ...) takes the first value passed at injection time as
                // OtsidDialogArgs. The caller must therefore put the args first in its parameters.
                OtsidRedirectViewModel(
                    parameters.elementAt<OtsidDialogArgs>(0, OtsidDialogArgs::class),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null)
                )
            }
            // Returns the value wrapped by the Hyphens argument; p1 is ignored.
            6 -> (p2 as Hyphens).value
            7 -> {
                val scope = p1 as Scope
                // Twenty-three dependencies are resolved positionally by constructor parameter
                // type. Adding, removing or reordering a constructor parameter needs a matching
                // change to this list of get calls.
                HomepageViewModel(
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null),
                    scope.get(null)
                )
            }
            8 -> {
                val scope = p1 as Scope
                // Passing null for both qualifier and parameters gives the default unqualified
                // lookup with no injected parameters.
                val purchaseDependencyProvider: PurchaseDependencyProvider = scope.get(qualifier = null, parameters = null)
                val appAnalytics: AppAnalytics = scope.get(qualifier = null, parameters = null)
                BookOfferFourCollectionUseCase(purchaseDependencyProvider, appAnalytics)
            }
            9 -> {
                val scope = p1 as Scope
                GetIsSafeModeUnspecifiedOrEnabledUseCase(
                    repository = scope.get()
                )
            }
            10 -> {
                // p2 carries the changed bitmask from the caller, and its low bits decide whether
                // this group may be skipped.
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs unless skipping is permitted. For example, changed = 2 gives (2
                // and 3) = 2, so the first argument is false and the composer may skip. changed =
                // 1 gives 1, which is not 2, so the body runs. The value of changed and 1 is
                // passed as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Trace events are emitted only while a trace is being recorded. This start is
                    // paired with the traceEventEnd below on the same path.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2028656285,
                            changed,
                            -1,
                            "ru.calvovel.android.authorization.presentation.code.ComposableSingletons\$TimerCodeKt.lambda\$-2028656285.<anonymous> (TimerCode.kt:78)"
                        )
                    }
                    val modifier = Modifier
                    callComposable(composer, 0) {
                    Column(modifier, Arrangement.Top, Alignment.Start) {
                    // rememberedValue returns Composer.Empty on the first composition. Storing an
                    // empty lambda then lets later recompositions reuse the same instance, so the
                    // callbacks get stable references. Remembered slots are read in order, so the
                    // two reads must stay in this sequence.
                    var firstAction = composer.rememberedValue()
                    if (firstAction == Composer.Empty) {
                        firstAction = {}
                        composer.updateRememberedValue(firstAction)
                    }
                    var secondAction = composer.rememberedValue()
                    if (secondAction == Composer.Empty) {
                        secondAction = {}
                        composer.updateRememberedValue(secondAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val callbacks = TimerCodeCallbacks(firstAction as () -> Unit, secondAction as () -> Unit)
                    // Renders the state in which a code can be sent again, followed by a Waiting
                    // state below it in the same Column.
                    TimerCodeLayout(TimerCodeState.CanSendCodeAgain, callbacks)
                    TimerCodeLayout(TimerCodeState.Waiting(47), callbacks)
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipping is allowed, the whole group is skipped and the layout emitted
                    // earlier stays as it is.
                    composer.skipToGroupEnd()
                }
                // Composable branches return Unit so that the call still satisfies its Any? return
                // type.
                Unit
            }
            11 -> {
                val scope = p1 as Scope
                // The Firebase instance comes from the library's own singleton accessor, not from
                // the Koin scope, so a scope definition cannot replace it.
                val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                val defaultProvider: RemoteConfigDefaultProvider = scope.get(null)
                val networkChecker: NetworkChecker = scope.get(null)
                val litresRepository: RemoteConfigLitresRepository = scope.get(null)
                val crashlyticsTrackerConfig: CrashlyticsTrackerConfig = scope.get(null)
                val dispatcherProvider: CoroutineDispatcherProvider = scope.get(null)
                val appConfigurationProvider: AppConfigurationProvider = scope.get(null)
                val preferences: LTPreferences = scope.get(null)
                val dependencyProvider: RemoteConfigDependencyProvider = scope.get(null)
                val currentTimeProvider: CurrentTimeProvider = scope.get(null)
                val snackbarDependencyProvider: SnackbarDependencyProvider = scope.get(null)
                val debugRepository: DebugRemoteConfigRepository = scope.get(null)
                val sendNonFatalUseCase: SendNonFatalUseCase = scope.get(null)
                // Arguments are passed in constructor order, which differs from the order they
                // were resolved above: dependencyProvider comes before dispatcherProvider. The
                // order of resolution has no effect, but this argument list must match the
                // constructor's parameter order.
                RemoteConfigRepositoryImpl(
                    firebaseRemoteConfig,
                    defaultProvider,
                    networkChecker,
                    litresRepository,
                    crashlyticsTrackerConfig,
                    dependencyProvider,
                    dispatcherProvider,
                    appConfigurationProvider,
                    preferences,
                    currentTimeProvider,
                    snackbarDependencyProvider,
                    debugRepository,
                    sendNonFatalUseCase
                )
            }
            // Does no work beyond the two casts. A wrong argument type throws ClassCastException;
            // otherwise the result is Unit.
            12 -> { p1 as PlayPauseState; p2 as PlayerClickSource; Unit }
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Uses the same skip test as the timer branch: the body runs unless the low two
                // bits of changed equal 2 and the composer allows skipping.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            583615726,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons\$SettingsRadioButtonKt.lambda\$583615726.<anonymous> (SettingsRadioButton.kt:75)"
                        )
                    }
                    // Places the two radio buttons 16 dp apart horizontally, aligned to the top of
                    // the Row.
                    val arrangement = Arrangement.spacedBy(Dp(16f))
                    val modifier = Modifier
                    callComposable(composer, 0) {
                    Row(modifier, arrangement, Alignment.Top) {
                    // Each button gets its own remembered empty click lambda, read just before the
                    // button that uses it. The remembered slots are therefore interleaved with the
                    // button calls, and that order must be kept across compositions.
                    var selectedAction = composer.rememberedValue()
                    if (selectedAction == Composer.Empty) {
                        selectedAction = {}
                        composer.updateRememberedValue(selectedAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingsRadioButton(true, onClick = selectedAction as () -> Unit)
                    var unselectedAction = composer.rememberedValue()
                    if (unselectedAction == Composer.Empty) {
                        unselectedAction = {}
                        composer.updateRememberedValue(unselectedAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingsRadioButton(false, onClick = unselectedAction as () -> Unit)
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
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1704423115,
                            changed,
                            -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.ComposableSingletons\$SubscriptionPromoContainerKt.lambda\$1704423115.<anonymous> (SubscriptionPromoContainer.kt:139)"
                        )
                    }
                    // Both click lambdas are remembered before callComposable and outside the
                    // container call, using the same first-composition pattern as the other
                    // branches.
                    var firstAction = composer.rememberedValue()
                    if (firstAction == Composer.Empty) {
                        firstAction = {}
                        composer.updateRememberedValue(firstAction)
                    }
                    var secondAction = composer.rememberedValue()
                    if (secondAction == Composer.Empty) {
                        secondAction = {}
                        composer.updateRememberedValue(secondAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    callComposable(composer, 0) {
                    // The three string literals are passed as the container's text arguments. The
                    // false flag and the final lambda_1 content slot are passed as given.
                    SubscriptionPromoContainer(
                        Modifier,
                        false,
                        "\u041f\u043e\u043f\u0440\u043e\u0431\u043e\u0432\u0430\u0442\u044c \u0431\u0435\u0441\u043f\u043b\u0430\u0442\u043d\u043e",
                        "\u041c\u043e\u0436\u043d\u043e \u043e\u0442\u043c\u0435\u043d\u0438\u0442\u044c \u0432 \u043b\u044e\u0431\u043e\u0439 \u043c\u043e\u043c\u0435\u043d\u0442",
                        "\u041f\u043e\u0434\u0440\u043e\u0431\u043d\u0435\u0435 \u043e \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0435",
                        firstAction as () -> Unit,
                        secondAction as () -> Unit,
                        ComposableSingletonsSubscriptionPromoContainerKt.lambda_1,
                    )
                    }
                    // Closes the trace section opened above, only when a trace is still in
                    // progress.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -532195378,
                            changed,
                            -1,
                            "ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.state.ComposableSingletons\$LoadingStateViewKt.lambda\$-532195378.<anonymous> (LoadingStateView.kt:105)"
                        )
                    }
                    // Builds the mock Loading ui state and renders it through its View extension.
                    callComposable(composer, 0) { PurchasePhonePaymentUiState.Loading.mock().View() }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val scope = p1 as Scope
                // Both dependencies are resolved by constructor parameter type.
                DeleteAllBooksFilesDialogViewModel(
                    scope.get(null),
                    scope.get(null)
                )
            }
            17 -> {
                val scope = p1 as Scope
                // Resolves the service from the type of the belverexService parameter.
                GetBelverexUseCase(belverexService = scope.get())
            }
            18 -> {
                // Only p2 is read. The listener is the first caller-supplied parameter, so this
                // adapter needs no Scope.
                val parameters = p2 as ParametersHolder
                CreateBookListDelegateAdapter(
                    createBookListListener = parameters.elementAt<CreateBookListListener>(0, CreateBookListListener::class)
                )
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            439946194,
                            changed,
                            -1,
                            "ru.calvovel.android.customdebug.ui.reader.ComposableSingletons\$ReaderContentSettingsScreenKt.lambda\$439946194.<anonymous> (ReaderContentSettingsScreen.kt:220)"
                        )
                    }
                    callComposable(composer, 0) {
                    // All four flags of the ui state are false, and the callbacks come from
                    // previewCallbacks().
                    ReaderContentSettingsLayout(
                        ReaderContentSettingsUiState(false, false, false, false),
                        previewCallbacks(),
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
            20 -> {
                val scope = p1 as Scope
                // Passes both the scope and the caller's parameters to buildCache and returns its
                // result unchanged.
                buildCache(scope, p2 as ParametersHolder)
            }
            else -> {
                // Every arity not matched above lands here, so an unexpected value has its
                // arguments treated as a File and IOException pair. Other argument types throw
                // ClassCastException before the exception is rethrown.
                val source = p1 as File
                val exception = p2 as IOException
                // ChangeDirectoryAudiobookUseCase's copy error handler: a failed copy is rethrown.
                throw exception
            }
        }
    }
}
