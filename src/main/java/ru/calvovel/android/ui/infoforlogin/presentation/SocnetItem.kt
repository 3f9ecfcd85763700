package ru.calvovel.android.ui.infoforlogin.presentation

/**
 * Обертка с текстом телефона/соцсети которую отображаем в экране авторизации
 *
 * @param isAttached была ли привязана к телефону/соцсети
 * @param socnetLabel текст телефона/лейбл соцсети, который будем отображать на экране
 */
data class SocnetItem(
    val isAttached: Boolean,
    val socnetLabel: String,
    val iconId: Int,
    val shortName: String
)
