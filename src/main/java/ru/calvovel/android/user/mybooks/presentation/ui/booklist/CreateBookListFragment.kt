/*
 * Lets the user type a title for a new book list and save it. Each edit of the title field goes to
 * the view model through onTitleChange, and the uiState it emits enables the save button for
 * NotEmptyTitleState and disables it for EmptyTitleState. A save click calls createBookShelf and
 * then navigationBack right away, without waiting for any outcome. Error events are shown as a
 * snackbar. Both streams are collected against the view lifecycle. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.booklist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.databinding.FragmentCreateListBinding
import ru.calvovel.android.user.mybooks.presentation.ui.createContextWithMyBooksTheme
import ru.calvovel.android.user.mybooks.presentation.viewmodel.MyBooksEvents
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.create.CreateBookListViewModel
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.create.CreateListState

class CreateBookListFragment : BaseFragment(R.layout.fragment_create_list) {
    /**
     * The non-null assertions below hold because they run only while the view exists, from
     * view-lifecycle collectors or from view listeners.
     */
    private var binding: FragmentCreateListBinding? = null
    private val viewModel by viewModel<CreateBookListViewModel>()

    // Inflates views with the My Books theme when an activity is attached
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper = activity?.let { createContextWithMyBooksTheme(it) }
        // cloneInContext keeps the original inflater but swaps in the themed context. Without an
        // activity, the plain inflater is returned.
        return contextThemeWrapper?.let { inflater.cloneInContext(it) } ?: inflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCreateListBinding.bind(view)
        // Collecting at STARTED with viewLifecycleOwner stops updates while the view is stopped,
        // so binding is never touched after onDestroyView.
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            when (it) {
                is CreateListState.EmptyTitleState -> {
                    binding!!.btnSaveList.isEnabled = false
                }

                is CreateListState.NotEmptyTitleState -> {
                    binding!!.btnSaveList.isEnabled = true
                }
            }
        }
        viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            if (it is MyBooksEvents.ErrorEvent) {
                showSnack(it.errorTitleResId)
            }
        }
        binding!!.btnSaveList.setOnClickListener {
            // The screen closes immediately after the request is made, so the button's enabled
            // state is the only gate on saving.
            viewModel.createBookShelf()
            navigationBack()
        }
        binding!!.editTextListTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The full current text is forwarded on every edit, including when the field is
                // cleared. A null Editable becomes a null title.
                viewModel.onTitleChange(s?.toString())
            }
        })

        binding!!.imageViewSectionBack.setOnClickListener {
            navigationBack()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not keep references to destroyed views.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
