/*
 * Routes clicks from several screens through one View.OnClickListener. The integer actionType
 * picks a branch, and target is cast to the type that branch needs. Each code must therefore be
 * paired with its matching target, or the cast throws ClassCastException.
 */
package ru.calvovel.android.reader.ui.fragments

import android.view.View
import ru.calvovel.android.filters.presentation.adapters.FilterActionType
import ru.calvovel.android.filters.presentation.adapters.switcher.FiltersSwitcherViewHolder
import ru.calvovel.android.ui.dialogs.FourBookDialog
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.CreateBookListFragment
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.create.CreateBookListViewModel

/**
 * Shared click listener; [actionType] selects which action is run on [target].
 */
class FragmentActionClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only codes 0, 1 and 2 are matched exactly, so any other value falls through to the
        // CreateBookListFragment branch.
        when (actionType) {
            // requests quotes only once
            0 -> { (target as ReaderQuotesListFragment).apply { if (!isRequestingQuotes) { isRequestingQuotes = true;presenter.requestQuotes() } } }
            1 -> (target as FourBookDialog).dismiss()
            // When the view holder's item is null, the click does nothing.
            2 -> {
                (target as FiltersSwitcherViewHolder).apply { item?.let { listener.onFilterClick(FilterActionType.OnFilterCLick(it)) } }
            }
            else -> {
                (target as CreateBookListFragment).apply {
                    // binding is force-unwrapped, so the click must arrive while the fragment's
                    // binding is set. The keyboard is hidden before createBookShelf runs.
                    hideKeyBoard(binding!!.editTextListTitle)
                    (viewModelDelegate.value as CreateBookListViewModel).createBookShelf()
                }
            }
        }
    }
}
