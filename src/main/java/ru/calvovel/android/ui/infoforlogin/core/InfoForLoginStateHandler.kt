/*
 * Declares the state handler contract for login-info states and messages.
 */
package ru.calvovel.android.ui.infoforlogin.core

import ru.calvovel.tea.StateHandler

interface InfoForLoginStateHandler : StateHandler<InfoForLoginState, InfoForLoginMsg>
