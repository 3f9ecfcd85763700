/*
 * Groups a book's people into one header item per role for the book card. mapToPersons first
 * narrows the people to those at the highest level, plus every type 0 person and, for audiobooks,
 * every type 6 person. It then walks a fixed sequence of type codes, calling filterByType for each
 * and appending an item only when that role has someone. Output order follows this sequence, not
 * the input order. The object holds no state.
 */
package ru.calvovel.android.ui.bookcard.book.services

import java.util.Collections

import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.ui.bookcard.book.adapter.holders.header.PersonBookItem

object BookPersonMapper {

    /**
     * Keeps the input order within a type. It returns null rather than an empty list, which lets
     * callers skip a role with ?.let.
     */
    fun filterByType(persons: List<Author>, type: Int): List<Author>? {
        val filtered = mutableListOf<Author>()
        for (person in persons) {
            if (person.type == type) {
                filtered.add(person)
            }
        }

        return if (filtered.isEmpty()) null else filtered
    }

    fun mapToPersons(book: BookMainInfo): List<PersonBookItem> {
        val items = mutableListOf<PersonBookItem>()
        val bookPersons = book.book.persons
        // Returning early here also keeps Collections.max from throwing on an empty collection.
        if (bookPersons.isEmpty()) {
            return items
        }
        // Only the highest level value is used, so ties between persons do not matter. For
        // example, levels 1, 3 and 3 give a maxLevel of 3.
        val maxLevel = Collections.max(bookPersons) { first, second -> first.getmLvl().compareTo(second.getmLvl()) }.getmLvl()
        val filteredPersons = mutableListOf<Author>()
        // Keep persons of the top level, all authors and, for audiobooks, all readers
        for (person in bookPersons) {
            // A person is dropped only when all three checks hold. With a maxLevel of 3, a type 1
            // person at level 1 is dropped and a type 0 person at level 1 is kept. A type 6 person
            // at level 1 is kept only when isAudio is true.
            if (person.getmLvl() != maxLevel && person.type != 0 && (!book.isAudio || person.type != 6)) continue
            filteredPersons.add(person)
        }

        // Each role makes its own pass over the filtered people. Types outside the sequence below,
        // such as 12 or 13, pass the first filter but never produce an item. Duplicate entries are
        // not merged, so a repeated person shows up twice in their group.
        val authors = filterByType(filteredPersons, 0)
        authors?.let { persons -> items.add(PersonBookItem.author(persons)) }

        val translators = filterByType(
            persons = filteredPersons,
            type = 1
        )
        translators?.let { persons ->
            items.add(
                PersonBookItem.translator(
                    authors = persons
                )
            )
        }

        val agents = filterByType(
            persons = filteredPersons,
            type = 2
        )
        agents?.let { persons -> items.add(PersonBookItem.agent(authors = persons)) }

        val painters = filterByType(
            persons = filteredPersons,
            type = 3
        )
        painters?.let { persons -> items.add(PersonBookItem.painter(authors = persons)) }

        val compilers = filterByType(
            persons = filteredPersons,
            type = 4
        )
        compilers?.let { persons -> items.add(PersonBookItem.compiler(authors = persons)) }

        val narrators = filterByType(
            persons = filteredPersons,
            type = 5
        )
        narrators?.let { persons ->
            items.add(
                PersonBookItem.narrator(
                    authors = persons
                )
            )
        }

        val readers = filterByType(
            persons = filteredPersons,
            type = 6
        )
        readers?.let { persons ->
            items.add(
                PersonBookItem.reader(
                    authors = persons
                )
            )
        }

        val artists = filterByType(
            persons = filteredPersons,
            type = 7
        )
        artists?.let { persons -> items.add(PersonBookItem.artist(authors = persons)) }

        val manufacturers = filterByType(
            persons = filteredPersons,
            type = 8
        )
        manufacturers?.let { persons -> items.add(PersonBookItem.manufacturer(authors = persons)) }

        val editors = filterByType(
            persons = filteredPersons,
            type = 9
        )
        editors?.let { persons -> items.add(PersonBookItem.editor(authors = persons)) }

        val actors = filterByType(
            persons = filteredPersons,
            type = 10
        )
        actors?.let { persons -> items.add(PersonBookItem.actor(authors = persons)) }

        val directors = filterByType(
            persons = filteredPersons,
            type = 11
        )
        directors?.let { persons -> items.add(PersonBookItem.director(authors = persons)) }

        // The sequence skips from 11 to 15, 19, 23 and 27, and these are the only higher codes
        // that produce items.
        val producers = filterByType(
            persons = filteredPersons,
            type = 15
        )
        producers?.let { persons ->
            items.add(
                PersonBookItem.producer(
                    authors = persons
                )
            )
        }

        val composers = filterByType(
            persons = filteredPersons,
            type = 19
        )
        composers?.let { persons ->
            items.add(
                PersonBookItem.composer(
                    authors = persons
                )
            )
        }

        val sounds = filterByType(
            persons = filteredPersons,
            type = 23
        )
        sounds?.let { persons -> items.add(PersonBookItem.sound(authors = persons)) }

        val scripts = filterByType(
            persons = filteredPersons,
            type = 27
        )
        scripts?.let { persons -> items.add(PersonBookItem.script(authors = persons)) }

        return items
    }
}
