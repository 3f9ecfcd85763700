/*
 * A single Function2 object whose integer kind selects one of many behaviours: building Koin
 * definitions, running small composable previews, comparing two values, or making a DataStore
 * process coordinator. In the Koin kinds, p1 is the Scope and p2, when used, is the
 * ParametersHolder; each collaborator is resolved from the scope by its type. In the composable
 * kinds, p1 and p2 are the Composer and the Int change flags, which runComposable passes straight
 * to the composable lambda; these branches return Unit. Each branch casts its arguments to the
 * types it needs, so a call with the wrong argument types throws ClassCastException.
 */
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.core.createSingleProcessCoordinator
import androidx.lifecycle.SavedStateHandle
import com.google.gson.GsonBuilder
import okio.Path
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.account.domain.repository.sync.UserSettingsSyncHelper
import ru.calvovel.android.account.domain.usecase.GetPdfSettingsUseCase
import ru.calvovel.android.account.domain.usecase.GetReaderSettingsUseCase
import ru.calvovel.android.account.socnet.SocNetYandex
import ru.calvovel.android.auth.root.AuthScopeHolder
import ru.calvovel.android.authorization.domain.scenario.BackupUserReaderSettingsUseCase
import ru.calvovel.android.bonusannounce.presentation.score.LoyaltyPagerItem
import ru.calvovel.android.bonusannounce.presentation.score.LoyaltyItem
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.domain.draftchapters.GetDraftChaptersUseCase
import ru.calvovel.android.bookinfo.domain.draftchapters.IsSolnoVioScreenEnabledUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookWithDataOriginUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.RequestLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.di.dialogmanager.DialogManagerDependencyProviderImpl
import ru.calvovel.android.follows.usecase.UnfollowArtUpdateUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.FoldersApi
import ru.calvovel.android.notificationsubscription.domain.usecase.IsNotificationsForArtEnabledUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase
import ru.calvovel.android.performance.interaction.tracker.ReadersLoadPerformanceTrack
import ru.calvovel.android.playerx.downloader.domain.usecase.IsChapterDownloadedUseCase
import ru.calvovel.android.reader.domain.GetCurrentDraftChapterUseCase
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.readernew.ads.FreePagesBadge
import ru.calvovel.android.reader.readernew.ads.FreePagesIndicator
import ru.calvovel.android.reader.readernew.ui.components.tts.ReaderListenButton
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonViewModel
import ru.calvovel.android.readeronboarding.domain.GetIsDraftCommentsOnboardingShownUseCase
import ru.calvovel.android.readeronboarding.domain.GetReaderSettingsOnboardingStepFlowUseCase
import ru.calvovel.android.readeronboarding.domain.MarkDraftCommentsOnboardingShownUseCase
import ru.calvovel.android.readreport.worker.ReadReportSyncHelper
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.reviews.ui.compose.reply.layout.WriteReplyForCommentLoadingLayout
import ru.calvovel.android.sequence.ui.components.BackButton
import ru.calvovel.android.shared.captcha.domain.models.CaptchaCheckStatus
import ru.calvovel.android.shared.homepage.ui.holders.draftinfo.DraftInfoBlockViewModel
import ru.calvovel.android.shared.selvenix.domain.SelveNixTimer
import ru.calvovel.android.softhardupdate.presentation.soft.SoftUpdateCallback
import ru.calvovel.android.softhardupdate.presentation.soft.SoftUpdateLayoutContent
import ru.calvovel.android.softhardupdate.presentation.soft.SoftUpdateUiState
import ru.calvovel.android.tiles.ui.compose.ArtProgressLabel
import ru.calvovel.android.utils.redirect.RedirectHelper
import ru.calvovel.android.webtoon.analytics.WebtoonAnalytics
import ru.calvovel.android.webtoon.di.WebtoonScopeHolder
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel

/** The name that callers elsewhere use for this class. */
typealias r3 = SwitchFunction2

/**
 * Shared two-argument function that picks its behaviour by [kind]: DI factories,
 * a saver and compose preview content.
 */
