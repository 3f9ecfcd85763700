/*
 * Registers a Koin module that declares a named scope for the book list, with no definitions.
 */
package ru.calvovel.android.customdebug.xmltocompose

import org.koin.core.qualifier.named
import org.koin.dsl.module

const val XML_TO_COMPOSE_BOOK_LIST_SCOPE = "xml_to_compose_book_list_scope"

val xmlToComposeDemoModule = module {
    scope(
        qualifier = named(XML_TO_COMPOSE_BOOK_LIST_SCOPE),
    ) {
    }
}
