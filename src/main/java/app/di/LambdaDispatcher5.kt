/*
 * Maps a whole number fixed at construction to one of several factories and runs it when invoked
 * with two untyped arguments. Most branches are Koin definitions: they cast p1 to a Scope and
 * resolve constructor dependencies from it to build use cases, a DAO, a view model or a Retrofit
 * API. One branch reads the current value of a bottom-sheet state. Other branches render
 * composable previews with p1 as the Composer and p2 as the change flags. If the arguments do not
 * match the branch's expected types, the casts throw ClassCastException.
 */
package app.di

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.authorization.analytics.AuthAnalytics
import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.authorization.domain.usecase.register.RegisterWithSendPasswordToMailUseCase
import ru.calvovel.android.bookcompletestatus.domain.usecase.SetReadPercentUseCase
import ru.calvovel.android.bookmark.domain.text.usecase.SyncBookBookmarksUseCase
import ru.calvovel.android.bookposition.domain.scenario.CompareBookPositionWithServerAndGetPositionScenario
import ru.calvovel.android.bookposition.domain.usecase.GetBookPositionFromLocalUseCase
import ru.calvovel.android.bookposition.domain.usecase.SubscribeOnUpdateBookPointerUseCase
import ru.calvovel.android.bookposition.domain.usecase.SyncBookPositionUseCase
import ru.calvovel.android.bookposition.domain.usecase.UpdateBookPositionInLocalStorageUseCase
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository
import ru.calvovel.android.customdebug.domain.usecase.timeout.GetLongTimeoutUseCase
import ru.calvovel.android.fb3reader.ReaderSyncViewModel
import ru.calvovel.android.network.foundation.api.AbTestsApi
import ru.calvovel.android.news.domain.InitNewsCountUseCase
import ru.calvovel.android.news.domain.NewsRepository
import ru.calvovel.android.partner.PartnerHelper
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletonsPlayerContentTitleViewKt
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocRow
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.createTocUiModel
import ru.calvovel.android.reader.uikit.components.ReaderTextField
import ru.calvovel.android.selvenix.presentation.ui.adapter.factory.SelveNixFactoryImpl
import ru.calvovel.android.reviews.ui.compose.item.ReviewItem
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState

/**
 * Renders one review item from the state built by collectOneReviewUiState(0L), with the stub
 * callbacks and the flag set to true.
 */
private val reviewItemPreview: @Composable () -> Unit = {
    ReviewItem(ReviewUiState.collectOneReviewUiState(0L), ReviewItemCallbacks.stub, true)
}

/**
 * The sample row is built from fixed numbers: a not-selected entry on page 11 with no quotes and
 * one bookmark.
 */
private val tocItemPreview: @Composable () -> Unit = {
    val model = createTocUiModel(
        "\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u0433\u043b\u0430\u0432\u044b",
        false, 11, 0, 1,
    )
    TocRow(model, remember { {} })
}

/**
 * Renders the text field with an empty value and a default Modifier. The no-op change callback is
 * wrapped in remember, so the same lambda instance survives recompositions.
 */
private val readerTextFieldPreview: @Composable () -> Unit = {
    ReaderTextField(
        "",
        remember { { _: String -> } },
        Modifier,
        "\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u0442\u0435\u043a\u0441\u0442",
        true,
    )
}

// A composable lambda is compiled to a (Composer, Int) -> Unit function.
@Suppress("UNCHECKED_CAST")
private fun runComposable(content: @Composable () -> Unit, composer: Composer, changed: Int): Unit =
    (content as (Composer, Int) -> Unit).invoke(composer, changed)

// Koin definitions, saver functions and composable previews selected by index.
class LambdaDispatcher5(val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    // The result depends only on caseIndex. The meaning of p1 and p2 differs per branch, and a
    // branch ignores any argument it does not cast.
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Each branch returns directly. Any index other than 0 and 2 through 14, including a
        // negative one, reaches the else branch.
        when (caseIndex) {
            // Resolves the shared database from the scope and asks it for the DAO on every call.
            // p2 is ignored.
            0 -> return (p1 as Scope).get<AppRoomDatabase>().audioSerialBookmarkDao()
            // 1 was the lazy-layout library's own LazySaveableStateHolder saver (a class private to
            // its file, with no public equivalent); nothing in the app builds this index.

            2 -> return (p2 as ModalBottomSheetState).currentValue
            // Wraps the network settings repository resolved from the scope in a new use case on
            // each call.
            3 -> return GetLongTimeoutUseCase((p1 as Scope).get<NetworkSettingsRepository>())
            // p1 must be the Composer and p2 the change flags, which are passed unchanged to the
            // stored preview lambda.
            4 -> return runComposable(reviewItemPreview, p1 as Composer, p2 as Int)
            5 -> {
                val scope = p1 as Scope
                // The repository is passed before the analytics object, matching the constructor's
                // parameter order.
                return RegisterWithSendPasswordToMailUseCase(
                    scope.get<AuthRepository>(),
                    scope.get<AuthAnalytics>(),
                )
            }

            // Needs neither argument and returns whatever getInstance yields.
            6 -> return PartnerHelper.getInstance()
            // Unlike the other previews, this one wraps the title view call in a new lambda on
            // every invoke.
            7 -> return runComposable({ ComposableSingletonsPlayerContentTitleViewKt.renderTitleView() }, p1 as Composer, p2 as Int)
            8 -> return runComposable(tocItemPreview, p1 as Composer, p2 as Int)
            9 -> return runComposable(readerTextFieldPreview, p1 as Composer, p2 as Int)
            // Builds a new use case around the news repository resolved from the scope.
            10 -> return InitNewsCountUseCase((p1 as Scope).get<NewsRepository>())
            // The type of the single get() is inferred from the constructor parameter.
            11 -> return (p1 as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetTrackingSessionInfoUseCase(get()) }
            // Creates a fresh factory with no dependencies on every call.
            12 -> return SelveNixFactoryImpl()
            // Both get() calls resolve by the constructor's parameter types, in parameter order.
            13 -> return (p1 as Scope).run { ru.calvovel.android.player.shared.domain.scenario.InitPlayerByLastBookScenario(get(), get()) }
            14 -> {
                val scope = p1 as Scope
                // The caller must supply the book as the first parameter when requesting this view
                // model.
                val book = (p2 as ParametersHolder).elementAt<ReaderBook>(0, ReaderBook::class)
                // The book comes first, followed by ten dependencies resolved from the scope in
                // constructor order.
                return ReaderSyncViewModel(
                    book,
                    scope.get<CompareBookPositionWithServerAndGetPositionScenario>(),
                    scope.get<UpdateBookPositionInLocalStorageUseCase>(),
                    scope.get<SyncBookPositionUseCase>(),
                    scope.get<GetBookPositionFromLocalUseCase>(),
                    scope.get<TimeUtils>(),
                    scope.get<AppConfigurationProvider>(),
                    scope.get<SetReadPercentUseCase>(),
                    scope.get<SubscribeOnUpdateBookPointerUseCase>(),
                    scope.get<CoroutineDispatcherProvider>(),
                    scope.get<SyncBookBookmarksUseCase>(),
                )
            }

            else -> {
                val scope = p1 as Scope
                // Only the Retrofit instance registered under the "default_retrofit" qualifier is
                // used. create then builds an implementation of the API interface from it.
                return scope.get<Retrofit>(named("default_retrofit")).create(AbTestsApi::class.java)
            }
        }
    }
}
