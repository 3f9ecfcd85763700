/*
 * Presentation wrapper that passes the user bonuses domain model through unchanged.
 */
package ru.calvovel.android.bookcard.presentation.model

import ru.calvovel.android.core.models.domain.dravazo.UserBonusesInfoDomain

data class UserBonusesInfoUiData(val userBonusesInfoDomain: UserBonusesInfoDomain)
