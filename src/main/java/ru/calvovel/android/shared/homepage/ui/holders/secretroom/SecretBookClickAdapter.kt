/*
 * Wraps a book click callback so that each call also passes the stored index.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

class SecretBookClickAdapter(val onBookClick: (SecretBook, Int) -> Unit, val index: Int) : Function1<SecretBook, Unit> {
    override fun invoke(book: SecretBook) {
        onBookClick(book, index)
    }
}
