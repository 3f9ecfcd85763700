/*
 * Sealed marker for post results, implementable only within this package and module.
 */
package ru.calvovel.android.analytics.domain.models

sealed interface RemotePostTypeResult
