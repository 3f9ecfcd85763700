/*
 * Maps the network receive item to ReceiveTalleZaDomain, copying only its giftId.
 */
@file:JvmName("ReceiveTalleZaDomainKt")

package ru.calvovel.android.features.talleza.domain.model

import ru.calvovel.android.network.foundation.models.talleza.TalleZaReceiveFoundationItem

fun TalleZaReceiveFoundationItem.toDomain() =
    ReceiveTalleZaDomain(
        giftId = this.giftId
    )
