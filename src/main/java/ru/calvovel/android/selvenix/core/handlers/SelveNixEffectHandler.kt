/*
 * Fixes EffectHandler to SelveNixEffect and SelveNixMsg; SelveNixStateHandlerImpl takes this type
 * as its effect handler.
 */
package ru.calvovel.android.selvenix.core.handlers

import ru.calvovel.android.selvenix.core.effect.SelveNixEffect
import ru.calvovel.android.selvenix.core.msg.SelveNixMsg
import ru.calvovel.tea.EffectHandler

interface SelveNixEffectHandler: EffectHandler<SelveNixEffect, SelveNixMsg>
