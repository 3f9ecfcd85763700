/*
 * Builds dependency objects and draws small fixed composable previews through one two-argument
 * function, with the integer kind chosen at construction picking which body runs on each call. In
 * the dependency branches the first argument is a Koin Scope from which constructor arguments are
 * resolved, and only kinds 11 and 15 also read the second argument, as a ParametersHolder. In
 * kinds 6, 7, 9 and 10 the first argument is the Composer and the second the changed-flags
 * integer. Each of those branches wraps its content in optional trace markers and can skip its
 * work. The instance keeps no state besides kind, so one instance can be invoked any number of
 * times.
 */
package app.di

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.datastore.core.DataStore

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import retrofit2.Retrofit

import ru.calvovel.android.analytic.manager.provider.LocalEventMapProvider
import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.analytics.di.AnalyticsDependencyProvider
import ru.calvovel.android.appmetricanalytics.AppMetricaAnalyticsService
import ru.calvovel.android.appmetricanalytics.AppMetricaInitializer
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.presentation.password.restore.RecoverPasswordViewModel
import ru.calvovel.android.authorization.data.AttachContactTypeRepositoryImpl
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiState
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.calendar.DefaultCalendarProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository
import ru.calvovel.android.customdebug.domain.usecase.timeout.SetLongTimeoutUseCase
import ru.calvovel.android.datasource.SslCertificatesDataSource
import ru.calvovel.android.design.compose.components.DummyCenteredHintSearchField
import ru.calvovel.android.di.navigator.EditorialNavigatorImpl
import ru.calvovel.android.dialogmanager.domain.repository.DialogRepository
import ru.calvovel.android.dialogmanager.domain.usecases.GetCurrentDialogUseCase
import ru.calvovel.android.features.experiments.domain.ClearAllRemoteConfigExperimentsUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.manager.LTUserPicManager
import ru.calvovel.android.network.foundation.api.SelveNixApi
import ru.calvovel.android.player.shared.startplayingtracking.di.startTimeTrackingDefinition
import ru.calvovel.android.playerx.di.downloadDefinition
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ReaderSearchResultItem
import ru.calvovel.android.reader.readernew.additional.search.ui.components.createMockSearchHit
import ru.calvovel.android.reader.uikit.components.ReaderDragLine
import ru.calvovel.android.remoteconfig.data.datasource.debug.DebugRemoteConfigRepository
import ru.calvovel.android.user.block.BlockUserReviewsAnalyticsImpl
import ru.calvovel.tea.StateHandlerScope

/**
 * Shared body for Koin definitions and composable singletons; [kind] selects which one runs.
 */
class DefinitionDispatcher(val kind: Int) : Function2<Any, Any, Any> {

