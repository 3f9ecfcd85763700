package ru.calvovel.android.core.models.auth

/** What attaching an e-mail to the account does: add one, confirm the one given, or change it. */
enum class AttachProcessType {
    Add,
    Confirmation,
    Change;

    companion object {
        /** Add when the user has no e-mail, Confirmation while it is unconfirmed, else Change. */
        @JvmStatic
        fun getType(email: String?, isMailConfirmed: Boolean): AttachProcessType = when {
            email.isNullOrEmpty() -> Add
            !isMailConfirmed -> Confirmation
            else -> Change
        }
    }
}
