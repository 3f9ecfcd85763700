/*
 * Shows the chapter list of one book whose id travels in the fragment arguments to the injected
 * ChaptersFragmentViewModel. onViewCreated binds the view, attaches the CompositeAdapter and
 * observes uiState. Each state goes to showLoading, showError or showContent, and each of these
 * leaves exactly one of the list, error and loading views visible. A separate
 * scrollToPlayingChapter stream scrolls the list through a posted ScrollToPositionRunnable. Every
 * UI method reads the nullable binding field, which is set in onViewCreated and cleared in
 * onDestroyView.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.chapterlist.R
import ru.calvovel.android.chapterlist.databinding.FragmentChaptersBinding
import ru.calvovel.android.chapterlist.domain.models.Chapter
import ru.calvovel.android.chapterlist.ui.chapter.items.ChapterAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.strings.R as StringsR

class PlayerXChaptersFragment: BaseFragment(R.layout.fragment_chapters) {
    companion object {
        /**
         * Key for the book id, stored as a Long; if the arguments exist but lack this key, getLong
         * returns 0.
         */
        const val ARG_BOOK_ID: String = "ARG_BOOK_ID"

        fun getArguments(bookId: Long): Bundle = bundleOf(ARG_BOOK_ID to bookId)

        /**
         * Use this to create the fragment, because the view model reads the book id from the
         * arguments when it is first accessed.
         */
        fun newInstance(bookId: Long): PlayerXChaptersFragment = PlayerXChaptersFragment().apply { arguments = getArguments(bookId) }
    }

    /**
     * Internal so ScrollToPositionRunnable can read it, and null outside the view's lifetime,
     * which is why the runnable uses safe calls.
     */
    internal var binding: FragmentChaptersBinding? = null


    /**
     * Resolved lazily, so requireArguments runs on first access and throws if the fragment was
     * built without arguments.
     */
    val viewModel: ChaptersFragmentViewModel by inject {
        parametersOf(requireArguments().getLong(ARG_BOOK_ID))
    }
    private val draftRebrandingUseCase: IsDraftRebrandingEnabledUseCase by inject()
    /**
     * Built once per fragment instance, so after view recreation the same adapter is attached to
     * the new RecyclerView. NONE skips locking, so the first read must come from a single thread.
     * The two callbacks forward the tapped Chapter to onChapterClick and onActionClick.
     */
    private val compositeAdapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        initAdapter(
            chapterClickAction = PlayerXChaptersFragmentCompositeAdapterClosure2x1(
                1,
                viewModel,
                ChaptersFragmentViewModel::class.java,
                "onChapterClick",
                "onChapterClick(Lru/calvovel/android/chapterlist/domain/models/Chapter;)V",
                0
            ),
            actionButtonClickAction = PlayerXChaptersFragmentCompositeAdapterClosure2x2(
                1,
                viewModel,
                ChaptersFragmentViewModel::class.java,
                "onActionClick",
                "onActionClick(Lru/calvovel/android/chapterlist/domain/models/Chapter;)V",
                0
            ),
        )
    }

    /**
     * Cleared in onDestroyView, so the binding does not hold on to the old view while the
     * fragment stays alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val newBinding = FragmentChaptersBinding.bind(view)
        // Stored before the observers below are registered, because the show methods dereference
        // binding with !!.
        binding = newBinding
        with(newBinding) {
            recyclerView.adapter = compositeAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            )
            // The link text is chosen once per view creation from the use case result.
            infoAboutDraft.tvMoreAboutDraft.setText(
                if (draftRebrandingUseCase()) StringsR.string.ongoing_book_more_about_ongoing
                else StringsR.string.draft_bookcard_more_about_draft
            )
        }

        // For example, a LoadedDataState hands its UiChapterData to showContent.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ChaptersUIState.LoadingState -> showLoading()
                is ChaptersUIState.ErrorState -> showError()
                is ChaptersUIState.LoadedDataState -> showContent(state.data)
            }
        }
        viewModel.scrollToPlayingChapter.observe(viewLifecycleOwner) { index ->
            scrollToPlayingChapter(index)
        }
    }

    /**
     * Returns a CompositeAdapter holding a single ChapterAdapter that receives both callbacks.
     */
    private fun initAdapter(
        chapterClickAction: (chapter: Chapter) -> Unit,
        actionButtonClickAction: (chapter: Chapter) -> Unit,
    ): CompositeAdapter {
        return CompositeAdapter.Builder()
            .add(ChapterAdapter(
                onClickItem = chapterClickAction,
                onClickAction = actionButtonClickAction
            ))
            .build()
    }

    fun scrollToPlayingChapter(playingChapterIndex: Int) {
        // -1 means there is no playing chapter to scroll to
        if (playingChapterIndex == -1) return
        // Posting defers the scroll until the RecyclerView has handled its queued work, such as
        // laying out a freshly submitted list.
        binding!!.recyclerView.post(ScrollToPositionRunnable(fragment = this, position = playingChapterIndex))
    }

    /**
     * Needs a live view, since binding!! throws after onDestroyView.
     */
    fun showContent(data: UiChapterData) {
        with(binding!!) {
            recyclerView.isVisible = true
            noConnectionChapters.root.isVisible = false
            loadingChapters.root.isVisible = false
            compositeAdapter.submitList(data.list)
            // For example, an audio book that is not a draft hides the block, and its texts and
            // listener are left unchanged.
            infoAboutDraft.root.isVisible = data.book.isAudio && data.book.isDraft
            if (infoAboutDraft.root.isVisible) {
                with(this@PlayerXChaptersFragment.binding!!.infoAboutDraft) {
                    tvDraftBookcardDescription.setText(StringsR.string.draft_audio_bookcard_description)
                    tvDraftInfo.setText(data.draftInfo)
                    // Rebound on every content state so the click uses the latest book.
                    tvMoreAboutDraft.setOnClickListener {
                        viewModel.onDraftClick(data.book)
                    }
                }
            }
        }
    }

    fun showError() {
        with(binding!!.noConnectionChapters) {
            messageView.setText(StringsR.string.book_list_error_cant_load_data)
            // The retry listener is set again each time the error is shown.
            errorRetryBtn.setOnClickListener { viewModel.loadChapters() }
        }
        binding!!.recyclerView.isVisible = false
        binding!!.noConnectionChapters.root.isVisible = true
        binding!!.loadingChapters.root.isVisible = false
        binding!!.infoAboutDraft.root.isVisible = false
    }

    fun showLoading() {
        binding!!.recyclerView.isVisible = false
        binding!!.noConnectionChapters.root.isVisible = false
        binding!!.loadingChapters.root.isVisible = true
        binding!!.infoAboutDraft.root.isVisible = false
    }
}
