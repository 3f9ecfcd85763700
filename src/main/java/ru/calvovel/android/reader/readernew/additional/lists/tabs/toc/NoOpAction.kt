/*
 * A function object whose invocation does nothing and returns Unit.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
