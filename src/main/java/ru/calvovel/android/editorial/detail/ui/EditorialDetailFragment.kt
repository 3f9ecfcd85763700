/*
 * Shows one editorial set, picked by a Long id passed in the arguments, as a list, and turns the
 * view model's state and events into UI. The view model is built with that id and reloads data on
 * every resume and on either retry button. Its uiState stream picks which one of the list,
 * progress bar, network error or server error panel is visible. Its events stream sends book
 * actions to BookViewHolderProvider along with the host activity. The list adapter is built once
 * per fragment instance and is attached to each new view.
 */
package ru.calvovel.android.editorial.detail.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.design.compose.components.GestureOrArtClickHandler
import ru.calvovel.android.editorial.detail.R
import ru.calvovel.android.editorial.detail.databinding.FragmentEditorialDetailBinding

class EditorialDetailFragment : BaseFragment(R.layout.fragment_editorial_detail) {
    companion object {
        /**
         * The id is stored under the key "id", which the viewModel delegate reads back with
         * getLong, so the two keys must match; an instance made without arguments fails in
         * requireArguments.
         */
        fun newInstance(id: Long) = EditorialDetailFragment().apply {
            arguments = bundleOf("id" to id)
        }
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment does not hold views after
     * its view is destroyed.
     */
    private var binding: FragmentEditorialDetailBinding? = null
    private val bookViewHolderProvider: BookViewHolderProvider by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val helper by lazy {
        ReferralHelper()
    }

    /**
     * An internal property gets a module-mangled JVM getter name; this annotation fixes the getter
     * name as getViewModel.
     */
    @get:JvmName("getViewModel")
    internal val viewModel: EditorialDetailViewModel by viewModel {
        // The id reaches the Koin view model definition as its parameter.
        parametersOf(requireArguments().getLong("id"))
    }

    private val imageManager by inject<ImageManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * This is lazy on the fragment, not on the view, so the same adapter is reattached after the
     * view is recreated; the first access comes from onViewCreated, where requireContext is valid.
     * The two click handlers differ only in the integer passed with this fragment.
     */
    private val rvAdapter: CompositeAdapter by lazy {
        EditorialAdapterFactory().createAdapter(
            imageManager,
            EditorialDetailFragmentRvAdapterClosure2x5(
                0,
                viewModel,
                EditorialDetailViewModel::class.java,
                "onLoadMoreClick",
                "onLoadMoreClick()V",
                0
            ),
            EditorialDetailFragmentRvAdapterClosure2x1(
                1,
                viewModel,
                EditorialDetailViewModel::class.java,
                "onLinkClick",
                "onLinkClick(Ljava/lang/String;)V",
                0
            ),
            EditorialDetailFragmentRvAdapterClosure2x4(
                1,
                viewModel,
                EditorialDetailViewModel::class.java,
                "onLinkClick",
                "onLinkClick(Ljava/lang/String;)V",
                0
            ),
            context = requireContext(),
            onArtClick = GestureOrArtClickHandler(this, 3),
            onButtonBuyClick = GestureOrArtClickHandler(this, 2),
            userEventCallback = viewModel.userEventCallback,
        )
    }

    override fun onDestroyView() {
        // The binding is dropped before the superclass tears down the view.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen requests the data again, not only
        // the first time it opens.
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEditorialDetailBinding.bind(view)
        binding?.let { binding ->
            binding.ivBackEditorial.setOnClickListener {
                // The back icon uses the activity's back handling instead of popping the fragment
                // itself.
                requireActivity().onBackPressed()
            }
            // Both error panels have their own retry button, and each one triggers the same
            // reload.
            binding.llEditorialDetailsNetworkError.btnEditorialDetailsRetry.setOnClickListener {
                viewModel.loadData()
            }
            binding.llEditorialDetailsServerError.btnEditorialDetailsRetry.setOnClickListener {
                viewModel.loadData()
            }
            binding.rvEditorialDetail.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = rvAdapter
            }

            // Collection is tied to viewLifecycleOwner with STARTED, so updates are scoped to the
            // current view rather than to the fragment.
            viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
                when (state) {
                    is EditorialState.Detail -> {
                        // Each branch sets all four flags, so exactly one of the list, progress,
                        // server error and network error panels shows; for example, Loading shows
                        // only progressEditorial.
                        binding.rvEditorialDetail.isVisible = true
                        binding.progressEditorial.isVisible = false
                        binding.llEditorialDetailsServerError.llServerErrorContainer.isVisible =
                            false
                        binding.llEditorialDetailsNetworkError.llNetworkErrorContainer.isVisible =
                            false
                        // Items go to the composite adapter built in rvAdapter.
                        rvAdapter.submitList(state.data)

                        // The listener is replaced on every Detail state so that it captures the
                        // latest state.url; before the first Detail arrives, this code sets no
                        // share listener.
                        binding.ivShareEditorial.setOnClickListener {
                            // The keyboard is hidden before the share sheet opens.
                            hideSoftInput()
                            helper.shareUrl(
                                activity = requireActivity(),
                                type = PageType.TYPE_EDITORIAL_SET,
                                link = state.url
                            )
                        }
                    }
                    is EditorialState.Loading -> {
                        binding.rvEditorialDetail.isVisible = false
                        binding.progressEditorial.isVisible = true
                        binding.llEditorialDetailsServerError.llServerErrorContainer.isVisible =
                            false
                        binding.llEditorialDetailsNetworkError.llNetworkErrorContainer.isVisible =
                            false
                    }

                    EditorialState.NoConnectionError -> {
                        binding.rvEditorialDetail.isVisible = false
                        binding.progressEditorial.isVisible = false
                        binding.llEditorialDetailsServerError.llServerErrorContainer.isVisible =
                            false
                        binding.llEditorialDetailsNetworkError.llNetworkErrorContainer.isVisible =
                            true
                    }

                    EditorialState.ServerError -> {
                        binding.rvEditorialDetail.isVisible = false
                        binding.progressEditorial.isVisible = false
                        binding.llEditorialDetailsServerError.llServerErrorContainer.isVisible =
                            true
                        binding.llEditorialDetailsNetworkError.llNetworkErrorContainer.isVisible =
                            false
                    }
                }
            }

            // Each book event runs only while an activity is attached; if activity is null, the
            // event is skipped and not retried.
            viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { event ->
                when (event) {
                    is EditorialDetailEvent.AddBookToArchive -> {
                        activity?.let {
                            // The book is archived with the flag false, using the host activity.
                            bookViewHolderProvider.putToArchive(
                                event.bookId,
                                it,
                                false
                            )
                        }
                    }
                    is EditorialDetailEvent.DeleteBook -> {
                        activity?.let {
                            bookViewHolderProvider.deleteFiles(event.bookInfo, it)
                        }
                    }
                    is EditorialDetailEvent.OpenAudiobook -> {
                        activity?.let {
                            // Playback is tagged with the EditoralSet source and passes on the
                            // event's forFragment and openPlayer choices.
                            bookViewHolderProvider.playBook(
                                context = it,
                                book = event.bookInfo,
                                forFragment = event.forFragment,
                                openPlayerActivity = event.openPlayer,
                                source = SourceInternal.EditoralSet
                            )
                        }
                    }
                    is EditorialDetailEvent.OpenBook -> {
                        activity?.let {
                            // The book is opened by id, with null as the third argument.
                            bookViewHolderProvider.openBook(it, event.bookId, null)
                        }
                    }
                    is EditorialDetailEvent.PauseAudiobook -> {
                        activity?.let {
                            // Pausing goes back to the view model and does not use the activity
                            // itself; the activity check only blocks the call while detached.
                            viewModel.pauseBook(event.bookId)
                        }
                    }
                    is EditorialDetailEvent.ShowToast -> {
                        // The event text is shown as a snackbar.
                        showSnack(event.text)
                    }
                }
            }
        }
    }
}