class SwitchFunction2(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The when is an expression, so the last value of the chosen branch is the result. Any kind
     * without its own branch, negative numbers included, reaches else and returns a FoldersApi
     * rather than failing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // The branch runs the composable for its effect on the composition, then yields Unit as
        // the function's result.
        0 -> {
            // TabRow's default divider with its default thickness and colour.
            runComposable(p1, p2) { TabRowDefaults.Divider() }
            Unit
        }
        // p1 is an okio Path; normalized() resolves "." and ".." segments, so a path like
        // a/./b/../c reaches the coordinator as a/c.
        1 -> createSingleProcessCoordinator((p1 as Path).normalized().toString())
        2 -> {
            // The label text is a fixed preview string.
            runComposable(p1, p2) { ArtProgressLabel(text = "\u043f\u0440\u043e\u0447\u0438\u0442\u0430\u043d\u0430") }
            Unit
        }
        3 -> {
            // Only the Scope is needed here; p2 is ignored.
            val scope = p1 as Scope
            // The application context comes through Koin's Android extension, while the other
            // three collaborators are looked up in the scope by type.
            ReadReportSyncHelper(context = scope.androidApplication(), preferences = scope.get<LTPreferences>(), timeUtils = scope.get<TimeUtils>(), appConfigurationProvider = scope.get<AppConfigurationProvider>())
        }
        4 -> {
            // The remembered no-op callback keeps one instance, so the button sees a stable lambda.
            runComposable(p1, p2) { ReaderListenButton(false, false, remember { {} }) }
            Unit
        }
        // 5 was the text library's LineBreak saver (it reads LineBreak's internal mask); nothing in
        // the app builds this index.
        6 -> {
            // BackButton is shown with its default arguments.
            runComposable(p1, p2) { BackButton() }
            Unit
        }
        // The Logger is the only collaborator this class takes from the scope.
        7 -> SocNetYandex(logger = (p1 as Scope).get<Logger>())
        8 -> {
            val scope = p1 as Scope
            // p2 carries the values passed at the injection site, such as parametersOf(a, b).
            val holder = p2 as ParametersHolder
            // elementAt reads by position, so the caller must pass the two Longs in this order:
            // index 0 becomes the first constructor argument and index 1 the second.
            val artId = holder.elementAt<Long>(0, Long::class)
            val secondId = holder.elementAt<Long>(1, Long::class)
            // Apart from the two positional ids, every constructor argument comes from the scope
            // by type.
            WebtoonViewModel(artId, secondId, savedStateHandle = scope.get<SavedStateHandle>(), currentTimeProvider = scope.get<CurrentTimeProvider>(), webtoonAnalytics = scope.get<WebtoonAnalytics>(), snackbarDependencyProvider = scope.get<SnackbarDependencyProvider>(), webtoonScopeHolder = scope.get<WebtoonScopeHolder>(), preferences = scope.get<LTPreferences>(), coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(), requestLocalWebtoonAutoBookmarkUseCase = scope.get<RequestLocalWebtoonAutoBookmarkUseCase>(), selveNixTimer = scope.get<SelveNixTimer>(), readersLoadPerformanceTrack = scope.get<ReadersLoadPerformanceTrack>())
        }
        9 -> {
            // LoyaltyItem is shown with one LoyaltyPagerItem built from fixed constructor values.
            runComposable(p1, p2) { LoyaltyItem(LoyaltyPagerItem(2, 6, 1500, true, 0.7f, 6001, 9000)) }
            Unit
        }
        10 -> {
            val scope = p1 as Scope
            // All three collaborators come from the scope, and no parameters are read.
            GetBookUseCase(getBookWithDataOriginUseCase = scope.get<GetBookWithDataOriginUseCase>(), coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(), bookConverter = scope.get<BookConverter>())
        }
        // RedirectHelper comes from its own getInstance() and not from the scope, so Koin does not
        // create it. Only the context is taken from the scope.
        11 -> DialogManagerDependencyProviderImpl(redirectHelper = RedirectHelper.getInstance(), context = (p1 as Scope).androidApplication())
        12 -> {
            runComposable(p1, p2) {
                // The options icon is drawn from a drawable resource with the content description
                // "Options".
                androidx.compose.material3.Icon(
                    painterResource(ru.calvovel.android.commons.R.drawable.ic_options_dark_gray),
                    "Options",
                    Modifier.testTag("BOOKMARKS_SCREEN_OPTIONS_ICON_TAG").size(22.dp))
            }
            Unit
        }
        // The check compares only the runtime classes, not any field values. Two statuses of the
        // same subclass count as equal even when their data differ, and statuses of different
        // subclasses never do.
        13 -> (p1 as CaptchaCheckStatus).javaClass == (p2 as CaptchaCheckStatus).javaClass
        // 14 was FollowsContentCardNew's placeholder preview (followCardPlaceHolder stands nowhere in the
        // tree); nothing in the app builds this index.
        15 -> {
            val scope = p1 as Scope
            // Gson is built here with default settings and is not taken from the scope, so each
            // use case built by this branch gets its own Gson instance.
            BackupUserReaderSettingsUseCase(getPdfSettingsUseCase = scope.get<GetPdfSettingsUseCase>(), getReaderSettingsUseCase = scope.get<GetReaderSettingsUseCase>(), userSettingsSyncHelper = scope.get<UserSettingsSyncHelper>(), gson = GsonBuilder().create())
        }
        // A BookPosition is built from each note's startPointer. The result is true only when
        // greater, called on the first note's position with the second's as argument, returns a
        // positive value.
        16 -> BookPosition((p1 as ReaderSelectionNote).startPointer).greater(BookPosition((p2 as ReaderSelectionNote).startPointer)) > 0
        17 -> {
            // The loading layout is shown with no arguments.
            runComposable(p1, p2) { WriteReplyForCommentLoadingLayout() }
            Unit
        }
        18 -> {
            // A stub callback and fixed strings make up the preview state, in a column on the theme's
            // background; nothing here reaches real update actions.
            runComposable(p1, p2) {
                // The theme's background colour fills the column behind the content.
                Column(Modifier.background(androidx.compose.material3.MaterialTheme.colorScheme.background)) {
                    val update = SoftHardUpdateActionDomain.Update("\u041e\u0431\u043d\u043e\u0432\u0438\u0442\u044c")
                    val close = SoftHardUpdateActionDomain.Close("\u041d\u0430\u043f\u043e\u043c\u043d\u0438\u0442\u044c \u043f\u043e\u0437\u0436\u0435")
                    // The content state takes a title text, a description text and the two
                    // actions, in that order.
                    val content = SoftUpdateUiState.Content(
                        "\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043e\u043a",
                        "\u0411\u043e\u043b\u0435\u0435 \u043f\u043e\u0434\u0440\u043e\u0431\u043d\u043e\u0435 \u043e\u043f\u0438\u0441\u0430\u043d\u0438\u0435. \u041d\u043e \u0431\u0435\u0437 \u0432\u043e\u0434\u044b, \u0432\u0441\u0435 \u043f\u043e \u0434\u0435\u043b\u0443.",
                        update,
                        close
                    )
                    // stubForPreview supplies the callback, and remember keeps a single no-op
                    // lambda across recompositions, so the layout receives the same instance each
                    // time.
                    SoftUpdateLayoutContent(content, SoftUpdateCallback.stubForPreview(), remember { {} })
                }
            }
            Unit
        }
        19 -> {
            // The up arrow in the theme's primary content colour.
            runComposable(p1, p2) {
                // Because the icon comes from the AutoMirrored set, the arrow flips in
                // right-to-left layouts. The content description is read from string resources.
                androidx.compose.material3.Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    stringResource(ru.calvovel.android.strings.R.string.toolbar_up_button_action_content_description),
                    tint = androidx.compose.material3.MaterialTheme.colorScheme.contentPrimary)
            }
            Unit
        }
                // 20 was a definition by provideDownloadBokResultUseCase, which stands nowhere in the tree;
        // nothing in the app builds this index.
        21 -> AuthScopeHolder()
        22 -> {
            runComposable(p1, p2) {
                // Both the state holder and the lambda are remembered, so recomposition keeps the
                // same instances. The indicator starts as FREE_PAGES_LEFT with a count of 12.
                FreePagesBadge(
                    remember { mutableStateOf(FreePagesIndicator(FreePagesIndicator.Type.FREE_PAGES_LEFT, 12)) },
                    remember { {} })
            }
            Unit
        }
        // Koin resolves get by the KClass of the requested type, so the MiniBookDomain type
        // argument plays no part in the lookup; any definition registered for
        // BookFlowFoundationRepository matches.
        23 -> HasMoreArtListByUrlUseCase(artListPaginationHomepageRepository = (p1 as Scope).get<BookFlowFoundationRepository<MiniBookDomain>>())
        // Built as the download module builds it, from the scope's download-state repository.
        24 -> IsChapterDownloadedUseCase((p1 as Scope).get())
        25 -> {
            val scope = p1 as Scope
            // The parameters must be given as a Long followed by a Boolean. A different order or
            // different types break the elementAt reads.
            val holder = p2 as ParametersHolder
            val artId = holder.elementAt<Long>(0, Long::class)
            val flag = holder.elementAt<Boolean>(1, Boolean::class)
            // Only the id and the flag come from the parameters; the seven use cases and the
            // dispatcher provider come from the scope.
            DraftCommentsButtonViewModel(artId, flag, getDraftChaptersUseCase = scope.get<GetDraftChaptersUseCase>(), dispatcherProvider = scope.get<CoroutineDispatcherProvider>(), getCurrentDraftChapterUseCase = scope.get<GetCurrentDraftChapterUseCase>(), isSolnoVioScreenEnabledUseCase = scope.get<IsSolnoVioScreenEnabledUseCase>(), markDraftCommentsOnboardingShownUseCase = scope.get<MarkDraftCommentsOnboardingShownUseCase>(), getIsDraftCommentsOnboardingShownUseCase = scope.get<GetIsDraftCommentsOnboardingShownUseCase>(), getReaderSettingsOnboardingStepFlowUseCase = scope.get<GetReaderSettingsOnboardingStepFlowUseCase>())
        }
        26 -> {
            val scope = p1 as Scope
            val holder = p2 as ParametersHolder
            // Index 0 is the only parameter read, so any further values in the holder are ignored.
            val artId = holder.elementAt<Long>(0, Long::class)
            // Each collaborator is first resolved into a local and then passed by name. The
            // resolution order follows these lines.
            val navigator = scope.get<AppNavigator>()
            val getCardBookInfoUseCase = scope.get<GetDetailedCardBookInfoUseCase>()
            val getDraftChaptersUseCase = scope.get<GetDraftChaptersUseCase>()
            val dispatchers = scope.get<CoroutineDispatcherProvider>()
            val resourceProvider = scope.get<ResourceProvider>()
            val subscribeToNotificationsUseCase = scope.get<SubscribeToNotificationsUseCase>()
            val unfollowArtUpdateUseCase = scope.get<UnfollowArtUpdateUseCase>()
            val isNotificationsForArtEnabledUseCase = scope.get<IsNotificationsForArtEnabledUseCase>()
            val isSolnoVioScreenEnabledUseCase = scope.get<IsSolnoVioScreenEnabledUseCase>()
            // Apart from artId, all nine collaborators come from the scope.
            DraftInfoBlockViewModel(artId, appNavigator = navigator, resourceProvider = resourceProvider, dispatcherProvider = dispatchers, getDetailedCardBookInfoUseCase = getCardBookInfoUseCase, getDraftChaptersUseCase = getDraftChaptersUseCase, subscribeToNotificationsUseCase = subscribeToNotificationsUseCase, unfollowArtUpdateUseCase = unfollowArtUpdateUseCase, isNotificationsForArtEnabledUseCase = isNotificationsForArtEnabledUseCase, isSolnoVioScreenEnabledUseCase = isSolnoVioScreenEnabledUseCase)
        }
        else -> {
            val scope = p1 as Scope
            // The qualifier picks the Retrofit instance registered under "default_retrofit", not
            // an unqualified one.
            val qualifier = named("default_retrofit")
            // Retrofit's create builds the implementation of the FoldersApi interface from that
            // configured instance.
            val api: FoldersApi = scope.get<Retrofit>(qualifier).create(FoldersApi::class.java)
            // This FoldersApi is returned for every kind that has no branch of its own.
            api
        }
    }
}

/** Runs [content] with the composer and change flags that were handed to this function object. */
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
}
