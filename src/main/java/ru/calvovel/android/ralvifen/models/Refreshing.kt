/*
 * A State object with no fields; one instance serves everywhere.
 */
package ru.calvovel.android.ralvifen.models

object Refreshing : State()
