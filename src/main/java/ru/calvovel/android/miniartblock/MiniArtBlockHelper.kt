/*
 * Shows or hides a compact reader or player block and wires up its controls. init combines the
 * current block, the navigation bar visibility and the proxy state into one visibility flag, which
 * is observed against the activity with STARTED as the lifecycle state. It then sets the Compose
 * content, whose pause, play and close buttons go straight to the update use case, and starts a
 * feedback campaign if a mini player is already active.
 */
package ru.calvovel.android.miniartblock

import android.view.View
import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.databinding.HelperMiniArtBlockBinding
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.miniartblock.model.MiniArtBlock
import ru.calvovel.android.miniartblock.usecase.SubscribeMiniArtBlockUseCase
import ru.calvovel.android.miniartblock.usecase.UpdateMiniArtBlockUseCase
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase
import ru.calvovel.android.proxy.domain.ProxyStateDomain

@OptIn(UnstableApi::class)
internal class MiniArtBlockHelper(
    private val activity: AppCompatActivity,
    private val binding: HelperMiniArtBlockBinding,
    private val updateMiniArtBlockUseCase: UpdateMiniArtBlockUseCase,
    private val subscribeMiniArtBlockUseCase: SubscribeMiniArtBlockUseCase,
    private val onOpenBook: (bookId: Long) -> Unit,
    private val startCampaignUseCase: StartCampaignUseCase,
    private val navBarVisibleFlow: Flow<Boolean>,
    private val getProxyStateFlowUseCase: GetProxyStateFlowUseCase,
) : KoinComponent {

    fun init() {
        // update mini art visibility
        val miniArtVisibility = subscribeMiniArtBlockUseCase().combine(
            navBarVisibleFlow
        ) { block, visible ->
            when (block) {
                is MiniArtBlock.MiniFb3PdfWebtoonReader,
                is MiniArtBlock.MiniPlayer -> {
                    // A reader or player block is shown only while the navigation bar is visible.
                    if (visible) {
                        true
                    } else {
                        false
                    }
                }

                is MiniArtBlock.None -> false
            }
        }.combine(getProxyStateFlowUseCase()) { viewersAreOpen, proxy ->
            val proxyVisible = proxy !is ProxyStateDomain.ProxyIsActive
            // For example, a player is active and the bar is shown, but the proxy is active, so
            // the result is false and the block is hidden.
            viewersAreOpen && proxyVisible
        }
        miniArtVisibility.observe(activity, Lifecycle.State.STARTED) { visible ->
            binding.helperMiniArtBlockRoot.visibility = when (visible) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
        // View
        binding.helperMiniArtBlockRoot.setContent {
            MiniArtBlockView(
                uiState = updateMiniArtBlockUseCase(),
                onOpenClicked = { activity.lifecycleScope.launch { onOpenClicked() } },
                onPauseClicked = updateMiniArtBlockUseCase::pause,
                onPlayClicked = updateMiniArtBlockUseCase::play,
                onCloseClicked = updateMiniArtBlockUseCase::stop
            )
        }
        // This reads the current value once, during init, so a player that starts later does not
        // start the campaign.
        if (subscribeMiniArtBlockUseCase().value is MiniArtBlock.MiniPlayer) {
            startCampaignUseCase(IxreNiaCampaign.NewSessionWithMiniPlayer())
        }
    }

    /**
     * This is a getter, so each access builds a new lambda, and that lambda reads the block when
     * the click happens rather than when init ran.
     */
    private val onOpenClicked: suspend () -> Unit
        get() = {
            val block = subscribeMiniArtBlockUseCase().value
            when (block) {
                is MiniArtBlock.MiniFb3PdfWebtoonReader -> onOpenBook(block.bookId)

                // Clicking open does nothing while the block is None or a player.
                MiniArtBlock.None,
                is MiniArtBlock.MiniPlayer -> Unit
            }
        }
}
