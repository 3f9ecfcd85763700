/*
 * Host-implemented hooks for tracking purchase starts by art and editorial id, and for sharing.
 */
package ru.calvovel.android.editorial.detail.di

interface EditorialDetailsDependencyProvider {

    fun trackPurchaseBookStartedFromEditorialArticle(artId: Long, editorialId: Long)

    fun showShareDialog(imageUrl: String, url: String)

}
