package ru.calvovel.android.auth.presentation.start.tabauth

/** The sign-in tab the user has chosen: mail or login, or phone. */
enum class TabAuthMethodUi {
    EmailOrLogin,
    Phone,
}
