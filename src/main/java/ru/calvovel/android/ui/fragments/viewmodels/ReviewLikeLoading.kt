/*
 * Loading case of ReviewLikeStatus; it carries no data, so one object serves all uses.
 */
package ru.calvovel.android.ui.fragments.viewmodels

object ReviewLikeLoading : ReviewLikeStatus()
