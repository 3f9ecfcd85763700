/*
 * Pairs a list of Author records with the role they played, forming the data for one person row.
 * Each companion factory fixes the role to the PersonItemType constant of the same name, so call
 * sites choose a role by function name. The list is stored exactly as passed, including an empty
 * one.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.header

import ru.calvovel.android.core.models.Author

/**
 * persons holds every Author sharing this single role, and type tags which role that is.
 */
class PersonBookItem(
    val persons: List<Author>,
    val type: PersonItemType,
) {
    /**
     * For example, translator(listOf(a, b)) yields persons [a, b] with type translator. No factory
     * filters, sorts or validates the list.
     */
    companion object {
        fun actor(authors: List<Author>) = PersonBookItem(authors, PersonItemType.actor)
        fun agent(authors: List<Author>) = PersonBookItem(authors, PersonItemType.agent)
        fun artist(authors: List<Author>) = PersonBookItem(authors, PersonItemType.artist)
        fun author(authors: List<Author>) = PersonBookItem(authors, PersonItemType.author)
        fun compiler(authors: List<Author>) = PersonBookItem(authors, PersonItemType.compiler)
        fun composer(authors: List<Author>) = PersonBookItem(authors, PersonItemType.composer)
        fun director(authors: List<Author>) = PersonBookItem(authors, PersonItemType.director)
        fun editor(authors: List<Author>) = PersonBookItem(authors, PersonItemType.editor)
        fun manufacturer(authors: List<Author>) = PersonBookItem(authors, PersonItemType.manufacturer)
        fun narrator(authors: List<Author>) = PersonBookItem(authors, PersonItemType.narrator)
        fun painter(authors: List<Author>) = PersonBookItem(authors, PersonItemType.painter)
        fun producer(authors: List<Author>) = PersonBookItem(authors, PersonItemType.producer)
        fun reader(authors: List<Author>) = PersonBookItem(authors, PersonItemType.reader)
        fun script(authors: List<Author>) = PersonBookItem(authors, PersonItemType.script)
        fun sound(authors: List<Author>) = PersonBookItem(authors, PersonItemType.sound)
        fun translator(authors: List<Author>) = PersonBookItem(authors, PersonItemType.translator)
    }
}
