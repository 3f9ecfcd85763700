/*
 * Drives a full-screen audiobook player screen. It renders the state of activity-scoped view
 * models into the view binding and forwards user actions to the controls view model. Each observer
 * collects a view-model flow with viewLifecycleOwner and writes only its own widgets; data states
 * also attach the control click listeners. The binding exists only between onViewCreated and
 * onDestroyView. A flag on the shared mini-player view model records whether leaving this screen
 * should bring the mini player back: onStart sets it, closing the player clears it, and
 * onDestroyView reads it.
 */
package ru.calvovel.android.playerx.ui.player

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.media3.common.PlaybackParameters
import java.text.DecimalFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transform
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.models.TotalContentPosition
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.player.shared.utils.formatTime
import ru.calvovel.android.player.shared.utils.getPopupSleepMenu
import ru.calvovel.android.player.shared.utils.loadCover
import ru.calvovel.android.player.shared.utils.showBookmarkDialogSuccess
import ru.calvovel.android.playerx.databinding.FragmentPlayerXBinding
import ru.calvovel.android.playerx.domain.models.MenuConfig
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig
import ru.calvovel.android.playerx.ui.player.miniplayer.MiniPlayerViewModel
import ru.calvovel.android.playerx.ui.player.sync.SyncFragmentHelper
import ru.calvovel.android.playerx.ui.player.sync.viewmodel.PlayerSyncViewModel
import ru.calvovel.android.playerx.R

/**
 * The layout id passed to BaseFragment is inflated by the base class, so onViewCreated only binds
 * to the existing view.
 */
class PlayerXFragment : BaseFragment(R.layout.fragment_player_x) {

    /**
     * Non-null only between onViewCreated and onDestroyView; reading binding outside that window
     * throws from the !! in its getter.
     */
    private var _binding: FragmentPlayerXBinding? = null
    /**
     * Built once per view in initSleepTimerMenu and dropped in onDestroyView so the popup does not
     * outlive the view it is anchored to.
     */
    private var sleepTimerPopupMenu: PopupMenu? = null

    private val binding: FragmentPlayerXBinding get() = _binding!!
    /**
     * These three view models are activity-scoped, so the player state and mini-player flags are
     * shared with the activity and other screens.
     */
    private val viewModel: PlayerXViewModel by activityViewModel()
    internal val controlsViewModel: PlayerXControlsViewModel by activityViewModel()
    private val miniPlayerViewModel: MiniPlayerViewModel by activityViewModel()
    /**
     * The sync view model, unlike the others, is scoped to this fragment and is recreated with it.
     */
    private val syncViewModel: PlayerSyncViewModel by viewModel()

    private val logger: Logger by inject()

    /**
     * The mini player is hidden while the full player is visible, and the flag is armed so that
     * leaving the screen by default shows the mini player again.
     */
    override fun onStart() {
        super.onStart()
        controlsViewModel.setupNavOpenBookButtonAsPlayer()
        miniPlayerViewModel.hideMiniPlayer()
        miniPlayerViewModel.shouldShowMiniPlayerOnStop = true
    }

