/*
 * Three mutually exclusive offer states; only Take and Gift carry display text.
 */
package ru.calvovel.android.tiles.viewholder.model

sealed class BookOffer {
    data object None : BookOffer()

    data class Take(val text: String) : BookOffer()

    data class Gift(val text: String) : BookOffer()
}
