/*
 * Copies a decoded social account onto a User, choosing the setter by provider code.
 */
@file:JvmName("UserSocnetModelKt")

package ru.calvovel.android.network.foundation.models.user.socials

import ru.calvovel.android.core.models.User

fun setToUser(user: User, model: UserSocnetModel) {
    // Setters receive the name and provider user id, either possibly null; an unlisted code such
    // as "fb" changes nothing.
    when (model.providerCode) {
        "vk" -> user.setVkInfo(model.fullName, model.providerUserId)
        "ok" -> user.setOkInfo(model.fullName, model.providerUserId)
        "gp" -> user.setGpInfo(model.fullName, model.providerUserId)
        "sb" -> user.setSberInfo(model.fullName, model.providerUserId)
        "ya" -> user.setYaInfo(model.fullName, model.providerUserId)
        "ma" -> user.setMlInfo(model.fullName, model.providerUserId)
        else -> {}
    }
}
