/*
 * Builds objects for a Koin container and renders small Compose previews through one class that
 * acts as a two-argument function, where the integer kind chooses the branch. For most kinds the
 * first argument is a Koin Scope used to resolve dependencies. Some kinds also take a
 * ParametersHolder as the second argument, holding values supplied at injection time. For
 * composable kinds the two arguments are instead the current Composer and the change-flag integer,
 * which the private helper passes on to the composable lambda. A branch returns the built object,
 * a plain value, or Unit, so callers must know what each kind expects and returns.
 */
package app.lambdas3

import androidx.compose.foundation.text.selection.KeyedFactoryFunction0
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.lifecycle.SavedStateHandle
import app.compose.DeferredValueFactoryAlt
import app.serialization2.SerializerProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.account.domain.user.update.SetUserDataUseCase
import ru.calvovel.android.ralvano.analytics.RalvaNoAnalytics
import ru.calvovel.android.ralvano.root.RalvaNoScopeHolder
import ru.calvovel.android.ralvano.root.RalvaNoViewModel
import ru.calvovel.android.authorization.analytics.AuthAnalytics
import ru.calvovel.android.authorization.domain.social.AttachSocnetUseCase
import ru.calvovel.android.authorization.domain.social.LinkSocNetRepository
import ru.calvovel.android.book.options.domain.IsBookRemoveFromAllBookListsUseCase
import ru.calvovel.android.bookcard.domain.analytics.BookCardAnalytics
import ru.calvovel.android.bookcard.presentation.ui.compose.AudioSerialEpisode
import ru.calvovel.android.bookcard.presentation.ui.recycler.audioserial.AudioSerialEpisodeAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.write.WriteReviewViewModel
import ru.calvovel.android.bookinfo.domain.usecase.RateBookUseCase
import ru.calvovel.android.bookinfo.domain.usecase.UpdateBookReviewEventUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.customdebug.pushgeneration.R
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.downloader.generators.BookDirectoryProvider
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.GetBelverexExclusiveBookListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.network.foundation.api.PostponeBooksApi
import ru.calvovel.android.playerx.di.providePlayerXData
import ru.calvovel.android.quotes.domain.LikeQuoteUseCase
import ru.calvovel.android.quotes.domain.QuotesRepository
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.reviews.domain.usecase.SendReviewUseCase
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.holders.litressubscription.BookToReadByLitresSubscriptionBlockLoadedState
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.stories.domain.GetStoriesFromCacheUseCase
import ru.calvovel.android.stories.domain.StoriesRepository
import ru.calvovel.android.subscription.congratulation.PurchaseCongratulationState
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationCallbacks
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationLayout
import ru.calvovel.android.strings.R as StringsR
import ru.calvovel.android.tiles.event.interceptor.UserEventInterceptorsImpl

/**
 * Koin definition bodies and Compose preview bodies behind one two-argument
 * function type; [kind] selects which body runs.
 */
