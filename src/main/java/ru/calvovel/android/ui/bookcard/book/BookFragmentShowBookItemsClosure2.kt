/*
 * A no-op callback that does nothing when invoked and returns Unit.
 */
package ru.calvovel.android.ui.bookcard.book

internal object BookFragmentShowBookItemsClosure2 : () -> Unit {
    override fun invoke() = Unit
}
