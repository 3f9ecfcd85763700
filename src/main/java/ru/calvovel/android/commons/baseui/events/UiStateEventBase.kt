/*
 * A contract for a UI event: a payload plus a UUID identifying the instance.
 */
package ru.calvovel.android.commons.baseui.events

import java.util.UUID

interface UiStateEventBase<out T> {
    val id: UUID
    val event: T
}
