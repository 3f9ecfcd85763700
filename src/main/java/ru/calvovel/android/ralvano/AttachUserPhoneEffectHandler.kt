/*
 * Specializes the generic effect handler to phone-attach effects and their domain messages.
 */
package ru.calvovel.android.ralvano

import ru.calvovel.tea.EffectHandler

internal interface AttachUserPhoneEffectHandler : EffectHandler<AttachUserPhoneEffect, AttachUserPhoneMsg.DomainMsg>
