/*
 * Shows a Material bottom sheet with a list of book options and turns the states from its view
 * model into fragment results for the caller. newInstance packs the book and screen details into
 * arguments, and that Bundle is passed to the view model through Koin's parametersOf. The same
 * view model also handles taps from the list delegates, so user actions go into it and come back
 * as uiState. List states refill the adapter, Finish states post a result and then close the
 * sheet, and analytic states post a result while the sheet stays open.
 */
package ru.calvovel.android.book.options.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.book.options.databinding.FragmentBookOptionsDialogBinding
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.extentions.putEnum
import ru.calvovel.android.design.R
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.tiles.domain.BookOptionsModel
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

class BookOptionsDialogFragment : BottomSheetDialogFragment(), AndroidScopeComponent {

    /**
     * Set only between onCreateView and onDestroyView, so each binding!! below assumes it runs
     * while the view exists; clearing it keeps the fragment from holding a destroyed view tree.
     */
    private var binding: FragmentBookOptionsDialogBinding? = null
    override val scope: Scope by fragmentScope()

    /**
     * The whole arguments Bundle from newInstance is the view model's only parameter.
     */
    private val viewModel: BookOptionsViewModel by viewModel { parametersOf(arguments) }

    private val imageManager: ImageManager by inject()

    override fun getTheme(): Int = R.style.Theme_Litres_BottomSheetDialogStyle

    /**
     * The cast relies on the BottomSheetDialogFragment superclass creating a BottomSheetDialog;
     * setting STATE_EXPANDED opens the sheet fully instead of at its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater passed here comes from onGetLayoutInflater, so the layout picks up the book
        // options theme.
        binding = FragmentBookOptionsDialogBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Wraps the activity in the book options theme and clones the inflater with that context, so
     * views built through it resolve attributes from this theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Without an activity the default inflater is used unthemed
        return activity?.let {
            inflater.cloneInContext(
                ContextThemeWrapper(
                    it,
                    ru.calvovel.android.book.options.R.style.Theme_Litres_BookOptions_Theme
                )
            )
        } ?: inflater
    }

    /**
     * Built lazily on first use in onViewCreated, after Koin can resolve imageManager and the view
     * model. It is a fragment field, so it outlives view recreation and is attached again to each
     * new RecyclerView.
     */
    private val adapter by lazy {
        CompositeAdapter(
            BookItemsCompositeDelegateConfig(
                imageManager = imageManager,
                actions = viewModel
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyEinkBackground()

        binding!!.recyclerViewBookOptions.adapter = adapter
        binding!!.imageViewCloseBookOptions.setOnClickListener { dismiss() }
        // Collection is tied to the view lifecycle and runs only while it is at least STARTED, so
        // results are never posted without a view.
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
            when (state) {
                is BookOptionsState.EmptyList -> {
                    adapter.submitList(state.list)
                }

                is BookOptionsState.LoadedList -> {
                    adapter.submitList(state.list)
                }

                is BookOptionsState.Finish -> {
                    when (state) {
                        is BookOptionsState.ActionFinishState -> {
                            // The key tells apart listeners on different screens. For example,
                            // SEARCH_MY_BOOKS gives the search key, and any screen without its own
                            // branch, slider screens included, falls through to the generic key.
                            val finishKey = when (state.tilesActionScreen) {
                                TilesActionScreen.MY_BOOKS_MAIN_SCREEN_READ_AND_LISTEN -> "KEY_READ_AND_LISTEN_ACTION_TYPE_RESULT"
                                TilesActionScreen.SEARCH_MY_BOOKS -> "KEY_SEARCH_MY_BOOKS_TILES_ACTION_TYPE_RESULT"
                                else -> "KEY_TILES_ACTION_TYPE_RESULT"
                            }
                            // Slider screens get no result
                            if (state.tilesActionScreen != TilesActionScreen.MAIN_SCREEN_SLIDER &&
                                state.tilesActionScreen != TilesActionScreen.MAIN_RECOMMENDATIONS_SLIDER
                            ) {
                                // The receiver gets the action type, the book id and the list
                                // position, so it can update that exact tile.
                                setFragmentResult(
                                    finishKey,
                                    bundleOf(
                                        "KEY_RESULT_BOOK_OPTIONS_PARAMS" to BookOptionsModel(
                                            tilesActionType = state.tilesActionType,
                                            bookId = state.bookId,
                                            position = state.position,
                                        )
                                    )
                                )
                            }
                        }

                        is BookOptionsState.DialogFragmentFinishState -> {
                            // Reports a finished delete, keyed by screen in the same way as the
                            // action results.
                            when (state.tilesActionScreen) {
                                TilesActionScreen.MY_BOOKS_MAIN_SCREEN_READ_AND_LISTEN -> {
                                    setFragmentResult(
                                        "KEY_DIALOG_DELETE_RESULT_FROM_RL",
                                        bundleOf("KEY_RESULT_BOOK_ID" to state.bookId)
                                    )
                                }

                                else -> {
                                    setFragmentResult(
                                        "KEY_DIALOG_DELETE_RESULT",
                                        bundleOf("KEY_RESULT_BOOK_ID" to state.bookId)
                                    )
                                }
                            }
                        }

                        // Posts nothing, so this state only closes the sheet.
                        BookOptionsState.EmptyFinishState -> Unit
                    }
                    // Runs after every Finish subtype, so each one closes the dialog whether or
                    // not a result was posted.
                    dismiss()
                }

                is BookOptionsState.AnalyticState -> {
                    // These states post a result but do not call dismiss, so the sheet stays open
                    // while the listener opens its remove dialog.
                    when (state) {
                        is BookOptionsState.ClickedOnOpenRemoveDialogState -> {
                            when (state.tilesActionScreen) {
                                TilesActionScreen.MY_BOOKS_MAIN_SCREEN_READ_AND_LISTEN -> {
                                    setFragmentResult(
                                        "KEY_OPEN_DIALOG_RESULT_RL",
                                        bundleOf("KEY_RESULT_BOOK_ID" to state.bookId)
                                    )
                                }

                                else -> {
                                    setFragmentResult(
                                        "KEY_OPEN_DIALOG_RESULT",
                                        bundleOf("KEY_RESULT_BOOK_ID" to state.bookId)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment only through arguments, so the platform can rebuild it from the
         * same Bundle after recreation.
         */
        fun newInstance(
            title: String,
            author: String,
            hubId: Long,
            bookOptionsScreen: TilesActionScreen,
            position: Int,
            folderId: Long?,
            url: String?,
            artsListInitialUrl: String?,
        ): BookOptionsDialogFragment {

            val fragment = BookOptionsDialogFragment()
            val arguments = Bundle(7).apply {
                putLong("ARG_BOOK_OPTION_HUB_ID", hubId)
                putString("ARG_BOOK_OPTION_TITLE", title)
                putString("ARG_BOOK_OPTION_AUTHOR", author)
                putEnum("ARG_MY_BOOKS_SCREEN", bookOptionsScreen)
                putInt("ART_TILE_POSITION", position)
                // putLong takes a non-null primitive, so a null folderId is stored as -1.
                putLong("ART_FOLDER_ID", folderId ?: -1)
                putString("art_url", url)
                putString("ARTS_LIST_INITIAL_URL", artsListInitialUrl)
            }
            // Must be set before the fragment is attached, because the lazy view model reads
            // arguments when it is first created.
            fragment.arguments = arguments

            return fragment
        }
    }
}
