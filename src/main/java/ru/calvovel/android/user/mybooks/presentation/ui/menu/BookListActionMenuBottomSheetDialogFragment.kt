/*
 * Shows a bottom sheet of actions for one book list, using the list id, title and book count
 * stored in its arguments. Those arguments are passed to the view model and also fill the title
 * and subtitle. The view model's uiState controls the sheet: one state dismisses it, and another
 * opens a dialog that confirms removing the list, with its buttons reporting back through listener
 * objects. A Koin module is loaded on attach and unloaded when the view is destroyed, and the view
 * model is first used in onViewCreated, between those two points.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.menu

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.booklist.ui.ClickSwitchListener
import listeners.DialogDismissListener
import app.booklist.ui.DialogOkClickListener
import listeners.DialogPositiveClickListener

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

import ru.calvovel.android.booklist.ui.databinding.BottomSheetDialogFragmentBookListActionMenuBinding
import ru.calvovel.android.commons.R
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.design.dialog.applyEinkButtonsStyleIfNeeded
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.user.mybooks.di.booklist.BookListActionMenuModuleController
import ru.calvovel.android.user.mybooks.presentation.ui.createContextWithMyBooksTheme
import ru.calvovel.android.user.mybooks.presentation.ui.menu.viewmodel.BookListActionMenuState
import ru.calvovel.android.user.mybooks.presentation.ui.menu.viewmodel.BookListActionMenuViewModel
import ru.calvovel.android.design.R as DesignR
import ru.calvovel.android.strings.R as StringsR

class BookListActionMenuBottomSheetDialogFragment : BottomSheetDialogFragment(),
    AndroidScopeComponent {

    companion object {
        /**
         * newInstance writes these keys and the readers below use them. If a key is changed in
         * only one place, the reads return 0 or null.
         */
        private const val ARG_KEY_BOOK_LIST_ID = "arg_key_book_list_id"
        private const val ARG_KEY_BOOK_LIST_BOOKS_COUNT = "arg_key_book_list_books_count"
        private const val ARG_KEY_BOOK_LIST_TITLE = "arg_key_book_list_title"

        /**
         * Values are stored in an arguments Bundle instead of constructor parameters, so they
         * survive when the system recreates the fragment.
         */
        fun newInstance(
            bookListId: Long,
            booksCount: Int,
            bookListTitle: String
        ): BottomSheetDialogFragment {
            return BookListActionMenuBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_KEY_BOOK_LIST_ID, bookListId)
                    putInt(ARG_KEY_BOOK_LIST_BOOKS_COUNT, booksCount)
                    putString(ARG_KEY_BOOK_LIST_TITLE, bookListTitle)
                }
            }
        }
    }

    private val appConfigProvider: AppConfigurationProvider by inject()
    /**
     * The view model is created on first access. It receives the id, then the title, then the
     * count, in that order. requireArguments throws if the fragment was not built through
     * newInstance.
     */
    internal val viewModel by viewModel<BookListActionMenuViewModel> {
        parametersOf(
            requireArguments().getLong(ARG_KEY_BOOK_LIST_ID),
            requireArguments().getString(ARG_KEY_BOOK_LIST_TITLE),
            requireArguments().getInt(ARG_KEY_BOOK_LIST_BOOKS_COUNT)
        )
    }
    override val scope: Scope by fragmentScope()
    /**
     * This is non-null only from onCreateView until onDestroyView. Clearing it there stops the
     * fragment from holding a destroyed view hierarchy.
     */
    internal var binding: BottomSheetDialogFragmentBookListActionMenuBinding? = null

    override fun getTheme(): Int {
        return DesignR.style.Theme_Litres_BottomSheetDialogStyle
    }

    /**
     * The module is loaded through the activity's Koin instance before onViewCreated first uses
     * the view model. If there is no activity, nothing is loaded.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let { BookListActionMenuModuleController.loadModule(it.getKoin()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetDialogFragmentBookListActionMenuBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        activity?.let { BookListActionMenuModuleController.unloadModule(it.getKoin()) }
        super.onDestroyView()
    }

    /**
     * The default inflater is cloned into the themed context from createContextWithMyBooksTheme so
     * the sheet's views resolve that theme. Without an activity, the plain inflater is used.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return activity?.run {
            val contextWithTheme = createContextWithMyBooksTheme(this)
            inflater.cloneInContext(contextWithTheme)
        } ?: inflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyEinkBackground()

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // States are collected only while the view is at least STARTED, so no dialog opens for a
        // stopped view. InitialState is ignored.
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { effect ->
            when (effect) {
                is BookListActionMenuState.Dismiss -> dismiss()
                is BookListActionMenuState.ShowRemoveBookListDialog -> activity?.let {
                    (MaterialAlertDialogBuilder(it, R.style.DialogStyle)
                        .setMessage(effect.textResId)
                        .setPositiveButton(
                            effect.positiveButtonTextResId,
                            DialogPositiveClickListener(this)
                        )
                        .setNegativeButton(
                            effect.negativeButtonTextResId,
                            DialogOkClickListener(0)
                        )
                        .setOnDismissListener(DialogDismissListener(this))
                        .create()
                        .applyEinkBackground()
                        .applyEinkButtonsStyleIfNeeded(appConfigProvider.isEink) as AlertDialog)
                        .apply {
                            // The dialog must be shown first, because its buttons are created only
                            // then. getButton returns null before that.
                            show()
                            // The gray and alert button colours are set only on non-e-ink devices.
                            // On e-ink, the style from applyEinkButtonsStyleIfNeeded stays as it
                            // is.
                            if (!appConfigProvider.isEink) {
                                getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                                    it.resolveColorInt(DesignR.attr.colorContentGray3)
                                )
                                getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                    it.resolveColorInt(DesignR.attr.colorAlertContent)
                                )
                            }
                        }
                }

                is BookListActionMenuState.InitialState -> Unit
            }
        }
        // The !! holds here because onCreateView always sets binding before onViewCreated runs.
        with(binding!!) {
            textViewBookListTitle.text = arguments?.getString(ARG_KEY_BOOK_LIST_TITLE)
            // The count picks the plural form and also fills its placeholder. For example, 1 gives
            // the locale's singular string and 5 gives its plural.
            tvBookListSubTitle.text = arguments?.run {
                requireContext().resources.getQuantityString(
                    StringsR.plurals.book_sequence,
                    getInt(
                        ARG_KEY_BOOK_LIST_BOOKS_COUNT
                    ),
                    getInt(ARG_KEY_BOOK_LIST_BOOKS_COUNT)
                )
            }
            imageViewCloseBookListActionMenu.setOnClickListener(clickListener)
            textViewRenameAction.setOnClickListener(clickListener)
            textViewRemoveListAction.setOnClickListener(clickListener)
        }
    }

    /**
     * This is set when the fragment object is constructed. It therefore already exists when
     * onViewCreated attaches it, even though it is declared further down.
     */
    private val clickListener = ClickSwitchListener(this, 0)

}
