/*
 * Ties the generic effect handler to webtoon effects and messages.
 */
package ru.calvovel.android.webtoon.core

import ru.calvovel.tea.EffectHandler

internal interface WebtoonEffectHandler : EffectHandler<WebtoonEffect, WebtoonMsg>
