package androidx.compose.material

import androidx.compose.animation.ColumnKeyUpdater
import androidx.compose.animation.ComposeNodeSetter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.SwitchedSingletonProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.dp
import androidx.datastore.core.okio.OkioStorage
import androidx.lifecycle.SavedStateHandle
import callbacks.IndexedCallback
import com.google.gson.GsonBuilder
import handlers.IndexedHandler
import okio.FileSystem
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
import ru.calvovel.android.bonusannounce.presentation.score.loyaltyItem
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.domain.draftchapters.GetDraftChaptersUseCase
import ru.calvovel.android.bookinfo.domain.draftchapters.IsSolnoVioScreenEnabledUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookWithDataOriginUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.RequestLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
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
import ru.calvovel.android.follows.ui.components.followCardPlaceHolder
import ru.calvovel.android.follows.usecase.UnfollowArtUpdateUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.FoldersApi
import ru.calvovel.android.notificationsubscription.domain.usecase.IsNotificationsForArtEnabledUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase
import ru.calvovel.android.performance.interaction.tracker.ReadersLoadPerformanceTrack
import ru.calvovel.android.player.shared.startplayingtracking.di.provideDownloadBokResultUseCase
import ru.calvovel.android.playerx.di.provideIsChapterDownloadedUseCase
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
     * Each branch casts p1 and p2 to the types that branch expects, so a caller must pass the
     * argument pair matching its kind; a mismatch fails with ClassCastException rather than being
     * ignored. Kinds above 26 all fall to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Bit 0 of changed marks a forced recomposition and bits 0–1 equal to 2 mean the
            // single parameter slot is unchanged; the body runs unless nothing changed and
            // skipping is allowed.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1216856915, changed, -1,
                        "androidx.compose.material.ComposableSingletons\$TabRowKt.lambda\$-1216856915.<anonymous> (TabRow.kt:143)")
                }
                TabRowDefaults.Divider_9IZ8Weo(null, 0.0f, 0L, composer, 3072, 7)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping must still close the group the composer opened, otherwise the slot
                // table would be left unbalanced.
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Builds the coordinator that guards the file at this path inside the given file system;
        // both arguments are required and are not checked for null.
        1 -> OkioStorage.createCoordinator(path = p1 as Path, fileSystem = p2 as FileSystem)
        2 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1466110900, changed, -1,
                        "ru.calvovel.android.tiles.ui.compose.ComposableSingletons\$ArtProgressLabelKt.lambda\$-1466110900.<anonymous> (ArtProgressLabel.kt:74)")
                }
                // The label text is a fixed preview string passed as the second argument; 48 in
                // the changed mask marks that argument as static.
                ArtProgressLabel(null, "\u043f\u0440\u043e\u0447\u0438\u0442\u0430\u043d\u0430", composer, 48, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val scope = p1 as Scope
            ReadReportSyncHelper(applicationContext = scope.androidApplication(), preferencesManager = scope.get<LTPreferences>(), timeUtils = scope.get<TimeUtils>(), appConfigurationProvider = scope.get<AppConfigurationProvider>())
        }
        4 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-851743543, changed, -1,
                        "ru.calvovel.android.reader.readernew.ui.components.tts.ComposableSingletons\$ReaderListenButtonKt.lambda\$-851743543.<anonymous> (ReaderListenButton.kt:123)")
                }
                // The callback is stored in the composition slot on first run and reused
                // afterwards, so recomposition keeps one instance and the button sees a stable
                // lambda.
                var onClick = composer.rememberedValue()
                if (onClick === Composer.Empty) {
                    onClick = SwitchedSingletonProvider(6)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                ReaderListenButton(false, false, onClick as Function0<Unit>, null, composer, 438, 8)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Only the second argument is used; the first is ignored, and the packed LineBreak value
        // is returned unboxed.
        5 -> (p2 as LineBreak).unbox_impl()
        6 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-408369417, changed, -1,
                        "ru.calvovel.android.sequence.ui.layout.ComposableSingletons\$SequenceErrorLayoutKt.lambda\$-408369417.<anonymous> (SequenceErrorLayout.kt:95)")
                }
                BackButton(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> SocNetYandex(logger = (p1 as Scope).get<Logger>())
        8 -> {
            val scope = p1 as Scope
            val holder = p2 as ParametersHolder
            // Parameters are read by position, so callers must supply the Long id at index 0 and a
            // second Long at index 1, in that order.
            val artId = holder.elementAt<Long>(0, Long::class)
            val secondId = holder.elementAt<Long>(1, Long::class)
            WebtoonViewModel(artId, secondId, mStateHandle = scope.get<SavedStateHandle>(), clock = scope.get<CurrentTimeProvider>(), analytics = scope.get<WebtoonAnalytics>(), snackbarDependencyProvider = scope.get<SnackbarDependencyProvider>(), scopeHolder = scope.get<WebtoonScopeHolder>(), preferencesManager = scope.get<LTPreferences>(), dispatcherProvider = scope.get<CoroutineDispatcherProvider>(), requestLocalWebtoonAutoBookmarkUseCase = scope.get<RequestLocalWebtoonAutoBookmarkUseCase>(), selveNixTimer = scope.get<SelveNixTimer>(), performanceTracker = scope.get<ReadersLoadPerformanceTrack>())
        }
        9 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1511459588, changed, -1,
                        "ru.calvovel.android.bonusannounce.presentation.score.ComposableSingletons\$LoyaltyLevelsPagerKt.lambda\$1511459588.<anonymous> (LoyaltyLevelsPager.kt:312)")
                }
                // Preview data with fixed numbers; the fields of LoyaltyPagerItem are given
                // positionally, so reordering its constructor changes what is shown.
                loyaltyItem(LoyaltyPagerItem(2, 6, 1500, true, 0.7f, 6001, 9000), composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val scope = p1 as Scope
            GetBookUseCase(getBookWithDataOriginUseCase = scope.get<GetBookWithDataOriginUseCase>(), dispatcherProvider = scope.get<CoroutineDispatcherProvider>(), bookConverter = scope.get<BookConverter>())
        }
        // The redirect helper comes from its process-wide singleton rather than from the scope, so
        // it is not replaced by scoped bindings.
        11 -> DialogManagerDependencyProviderImpl(redirectHelper = RedirectHelper.getInstance(), application = (p1 as Scope).androidApplication())
        12 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1266229719, changed, -1,
                        "ru.calvovel.android.feature.pdfreader.ui.bookmarks.ComposableSingletons\$BookmarksScreenKt.lambda\$1266229719.<anonymous> (BookmarksScreen.kt:240)")
                }
                androidx.compose.material3.Icon_ww6aTOc(
                    painterResource(ru.calvovel.android.commons.R.drawable.ic_options_dark_gray, composer, 0),
                    "Options",
                    Modifier.testTag("BOOKMARKS_SCREEN_OPTIONS_ICON_TAG").size(22.dp),
                    0L,
                    composer,
                    Painter.`$stable` or 0x1b0,
                    8
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Two statuses count as equal here when they are of the same runtime class, regardless of
        // any data they carry.
        13 -> (p1 as CaptchaCheckStatus).javaClass == (p2 as CaptchaCheckStatus).javaClass
        14 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1880477330, changed, -1,
                        "ru.calvovel.android.follows.ui.components.ComposableSingletons\$FollowsContentCardNewKt.lambda\$-1880477330.<anonymous> (FollowsContentCardNew.kt:240)")
                }
                followCardPlaceHolder(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val scope = p1 as Scope
            // A fresh Gson with default settings is built for each instance rather than taken from
            // the scope.
            BackupUserReaderSettingsUseCase(getPdfSettingsUseCase = scope.get<GetPdfSettingsUseCase>(), getReaderSettingsUseCase = scope.get<GetReaderSettingsUseCase>(), userSettingsSyncHelper = scope.get<UserSettingsSyncHelper>(), gson = GsonBuilder().create())
        }
        // Compares two notes by their start pointers only; returns true when the first note starts
        // after the second.
        16 -> BookPosition(positionBookmark = (p1 as ReaderSelectionNote).startPointer).greater(other = BookPosition(positionBookmark = (p2 as ReaderSelectionNote).startPointer))
        17 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(648719372, changed, -1,
                        "ru.calvovel.android.reviews.ui.compose.reply.layout.ComposableSingletons\$WriteReplyForCommentLoadingLayoutKt.lambda\$648719372.<anonymous> (WriteReplyForCommentLoadingLayout.kt:63)")
                }
                WriteReplyForCommentLoadingLayout(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(974712265, changed, -1,
                        "ru.calvovel.android.softhardupdate.presentation.soft.ComposableSingletons\$SoftUpdateLayoutKt.lambda\$974712265.<anonymous> (SoftUpdateLayout.kt:168)")
                }
                // The background is read from the current MaterialTheme, so this preview takes its
                // colour from whatever theme encloses it.
                val modifier = Modifier.background(
                    androidx.compose.material3.MaterialTheme.getColorScheme(composer, androidx.compose.material3.MaterialTheme.`$stable`).background
                )
                val policy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(modifier)
                val nodeCompanion = ComposeUiNode.Companion
                val constructor = nodeCompanion.Constructor
                // A layout node can only be emitted under an applier; invalidApplier throws when
                // there is none.
                if (composer.applier == null) {
                    invalidApplier()
                }
                // A new node is created only while inserting; on recomposition the existing node
                // is reused and updated in place.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // The measure policy and locals are set before the modifier, and the composite key
                // hash is applied along with it, so the node is configured before children are
                // added.
                val updater = Updater.constructor_impl(composer)
                ComposeNodeSetter.applyMeasurePolicyAndLocals(nodeCompanion, updater, policy, updater, localMap)
                Updater.set_impl(updater, materialized,
                    ColumnKeyUpdater.applyCompositeKeyHash(nodeCompanion, updater, keyHash, updater))
                // A stub callback and fixed strings make up the preview state; nothing here
                // reaches real update actions.
                val callback = SoftUpdateCallback.stubForPreview()
                val update = SoftHardUpdateActionDomain.Update("\u041e\u0431\u043d\u043e\u0432\u0438\u0442\u044c")
                val close = SoftHardUpdateActionDomain.Close("\u041d\u0430\u043f\u043e\u043c\u043d\u0438\u0442\u044c \u043f\u043e\u0437\u0436\u0435")
                val content = SoftUpdateUiState.Content(
                    "\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043e\u043a",
                    "\u0411\u043e\u043b\u0435\u0435 \u043f\u043e\u0434\u0440\u043e\u0431\u043d\u043e\u0435 \u043e\u043f\u0438\u0441\u0430\u043d\u0438\u0435. \u041d\u043e \u0431\u0435\u0437 \u0432\u043e\u0434\u044b, \u0432\u0441\u0435 \u043f\u043e \u0434\u0435\u043b\u0443.",
                    update,
                    close
                )
                // Remembered in a slot that follows the node setup, so the order of remembered
                // values must stay the same across recompositions.
                var onDismiss = composer.rememberedValue()
                if (onDismiss === Composer.Empty) {
                    onDismiss = IndexedCallback(9)
                    composer.updateRememberedValue(onDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                SoftUpdateLayoutContent(content, callback, onDismiss as Function0<Unit>, composer, 384)
                // Closes the node opened by startReusableNode; both must stay paired even if
                // content changes.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(853330444, changed, -1,
                        "ru.calvovel.android.subscription.changeplan.presentation.ComposableSingletons\$ChangeSubscriptionPlanLayoutKt.lambda\$853330444.<anonymous> (ChangeSubscriptionPlanLayout.kt:307)")
                }
                val arrowBack: ImageVector = Icons.AutoMirrored.Filled.ArrowBack
                val contentPrimary = androidx.compose.material3.MaterialTheme.getColorScheme(composer, androidx.compose.material3.MaterialTheme.`$stable`).contentPrimary
                androidx.compose.material3.Icon_ww6aTOc(
                    arrowBack,
                    stringResource(ru.calvovel.android.strings.R.string.toolbar_up_button_action_content_description, composer, 0),
                    null,
                    contentPrimary,
                    composer,
                    0,
                    4
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        20 -> provideDownloadBokResultUseCase(p1 as Scope, p2 as ParametersHolder)
        21 -> AuthScopeHolder()
        22 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1637403338, changed, -1,
                        "ru.calvovel.android.reader.readernew.ads.ComposableSingletons\$FreePagesBadgeKt.lambda\$1637403338.<anonymous> (FreePagesBadge.kt:113)")
                }
                var indicator = composer.rememberedValue()
                if (indicator === Composer.Empty) {
                    // The indicator state starts with 12 free pages left and is remembered, so
                    // edits to it survive recomposition within this preview.
                    indicator = mutableStateOf(FreePagesIndicator(FreePagesIndicator.Type.FREE_PAGES_LEFT, 12))
                    composer.updateRememberedValue(indicator)
                }
                @Suppress("UNCHECKED_CAST")
                val state = indicator as MutableState<FreePagesIndicator>
                // The second remembered slot follows the state slot; swapping their order would
                // hand each read the other's stored value.
                var onClick = composer.rememberedValue()
                if (onClick === Composer.Empty) {
                    onClick = IndexedHandler(19)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                FreePagesBadge(state, onClick as Function0<Unit>, null, composer, 54, 4)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        23 -> HasMoreArtListByUrlUseCase(repository = (p1 as Scope).get<BookFlowFoundationRepository>())
        24 -> provideIsChapterDownloadedUseCase(p1 as Scope, p2 as ParametersHolder)
        25 -> {
            val scope = p1 as Scope
            val holder = p2 as ParametersHolder
            val artId = holder.elementAt<Long>(0, Long::class)
            // Index 0 must hold the Long id and index 1 a Boolean; a different type at either
            // position fails when read.
            val flag = holder.elementAt<Boolean>(1, Boolean::class)
            DraftCommentsButtonViewModel(artId, flag, getDraftChaptersUseCase = scope.get<GetDraftChaptersUseCase>(), dispatchers = scope.get<CoroutineDispatcherProvider>(), getCurrentDraftChapterUseCase = scope.get<GetCurrentDraftChapterUseCase>(), isSolnoVioScreenEnabledUseCase = scope.get<IsSolnoVioScreenEnabledUseCase>(), markDraftCommentsOnboardingShownUseCase = scope.get<MarkDraftCommentsOnboardingShownUseCase>(), getIsDraftCommentsOnboardingShownUseCase = scope.get<GetIsDraftCommentsOnboardingShownUseCase>(), getReaderSettingsOnboardingStepFlowUseCase = scope.get<GetReaderSettingsOnboardingStepFlowUseCase>())
        }
        26 -> {
            val scope = p1 as Scope
            val holder = p2 as ParametersHolder
            val artId = holder.elementAt<Long>(0, Long::class)
            // All dependencies are resolved before construction, so a missing binding fails here
            // before the view model exists.
            val navigator = scope.get<AppNavigator>()
            val getCardBookInfoUseCase = scope.get<GetDetailedCardBookInfoUseCase>()
            val getDraftChaptersUseCase = scope.get<GetDraftChaptersUseCase>()
            val dispatchers = scope.get<CoroutineDispatcherProvider>()
            val resourceProvider = scope.get<ResourceProvider>()
            val subscribeToNotificationsUseCase = scope.get<SubscribeToNotificationsUseCase>()
            val unfollowArtUpdateUseCase = scope.get<UnfollowArtUpdateUseCase>()
            val isNotificationsForArtEnabledUseCase = scope.get<IsNotificationsForArtEnabledUseCase>()
            val isSolnoVioScreenEnabledUseCase = scope.get<IsSolnoVioScreenEnabledUseCase>()
            DraftInfoBlockViewModel(artId, navigator = navigator, resourceProvider = resourceProvider, dispatchers = dispatchers, getCardBookInfoUseCase = getCardBookInfoUseCase, getDraftChaptersUseCase = getDraftChaptersUseCase, subscribeToNotificationsUseCase = subscribeToNotificationsUseCase, unfollowArtUpdateUseCase = unfollowArtUpdateUseCase, isNotificationsForArtEnabledUseCase = isNotificationsForArtEnabledUseCase, isSolnoVioScreenEnabledUseCase = isSolnoVioScreenEnabledUseCase)
        }
        else -> {
            val scope = p1 as Scope
            // Uses the Retrofit instance registered under the "default_retrofit" qualifier, not an
            // unqualified one; that binding must exist in the scope.
            val qualifier = named("default_retrofit")
            val api: FoldersApi = scope.get<Retrofit>(qualifier).create(FoldersApi::class.java)
            api
        }
    }
}
