/*
 * Fixes the generic effect handler to take AuthEffect inputs and give AuthDomainMsg outputs.
 */
package ru.calvovel.android.auth.core

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthDomainMsg
import ru.calvovel.tea.EffectHandler

interface AuthEffectHandler : EffectHandler<AuthEffect, AuthDomainMsg>
