/*
 * Marker subtype of BonusItem that adds no members; the bonus entry data classes implement it.
 */
package ru.calvovel.android.core.models

interface BonusListItem : BonusItem
