/*
 * A contract for models that expose a non-null title string.
 */
package ru.calvovel.android.shared.homepage.domain.models

interface BlockWithTitle {
    val title: String
}
