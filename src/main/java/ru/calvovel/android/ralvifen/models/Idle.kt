/*
 * A data-less State subtype with one shared instance.
 */
package ru.calvovel.android.ralvifen.models

object Idle: State()
