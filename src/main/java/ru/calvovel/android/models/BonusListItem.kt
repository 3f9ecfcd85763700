/*
 * A sealed subtype of BonusItem that adds no members of its own.
 */
package ru.calvovel.android.models

sealed interface BonusListItem: BonusItem {
}
