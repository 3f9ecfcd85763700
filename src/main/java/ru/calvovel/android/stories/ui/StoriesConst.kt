/*
 * Declares one top-level integer constant shared across this package.
 */
package ru.calvovel.android.stories.ui

const val STORIES_ADAPTER_VIEW_TYPE = 32
