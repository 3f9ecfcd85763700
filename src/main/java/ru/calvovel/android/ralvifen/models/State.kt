/*
 * Sealed root of the state types, so a when over them can be exhaustive.
 */
package ru.calvovel.android.ralvifen.models

sealed class State
