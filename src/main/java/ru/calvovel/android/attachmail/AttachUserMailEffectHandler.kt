/*
 * Effect handler contract that turns attach-mail effects into domain messages.
 */
package ru.calvovel.android.attachmail

import ru.calvovel.tea.EffectHandler

interface AttachUserMailEffectHandler :
    EffectHandler<AttachUserMailEffect, AttachUserMailMsg.DomainMsg>