class ScopeLambdaDispatcher(
    val kind: Int
) : (Any?, Any?) -> Any? {
    /**
     * Dispatches on kind and keeps no state between calls. Each branch reads only the arguments it
     * needs and casts them with as, so passing the wrong types for a kind throws
     * ClassCastException. Any kind outside 0 to 19, negative values included, reaches the else
     * branch, which builds the Retrofit API.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Each argument is resolved from the scope by class with no qualifier, in constructor
            // order. Resolution fails if the scope has no definition for one of them. After the
            // first cast p1 is smart-cast to Scope, so the later get calls need no cast.
            0 -> return WriteReviewViewModel(
                (p1 as Scope).get(CoroutineDispatcherProvider::class),
                p1.get(SendReviewUseCase::class),
                p1.get(SavedStateHandle::class),
                p1.get(ResourceProvider::class),
                p1.get(BookCardAnalytics::class),
                p1.get(GetDetailedCardBookInfoFoundationScenario::class),
                p1.get(RateBookUseCase::class),
                p1.get(UpdateBookReviewEventUseCase::class)
            )
            // Returns the DAO taken from the resolved Room database instead of resolving a DAO
            // definition directly.
            1 -> return (p1 as Scope).get<AppRoomDatabase>(AppRoomDatabase::class).userLocalBookDao()
            // Ignores p1 and returns the Float multiplier of the BaselineShift passed as p2.
            2 -> return (p2 as BaselineShift).multiplier
            3 -> {
                val scope = p1 as Scope
                // Index 0 of the injection parameters must hold a RalvaNoArgs, otherwise elementAt
                // fails before any dependency is resolved.
                val args: RalvaNoArgs = (p2 as ParametersHolder).elementAt(0, RalvaNoArgs::class)
                val scopeHolder: RalvaNoScopeHolder = scope.get(RalvaNoScopeHolder::class)
                val authAnalytics: AuthAnalytics = scope.get(AuthAnalytics::class)
                val ralvaNoAnalytics: RalvaNoAnalytics = scope.get(RalvaNoAnalytics::class)
                val abTestEnabledUseCase: AbTestEnabledUseCase = scope.get(AbTestEnabledUseCase::class)
                val dispatcherProvider: CoroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class)
                // The constructor takes the dispatcher provider before the A/B test use case,
                // which is the reverse of the order they are fetched above, so keep the argument
                // order in step with the constructor when editing.
                return RalvaNoViewModel(
                    args, scopeHolder,
                    authAnalytics,
                    ralvaNoAnalytics,
                    dispatcherProvider,
                    abTestEnabledUseCase
                )
            }
            // This and the other single-dependency kinds follow one pattern: resolve one
            // repository or manager from the scope and wrap it in a new use case on every call.
            4 -> return SubscribeStateArtListUseCase((p1 as Scope).get(ArtListPaginationFoundationRepository::class))
            // Ignores both arguments and needs nothing from the container.
            5 -> return UserEventInterceptorsImpl()
            6 -> return SetUserDataUseCase((p1 as Scope).get(UserFoundationRepository::class))
            7 -> return IsBookRemoveFromAllBookListsUseCase((p1 as Scope).get(BookShelvesManager::class))
            8 -> return AttachSocnetUseCase((p1 as Scope).get(LinkSocNetRepository::class))
            9 -> {
                // Here p1 is the Composer and p2 the change flags, not a Scope. The preview item
                // is built only from fixed literal values.
                invokeComposable(p1, p2) {
                    AudioSerialEpisode(
                        AudioSerialEpisodeAdapterItem(
                            3L,
                            "\u042d\u043f\u0438\u0437\u043e\u0434 3",
                            listOf("25.03.2024", "1 \u0447 1 \u043c\u0438\u043d"),
                            300,
                            "20 \u20bd",
                            false,
                            true,
                            true
                        )
                    )
                }
                // Composable branches return Unit because the content has already been emitted
                // into the composer.
                return Unit
            }
            10 -> {
                invokeComposable(p1, p2) {
                    // Reads the label from the push-generation module's R class, while kind 16
                    // uses the shared strings module aliased as StringsR.
                    Text(stringResource(R.string.push_generation_header_label))
                }
                return Unit
            }
            // Requires an Android Application registered with Koin; androidApplication fails if
            // the container was started without one.
            11 -> return BookDirectoryProvider((p1 as Scope).androidApplication())
            12 -> {
                invokeComposable(p1, p2) {
                    // The loaded state gets a long repeated title and an ArtCover made of empty
                    // strings. The click callback is an empty lambda held by remember, so the same
                    // instance survives recomposition.
                    BookToReadByLitresSubscriptionBlockLoadedState(
                        Modifier,
                        LoadedBlock(
                            BlockLoadedState.BookToReadByLitresSubscriptionLoadedState(
                                "titletitletitletitletitletitletitletitletitletitletitletitletitletitletitletitle",
                                "authors",
                                ArtCover("", "")
                            )
                        ),
                        remember { {} }
                    )
                }
                return Unit
            }
            // Does nothing with its arguments and returns Unit.
            13 -> return Unit
            14 -> return GetStoriesFromCacheUseCase((p1 as Scope).get(StoriesRepository::class))
            15 -> {
                invokeComposable(p1, p2) {
                    // Each callback is an object created once per composition through remember and
                    // passed where a no-argument function is expected. The screen starts in the
                    // Initial state.
                    PurchaseCongratulationLayout(
                        PurchaseCongratulationCallbacks(
                            remember { DeferredValueFactoryAlt(11) } as () -> Unit,
                            remember { KeyedFactoryFunction0(12) } as () -> Unit,
                            remember { SerializerProvider(11) } as () -> Unit
                        ),
                        PurchaseCongratulationState.Initial
                    )
                }
                return Unit
            }
            16 -> {
                invokeComposable(p1, p2) {
                    // Colour, weight and style are set explicitly, so this text does not take
                    // those values from the surrounding defaults.
                    Text(
                        stringResource(StringsR.string.support_helpdesk_title),
                        color = MaterialTheme.colorScheme.contentPrimary,
                        fontWeight = FontWeight.Bold,
                        style = LitresTextStyles.subhead
                    )
                }
                return Unit
            }
            17 -> return LikeQuoteUseCase((p1 as Scope).get(QuotesRepository::class))
            18 -> return GetBelverexExclusiveBookListUseCase((p1 as Scope).get(ArtListFoundationRepository::class))
            // Delegates entirely to providePlayerXData with the scope and the injection
            // parameters, so the result is whatever that function builds.
            19 -> return providePlayerXData(p1 as Scope, p2 as ParametersHolder)
            else -> return (p1 as Scope).get<Retrofit>(Retrofit::class, named("default_retrofit"))
                .create(PostponeBooksApi::class.java)
        }
    }

    // A composable lambda compiles to (Composer, Int) -> Unit; run it with the caller's composer and change flags.
    @Suppress("UNCHECKED_CAST")
    private fun invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    }
}