    /**
     * The mini player reappears only if the flag is still set and there is mini-player content.
     * closePlayerClick clears the flag, so an explicit close leaves it hidden.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        sleepTimerPopupMenu = null
        _binding = null
        if (miniPlayerViewModel.shouldShowMiniPlayerOnStop
            && miniPlayerViewModel.miniPlayerFlow.value != null) {

            miniPlayerViewModel.showMiniPlayer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before anything below runs, because every init and observe
        // helper reads binding.
        _binding = FragmentPlayerXBinding.bind(view)

        initObservables()
        initSleepTimerMenu()
        initToolbar()
        viewModel.openOnBoardingIfNeed()

        // The helper receives this fragment, the fragment-scoped sync view model and a closure
        // holding the binding, and init() wires up the sync block.
        SyncFragmentHelper(this, syncViewModel, PlayerXFragmentOnViewCreatedClosure(binding)).init()
    }

    private fun initObservables() {
        observeState()
        observeIsFragment()
        observePriceConfig()
        observeBookCover()
        observeContentPosition()
        observePlaybackConfig()
        observeSleepTimerCountdown()
        observeMenuConfig()
        observeBookmarks()
        observeTitle()
        observeLastChapter()
    }

    /**
     * DataState fills the screen and rechecks sync UI availability, and EmptyState resets
     * everything to placeholders. InitialState changes nothing, so the layout's initial look stays
     * until real data arrives.
     */
    private fun observeState() {
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is PlayerXViewModelState.DataState -> {
                    processState(it)
                    syncViewModel.checkUiAvailability()
                }
                is PlayerXViewModelState.EmptyState -> processEmptyState()
                is PlayerXViewModelState.InitialState -> Unit
            }
        }
    }

    private fun observeTitle() {
        viewModel.playerTitleFlow.observe(viewLifecycleOwner) {
            // A null title is skipped, so the previously shown chapter title and description stay
            // in place.
            it ?: return@observe

            binding.chapterTitle.text = it.chapterTitle
            binding.bookImage.contentDescription = getString(
                R.string.player_book_and_chapter_content_description
            ).format(
                it.bookTitle,
                it.chapterTitle
            )
        }
    }

    /**
     * About-book and share are always shown. For fragment books the shelf and archive items are
     * hidden; for other books they depend on the menu config.
     */
    private fun initMenu(menuConfig: MenuConfig) {
        enableMenuItem(R.id.action_about_book, null, ::aboutBookClick)
        enableMenuItem(R.id.action_share, null, ::shareClick)

        if (menuConfig.isFragment) {
            disableShelvesMenu()
            disableArchiveMenu()
        } else {
            configArchiveAction(menuConfig)
            configShelvesMenu(menuConfig)
        }
    }

    /**
     * Walks every item of the inflated toolbar menu by index and hides it. This is used for the
     * empty state and when the menu config is null.
     */
    private fun disableAllMenuItems() {
        binding.toolbar.menu?.let { menu ->
            (0 until menu.size()).forEach {
                disableMenuItem(menu.getItem(it).itemId)
            }
        }
    }

    private fun disableShelvesMenu() {
        disableMenuItem(R.id.menu_item_remove_from_all_lists)
        disableMenuItem(R.id.menu_item_to_list)
    }

    private fun disableArchiveMenu() {
        disableMenuItem(R.id.menu_item_from_archive)
        disableMenuItem(R.id.menu_item_to_archive)
    }

    private fun disableMenuItem(itemId: Int) {
        binding.toolbar.menu?.let { menu ->
            val menuItem = menu.findItem(itemId)
            // Items are hidden rather than greyed out, so a "disabled" action disappears from the
            // menu.
            menuItem.isVisible = false
        }
    }

    /**
     * A null title keeps the title already on the item. The View.OnClickListener is called with a
     * null view, which works because every click handler here ignores its view parameter.
     * Returning true marks the click as handled.
     */
    private fun enableMenuItem(itemId: Int, title: String?, clickListener: View.OnClickListener) {
        binding.toolbar.menu?.let { menu ->
            val menuItem = menu.findItem(itemId)

            title?.let {
                menuItem.title = title
            }
            menuItem.setOnMenuItemClickListener {
                clickListener.onClick(null)
                true
            }
            menuItem.isVisible = true
        }
    }

    private fun initSleepTimerMenu() {
        // The popup is anchored to the sleep-timer button. It takes the logger and three closures
        // over the controls view model that receive the menu's callbacks.
        sleepTimerPopupMenu = requireContext().getPopupSleepMenu(
            binding.sleepPlayerControl,
            logger,
            PlayerXFragmentInitSleepTimerMenuClosure(controlsViewModel),
            PlayerXFragmentInitSleepTimerMenuClosure2(controlsViewModel),
            PlayerXFragmentInitSleepTimerMenuClosure3(controlsViewModel)
        )
    }

    private fun initToolbar() {
        binding.apply {
            // The close icon stops the timer and suppresses the mini player, while the roll-up
            // area only navigates back and lets the mini player return.
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_close_player)
                layoutHidePlayer.setOnClickListener {
                    rollUpClick(it)
                }
                setNavigationOnClickListener {
                    closePlayerClick(it)
                }
                // Menu items exist only after this inflation; until then toolbar.menu holds no
                // player items.
                inflateMenu(R.menu.menu_player)
            }
        }
    }

    private fun addBookmarkClick(@Suppress("UNUSED_PARAMETER") view: View) {
        handleAddBookmarkAction()
    }

    /**
     * The flag is cleared before navigating back so that onDestroyView does not show the mini
     * player for a player that was closed.
     */
    private fun closePlayerClick(@Suppress("UNUSED_PARAMETER") view: View) {
        controlsViewModel.stopTimer()
        miniPlayerViewModel.let {
            it.shouldShowMiniPlayerOnStop = false
            it.closeMiniPlayer()
        }
        navigationBack()
    }

    // Maps each data state to a part of it and emits only when that part changes.
    private inline fun <T, R> Flow<T>.transformPartState(
        crossinline function: suspend (PlayerXViewModelState.DataState) -> R
    ): Flow<R> =
        filterIsInstance(PlayerXViewModelState.DataState::class)
            .transform { emit(function(it)) }
            .distinctUntilChanged()

    /**
     * The cover URL and book are compared as a pair, so the cover is reloaded only when either one
     * changes, not on every data state.
     */
    private fun observeBookCover() {
        viewModel.uiState
            .transformPartState { it.bookPlayerX.coverUrl to it.bookPlayerX.book }
            .observe(viewLifecycleOwner) { (coverUrl, book) ->
                loadBookImage(coverUrl, book)
            }
    }

    private fun observeBookmarks() {
        viewModel.userBookmarksFlow.observe(viewLifecycleOwner) {
            // Only the second element of each bookmark pair is used, as the marker positions drawn
            // on the seek bar.
            binding.seekBar.setBookmarks(it.map { bookmark -> bookmark.second })
        }
    }

    private fun observeContentPosition() {
        // A null position means nothing is loaded, so the seek bar is zeroed instead of showing
        // stale progress.
        viewModel.contentPositionFlow.observe(viewLifecycleOwner) {
            if (it == null) {
                clearSeekBar()
            } else {
                updateProgress(it)
                updateBookmarkView(it)
            }
        }
    }

    /**
     * Reads the bookmarks flow's current value instead of subscribing. The position counts as
     * bookmarked when any bookmark's second value equals the current chapter position in whole
     * seconds. For example, a bookmark at 125 highlights the icon at position 125 but not at 126.
     */
    private fun updateBookmarkView(contentPosition: TotalContentPosition) {
        val bookmarks = viewModel.userBookmarksFlow.value
        val bookmarked =
            bookmarks.any { it.second.toLong() == contentPosition.currentChapterPosition.positionInSec }

        val drawableId = if (bookmarked) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark
        binding.addBookmarkAction.background = ContextCompat.getDrawable(requireContext(), drawableId)
    }

    /**
     * For fragment books the chapter skip buttons are disabled; distinctUntilChanged in
     * transformPartState avoids resetting them on unrelated state updates.
     */
    private fun observeIsFragment() {
        viewModel.uiState
            .transformPartState { it.bookPlayerX.isFragment() }
            .observe(viewLifecycleOwner) {
                setEnableSkipButtons(!it)
            }
    }

    private fun observePriceConfig() {
        viewModel.uiState
            .transformPartState { it.priceButtonConfig }
            .observe(viewLifecycleOwner) {
                handlePriceButtonConfig(it)
            }
    }

    private fun observePlaybackConfig() {
        // A change in playing state also triggers a recheck of sync UI availability, alongside
        // updating the play/pause icon.
        viewModel.playingStateFlow.observe(viewLifecycleOwner) {
            binding.playPausePlayerControl.setState(it)
            syncViewModel.checkUiAvailability()
        }

        viewModel.playerBufferedPosition.observe(viewLifecycleOwner) {
            // The buffered position is written straight into secondaryProgress, in the same units
            // as the seek bar's max.
            binding.seekBar.secondaryProgress = it
        }

        viewModel.playerPlaybackParametersFlow.observe(viewLifecycleOwner) {
            setupSpeedText(it)
        }
    }

    private fun observeSleepTimerCountdown() {
        // A null countdown means no timer is running and restores the button's default label.
        viewModel.playerSleepTimerFlow.observe(viewLifecycleOwner) {
            if (it == null) {
                hideSleepTime()
            } else {
                showSleepTime(it)
            }
        }
    }

    private fun observeMenuConfig() {
        viewModel.menuConfigFlow.observe(viewLifecycleOwner) {
            if (it != null) {
                initMenu(it)
            } else {
                disableAllMenuItems()
            }
        }
    }

    private fun observeLastChapter() {
        // The collector is built once per view and holds the binding and fragment; each emission
        // of the last-chapter flow is handed to it.
        val lastChapterCollector = PlayerXFragmentObserveLastChapterClosure1x1(binding, this)
        viewModel.playerLastChapterFlow.observe(viewLifecycleOwner) {
            lastChapterCollector.emit(it)
        }
    }

    private fun handlePriceButtonConfig(config: PriceButtonConfig?) {
        // Visibility is set first, so a null config only hides the button; a non-null config also
        // sets its text and tint from the config.
        binding.buyButton.isVisible = config != null
        config?.run {
            binding.buyButton.text = priceBuilder.build(requireContext())
            binding.buyButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), buttonBackground)
        }
    }

    /**
     * Runs on every DataState. It hides the loader, hides the bookmark action for fragment books,
     * and reattaches all control listeners so the buy listener captures the latest state.
     */
    private fun processState(dataState: PlayerXViewModelState.DataState) {
        binding.loadBookProgress.visibility = View.GONE
        binding.addBookmarkAction.visibility =
            if (dataState.bookPlayerX.isFragment()) View.GONE else View.VISIBLE

        setInteractionsWithControls(dataState)
    }

    /**
     * Returns the screen to its placeholder look. One color drawable is shared by both the sharp
     * and blurred cover views. Both time texts are reset to a formatted zero, and all skip buttons
     * and menu items are turned off.
     */
    private fun processEmptyState() {
        binding.apply {
            loadBookProgress.visibility = View.VISIBLE
            buyButton.isVisible = false
            addBookmarkAction.isVisible = false
            syncWithTextBookBlock.root.visibility = View.GONE
            chapterTitle.setOnClickListener(null)
            chapterTitle.text = ""
            currentTotalTimeText.visibility = View.GONE
            durationTotalTimeText.visibility = View.GONE
            bookTotalProgress.isVisible = false
            ColorDrawable(requireContext().getColor(R.color.book_card_view_placeholder)).also {
                bookImage.setImageDrawable(it)
                bookImageBlurred.setImageDrawable(it)
            }
            currentTimeText.text = 0L.formatTime()
            currentTotalTimeText.text = 0L.formatTime()
        }
        clearSeekBar()
        setEnableSkipButtons(false)
        disableAllMenuItems()
    }

    /**
     * Both the state's cover URL and the book's own cover path are passed, along with the book's
     * cover dimensions, and loadCover decides how to fill both image views and the app bar.
     */
    private fun loadBookImage(coverUrl: String?, book: DetailedBookDomain) {
        val path = book.coverUrl
        binding.run {
            loadCover(
                coverUrl,
                path,
                bookImage,
                bookImageBlurred,
                appBar,
                book.coverWidth,
                book.coverHeight
            )
        }
    }

    private fun updateProgress(totalPosition: TotalContentPosition) {
        val chapterProgress = totalPosition.currentChapterPosition
        // max is set before progress because a SeekBar clamps progress to the current max. With an
        // old max of 100, a new chapter of 3600 seconds at position 1500 would otherwise be
        // clamped to 100.
        binding.seekBar.apply {
            max = chapterProgress.durationInSec.toInt()
            setFullTime(chapterProgress.durationInSec)
            progress = chapterProgress.positionInSec.toInt()
        }

        val chapterProgressString = chapterProgress.positionInSec.formatTime()
        binding.currentTimeText.text = chapterProgressString

        // The remaining chapter time is shown with a leading minus sign, and the same formatted
        // strings feed the accessibility descriptions.
        val timeLeft = chapterProgress.timeLeftInSec.formatTime()
        binding.durationTimeText.text = String.format(MINUS_TIME_PLACEHOLDER, timeLeft)
        binding.currentTimeText.contentDescription = getString(
            R.string.chapter_progress_content_description
        ).format(
            chapterProgressString
        )
        binding.durationTimeText.contentDescription = getString(
            R.string.chapter_left_content_description
        ).format(
            timeLeft
        )

        updateTotalProgress(totalPosition.totalProgressInSec, totalPosition.totalDurationInSec)
    }

    /**
     * Time left is derived as duration minus progress; for example, 3600 and 1200 give 2400
     * seconds, shown with the minus prefix. Both total texts are made visible again here after the
     * empty state hid them.
     */
    private fun updateTotalProgress(totalProgressInSec: Long, totalDurationInSec: Long) {
        binding.apply {
            val progressString = totalProgressInSec.formatTime()
            currentTotalTimeText.visibility = View.VISIBLE
            currentTotalTimeText.text = progressString
            val timeLeft = (totalDurationInSec - totalProgressInSec).formatTime()

            durationTotalTimeText.visibility = View.VISIBLE
            durationTotalTimeText.text = String.format(MINUS_TIME_PLACEHOLDER, timeLeft)
            currentTotalTimeText.contentDescription = getString(
                R.string.book_progress_content_description
            ).format(
                progressString,
            )
            durationTotalTimeText.contentDescription = getString(
                R.string.book_time_left_content_descriprion
            ).format(
                timeLeft
            )
        }
    }

    /**
     * Zeroes the full time, max, progress and buffered progress so no stale chapter data stays on
     * the bar.
     */
    private fun clearSeekBar() {
        binding.apply {
            seekBar.setFullTime(0f)
            seekBar.max = 0
            seekBar.progress = 0
            seekBar.secondaryProgress = 0
        }
    }

    /**
     * Enabling tints both buttons from the theme attribute and attaches the chapter-seek
     * listeners. Disabling applies the disabled color and removes the listeners as well as
     * disabling the views.
     */
    private fun setEnableSkipButtons(enable: Boolean) {
        binding.apply {
            if (enable) {
                val color = requireContext().resolveColorInt(R.attr.colorContentGray2)
                nextPlayerControl.setColorFilter(color)
                prevPlayerControl.setColorFilter(color)
                nextPlayerControl.isEnabled = true
                prevPlayerControl.isEnabled = true

                prevPlayerControl.setOnClickListener { seekPrevChapterClick(it) }
                nextPlayerControl.setOnClickListener { seekNextChapterClick(it) }
            } else {
                val color = requireContext().getColor(R.color.player_control_color_disabled)
                nextPlayerControl.setColorFilter(color)
                prevPlayerControl.setColorFilter(color)
                nextPlayerControl.isEnabled = false
                prevPlayerControl.isEnabled = false

                prevPlayerControl.setOnClickListener(null)
                nextPlayerControl.setOnClickListener(null)
            }
        }
    }

    private fun setInteractionsWithControls(dataState: PlayerXViewModelState.DataState) {
        binding.apply {
            next30secPlayerControl.setOnClickListener { seekForwardClick(it) }
            prev30secPlayerControl.setOnClickListener { seekBackClick(it) }
            playPausePlayerControl.setOnClickListener { playClick(it) }
            // Seeking is sent only when the user releases the thumb, with the final progress in
            // seconds, so dragging does not issue a seek for every progress change.
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) = Unit

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    controlsViewModel.onSeekTo(seekBar.progress)
                }
            })
            speedPlayerControl.setOnClickListener { openPlaybackSpeedDialogClick(it) }
            sleepPlayerControl.setOnClickListener { showSleepTimerMenuClick(it) }
            addBookmarkAction.setOnClickListener { addBookmarkClick(it) }
            chapterTitle.setOnClickListener { chapterClick(it) }
            // The price button config is captured from this dataState; it is refreshed because
            // processState reattaches the listener on every data state.
            buyButton.setOnClickListener {
                controlsViewModel.onBuyClick(dataState.priceButtonConfig?.actionType)
            }
        }
    }

    /**
     * A null parameter falls back to speed 1. The resource string serves as the DecimalFormat
     * pattern applied to the speed value.
     */
    private fun setupSpeedText(param: PlaybackParameters?) {
        val formattedSpeedText =
            DecimalFormat(getString(R.string.player_view_speed_button_text))
                .format((param?.speed ?: 1).toDouble())
        binding.speedPlayerControl.text = formattedSpeedText
    }

    private fun hideSleepTime() {
        // With no timer running, the button shows the sleep-timer dialog title instead of a
        // countdown.
        binding.sleepPlayerControl.text = getString(R.string.player_view_choose_sleep_timer_dialog_title)
    }

    private fun showSleepTime(time: Long) {
        // formatElapsedTime takes seconds; for example, 125 is shown as "02:05".
        val sleepTimeText = DateUtils.formatElapsedTime(time)
        binding.sleepPlayerControl.text = sleepTimeText
    }

    private fun seekForwardClick(@Suppress("UNUSED_PARAMETER") view: View) {
        controlsViewModel.onSeekForwardIncremental()
    }

    private fun seekPrevChapterClick(@Suppress("UNUSED_PARAMETER") view: View) {
        controlsViewModel.onSeekPrevChapter()
    }

    private fun seekBackClick(view: View) {
        controlsViewModel.onSeekBackIncremental()
    }

    /**
     * The current playing state is passed along so the controls view model can decide whether the
     * click plays or pauses; the source is tagged as the main player.
     */
    private fun playClick(@Suppress("UNUSED_PARAMETER") view: View) {
        controlsViewModel.onPlayClick(
            viewModel.playingStateFlow.value,
            PlayerClickSource.Main
        )
    }

    private fun showSleepTimerMenuClick(@Suppress("UNUSED_PARAMETER") view: View) {
        sleepTimerPopupMenu?.show()
    }

    private fun openPlaybackSpeedDialogClick(@Suppress("UNUSED_PARAMETER") view: View) {
        controlsViewModel.onOpenPlaybackSpeedDialogClick()
    }

    private fun seekNextChapterClick(@Suppress("UNUSED_PARAMETER") view: View) {
        controlsViewModel.onSeekNextChapter()
    }

    private fun chapterClick(@Suppress("UNUSED_PARAMETER") view: View) {
        controlsViewModel.onChapterClick()
    }

    private fun removeFromAllListsClick(@Suppress("UNUSED_PARAMETER") view: View) {
        controlsViewModel.onRemoveBookFromAllListClick()
    }

    private fun restoreFromArchiveClick(@Suppress("UNUSED_PARAMETER") view: View) {
        controlsViewModel.onRestoreFromArchiveClick()
    }

    private fun shareClick(@Suppress("UNUSED_PARAMETER") view: View) {
        controlsViewModel.onShareClick(activity)
    }

    /**
     * The mini-player flag is left set, so after navigating back onDestroyView shows the mini
     * player again.
     */
    private fun rollUpClick(@Suppress("UNUSED_PARAMETER") view: View) {
        miniPlayerViewModel.trackMiniPlayerRollUpClick()
        navigationBack()
    }

    private fun aboutBookClick(@Suppress("UNUSED_PARAMETER") view: View) {
        controlsViewModel.onAboutBookClick()
    }

    private fun addToListClick(@Suppress("UNUSED_PARAMETER") view: View) {
        controlsViewModel.onAddToListClick()
    }

    private fun putToArchiveClick(@Suppress("UNUSED_PARAMETER") view: View) {
        controlsViewModel.onPutToArchiveClick()
    }

    private fun handleAddBookmarkAction() {
        // The callback receives a Boolean; true shows success in the dialog and sets the selected
        // bookmark icon, while false restores the plain icon.
        controlsViewModel.onBookmarkClick {
            showBookmarkDialogSuccess(binding.addBookmarkAction, it)
            val drawableId = if (it) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark
            binding.addBookmarkAction.background = ContextCompat.getDrawable(requireContext(), drawableId)
        }
    }

    /**
     * "Remove from all lists" is shown only for a book that is not archived and is on at least one
     * shelf. Its title carries the shelf count, for example "...(3)" for three shelves. "Add to
     * list" is always shown for non-fragment books.
     */
    private fun configShelvesMenu(menuConfig: MenuConfig) {
        if (!menuConfig.isInArchive && menuConfig.shelvesList.isNotEmpty()) {
            val shelvesSize = menuConfig.shelvesList.size
            val menuItemTitle = "${getString(R.string.delete_from_all_lists_action)}($shelvesSize)"
            enableMenuItem(
                R.id.menu_item_remove_from_all_lists,
                menuItemTitle,
                this::removeFromAllListsClick
            )
        } else {
            disableMenuItem(R.id.menu_item_remove_from_all_lists)
        }
        enableMenuItem(R.id.menu_item_to_list, null, ::addToListClick)
    }

    /**
     * A book available for the collection that is neither owned nor free gets no archive items at
     * all. Otherwise exactly one of "to archive" or "from archive" is shown, depending on whether
     * the book is already archived.
     */
    private fun configArchiveAction(menuConfig: MenuConfig) {
        with(menuConfig) {
            when {
                menuConfig.book.isBookAvailableForFourBookCollection
                        && !menuConfig.book.isMine
                        && !menuConfig.book.isFree -> {
                    disableArchiveMenu()
                }
                !menuConfig.isInArchive -> {
                    enableMenuItem(R.id.menu_item_to_archive, null, ::putToArchiveClick)
                    disableMenuItem(R.id.menu_item_from_archive)
                }
                else -> {
                    enableMenuItem(R.id.menu_item_from_archive, null, ::restoreFromArchiveClick)
                    disableMenuItem(R.id.menu_item_to_archive)
                }
            }
        }
    }

    companion object {
        /**
         * The placeholder uses the Unicode minus sign rather than a hyphen, and %s receives the
         * already formatted time.
         */
        private const val MINUS_TIME_PLACEHOLDER = "\u2212%s"
    }
}
