/*
 * Fixes the generic state handler's type parameters to webtoon states and messages.
 */
package ru.calvovel.android.webtoon.core

import ru.calvovel.tea.StateHandler

interface WebtoonStateHandler : StateHandler<WebtoonState, WebtoonMsg>
