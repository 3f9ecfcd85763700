/*
 * Lets the user rename an existing book list. newArgs stores the list id and current title as
 * arguments, and those are handed through Koin parametersOf to RenameBookListViewModel. That view
 * model's definitions come from RenameBookListModuleController, which is loaded in onAttach and
 * unloaded in onDestroyView. onViewCreated subscribes to state and events, calls initialState,
 * prefills the title and then watches edits. Save passes the text to renameBookList, and the
 * screen closes only when a DismissEvent arrives, while error events show a snackbar.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.booklist

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.ui.showKeyboard
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.user.mybooks.databinding.FragmentRenameBookListBinding
import ru.calvovel.android.user.mybooks.di.booklist.RenameBookListModuleController
import ru.calvovel.android.user.mybooks.presentation.ui.createContextWithMyBooksTheme
import ru.calvovel.android.user.mybooks.presentation.viewmodel.RenameBookListEvents
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.rename.RenameBookListViewModel

internal class RenameBookListFragment : BaseFragment() {
    private var binding: FragmentRenameBookListBinding? = null
    /**
     * The delegate is lazy, so these parameters are read on first access in onViewCreated, after
     * onAttach has loaded the module. With arguments present but no id key, getLong yields 0.
     */
    private val viewModel by viewModel<RenameBookListViewModel> {
        // The view model receives the list id and its original title, both written by newArgs.
        parametersOf(arguments?.getLong(ARG_KEY_BOOK_LIST_ID), arguments?.getString(ARG_KEY_BOOK_LIST_TITLE))
    }

    // The rename module lives only while this screen's view exists
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no activity, getKoin is never reached and the module is not loaded.
        activity?.getKoin()?.let { koin ->
            RenameBookListModuleController.loadModule(koin)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater received here is the themed one returned by onGetLayoutInflater.
        binding = FragmentRenameBookListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding = null
        // Unloading follows view teardown, releasing the module's definitions once this screen's
        // view is gone.
        activity?.getKoin()?.let { koin ->
            RenameBookListModuleController.unloadModule(koin)
        }
        super.onDestroyView()
    }

    // Inflates views with the My Books theme when an activity is attached
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper = activity?.let { createContextWithMyBooksTheme(it) }
        return contextThemeWrapper?.let { inflater.cloneInContext(it) } ?: inflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            // Button enablement comes entirely from the state's isButtonEnabled flag.
            binding!!.buttonSaveBookListName.isEnabled = it.isButtonEnabled
        }
        viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            when (it) {
                is RenameBookListEvents.ErrorEvent -> showSnack(it.errorTitleResId)
                is RenameBookListEvents.DismissEvent -> navigationBack()
            }
        }
        // Called only after both collectors are registered. They still deliver only once the view
        // reaches STARTED.
        viewModel.initialState()

        binding!!.editTextListTitle.let { editTextListTitle ->
            editTextListTitle.setText(arguments?.getString(ARG_KEY_BOOK_LIST_TITLE))
            editTextListTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.onTitleChange(s?.toString())
                }
            })
            showKeyboard(editTextListTitle)
        }

        binding!!.buttonSaveBookListName.setOnClickListener {
            // The text is passed as a non-null string. Navigation waits for DismissEvent rather
            // than happening here.
            viewModel.renameBookList(binding!!.editTextListTitle.text.toString())
        }
    }

    companion object {
        /**
         * Read with the title when the view model is created.
         */
        private const val ARG_KEY_BOOK_LIST_ID = "arg_key_book_list_id"
        /**
         * Both keys are written only by newArgs and read only in the viewModel parameters and the
         * title prefill.
         */
        private const val ARG_KEY_BOOK_LIST_TITLE = "arg_key_book_list_title"

        /**
         * The id is stored as a Long so that getLong reads it back. Callers attach this bundle as
         * the fragment's arguments.
         */
        fun newArgs(bookListId: Long, bookListTitle: String) = bundleOf(
            ARG_KEY_BOOK_LIST_ID to bookListId,
            ARG_KEY_BOOK_LIST_TITLE to bookListTitle
        )
    }
}
