/*
 * A data-less State singleton, compared by identity or type.
 */
package ru.calvovel.android.ralvifen.models

object NoConnectionError : State()
