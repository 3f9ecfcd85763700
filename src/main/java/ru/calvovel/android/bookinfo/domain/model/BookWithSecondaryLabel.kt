/*
 * Lets three BookTypeUiModel variants expose their secondary name as one shared Int.
 */
package ru.calvovel.android.bookinfo.domain.model

interface BookWithSecondaryLabel{
    val secondaryTypeName: Int
}
