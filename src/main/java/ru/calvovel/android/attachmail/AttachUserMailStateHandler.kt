/*
 * State handler contract over attach-mail states and messages.
 */
package ru.calvovel.android.attachmail

import ru.calvovel.tea.StateHandler

interface AttachUserMailStateHandler : StateHandler<AttachUserMailState, AttachUserMailMsg>
