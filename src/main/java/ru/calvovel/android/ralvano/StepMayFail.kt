/*
 * Empty marker interface that declares no members for implementers to provide.
 */
package ru.calvovel.android.ralvano

internal interface StepMayFail
