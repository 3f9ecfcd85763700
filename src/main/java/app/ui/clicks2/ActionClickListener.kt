/*
 * Routes one click listener to one of five actions, chosen by selector, and casts target to the
 * type that action needs. The clicked view is never read. Selectors 0 to 3 pick fixed actions, and
 * any other value opens all search filters, so an out-of-range selector still runs that last
 * action.
 */
package app.ui.clicks2

import android.view.View
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.bookcard.presentation.ui.recycler.factoids.BookCardFactoidsViewHolder
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionPopupAdapter
import ru.calvovel.android.ui.dialogs.PodcastInfoDialog
import ru.calvovel.android.ui.fragments.bookshelf.BookShelfFragment
import ru.calvovel.search.ui.FilterableSearchResultFragment

// One shared click listener; the selector decides what the target is and which action runs.
class ActionClickListener(
    val target: Any?,
    val selector: Int,
) : View.OnClickListener {
   override fun onClick(view: View?) {
      when (selector) {
         0 -> {
            val holder = target as BookCardFactoidsViewHolder
            val item = holder.item
            // A missing item or missing draft info makes the click a no-op rather than an error.
            if (item != null) {
               val draftInfo = item.draftInfo
               if (draftInfo != null) {
                  holder.actionClickListener.onClick(draftInfo.action)
               }
            }
         }
         1 -> {
            (target as ReaderSelectionPopupAdapter.ReaderSelectionActionListener).watchNote()
         }
         2 -> {
            (target as PodcastInfoDialog).dismiss()
         }
         // The provider is read lazily through value and cast before showAuth is called, tagging
         // the source as MyBooks.
         3 -> {
            ((target as BookShelfFragment).accountDependencyProvider.value as AccountDependencyProvider)
               .showAuth(SourceInternal.MyBooks)
         }
         else -> {
            (target as FilterableSearchResultFragment).viewModel.onAllFiltersButtonClick()
         }
      }
   }
}
