/*
 * Singleton marker carried by loading placeholder blocks; it holds no state.
 */
package ru.calvovel.android.store.data

object LoadingPlaceholderData
