/*
 * Fixes StateHandler to SelveNixState and SelveNixMsg; SelveNixStateHandlerImpl implements it on
 * top of StateHandlerImpl.
 */
package ru.calvovel.android.selvenix.core.handlers

import ru.calvovel.android.selvenix.core.msg.SelveNixMsg
import ru.calvovel.android.selvenix.core.states.SelveNixState
import ru.calvovel.tea.StateHandler

interface SelveNixStateHandler : StateHandler<SelveNixState, SelveNixMsg>
