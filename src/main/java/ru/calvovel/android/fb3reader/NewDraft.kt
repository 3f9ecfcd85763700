/*
 * Outcomes of checking a reader book for a newer server version.
 */
package ru.calvovel.android.fb3reader

sealed interface NewDraft {
    data class HasNewVersion(val newAddedDate: String?) : NewDraft
    data object SkipUpdate : NewDraft
    data object None : NewDraft
}
