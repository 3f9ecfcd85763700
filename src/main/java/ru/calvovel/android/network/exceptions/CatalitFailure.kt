package ru.calvovel.android.network.exceptions

// TODO: change usages to CatalitNetworkFailure
@Deprecated("Use CatalitNetworkFailure", replaceWith = ReplaceWith("CatalitNetworkFailure", "ru.calvovel.android.network.intersection"))
data class CatalitFailure(val errorCode: Int, val errorMessage: String)
