/*
 * Declares one top-level string constant holding an API search path.
 */
package ru.calvovel.android.core.db.room.mlmodelversion

const val SEARCH_KEY = "/foundation/api/search"
