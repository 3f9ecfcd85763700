/*
 * Declares a compile-time integer constant for a stories adapter view type.
 */
package ru.calvovel.android.stories.ui

const val STORIES_ADAPTER_VIEW_TYPE: Int = 32
