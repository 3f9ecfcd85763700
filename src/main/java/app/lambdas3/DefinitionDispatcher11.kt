/*
 * Implements one two-argument function object whose fixed selector picks among three kinds of
 * work: Koin definitions that build an object from a Scope and a ParametersHolder, Compose bodies
 * run with a Composer and change flags, and one saver step that turns a LineHeightStyle.Mode into
 * an Int. The selector never changes after construction, so each instance must always be called
 * with the argument types its branch casts to. A mismatch or a null argument makes the cast throw
 * ClassCastException or NullPointerException before any object is built. Composable branches
 * return Unit, and branch 5 returns an Int.
 */
package app.lambdas3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.solnovio.ui.layout.SolnoVioLoadingLayout
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ReaderSearchBar
import ru.calvovel.android.shared.homepage.ui.holders.banner.compose.BannerShimmers
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionFootnoteBlock
import ru.calvovel.android.webtoonupsell.presentation.compose.WebtoonUpsellScreen

/**
 * Shared two-argument lambda: [selector] picks a Koin definition, a saver step
 * or a composable body to run.
 */
class DefinitionDispatcher11(val selector: Int) : (Any?, Any?) -> Any? {
    /**
     * The meaning of both arguments depends on the selector. Any value outside 0 to 16, negative
     * ones included, falls to the else branch and builds the network API.
     */
    override fun invoke(module: Any?, instanceContext: Any?): Any? {
        return when (selector) {
            0 -> {
                val module = module as org.koin.core.scope.Scope
                val instanceContext = instanceContext as org.koin.core.parameter.ParametersHolder
                // Each module.get resolves by the reified type, so the call throws if the scope
                // has no definition for that type.
                val shareManager = module.get<ru.calvovel.android.sharemanager.api.ShareManager>()
                val ltLocaleHelper = module.get<ru.calvovel.android.currency.LTLocaleHelper>()
                ru.calvovel.android.quotes.domain.ShareQuoteUseCase(shareManager, ltLocaleHelper)
            }
            1 -> {
                val module = module as org.koin.core.scope.Scope
                val instanceContext = instanceContext as org.koin.core.parameter.ParametersHolder
                // Both values come from the parameters passed when the view model is requested,
                // not from the scope. ParametersHolder.get finds each one by its type, so the
                // caller must pass an args object and a repository or creation fails.
                val args = instanceContext.get<ru.calvovel.android.reader.readernew.additional.lists.ReaderListsArgs>()
                val useCase = instanceContext.get<ru.calvovel.android.reader.readernew.additional.lists.domain.repository.ReaderListsRepository>()
                ru.calvovel.android.reader.readernew.additional.lists.presentation.ReaderListsViewModel(
                    args,
                    useCase
                )
            }
            2 -> {
                val module = module as org.koin.core.scope.Scope
                val instanceContext = instanceContext as org.koin.core.parameter.ParametersHolder
                // The repository is resolved inline as the sole constructor argument.
                ru.calvovel.android.remoteconfig.RemoteConfigImpl(
                    module.get<ru.calvovel.android.remoteconfig.domain.repository.RemoteConfigRepository>()
                )
            }
            3 -> {
                val module = module as org.koin.core.scope.Scope
                val instanceContext = instanceContext as org.koin.core.parameter.ParametersHolder
                // The resolved object is cast to BookFlowFoundationRepository, which fails if it
                // is not one. Its MiniBookDomain type argument is erased at runtime and is not
                // checked.
                ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase(
                    module.get<ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository>()
                        as ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository<ru.calvovel.android.core.models.book.domain.MiniBookDomain>
                )
            }
            4 -> {
                val module = module as org.koin.core.scope.Scope
                val instanceContext = instanceContext as org.koin.core.parameter.ParametersHolder
                // The purchase type is read by position, not by type. The caller must pass it as
                // the first injection parameter, and elementAt fails if that slot is missing or
                // holds another class.
                val type = instanceContext.elementAt<ru.calvovel.android.core.models.purchase.PurchaseItemType>(
                    0,
                    ru.calvovel.android.core.models.purchase.PurchaseItemType::class
                )
                // Arguments are positional, so their order must match the constructor. The
                // injected type sits fourth, between the navigator and the dispatcher provider.
                ru.calvovel.android.subscription.congratulation.PurchaseCongratulationViewModel(
                    module.get<ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase>(),
                    module.get<ru.calvovel.android.subscription.belverex.domain.usecase.GetCurrentBelverexUseCase>(),
                    module.get<ru.calvovel.android.core.navigator.AppNavigator>(),
                    type,
                    module.get<ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider>(),
                    module.get<ru.calvovel.android.subscription.common.domain.usecase.SubscriptionRenewalDateFormatter>()
                )
            }
            5 -> {
                // The scope is cast but not used. The saved value is a plain Int, so the branch
                // returns the hash rather than the Mode object.
                val scope = module as androidx.compose.runtime.saveable.SaverScope
                val mode = instanceContext as androidx.compose.ui.text.style.LineHeightStyle.Mode
                // The hash of an Int-backed inline class is its underlying value
                mode.hashCode()
            }
            6 -> {
                val composer = module as Composer
                val flags = instanceContext as Int
                // The caller's flags are passed to the body unchanged.
                invokeComposable(composer, flags) {
                    // The string resource and the theme colour are read during composition, so
                    // they follow the current locale and colour scheme.
                    Text(
                        text = stringResource(ru.calvovel.android.strings.R.string.authorization_email_or_login),
                        color = MaterialTheme.colorScheme.contentSecondary,
                        style = LitresTextStyles.bodyM
                    )
                }
            }
            7 -> {
                val composer = module as Composer
                val flags = instanceContext as Int
                invokeComposable(composer, flags) {
                    // Zero padding on every side lets the loading layout fill whatever bounds its
                    // parent gives it.
                    SolnoVioLoadingLayout(PaddingValues(0.dp))
                }
            }
            8 -> {
                val module = module as org.koin.core.scope.Scope
                val instanceContext = instanceContext as org.koin.core.parameter.ParametersHolder
                ru.calvovel.android.di.provider.CustomTabsOpenImpl(
                    module.get<ru.calvovel.android.providers.CurrentActivityProvider>(),
                    module.get<ru.calvovel.android.core.di.app.AppConfigurationProvider>()
                )
            }
            9 -> {
                val composer = module as Composer
                val flags = instanceContext as Int
                invokeComposable(composer, flags) {
                    // The bar gets a fixed literal query and two empty lambdas, so any interaction
                    // it reports does nothing.
                    ReaderSearchBar("\u0434\u0440\u0430\u043a\u043e\u043d\u044b", {}, {})
                }
            }
            10 -> {
                val composer = module as Composer
                val flags = instanceContext as Int
                invokeComposable(composer, flags) {
                    BannerShimmers()
                }
            }
            11 -> {
                val composer = module as Composer
                val flags = instanceContext as Int
                invokeComposable(composer, flags) {
                    WebtoonUpsellScreen()
                }
            }
            12 -> {
                val composer = module as Composer
                val flags = instanceContext as Int
                invokeComposable(composer, flags) {
                    // Both boolean arguments are fixed, so this body always draws the same variant
                    // of the footnote block.
                    SubscriptionFootnoteBlock(true, false)
                }
            }
            13 -> {
                val module = module as org.koin.core.scope.Scope
                val instanceContext = instanceContext as org.koin.core.parameter.ParametersHolder
                // The use case takes only the repository, resolved from the scope.
                ru.calvovel.android.user.mybooks.domain.usecase.GetMyBooksInProgressUseCase(
                    module.get<ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository>()
                )
            }
            14 -> {
                val module = module as org.koin.core.scope.Scope
                val instanceContext = instanceContext as org.koin.core.parameter.ParametersHolder
                ru.calvovel.android.book.sync.position.domain.TextAudioSyncAnalyticsImpl(
                    module.get<ru.calvovel.android.analytic.manager.AnalyticManager>()
                )
            }
            // Because run takes the Scope as its receiver, each bare get() is scope.get with the
            // type inferred from its named parameter. The second argument is never cast or read
            // here. Named arguments make the order irrelevant, but all 34 dependencies must have
            // definitions or creation throws.
            15 -> (module as org.koin.core.scope.Scope).run {
                ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel(
                    subscribeBookPlayerXUseCase = get(),
                    coroutineDispatcherProvider = get(),
                    seekToUseCase = get(),
                    seekBackIncrementUseCase = get(),
                    seekForwardIncrementUseCase = get(),
                    seekNextChapterUseCase = get(),
                    seekPrevChapterUseCase = get(),
                    pauseAudioBookUseCase = get(),
                    playerNavigator = get(),
                    startTimerUntilEndChapterUseCase = get(),
                    startTimerUseCase = get(),
                    stopTimerUseCase = get(),
                    appNavigator = get(),
                    bookShelvesManager = get(),
                    shareManager = get(),
                    saveAudioBookmarkUseCase = get(),
                    purchaseDependencyProvider = get(),
                    libraryManager = get(),
                    playAudioBookUseCase = get(),
                    dataPlayerXDataRepository = get(),
                    playerAnalytics = get(),
                    networkChecker = get(),
                    stopAudiobookAndCleanPlayerUseCase = get(),
                    updateSettingsForArtScenario = get(),
                    setPlaybackSpeedUseCase = get(),
                    cancelDownloadUseCase = get(),
                    downloadAudioBookByIdScenario = get(),
                    setPlayerClickSourceUseCase = get(),
                    removeAudioBookmarkUseCase = get(),
                    saveAudioSerialBookmarkUseCase = get(),
                    removeAudioSerialBookmarkUseCase = get(),
                    incrementTimeUseCase = get(),
                    resumeAllDownloadsUseCase = get(),
                    putArtToArchiveScenario = get(),
                )
            }
            16 -> {
                val module = module as org.koin.core.scope.Scope
                val instanceContext = instanceContext as org.koin.core.parameter.ParametersHolder
                // The mapper's only dependency is the resource provider from the scope.
                ru.calvovel.android.tiles.viewholder.mapper.BookOfferMapper(
                    module.get<ru.calvovel.android.resourceprovider.ResourceProvider>()
                )
            }
            else -> {
                val module = module as org.koin.core.scope.Scope
                val instanceContext = instanceContext as org.koin.core.parameter.ParametersHolder
                // The Retrofit instance is looked up under the "default_retrofit" qualifier, so an
                // unqualified Retrofit definition does not satisfy it. create then returns an
                // implementation of the InAppApi interface backed by that instance.
                val inAppApi: ru.calvovel.android.network.foundation.api.InAppApi = module.get<retrofit2.Retrofit>(
                    org.koin.core.qualifier.named("default_retrofit")
                ).create(ru.calvovel.android.network.foundation.api.InAppApi::class.java)
                inAppApi
            }
        }
    }

    /** Runs a composable body with an explicit [composer] and change flags. */
    @Suppress("UNCHECKED_CAST")
    private fun invokeComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
