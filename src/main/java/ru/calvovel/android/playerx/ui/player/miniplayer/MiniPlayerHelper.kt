/*
 * Keeps a mini player in a MotionLayout in step with playback. It decides visibility from three
 * flows, copies player UI state into the title, progress, play button and cover views, and routes
 * taps and drags. Each UI state emission is compared with the previous one, so only changed fields
 * touch the views. Touch handling shares startX and startY across down, move and up events to tell
 * a tap, which opens the full player, from a drag. Closing runs a transition to the closed state,
 * and only its completion notifies the view model.
 */
package ru.calvovel.android.playerx.ui.player.miniplayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.commons.image.ImageAnimation
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.extentions.observeHistory
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.playerx.R
import ru.calvovel.android.playerx.databinding.HelperFragmentMiniPlayerBinding
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel
import ru.calvovel.android.playerx.ui.player.compose.model.toPresentationModel
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.UiState
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase
import ru.calvovel.android.proxy.domain.ProxyStateDomain
import kotlin.math.abs

/**
 * Threshold in view-local pixels on each axis: movement above it makes a gesture a drag, and a
 * release within it on both axes counts as a tap.
 */
private const val TOUCH_SWIPE_DIFF = 10F

@OptIn(UnstableApi::class)
internal class MiniPlayerHelper(
    private val activity: AppCompatActivity,
    private val appNavigator: AppNavigator,
    internal val binding: HelperFragmentMiniPlayerBinding,
    private val viewModel: PlayerViewModel,
    private val controlViewModel: PlayerXControlsViewModel,
    private val miniPlayerViewModel: MiniPlayerViewModel,
    private val navBarVisibleFlow: Flow<Boolean>,
    private val getProxyStateFlowUseCase: GetProxyStateFlowUseCase,
) : KoinComponent {
    /**
     * Resolved from Koin on first access, which is the first cover load.
     */
    private val imageManager: ImageManager by inject()

    /**
     * Starts both state observations and installs the click, touch and transition listeners; none
     * of these steps uses another's result.
     */
    fun init() {
        observeMiniPlayerState()
        observePlayerState()
        setupClickListeners()
        resolveClickAndSwipeConflicts()
        setupTransitionListener()
    }

    /**
     * Shown only when the mini player flag is exactly true (null counts as false), the nav bar is
     * visible and no proxy is active. For example, flag true and nav bar visible but proxy active
     * gives hidden; combine emits only once every source has emitted.
     */
    private fun observeMiniPlayerState() {
        miniPlayerViewModel.miniPlayerFlow
            .combine(navBarVisibleFlow) { miniPlayer, navBarVisible ->
                miniPlayer == true && navBarVisible
            }
            .combine(getProxyStateFlowUseCase()) { shouldShowMiniPlayer, proxyState ->
                shouldShowMiniPlayer && proxyState !is ProxyStateDomain.ProxyIsActive
            }.observe(activity, Lifecycle.State.STARTED) { isVisible ->
                binding.root.transitionToState(R.id.start)
                // The reset to the start state just before this means a mini player that was
                // swiped closed comes back expanded the next time it is shown.
                binding.root.isVisible = isVisible
            }
    }

    /**
     * The history carries the previous and current state; previous is null on the first emission,
     * so every helper treats a null previous as changed and fills all views.
     */
    private fun observePlayerState() {
        viewModel
            .uiState
            .observeHistory(
                activity
            ) { history ->
                with(binding) {
                    updateTextViews(history.previous, history.current)
                    updateProgressBar(history.previous, history.current)
                    updateBookCover(history.previous, history.current)

                    val newPlayState = history.current.playingState.toPresentationModel()
                    // The button state is set only when the playing state changes, so repeated
                    // emissions with the same state leave the button untouched.
                    if (history.previous?.playingState != history.current.playingState) {
                        ivButtonPlayPause.setState(newPlayState)
                    }

                    // Reinstalled on every emission so the click handler always uses the play
                    // state captured from the latest emission.
                    ivButtonPlayPause.setOnClickListener {
                        controlViewModel.onPlayClick(newPlayState, PlayerClickSource.Mini)
                        miniPlayerViewModel.trackMiniPlayerButtonPlayPauseClick(
                            newPlayState
                        )
                    }
                }
            }
    }

    /**
     * Skips all work when the content position is unchanged. A missing position becomes 0 and a
     * missing duration 1, so max is never 0; for example, a null position shows progress 0 of max
     * 1.
     */
    private fun updateProgressBar(previous: UiState?, current: UiState) {
        if (previous?.contentPosition == current.contentPosition) {
            return
        }
        val selectedItem =
            current
                .contentPosition
        val positionSec =
            selectedItem?.currentChapterPosition?.positionInSec?.toInt() ?: 0
        val durationSec =
            selectedItem?.currentChapterPosition?.durationInSec?.toInt() ?: 1

        with(binding.progressBar) {
            // Max and progress are written only when they differ from what the bar already holds.
            if (max != durationSec) {
                max = durationSec
            }
            if (progress != positionSec) {
                progress = positionSec
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTextViews(previous: UiState?, current: UiState) {
        // Update book title
        if (previous?.playerTitle?.bookTitle != current.playerTitle?.bookTitle) {
            // A missing title clears the text rather than keeping the old one.
            binding.tvTitle.text = current.playerTitle?.bookTitle ?: ""
        }

        // Update chapter title
        if (previous?.playerTitle?.chapterTitle != current.playerTitle?.chapterTitle) {
            binding.tvRunningChapter.text = current.playerTitle?.chapterTitle ?: ""
            binding.tvRunningChapter.isSelected = true // Enable marquee effect for long titles
        }

        // Update rewind backward value
        if (previous?.rewindBackwardValue != current.rewindBackwardValue) {
            binding.tvSeekValue.text = "${current.rewindBackwardValue}"
        }
    }

    private fun setupClickListeners() {
        binding.btnMiniPlayerClose.setOnClickListener {
            // The close button only starts the animation; the mini player is reported closed when
            // the transition finishes in the listener below.
            binding.helperFragmentMiniPlayerRoot.transitionToState(R.id.closed)
        }

        // Seeks back through the controls view model, then records the rewind click.
        binding.ivButtonPlayFifteenSecBefore.setOnClickListener {
            controlViewModel.onSeekBackIncremental()
            miniPlayerViewModel.trackMiniPlayerButtonRewindClick()
        }
    }

    private fun setupTransitionListener() {
        binding.helperFragmentMiniPlayerRoot.setTransitionListener(object :
            MotionLayout.TransitionListener {
            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {}
            override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {}
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Completions at any state other than closed, such as returning to start, are
                // ignored.
                if (currentId == R.id.closed) {
                    miniPlayerViewModel.closeMiniPlayer()
                }
            }

            override fun onTransitionTrigger(p0: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {}
        })
    }


    /**
     * Touch start coordinates, overwritten on every ACTION_DOWN and read by the move and up
     * branches of the same gesture.
     */
    private var startX = 0F
    private var startY = 0F

    @SuppressLint("ClickableViewAccessibility")
    private fun resolveClickAndSwipeConflicts() {
        binding.miniPlayerContent.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                    // At the start of each gesture, ancestors may intercept again, undoing any
                    // block left by the previous drag.
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_MOVE -> {
                    val diffX = abs(event.x - startX)
                    val diffY = abs(event.y - startY)

                    if (diffX > TOUCH_SWIPE_DIFF || diffY > TOUCH_SWIPE_DIFF) {
                        // Once movement passes the threshold, ancestors stop intercepting the rest
                        // of this gesture.
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    val diffX = abs(event.x - startX)
                    val diffY = abs(event.y - startY)

                    // Example: down at (100, 50) and up at (106, 58) gives diffs 6 and 8, both
                    // within 10, so with the layout at start the player opens and the event is
                    // consumed; an up at (100, 70) gives diff 20 and is not a tap.
                    if (diffX <= TOUCH_SWIPE_DIFF
                        && diffY <= TOUCH_SWIPE_DIFF
                        && binding.helperFragmentMiniPlayerRoot.currentState == R.id.start
                    ) {
                        appNavigator.openPlayer()
                        return@setOnTouchListener true
                    }
                }
            }
            // Returning false for every other case leaves the event to the view's own handling and
            // to its ancestors.
            false
        }
    }

    /**
     * The high-quality cover takes precedence over the book's cover URL. A load starts only when
     * the resolved cover differs from the previous one, and a null new cover leaves the current
     * image as it is.
     */
    private fun updateBookCover(previous: UiState?, current: UiState) {
        val newCoverUrl =
            current.hqCover
                ?: current.bookPlayerX?.book?.coverUrl

        val prevCoverUrl =
            previous?.hqCover
                ?: previous?.bookPlayerX?.book?.coverUrl

        if (newCoverUrl != prevCoverUrl) {
            newCoverUrl?.also { coverUrl ->
                loadBookCover(activity, coverUrl)
            }
        }
    }

    /**
     * No target view is given; the loaded bitmap goes to the listener, which rounds its corners
     * before setting it on the cover view.
     */
    private fun loadBookCover(context: Context, coverUrl: ArtCover) {
        imageManager
            .loadAsync(
                artCover = coverUrl,
                imageView = null,
                context = context
            )
            .localCache(localCache = true)
            .fitCenter()
            .transition(ImageAnimation.CrossFadeAnimation)
            .into(object : ImageLoaderListener {
                override fun onLoadStarted() {
                }

                override fun onResourceReady(resource: Bitmap?) {
                    // A null bitmap is ignored, so the previous cover stays visible; the failure
                    // and clear callbacks also leave the view unchanged.
                    if (null != resource) {
                        val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(
                            context.resources,
                            resource
                        )
                        circularBitmapDrawable.cornerRadius =
                            context.resources.getDimension(ru.calvovel.android.player.shared.R.dimen.mini_player_cover_cornver_radius)
                        binding.ivMiniPlayerCover.setImageDrawable(circularBitmapDrawable)
                    }
                }

                override fun onLoadFailed() {
                }

                override fun onLoadCleared() {
                }

            })
    }
}
