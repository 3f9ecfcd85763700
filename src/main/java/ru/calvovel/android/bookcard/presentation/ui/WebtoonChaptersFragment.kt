/*
 * Shows a paged list of webtoon chapters with a sorting label and a read button, and connects them
 * to WebtoonChaptersViewModel. Reaching the end of the list asks for more items, and taps on the
 * sorting label or read button go to the view model. Fragment results for sorting and opening a
 * chapter also become view model calls. UI state and events are collected only while the view
 * lifecycle is at least STARTED. The binding is set in onViewCreated and cleared in onDestroyView,
 * so it is non-null only between them.
 */
package ru.calvovel.android.bookcard.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.FragmentWebtoonChaptersBinding
import ru.calvovel.android.bookcard.presentation.OpenReaderEvent
import ru.calvovel.android.bookcard.presentation.ReadButtonState
import ru.calvovel.android.bookcard.presentation.WebtoonChaptersViewModel
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.views.recycler.listeners.RecyclerEndlessScrollListener
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible

class WebtoonChaptersFragment : BaseFragment(R.layout.fragment_webtoon_chapters) {

    private val viewModel: WebtoonChaptersViewModel by viewModel()
    var binding: FragmentWebtoonChaptersBinding? = null
    /**
     * The adapter belongs to the fragment, not the view, so one instance is reused each time the
     * view is recreated. It is built on first access without locking, which relies on main-thread
     * use.
     */
    private val adapterDelegate = lazy(LazyThreadSafetyMode.NONE) {
        CompositeAdapter.Builder()
            .add(
                PlainBookDelegateAdapter()
            ).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate with the fragment as owner, so the listener outlives view
        // recreation. A result without a parcelable sorting type is ignored.
        childFragmentManager.setFragmentResultListener(
            "SortingTypeOptionsDialogFragment.result",
            this
        ) { _, result: Bundle ->
            result.getParcelable<SortingType>(SortingTypeOptionsDialogFragment.SORTING_TYPE_EXTRA)
                ?.let { viewModel.onSortingTypeChanged(it) }
        }

        // Listens on the activity's fragment manager, so any fragment there can post this key. A
        // missing id reads as 0 because Bundle.getLong defaults to 0L.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "OPEN_WEBTOON_CHAPTER_RESULT_KEY",
            this
        ) { _: String, result: Bundle ->
            val bookId = result.getLong(OpenReaderEvent.WEBTOON_ID)
            val webtoonChapterId = result.getLong(OpenReaderEvent.WEBTOON_CHAPTER_ID)
            viewModel.openWebtoonInReader(bookId, webtoonChapterId)
        }
    }

    override fun onDestroyView() {
        // Detaching the long-lived adapter first stops it from keeping the destroyed RecyclerView
        // alive.
        binding?.rvWebtoonChapters?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(FragmentWebtoonChaptersBinding.bind(view)) {
            binding = this

            rvWebtoonChapters.adapter = adapterDelegate.value
            rvWebtoonChapters.addOnScrollListener(RecyclerEndlessScrollListener {
                viewModel.onLoadMore()
            })

            tvSortingType.setOnClickListener {
                viewModel.onSortingClicked()
            }

            buttonReadChapter.setOnClickListener {
                viewModel.onReadButtonClicked()
            }

            // Collection is tied to viewLifecycleOwner at STARTED, so it runs only while the view
            // and binding exist, which makes the non-null assertion below hold.
            viewModel.uiState.observe(viewLifecycleOwner, state = Lifecycle.State.STARTED) { state ->
                adapterDelegate.value.submitList(state.content.items)
                // Always render into the fragment's current binding
                val currentBinding = binding!!
                currentBinding.tvSortingType.setText(getString(state.sortingType.label))
                when (val readButtonState = state.readButtonState) {
                    ReadButtonState.Invisible -> currentBinding.buttonReadChapter.gone()
                    is ReadButtonState.Ready -> {
                        currentBinding.buttonReadChapter.visible()
                        currentBinding.buttonReadChapter.setTitle(readButtonState.text)
                    }
                }
            }

            // Open-reader events go back to openWebtoonInReader, the same call the activity-level
            // result makes.
            viewModel.events.observe(viewLifecycleOwner, state = Lifecycle.State.STARTED) {
                when (it) {
                    is OpenReaderEvent -> viewModel.openWebtoonInReader(it.bookId, it.webtoonChapterId)
                }
            }
        }
    }

    companion object {
        /**
         * The id is stored as a Long under a fixed string key, so it must be read back with
         * getLong and that exact key.
         */
        fun getArguments(
            webtoonId: Long
        ): Bundle = bundleOf(
            "WebtoonChaptersViewModel.WEBTOON_ID" to webtoonId
        )
    }
}
