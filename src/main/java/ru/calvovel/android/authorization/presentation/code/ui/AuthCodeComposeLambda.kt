/*
 * Provides one function object whose behaviour is chosen by lambdaIndex, always taking the
 * captured argument plus two untyped parameters. Index 0 runs inside composition and turns a
 * nullable AuthVerifyOtpFailure into its AnnotatedString text or null. Index 1 reads p1 as a Koin
 * Scope and builds a ShelvesBookListFoundationRepositoryImpl for a shelf section. Any other index
 * emits a padded Text for the captured string. The composable branches need p1 to be the Composer
 * and p2 the changed flags, and each group they open must be closed on every path.
 */
package ru.calvovel.android.authorization.presentation.code.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import org.koin.core.scope.Scope

import ru.calvovel.android.authorization.models.failures.AuthVerifyOtpFailure
import ru.calvovel.android.authorization.presentation.code.failureText
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventHolder
import ru.calvovel.android.ralvifen.repository.shelves.ShelvesBookListRemoteDataSource
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.design.compose.color.getContentOnSecondary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.foundation.booklist.data.ArtListResponseFilter
import ru.calvovel.android.foundation.booklist.data.ShelvesBookListFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.network.foundation.api.FoldersApi
import ru.calvovel.android.network.foundation.art.FoundationRequestApi
import ru.calvovel.android.notificationsubscription.data.SubscribingToPreorderBookEventHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

/**
 * The captured argument and the index are fixed at construction, so each instance always runs the
 * same branch.
 */
class AuthCodeComposeLambda(
    private val capturedArgument: Any?,
    private val lambdaIndex: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Each branch casts p1 and p2 to the types it needs, so passing the wrong kinds for the index
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (lambdaIndex) {
            // Text of the verification failure, or null when there is none
            0 -> {
                // The cast is to a nullable type, so a null argument is accepted and leads to a
                // null result below.
                val failure = capturedArgument as AuthVerifyOtpFailure?
                val composer = p1 as Composer
                val changed = p2 as Int
                // This outer group is closed by the endReplaceGroup near the end of the branch on
                // both the null and the non-null path; leaving it open would unbalance the
                // composer's groups.
                composer.startReplaceGroup(
                    /* key = */
                    355742532
                )
                // Tracing starts only when a trace is active, and traceEventEnd below checks the
                // same condition, so start and end stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        /* key = */
                        355742532,
                        /* dirty = */
                        changed,
                        /* info = */
                        -1,
                        /* tag = */
                        "ru.calvovel.android.authorization.presentation.code.ui.InputAuthCodeLayout.<anonymous>.<anonymous> (InputAuthCodeLayout.kt:112)"
                    )
                }
                // Each path opens its own group with its own key, so switching between null and
                // non-null failures replaces that content instead of reusing the other path's
                // slots.
                val result: AnnotatedString? =
                    if (failure == null) {
                        composer.startReplaceGroup(
                            /* key = */
                            -2053488218
                        )
                        composer.endReplaceGroup()
                        null
                    } else {
                        composer.startReplaceGroup(
                            /* key = */
                            -2053488217
                        )
                        // failureText is composable, so it must run inside the group opened just
                        // above, and it gets 0 for its changed flags.
                        val text = failureText(failure, composer, 0)
                        composer.endReplaceGroup()
                        text
                    }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                result
            }

            // Scoped repository of the books on a shelf
            1 -> {
                val sectionType = capturedArgument as BookSectionType
                val scope = p1 as Scope
                // Any section type other than Shelves throws ClassCastException here, so this
                // branch only serves shelf sections.
                val shelvesId = (sectionType as BookSectionType.Shelves).shelvesId
                // Every dependency is resolved from the given scope, and Koin's get throws if a
                // definition is missing.
                val requestApi = scope.get<FoundationRequestApi>()
                val localDataSource = scope.get<LocalBookFoundationDataSource>()
                // The remote data source is built anew on each call around the scope's FoldersApi
                // rather than taken from the scope.
                val remoteDataSource = ShelvesBookListRemoteDataSource(scope.get<FoldersApi>())
                val prefs = scope.get<BaseLTPreferences>()
                val networkChecker = scope.get<NetworkChecker>()
                val dispatchers = scope.get<CoroutineDispatcherProvider>()
                val authObserver = scope.get<UserAuthObserver>()
                val modelVersionDataSource = scope.get<MLModelVersionLocalDataSource>()
                val responseFilter = scope.get<ArtListResponseFilter>()
                val readProgressDelegates = scope.get<ReadProgressDelegatesWrapper>()
                val preorderEventHolder = scope.get<SubscribingToPreorderBookEventHolder>()
                val doNotRecommendEventHolder = scope.get<DoNotRecommendBookEventHolder>()
                // Arguments are positional, so their order must match the constructor;
                // remoteDataSource and prefs come before requestApi here, unlike the order they
                // were resolved in.
                ShelvesBookListFoundationRepositoryImpl(
                    shelvesId,
                    remoteDataSource,
                    prefs,
                    requestApi,
                    localDataSource,
                    networkChecker,
                    dispatchers,
                    authObserver,
                    modelVersionDataSource,
                    responseFilter,
                    readProgressDelegates,
                    preorderEventHolder,
                    doNotRecommendEventHolder
                )
            }

            // Sub header text
            else -> {
                val text = capturedArgument as String
                val composer = p1 as Composer
                val changed = p2 as Int
                // With changed 2 the check is false and the composer may skip; with 0 or 1 the
                // body runs, and the low bit is passed as the force flag.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            /* key = */
                            545041680,
                            /* dirty = */
                            changed,
                            /* info = */
                            -1,
                            /* tag = */
                            "ru.calvovel.android.bookcard.presentation.ui.compose.SimpleSubHeaderText.<anonymous> (SimpleSubHeaderText.kt:18)"
                        )
                    }
                    // Padding is fixed at 16 dp on the sides, 32 dp above and 12 dp below, and the
                    // text colour comes from the current MaterialTheme.
                    Text(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 32.dp,
                            end = 16.dp,
                            bottom = 12.dp
                        ),
                        text = text,
                        color = getContentOnSecondary(MaterialTheme.colorScheme),
                        style = LitresTextStyles.bodyL,
                        `$composer` = composer,
                        `$changed` = 0,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the Text emitted earlier, so nothing is redrawn when the
                    // inputs have not changed.
                    composer.skipToGroupEnd()
                }
                // This branch returns Unit, while index 0 returns the text or null and index 1 the
                // repository.
                Unit
            }
        }
    }
}
