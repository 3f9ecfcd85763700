package ru.calvovel.android.authorization.domain.scenario

/** Which contact the user is asked to attach after the start: a mail, a phone, or none. */
enum class AttachContactType {
    Email,
    Phone,
    None,
}
