/*
 * Wraps 23 numbered behaviours and one fallback in a single two-argument function object, chosen
 * by an integer kind fixed at construction. Most branches are Koin factory bodies: they take a
 * Scope and a ParametersHolder, resolve collaborators from that scope at call time and return a
 * new object. Other branches run fixed Compose content through a Composer and its change flags,
 * push a settings screen, compare two states, or do nothing. Each branch casts both arguments
 * first, so passing the wrong argument types throws ClassCastException before any work starts.
 */
package app.lambdas4

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.account.domain.GoogleAuthRepository
import ru.calvovel.android.account.socnet.SocNetGoogle
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.bonusannounce.presentation.score.LoyaltyPagerItem
import ru.calvovel.android.bonusannounce.presentation.score.LoyaltyItem
import ru.calvovel.android.book.sync.position.domain.RestoreBookFromArchiveUseCase
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.domain.scenario.GetDetailedBookInfoWithServerBookSourceScenario
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.pushgeneration.data.datasource.PushGenerationRemoteDataSource
import ru.calvovel.android.customdebug.pushgeneration.di.pushGenerationOkHttpClientQualifier
import ru.calvovel.android.customdebug.ui.database.DatabaseSettingsFragment
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.feature.pdfreader.core.PdfReaderEffectHandler
import ru.calvovel.android.feature.pdfreader.core.PdfReaderReducer
import ru.calvovel.android.feature.pdfreader.core.PdfReaderStateHandlerImpl
import ru.calvovel.android.feature.pdfreader.core.PdfReaderStateHandlerLogger
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.art.FoundationRequestApi
import ru.calvovel.android.playerx.di.createShouldDownloadUseCase
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManagerImpl
import ru.calvovel.android.reader.readernew.ads.FreePagesBadge
import ru.calvovel.android.reader.readernew.ads.FreePagesIndicator
import ru.calvovel.android.reader.readernew.ui.components.tts.ReaderListenButton
import ru.calvovel.android.selvenix.core.states.SelveNixState
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentPageCallbacks
import ru.calvovel.android.reviews.ui.compose.reply.layout.WriteReplyForCommentErrorLayout
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.di.HomepageDependencyProvider
import ru.calvovel.android.shared.homepage.ui.holders.litressubscription.BookToReadByLitresSubscriptionBlockViewModel
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.tiles.ui.compose.ArtProgress
import ru.calvovel.android.webtoon.domain.usecase.GetImagesFromLocalStorageUseCase
import ru.calvovel.tea.StateHandlerScope
import ru.calvovel.android.commons.R as CommonsR
import ru.calvovel.android.customdebug.R as CustomDebugR
import ru.calvovel.android.strings.R as StringsR

/**
 * Every call runs the branch selected by kind. Any value outside 0..22, including negative ones,
 * falls through to the else branch. The result is typed Any, so callers cast it back to the type
 * their branch returns.
 */
