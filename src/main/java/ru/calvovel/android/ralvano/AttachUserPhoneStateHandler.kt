/*
 * Binds the generic StateHandler to this flow's state and message types.
 */
package ru.calvovel.android.ralvano

import ru.calvovel.tea.StateHandler

interface AttachUserPhoneStateHandler : StateHandler<AttachUserPhoneState, AttachUserPhoneMsg>