    /**
     * Returns the built object for dependency kinds and Unit for composable kinds; if an argument
     * has the wrong type for the selected kind, the cast throws ClassCastException instead of
     * returning.
     */
    override fun invoke(arg1: Any, arg2: Any): Any {
        // Kinds 0 to 17 each have their own branch; every other value, including negatives, falls
        // to the else branch, which fetches the Retrofit registered under the "default_retrofit"
        // qualifier and creates a SelveNixApi implementation from it, so an unmatched kind
        // produces that API rather than an error.
        when (kind) {
            // Needs no dependencies, so neither argument is read and a new provider is created on
            // each call.
            0 -> return DefaultCalendarProvider()
            // Passing null for qualifier and parameters asks Koin for the unqualified
            // NetworkSettingsRepository definition; kinds 2, 3, 12 and 13 follow the same
            // single-lookup pattern with their own types.
            1 -> return SetLongTimeoutUseCase((arg1 as Scope).get(
                NetworkSettingsRepository::class,
                null,
                null,
            ))
            2 -> return ClearAllRemoteConfigExperimentsUseCase((arg1 as Scope).get(
                DebugRemoteConfigRepository::class,
                null,
                null,
            ))
            3 -> return GetCurrentDialogUseCase((arg1 as Scope).get(
                DialogRepository::class,
                null,
                null,
            ))
            4 -> {
                val pH = arg1 as Scope
                // The DataStore is the only lookup in this branch with a qualifier,
                // "DataStoreModule.domain", so it resolves that named store and not an unqualified
                // one; the Logger, ApplicationScopeProvider and CoroutineDispatcherProvider are
                // unqualified.
                return SslCertificatesDataSource(
                    pH.get(
                        DataStore::class,
                        named("DataStoreModule.domain"),
                        null,
                    ),
                    pH.get(
                        Logger::class,
                        null,
                        null,
                    ),
                    pH.get(
                        ApplicationScopeProvider::class,
                        null,
                        null,
                    ),
                    pH.get(
                        CoroutineDispatcherProvider::class,
                        null,
                        null,
                    ),
                )
            }

            // Casts arg1 to Scope once per argument; both casts apply to the same object, so the
            // effect equals holding it in a local as kind 4 does.
            5 -> {
                return AttachContactTypeRepositoryImpl(
                        (arg1 as Scope).get(BaseLTPreferences::class, null, null),
                        (arg1 as Scope).get(CurrentTimeProvider::class, null, null),
                    )
            }
            // Kinds 6, 7, 9 and 10 share this shape: check whether work is needed, open a trace
            // section if tracing is active, emit the content, close the trace, and otherwise skip
            // the group.
            6 -> {
                val composer = arg1 as Composer
                val intVal = arg2 as Int
                // The first argument to shouldExecute is true unless the low two bits of the flags
                // equal 2; for example intVal 2 gives (2 and 3) == 2, so false and the composer
                // may skip, while intVal 0, 1 or 3 gives true. The lowest bit alone is passed as
                // the second argument.
                if (composer.shouldExecute((intVal and 3) != 2, intVal and 1)) {
                    // Start and end are guarded by the same isTraceInProgress check, so a section
                    // is opened and closed only while tracing is active; the key and label passed
                    // here identify this section in the trace.
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            532871844,
                            intVal,
                            -1,
                            "ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.ComposableSingletons\$BalanceUiModelViewKt.lambda\$532871844.<anonymous> (BalanceUiModelView.kt:211)",
                        )
                    }
                    // The Column that stacks the three mocked balance rows, top to bottom in fixed
                    // order Litres, Knigolov, SberSpasibo.
                    callComposable(composer, 0) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            View(BalanceUiModel.Litres.mock(BalanceUiState.Available.mock()))
                            View(BalanceUiModel.Knigolov.mock(BalanceUiState.Available.mock()))
                            View(BalanceUiModel.SberSpasibo.mock(BalanceUiState.Available.mock()))
                        }
                    }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    // Taken when shouldExecute returns false: the composer jumps past the group's
                    // stored content, so the earlier output stays in place and the three rows are
                    // not emitted again.
                    composer.skipToGroupEnd()
                }
                // The composable branches return Unit because their result is the emitted UI, not
                // a value.
                return Unit
            }
            // Same structure as kind 6, but with early returns: the executed path returns inside
            // the if block, and the skip call below is reached only when shouldExecute is false.
            7 -> {
                val composer = arg1 as Composer
                val intVal = arg2 as Int
                if (composer.shouldExecute((intVal and 3) != 2, intVal and 1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            743074504,
                            intVal,
                            -1,
                            "ru.calvovel.android.design.compose.components.ComposableSingletons\$DummyCenteredHintSearchFieldKt.lambda\$743074504.<anonymous> (DummyCenteredHintSearchField.kt:80)",
                        )
                    }
                    // The hint is passed as a resource id from the strings module's R class, not
                    // as resolved text.
                    val hint = ru.calvovel.android.strings.R.string.search_store_title_new
                    // The click lambda is remembered so the same instance is passed on every
                    // recomposition; Composer.Empty marks the first run, when nothing has been
                    // stored yet.
                    // The modifier keeps its default.
                    callComposable(composer, 48) {
                        DummyCenteredHintSearchField(
                            onClick = remember { {} },
                            hintResId = hint,
                        )
                    }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                    // Returning here keeps the executed path from reaching skipToGroupEnd below,
                    // which must run only when the body is skipped.
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }
            8 -> {
                // Returns whatever getInstance supplies instead of constructing a new object, and
                // ignores both arguments.
                return LTUserPicManager.getInstance()
            }
            9 -> {
                val composer = arg1 as Composer
                val intVal = arg2 as Int
                if (composer.shouldExecute((intVal and 3) != 2, intVal and 1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            -1167424615,
                            intVal,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.search.ui.components.ComposableSingletons\$ReaderSearchResultItemKt.lambda\$-1167424615.<anonymous> (ReaderSearchResultItem.kt:132)",
                        )
                    }
                    // Created inside the executing path and not remembered, so each run of this
                    // body builds a fresh mock hit.
                    val searchHit: SearchHit = createMockSearchHit()
                    // Remembered for the same reason as above: a new lambda each time would count
                    // as a changed argument and force the item to recompose. The modifier keeps
                    // its default.
                    callComposable(composer, 390) {
                        // The first argument is a fixed query string paired with the mock hit.
                        ReaderSearchResultItem(
                            "драк",
                            searchHit,
                            remember { {} },
                        )
                    }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }
            // Renders ReaderDragLine with no arguments, following the same execute-or-skip and
            // trace pattern as the other composable kinds.
            10 -> {
                val composer = arg1 as Composer
                val intVal = arg2 as Int
                if (composer.shouldExecute((intVal and 3) != 2, intVal and 1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            864158649,
                            intVal,
                            -1,
                            "ru.calvovel.android.reader.uikit.components.ComposableSingletons\$ReaderDragLineKt.lambda\$864158649.<anonymous> (ReaderDragLine.kt:44)",
                        )
                    }
                    // The first parameter falls back to its default.
                    callComposable(composer, 0) {
                        ReaderDragLine(
                        )
                    }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }
            // Forwards both arguments to startTimeTrackingDefinition, arg1 as the Scope and arg2
            // as the ParametersHolder; this kind and kind 15 are the only Scope branches where
            // arg2 must have that type.
            11 -> return startTimeTrackingDefinition(
                arg1 as Scope,
                arg2 as ParametersHolder,
            )
            // Each call creates a new analytics object around the AnalyticWrapper resolved from
            // the scope.
            12 -> return BlockUserReviewsAnalyticsImpl(
                (arg1 as Scope).get(
                    AnalyticWrapper::class,
                    null,
                    null,
                ),
            )
            // Each call creates a new RecoverPasswordViewModel with the AuthStateHandler resolved
            // from the scope.
            13 -> return RecoverPasswordViewModel(
                (arg1 as Scope).get(
                        AuthStateHandler::class,
                        null,
                        null,
                    ),
            )
            // Created with no arguments; neither input is read.
            14 -> return StateHandlerScope()
            // Same forwarding pattern as kind 11, using downloadDefinition instead.
            15 -> return downloadDefinition(arg1 as Scope, arg2 as ParametersHolder)
            16 -> {
                val pH = arg1 as Scope
                // Six constructor arguments are resolved in the order written. The first is the
                // result of calling provide on the LocalEventMapProvider, not the provider itself,
                // so provide runs each time this definition is invoked. The fifth is the Android
                // Application taken from the Koin context through androidApplication.
                return AppMetricaAnalyticsService(
                    pH.get<LocalEventMapProvider>(
                        LocalEventMapProvider::class,
                        null,
                        null,
                    ).provide(),
                    pH.get(
                        AppConfigurationProvider::class,
                        null,
                        null,
                    ),
                    pH.get(
                        AnalyticsDependencyProvider::class,
                        null,
                        null,
                    ),
                    pH.get(
                        Logger::class,
                        null,
                        null,
                    ),
                    pH.androidApplication(),
                    pH.get(
                        AppMetricaInitializer::class,
                        null,
                        null,
                    ),
                )
            }
            // Created with no arguments; arg1 and arg2 are neither cast nor read.
            17 -> return EditorialNavigatorImpl()
            else -> return (arg1 as Scope).get<Retrofit>(
                Retrofit::class,
                named("default_retrofit"),
                null,
            ).create(SelveNixApi::class.java)
        }
    }
}
