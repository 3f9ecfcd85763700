package ru.calvovel.viewedpopups.domain.models

/** A popup whose showing is remembered; [dataName] is its name on the server and in the local store. */
enum class PopupTypeDomain(val dataName: String) {
    ATTACH_EMAIL_POPUP("attach_email_popup"),
    ATTACH_PHONE_POPUP("attach_phone_popup")
}
