/*
 * Callbacks for a tap on an author or on that author's subscription control. personType may be
 * null.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.authors

interface AuthorItemClickListener {
    fun onAuthorClick(
        authorId: String,
        personType: Int?,
    )

    fun onAuthorSubscriptionClick(
        authorId: String,
    )
}
