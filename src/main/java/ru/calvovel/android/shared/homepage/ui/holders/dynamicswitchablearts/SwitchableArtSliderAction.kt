/*
 * Packs two unrelated callbacks into one function object; kind picks the one that runs. The field
 * types are fixed only by the casts in invoke. Kind 0 treats its argument as a slider tile and
 * forwards a favourite toggle to the block's view model, with the home tab's sourceInternal and
 * the selected tab's content URL. Any other kind registers a fragment result listener under the
 * book list view model's stringUrl and returns an object built from the same fragment manager and
 * key.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts

import androidx.compose.runtime.DisposableEffectScope
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.media3.session.TaggedCallback
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListScreenBooksListFiltersResultLambdaInlinedOnDisposeClosure0x0x1
import ru.calvovel.android.ui.fragments.booklists.compose.ComposeBooksListViewModel

class SwitchableArtSliderAction : (Any?) -> Any {

    /**
     * The three loosely typed fields take their meaning from kind. For kind 0 they are a tab and a
     * loaded block; otherwise they are a nullable fragment manager and a lifecycle owner.
     */
    val tagBooksListViewModel: ViewModel
    val tab: Any?
    val block: Any?
    val kind: Int

    override fun invoke(o: Any?): Any {
        when (this.kind) {
            0 -> {
                val viewModel = this.tagBooksListViewModel as DynamicSwitchableTabsArtSliderBlockViewModel
                val homeTab = this.tab as HomeTab
                val loadedBlock = this.block as LoadedBlock
                val item = o as ArtSliderTileItem
                val sourceInternal = homeTab.sourceInternal
                // If no tab is selected or the tab list is empty, null is passed as the content
                // URL.
                val selectedTab =
                    (loadedBlock.content as BlockLoadedState.DynamicTabsSwitchableArtSliderLoadedState)
                        .switchableArtSliderContent.tabs.firstOrNull { it.isSelected }
                viewModel.onFavouriteToggleClick(item, sourceInternal, null, selectedTab?.contentUrl)
                return Unit
            }
            else -> {
                val viewModel = this.tagBooksListViewModel as ComposeBooksListViewModel
                // A null fragment manager skips registration, but a result object is still
                // returned.
                val fragmentManager = this.tab as FragmentManager?
                val lifecycleOwner = this.block as LifecycleOwner
                o as DisposableEffectScope
                val stringUrl = viewModel.stringUrl
                // The listener is keyed by stringUrl and bound to the lifecycle owner's lifecycle.
                fragmentManager?.setFragmentResultListener(stringUrl, lifecycleOwner, TaggedCallback(viewModel, 4))
                return BooksListScreenBooksListFiltersResultLambdaInlinedOnDisposeClosure0x0x1(fragmentManager, stringUrl)
            }
        }
    }

    /**
     * The constructor stores owner as tab and data as block. Callers must pass values that match
     * the casts for the chosen kind, or invoke throws ClassCastException.
     */
    constructor(
        viewModel: ViewModel,
        owner: Any?,
        data: Any?,
        kind: Int
    ) {
        this.kind = kind
        tagBooksListViewModel = viewModel
        tab = owner
        block = data
    }
}
