package ru.calvovel.android.reader.readernew.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import org.koin.core.scope.Scope
import ru.calvovel.android.audio.R
import ru.calvovel.android.bookinfo.domain.scenario.GetFullDetailedBookInfoScenario
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.fb3reader.ReaderSyncViewModel
import ru.calvovel.android.reader.readernew.additional.fontpicker.ReaderFontPickerHost
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsScreenHost
import ru.calvovel.android.reader.readernew.additional.lists.domain.repository.ReaderListsRepository
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuScreenHost
import ru.calvovel.android.reader.readernew.additional.noteeditor.NoteEditorScreenHost
import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchScreenHost
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsCompactHost
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsFullHost
import ru.calvovel.android.reader.readernew.ads.AdsController
import ru.calvovel.android.reader.readernew.bootstrap.ReaderBridgeBootstrap
import ru.calvovel.android.reader.readernew.bridge.ReaderBridgeImpl
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.event.ReaderEventRouter
import ru.calvovel.android.reader.readernew.event.ReaderUiSnapshotPusher
import ru.calvovel.android.shared.upsell.data.DynamicUpsellDataManager
import ru.calvovel.android.shared.upsell.domain.UpsellLauncher
import ru.calvovel.android.sharemanager.api.ShareManager
import ru.calvovel.android.subscription.belverex.BelverexService
import ru.calvovel.android.utils.BookPriceTextBuilder
import ru.calvovel.android.utils.bookhelper.BookHelperWrapper

/**
 * Container for the Koin dependencies and derived objects used by the reader screen.
 *
 * Also builds the event router from the given scope.
 */
class ReaderScreenDeps(private val scope: Scope) {

    /**
     * Resolved once, when the instance is built; the pusher and every router built later share
     * this same instance rather than resolving their own.
     */
    val bridge: ReaderBridge = scope.get()

    /**
     * Kept apart from bridge so callers can reach the concrete type; whether the scope returns the
     * same object for both depends on the Koin definitions.
     */
    val bridgeImpl: ReaderBridgeImpl = scope.get()

    val bridgeBootstrap: ReaderBridgeBootstrap = scope.get()

    /**
     * The remaining properties are resolved eagerly in declaration order; a definition missing
     * from the scope fails the whole constructor, not the first use.
     */
    val adsController: AdsController = scope.get()
    val listsRepository: ReaderListsRepository = scope.get()
    val appNavigator: AppNavigator = scope.get()
    val appConfigurationProvider: AppConfigurationProvider = scope.get()

    /**
     * These two are only exposed to callers here; neither the pusher nor the router receives them
     * from this class.
     */
    val bookHelperWrapper: BookHelperWrapper = scope.get()
    val dynamicUpsellDataManager: DynamicUpsellDataManager = scope.get()

    /**
     * All the compose hosts bundled together for convenience.
     */
    val hosts: ReaderHosts = ReaderHosts(
        compactSettings = scope.get(),
        fullSettings = scope.get(),
        fontPicker = scope.get(),
        lists = scope.get(),
        search = scope.get(),
        noteEditor = scope.get(),
        menu = scope.get(),
    )

    /**
     * Snapshot pusher built from the bridge and the settings, font picker and lists hosts.
     */
    val uiSnapshotPusher: ReaderUiSnapshotPusher = ReaderUiSnapshotPusher(
        bridge = bridge,
        compactSettingsHost = hosts.compactSettings,
        fullSettingsHost = hosts.fullSettings,
        fontPickerHost = hosts.fontPicker,
        listsScreenHost = hosts.lists,
    )

    /**
     * Formats the buy button label with the given price.
     */
    fun buildBuyPriceText(activity: AppCompatActivity, price: Float): String {
        // The prefix text comes from the audio module's string resources, so the activity's locale
        // decides the label; build needs the activity as a context too, and toString drops any
        // styling the builder returns.
        return BookPriceTextBuilder()
            .setStartText(activity.getString(R.string.action_buy))
            .setPrice(price)
            .build(activity)
            .toString()
    }

    /**
     * Builds the event router for the reader, passing it the bridge, the hosts
     * and the scoped dependencies it needs.
     */
    fun buildEventRouter(
        activity: AppCompatActivity,
        readerBook: ReaderBook,
        readerSyncViewModel: ReaderSyncViewModel,
        bookmarkOverlayState: MutableState<Boolean>,
        onExportRequested: (code: String, type: String) -> Unit,
        onSyncAudioRequested: () -> Unit,
        hasNewVersionDraft: () -> Boolean,
        onCloseReader: () -> Unit,
    ): ReaderEventRouter {
        // Each call builds a new router; the dialog, share, belverex, book info and upsell
        // dependencies are resolved from the scope at this point, not when the class is built, so
        // they are only requested once a router is needed.
        return ReaderEventRouter(
            activity = activity,
            readerScopeId = scope.id,
            readerBook = readerBook,
            bridge = bridge,
            compactSettingsHost = hosts.compactSettings,
            searchScreenHost = hosts.search,
            listsScreenHost = hosts.lists,
            menuScreenHost = hosts.menu,
            noteEditorScreenHost = hosts.noteEditor,
            listsRepository = listsRepository,
            readerSyncViewModel = readerSyncViewModel,
            showDialogUseCase = scope.get(),
            appNavigator = appNavigator,
            shareManager = scope.get(),
            bookmarkOverlayState = bookmarkOverlayState,
            appConfigurationProvider = appConfigurationProvider,
            onExportRequested = onExportRequested,
            onSyncAudioRequested = onSyncAudioRequested,
            onCloseReader = onCloseReader,
            hasNewVersionDraft = hasNewVersionDraft,
            belverexService = scope.get(),
            getFullDetailedBookInfoScenario = scope.get(),
            upsellLauncher = scope.get(),
        )
    }
}
