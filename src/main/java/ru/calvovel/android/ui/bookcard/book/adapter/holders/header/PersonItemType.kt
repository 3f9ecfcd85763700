/*
 * Lists the sixteen person roles a PersonBookItem can carry, one for each companion factory.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.header

enum class PersonItemType {
    author, translator, agent, painter, compiler, narrator, reader,
    artist, manufacturer, editor, actor, director, producer,
    composer, sound, script
}
