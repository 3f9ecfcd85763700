/*
 * Base ViewModel for a homepage block that exposes its UI state as a flow and sends a one-time
 * "block viewed" analytics event. The event is gated by three flags in
 * AvailabilityForAnalyticsData: visible, data loaded, and not yet sent. Each setter updates its
 * flag in a coroutine on the io dispatcher under one mutex, so the updates run asynchronously and
 * never overlap. Subclasses supply the analytics and dispatcher objects and may override the
 * safe-mode and refresh hooks.
 */
package ru.calvovel.android.shared.homepage.ui.list.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.domain.models.BlockState
import ru.calvovel.android.shared.homepage.domain.models.BlockWithTitle
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

/**
 * Generic over the loaded content type, so LoadedBlock content can be passed to analytics as a
 * BlockLoadedState.
 */
abstract class BlockViewModel<T : BlockLoadedState> : ViewModel(), AdultContentManager.Delegate, KoinComponent {

    /**
     * Public and mutable so subclasses can push states; it starts in InitialState until a subclass
     * emits something else.
     */
    val uiState = MutableStateFlow<BlockState<T>>(InitialState())
    val state: StateFlow<BlockState<T>> = uiState.asStateFlow()

    /**
     * Serializes every read-modify-write of availabilityForAnalytics, because each update runs in
     * its own launched coroutine.
     */
    private val mutex = Mutex()
    private var availabilityForAnalytics: AvailabilityForAnalyticsData = AvailabilityForAnalyticsData()

    /**
     * Injected lazily through Koin and used only to resolve slider title resources.
     */
    private val resourceProvider: ResourceProvider by inject()

    abstract val homepageAnalytic: HomepageAnalytic
    /**
     * Every coroutine launched by this class runs on this provider's io dispatcher.
     */
    abstract val dispatcherProvider: CoroutineDispatcherProvider

    override fun onAdultContentSettingChanged(
        safeModeStateTransitionType: AdultContentManager.SafeModeStateTransitionType,
        suggestedAction: AdultContentManager.SuggestedAction
    ) {
        // The handling runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(
            dispatcherProvider.io(),
            block = BlockViewModelOnAdultContentSettingChangedClosure(safeModeStateTransitionType, this)
        )
    }

    /**
     * Override this method to handle the adult content setting change.
     */
    open fun updateUiStateForSafeModeChange(isSafeModeUnspecifiedOrEnabled: Boolean) = Unit

    /**
     * Override this method to implement the logic for refreshing the books.
     *
     * @param policy The policy to use when saving the book.
     */
    open suspend fun refreshBooks(policy: SaveBookPolicy) {}

    /**
     * Sent right away on the caller's thread, with no mutex and no visibility or loading gate,
     * unlike the block-view event.
     */
    fun sendVitrinaClickEvent(
        homeTab: HomeTab,
        contentBlock: ContentBlock,
        itemId: Long? = null,
        position: Int? = null,
        clickOrigin: HomepageType? = null
    ) {
        val vitrinaClickData = VitrinaClickData(
            name = homeTab.name,
            title = homeTab.title,
            blockName = contentBlock.name,
            blockTitle = (contentBlock as? BlockWithTitle)?.title ?: "",
            id = itemId,
            clickOrigin = clickOrigin,
        )
        homepageAnalytic.sendVitrinaClick(vitrinaClickData, position)
    }

    /**
     * Passing false re-arms the view event so it can be sent again once the block is visible and
     * loaded.
     */
    fun setIsAnalyticsWasSent(isAnalyticsWasSent: Boolean) {
        viewModelScope.launch(dispatcherProvider.io()) {
            mutex.withLock {
                availabilityForAnalytics = availabilityForAnalytics.copy(isAnalyticsWasSent = isAnalyticsWasSent)
            }
        }
    }

    fun setIsDataLoaded(isDataLoaded: Boolean) {
        viewModelScope.launch(dispatcherProvider.io()) {
            mutex.withLock {
                availabilityForAnalytics = availabilityForAnalytics.copy(isDataLoaded = isDataLoaded)
            }
        }
    }

    /**
     * The block became fully visible on the tab: the same as setVisibilityAndContentBlockData
     * with the tab's source, title and name.
     */
    fun onBlockVisible(contentBlock: ContentBlock?, homeTab: HomeTab) {
        setVisibilityAndContentBlockData(
            isVisible = true,
            contentBlock = contentBlock,
            sourceInternal = homeTab.sourceInternal,
            vitrinaTitle = homeTab.title,
            vitrinaName = homeTab.name,
        )
    }

    /**
     * Calling with isVisible = false only records the flag, because the event needs isVisible to
     * be true.
     */
    fun setVisibilityAndContentBlockData(
        isVisible: Boolean,
        contentBlock: ContentBlock?,
        sourceInternal: SourceInternal,
        vitrinaTitle: String,
        vitrinaName: String
    ) {
        viewModelScope.launch(dispatcherProvider.io()) {
            mutex.withLock {
                // The flag is stored before the null-block check, so a null contentBlock still
                // records visibility and then ends the coroutine without sending.
                availabilityForAnalytics = availabilityForAnalytics.copy(isVisible = isVisible)
                // If the state is not yet LoadedBlock, state is null and is passed to analytics as
                // null.
                val updatedSliderCollectionBlock = uiState.value as? LoadedBlock<*>
                val state = updatedSliderCollectionBlock?.content as BlockLoadedState?
                val updatedContentBlock = adjustForLocalArtSliderBlock(contentBlock) ?: return@launch

                if (availabilityForAnalytics.isAvailableForSendingEvent()) {
                    homepageAnalytic.sendHomepageBlockViewEvent(
                        blockLoadedState = state,
                        contentBlock = updatedContentBlock,
                        sourceInternal = sourceInternal,
                        vitrinaTitle = vitrinaTitle,
                        vitrinaName = vitrinaName
                    )
                    // Marks the event as sent inside the same lock, so later visibility calls do
                    // not send it again.
                    availabilityForAnalytics = availabilityForAnalytics.copy(isAnalyticsWasSent = true)
                }
            }
        }
    }

    // Resolves a slider's local title resource into its title text
    private fun adjustForLocalArtSliderBlock(contentBlock: ContentBlock?): ContentBlock? {
        if (contentBlock is ContentBlockSlider) {
            // A non-null titleRes wins over the stored title. If titleRes is null, the existing
            // title is kept. Non-slider blocks and null are returned unchanged.
            val text = contentBlock.titleRes?.let {
                resourceProvider.getString(it)
            } ?: contentBlock.title
            return contentBlock.copy(title = text)
        }
        return contentBlock
    }

    data class AvailabilityForAnalyticsData(
        val isVisible: Boolean = false,
        val isDataLoaded: Boolean = false,
        val isAnalyticsWasSent: Boolean = false
    ) {
        fun isAvailableForSendingEvent(): Boolean = isDataLoaded && isVisible && !isAnalyticsWasSent
    }
}
