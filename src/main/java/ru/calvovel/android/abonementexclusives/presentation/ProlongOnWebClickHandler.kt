/*
 * Unit-taking callback that asks the fragment's book list view model to open the web prolong
 * screen.
 */
package ru.calvovel.android.abonementexclusives.presentation

class ProlongOnWebClickHandler(private val fragment: BelverexBookListFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.bookListViewModel.openProlongOnWebScreen()
    }
}
