/*
 * Pairs a linked art group with its books; as a plain class, instances compare by reference.
 */
package ru.calvovel.android.bookinfo.domain.model

import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.domain.LinkedArtGroupDomain

class LinkedGroupToBooks(val group: LinkedArtGroupDomain, val books: List<MiniBookDomain>)