class LambdaDispatcher2(val kind: Int) : Function2<Any, Any, Any> {
    // Composable content is run through its compiled (Composer, Int) form.
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            0 -> {
                // In the Koin branches p2 is cast but never read; the cast still rejects calls
                // that do not pass a ParametersHolder.
                val scope = p1 as org.koin.core.scope.Scope
                p2 as org.koin.core.parameter.ParametersHolder
                // Each resolution builds a new handler. The four collaborators are looked up by
                // type in the given scope, and Koin throws if any of them has no definition.
                return PdfReaderStateHandlerImpl(
                    scope.get<PdfReaderEffectHandler>(),
                    scope.get<PdfReaderReducer>(),
                    scope.get<PdfReaderStateHandlerLogger>(),
                    scope.get<StateHandlerScope>()
                )
            }
            1 -> {
                val composable = p1 as androidx.compose.runtime.Composer
                // The flag is the Compose change bitmask, handed unchanged to the compiled form of
                // the content.
                val flag = p2 as Int
                val content: @Composable () -> Unit = {
                    ArtProgress(
                        Modifier.fillMaxWidth(),
                        "\u043f\u0440\u043e\u0441\u043b\u0443\u0448\u0430\u043d\u043e 16%",
                        0.44f,
                        "\u0435\u0449\u0451 3 \u0447 54 \u043c\u0438\u043d"
                    )
                }
                // Invoking the compiled content returns Unit, which becomes the result of this
                // call.
                return (content as (Composer, Int) -> Unit)(composable, flag)
            }
            2 -> {
                val composable = p1 as androidx.compose.runtime.Composer
                val flag = p2 as Int
                val content: @Composable () -> Unit = {
                    ReaderListenButton(true, false, remember { {} })
                }
                return (content as (Composer, Int) -> Unit)(composable, flag)
            }
            3 -> {
                val navigator = p1 as BaseNavigation
                val context = p2 as Context
                // Pushes a full-screen placeholder that hosts DatabaseSettingsFragment with the
                // ic_ab_back icon. Its title is resolved from the given Context, so that Context
                // must reach the custom debug string resources.
                navigator.pushFragment(
                    FullScreenPlaceholderFragment.newInstance(
                        DatabaseSettingsFragment::class.java,
                        null,
                        CommonsR.drawable.ic_ab_back,
                        context.getString(CustomDebugR.string.database_settings)
                    )
                )
                // The navigation happens as a side effect, so this branch returns Unit.
                return Unit
            }
            4 -> {
                val scope = p1 as org.koin.core.scope.Scope
                p2 as org.koin.core.parameter.ParametersHolder
                // The qualifier selects the push generation client rather than an unqualified
                // OkHttpClient, so that client's own configuration applies to these requests.
                val client = scope.get<OkHttpClient>(pushGenerationOkHttpClientQualifier)
                // A new Json instance is built on each resolution, configured by SerializerLambda
                // kind 6, which sets nothing (its case 6 is Unit).
                val json = Json {}
                return PushGenerationRemoteDataSource(
                    client,
                    json,
                    scope.get<AppConfigurationProvider>(),
                    scope.get<CoroutineDispatcherProvider>()
                )
            }
            5 -> {
                val composable = p1 as androidx.compose.runtime.Composer
                val flag = p2 as Int
                // Invoking this empty content emits nothing into the composition; it returns Unit
                // like the other Compose branches.
                val content: @Composable () -> Unit = {}
                return (content as (Composer, Int) -> Unit)(composable, flag)
            }
            6 -> {
                val scope = p1 as org.koin.core.scope.Scope
                p2 as org.koin.core.parameter.ParametersHolder
                // The three dependencies are resolved by type from the scope on each resolution.
                return SocNetGoogle(
                    scope.get<Logger>(),
                    scope.get<GoogleAuthRepository>(),
                    scope.get<LTPreferences>()
                )
            }
            7 -> {
                val scope = p1 as org.koin.core.scope.Scope
                p2 as org.koin.core.parameter.ParametersHolder
                // androidApplication() reads the Application that was registered with Koin at
                // startup, and it fails if no Android context was registered.
                return GetImagesFromLocalStorageUseCase(scope.androidApplication(), scope.get<Logger>())
            }
            8 -> {
                p1 as RegularOfferItem
                p2 as Boolean
                return Unit
            }
            9 -> {
                val composable = p1 as androidx.compose.runtime.Composer
                val flag = p2 as Int
                val content: @Composable () -> Unit = {
                    LoyaltyItem(LoyaltyPagerItem(2, 6, null, true, 1.0f, 6001, 9000))
                }
                return (content as (Composer, Int) -> Unit)(composable, flag)
            }
            10 -> {
                val scope = p1 as org.koin.core.scope.Scope
                p2 as org.koin.core.parameter.ParametersHolder
                // The data source receives only the DAO, taken from the Room database that is
                // resolved from the scope.
                return SyncedBookLocalDataSource(scope.get<AppRoomDatabase>().syncedBookDao())
            }
            11 -> {
                val composable = p1 as androidx.compose.runtime.Composer
                val flag = p2 as Int
                val content: @Composable () -> Unit = {
                    Text(
                        text = stringResource(StringsR.string.bookmarks_label_lower),
                        color = MaterialTheme.colorScheme.contentPrimary,
                        textAlign = TextAlign.Left,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LitresTextStyles.bodyL
                    )
                }
                return (content as (Composer, Int) -> Unit)(composable, flag)
            }
            12 -> {
                p1 as org.koin.core.scope.Scope
                p2 as org.koin.core.parameter.ParametersHolder
                // The scope is never read here. Both dispatchers come straight from
                // kotlinx.coroutines, so changing the dispatcher definitions in Koin does not
                // affect this object.
                return FootNoteReferenceManagerImpl(Dispatchers.Default, Dispatchers.Main)
            }
            13 -> {
                val goal = p1 as SelveNixState
                val other = p2 as SelveNixState
                // Equality here depends only on runtime class. For example, two instances of the
                // same state class with different field values give true, while instances of two
                // different classes give false even when they carry the same data. The Boolean
                // result is returned boxed as Any.
                return goal.javaClass == other.javaClass
            }
            14 -> {
                val composable = p1 as androidx.compose.runtime.Composer
                val flag = p2 as Int
                val content: @Composable () -> Unit = {
                    WriteReplyForCommentErrorLayout(WriteReplyForCommentPageCallbacks.collectPageCallbacksForPreview())
                }
                return (content as (Composer, Int) -> Unit)(composable, flag)
            }
            15 -> {
                val composable = p1 as androidx.compose.runtime.Composer
                val flag = p2 as Int
                val content: @Composable () -> Unit = {
                    val close = Icons.Filled.Close
                    val contentOnSecondary = MaterialTheme.colorScheme.contentOnSecondary
                    Icon(
                        close,
                        stringResource(StringsR.string.close_description),
                        tint = contentOnSecondary
                    )
                }
                return (content as (Composer, Int) -> Unit)(composable, flag)
            }
            16 -> {
                val composable = p1 as androidx.compose.runtime.Composer
                val flag = p2 as Int
                val content: @Composable () -> Unit = {
                    Text(
                        text = stringResource(StringsR.string.subscription_plans_header_title),
                        color = MaterialTheme.colorScheme.contentPrimary,
                        fontWeight = FontWeight.Medium,
                        style = LitresTextStyles.bodyL
                    )
                }
                return (content as (Composer, Int) -> Unit)(composable, flag)
            }
            17 -> {
                p1 as org.koin.core.scope.Scope
                p2 as org.koin.core.parameter.ParametersHolder
                // The start-time tracking module's logger definition.
                return p1.run { ru.calvovel.android.player.shared.startplayingtracking.data.LoggerImpl(get(), get()) }
            }
            18 -> {
                val composable = p1 as androidx.compose.runtime.Composer
                val flag = p2 as Int
                val content: @Composable () -> Unit = {
                    val state = remember {
                        // remember keeps one MutableState across recompositions. Without it, every
                        // recomposition would create a fresh indicator and discard any value
                        // written into the state.
                        mutableStateOf(FreePagesIndicator(FreePagesIndicator.Type.ADS_FREE_DAYS, 7))
                    }
                    FreePagesBadge(state, remember { {} })
                }
                return (content as (Composer, Int) -> Unit)(composable, flag)
            }
            19 -> {
                val scope = p1 as org.koin.core.scope.Scope
                val holder = p2 as org.koin.core.parameter.ParametersHolder
                // The first injection parameter must be a Long, otherwise Koin throws. For
                // example, resolving with parametersOf(42L) gives id = 42, which is passed first
                // to the view model.
                val id = holder.elementAt<Long>(0, Long::class)
                return BookToReadByLitresSubscriptionBlockViewModel(
                    id,
                    scope.get<GetDetailedBookInfoWithServerBookSourceScenario>(),
                    scope.get<CoroutineDispatcherProvider>(),
                    scope.get<HomepageAnalytic>(),
                    scope.get<HomepageDependencyProvider>(),
                    scope.get<AppNavigator>(),
                    scope.get<BookCoverUrlGenerator>()
                )
            }
            20 -> {
                val scope = p1 as org.koin.core.scope.Scope
                p2 as org.koin.core.parameter.ParametersHolder
                // The use case depends only on the pagination repository resolved from the scope.
                return SubscribeStateArtListUseCase(scope.get<ArtListPaginationFoundationRepository>())
            }
            21 -> {
                p1 as org.koin.core.scope.Scope
                p2 as org.koin.core.parameter.ParametersHolder
                // Both arguments are passed through unchanged to the download module's createShouldDownloadUseCase.
                return createShouldDownloadUseCase(p1, p2)
            }
            22 -> {
                val scope = p1 as org.koin.core.scope.Scope
                p2 as org.koin.core.parameter.ParametersHolder
                // Each resolution builds a new use case around the BookShelvesManager resolved
                // from the scope.
                return RestoreBookFromArchiveUseCase(scope.get<BookShelvesManager>())
            }
            else -> {
                val scope = p1 as org.koin.core.scope.Scope
                p2 as org.koin.core.parameter.ParametersHolder
                // The qualifier must match a Retrofit definition registered under the name
                // default_retrofit, or Koin throws. Retrofit.create then builds an implementation
                // of FoundationRequestApi from the interface's annotated methods, and that
                // implementation uses the chosen instance's base URL and converters.
                return scope.get<Retrofit>(named("default_retrofit")).create(FoundationRequestApi::class.java)
            }
        }
    }

}
