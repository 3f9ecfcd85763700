package ru.calvovel.android.ralvifen

/**
 * Scope name string; its value equals the constant's own name.
 */
const val POSTPONED_REPOSITORY_SCOPE_NAME = "POSTPONED_REPOSITORY_SCOPE_NAME"
