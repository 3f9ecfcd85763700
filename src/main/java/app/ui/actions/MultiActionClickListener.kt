/*
 * Chooses one of five click actions by kind, casting target to the type each action expects. Any
 * kind above 3 takes the gray colour branch. The bookshelf branch is the only one with a guard and
 * several steps: it saves the search text, tracks the click, then switches the main activity to
 * search.
 */
package app.ui.actions

import android.view.View
import ru.calvovel.android.analytic.manager.events.SearchClickFrom
import ru.calvovel.android.audio.R
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionPopupAdapter
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView
import ru.calvovel.android.shared.homepage.ui.holders.stories.StoriesItemViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.stories.StoriesItemViewModel
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.fragments.bookshelf.BookShelfFragment
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.LoginViewHolder

class MultiActionClickListener: View.OnClickListener {

    @JvmField val target: Any?
    @JvmField val kind: Int

    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun onClick(view: View?) {
        when (kind) {
        0 -> (target as LoginViewHolder).listener.showUserLoginDialog()
        1 -> (target as ReaderSelectionPopupAdapter.ReaderSelectionActionListener).editNote()
        // This cast fails if the holder's viewModel is of another type.
        2 -> ((target as StoriesItemViewHolder).viewModel as StoriesItemViewModel).updateStoriesWithLoading()
        3 -> {
            val fragment = target as BookShelfFragment
            // If the fragment has no activity or fragment manager, nothing is saved, tracked or
            // navigated.
            if (fragment.activity != null && fragment.fragmentManager != null) {
                val searchInput = fragment.searchInput
                // If searchInput is null, the safe call yields null and toString stores the
                // literal text "null".
                LTPreferences.getInstance().putString(
                    "ru.calvovel.android.PREF_GLOBAL_SEARCH_FROM_MY_BOOKS",
                    searchInput?.text.toString()
                )
                // The click is tracked before navigation, so it is recorded even if the navigation
                // step does nothing.
                fragment.searchAnalytics.value
                    .trackSearchClickInput(SearchClickFrom.SEARCH_CLICK_FROM_MY_BOOKS.title)
                // activity is already known to be non-null, so this cast throws unless it is a
                // MainActivity.
                val activity = fragment.activity as MainActivity?
                activity?.navigateToScreen(MainActivity.Screen.SEARCH)
            }
        }
        else -> {
            // Kind 4 and above: mark the view, store GRAY, then apply. The view must be non-null.
            val colorView = target as SelectionMenuChangeColorView
            colorView.markColorSelected(R.color.gray_reader_selection, view!!)
            colorView.selectedColor = SelectionMenuChangeColorView.SelectionColor.GRAY
            colorView.applySelectedColor()
        }
    }
    }

}
