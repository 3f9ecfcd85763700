/*
 * Marker bound for the state type that BaseViewModel holds.
 */
package ru.calvovel.android.core.mvvm

interface UIState
