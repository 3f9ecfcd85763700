/*
 * Binds the generic effect handler to this screen's effects and messages.
 */
package ru.calvovel.android.ui.infoforlogin.core

import ru.calvovel.tea.EffectHandler

interface InfoForLoginEffectHandler : EffectHandler<InfoForLoginEffect, InfoForLoginMsg>
