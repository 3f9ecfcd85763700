/*
 * An immutable UI event pairing a payload with an id that defaults to a random UUID.
 */
package ru.calvovel.android.commons.baseui.events

import java.util.UUID

data class UiStateEvent<out T>(
    override val id: UUID = UUID.randomUUID(),
    override val event: T
) : UiStateEventBase<T>
