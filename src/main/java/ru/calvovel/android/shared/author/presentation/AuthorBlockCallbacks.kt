/*
 * Groups the author block's click handlers: open an author with name and book count, subscribe by
 * person id, and show all authors.
 */
package ru.calvovel.android.shared.author.presentation

data class AuthorBlockCallbacks(
    val onAuthorClick: (personId: String, authorName: String, totalBooks: Int) -> Unit,
    val onSubscribeClick: (personId: String) -> Unit,
    val onAllAuthorsClick: () -> Unit
) {
    companion object {
        /**
         * A getter, so each access builds a new instance whose handlers do nothing.
         */
        val stub: AuthorBlockCallbacks
            get() = AuthorBlockCallbacks(
                onAuthorClick = { _, _, _ -> },
                onSubscribeClick = {},
                onAllAuthorsClick = {}
            )
    }
}
