/*
 * Full-screen dialog that shows progress while a synced text book loads, then hands off to the
 * text reader. newInstance puts the book id and the open source into the arguments. The id becomes
 * the Koin parameter of the view model, and the source goes on to the launcher. init binds the
 * view, collects UI state to drive the progress bar and collects one-shot events, each of which
 * dismisses the dialog. The open-text-book event also launches the reader.
 */
package ru.calvovel.android.book.sync.position.presentation.fragment

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.book.sync.position.R
import ru.calvovel.android.book.sync.position.databinding.LoadSyncedBookFragmentBinding
import ru.calvovel.android.book.sync.position.presentation.viewmodel.LoadSyncedBookEvents
import ru.calvovel.android.book.sync.position.presentation.viewmodel.LoadSyncedBookState
import ru.calvovel.android.book.sync.position.presentation.viewmodel.LoadSyncedBookViewModel
import ru.calvovel.android.book.sync.position.wrapper.TextBookLauncherWrapper
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.mvvm.SingleLiveEvent

class LoadSyncedBookFragment : BaseDialogFragment(), AndroidScopeComponent {
    /**
     * Koin scope tied to this fragment, as AndroidScopeComponent requires.
     */
    override val scope: Scope by fragmentScope()
    private val textBookLauncher by inject<TextBookLauncherWrapper>()

    // The view model receives the id of the book to load from the arguments
    private val viewModel by viewModel<LoadSyncedBookViewModel> {
        parametersOf(requireArguments().getLong(BOOK_FOR_LOAD_ARG_KEY))
    }
    /**
     * Read lazily, so a missing source throws only on first access, which happens only when
     * OpenTextBookEvent arrives.
     */
    private val source: SourceInternal by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable(BOOK_OPEN_FROM_ARG_KEY)
            ?: error("Arg $BOOK_OPEN_FROM_ARG_KEY in ${LoadSyncedBookFragment::class.simpleName} must be not null")
    }
    /**
     * Set in init. The later !! accesses rely on init having run with a non-null view, otherwise
     * they throw NullPointerException.
     */
    private var binding: LoadSyncedBookFragmentBinding? = null

    override fun init(savedInstanceState: Bundle?) {
        binding = view?.let { LoadSyncedBookFragmentBinding.bind(it) }

        viewModel.uiState.observe(
            viewLifecycleOwner, Lifecycle.State.STARTED,
            object : FlowCollector<LoadSyncedBookState> {
                override suspend fun emit(value: LoadSyncedBookState) {
                    when (value) {
                        is LoadSyncedBookState.Data -> {
                            // isStartLoading true makes the bar indeterminate and false makes it
                            // determinate. Other states leave the bar unchanged.
                            binding!!.indicatorLoadSyncedBookProgress.setIndeterminate(value.isStartLoading)
                        }

                        else -> {}
                    }
                }

            }
        )

        viewModel.events.observe(
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            object : FlowCollector<SingleLiveEvent> {
                override suspend fun emit(value: SingleLiveEvent) {
                    when (value) {
                        is LoadSyncedBookEvents.OpenTextBookEvent -> {
                            val bookId = value.bookId
                            // The dialog closes first, then the reader opens with the event's book
                            // id and the source taken from the arguments.
                            dismiss()
                            textBookLauncher.openTextBook(bookId, source)
                        }

                        is LoadSyncedBookEvents.ForceDismiss -> {
                            dismiss()
                        }

                        is LoadSyncedBookEvents.Error -> {
                            // An error closes the dialog the same way ForceDismiss does, and no
                            // message is shown from here.
                            dismiss()
                        }

                        else -> {}
                    }
                }

            }
        )

        // Closes the dialog directly without telling the view model.
        binding!!.buttonLoadSyncedBookHomeUp.setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.load_synced_book_fragment
    }

    override fun getTheme(): Int {
        return R.style.Theme_Litres_FullScreenSyncDialog
    }

    companion object {
        private const val BOOK_FOR_LOAD_ARG_KEY = "book_for_load_arg_key"
        private const val BOOK_OPEN_FROM_ARG_KEY = "book_open_from"

        /**
         * Stores both values under the keys that viewModel and source read back. A fragment built
         * without this has no arguments, so requireArguments throws.
         */
        fun newInstance(bookId: Long, sourceInternal: SourceInternal): BaseDialogFragment {
            return LoadSyncedBookFragment().apply {
                arguments = Bundle().apply {
                    putLong(
                        BOOK_FOR_LOAD_ARG_KEY,
                        bookId
                    )
                    putParcelable(
                        BOOK_OPEN_FROM_ARG_KEY,
                        sourceInternal
                    )
                }
            }
        }
    }
}
