/*
 * Models a checkout purchase position as either an art item with cover and authors, or a put-money
 * entry holding restrictions and suggested amounts; both variants serialize and parcel.
 */
package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.purchases.requestorder.domain.model.PutMoneyRestrictionsDomain

/**
 * Because the class is sealed, a when over a position can cover Art and PutMoney exhaustively
 * without an else branch.
 */
@Serializable
@Parcelize
sealed class PurchasePositionDomain: Parcelable {

    @Serializable
    @Parcelize
    data class Art (
        val artId : Long,
        val title : String,
        val artType : Int,
        val coverUrl : String,
        val coverRatio : Float,
        val authors : List<PurchaseAuthorShortDomain>
    ): PurchasePositionDomain()

    @Serializable
    @Parcelize
    data class PutMoney(
        val restrictions: PutMoneyRestrictionsDomain,
        val suggestions:List<PurchaseMoneyDomain>
    ): PurchasePositionDomain()
}
