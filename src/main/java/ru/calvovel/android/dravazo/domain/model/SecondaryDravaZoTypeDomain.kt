package ru.calvovel.android.dravazo.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain

@Parcelize
sealed class SecondaryDravaZoTypeDomain : Parcelable {

    /**
     * Продление подписки абонемента.
     *
     * @property subscriptionExpirationDate Дата окончания подписки абонемента
     * @property subscriptionClassId Тип подписки абонента.
     */
    @Parcelize
    data class RenewBelverex(
        val subscriptionExpirationDate: String,
        val subscriptionClassId: Int
    ) : SecondaryDravaZoTypeDomain()

    /**
     * Покупка абонемента.
     *
     * @property subscriptionClassId Тип покупаемого абонемента.
     */
    @Parcelize
    data class BuyBelverex(
        val subscriptionClassId: Int
    ) : SecondaryDravaZoTypeDomain()

    /**
     * Продление подписки ЛитРес.
     *
     * @property subscriptionExpirationDate Дата окончания подписки ЛитРес.
     * @property subscriptionClassId Тип подписки абонента.
     */
    @Parcelize
    data class RenewLitresSubscription(
        val subscriptionExpirationDate: String,
        val subscriptionClassId: Int
    ) : SecondaryDravaZoTypeDomain()

    /**
     * Покупка подписки ЛитРес через ап-сейл.
     *
     * @property subscriptionClassId Тип покупаемой подписки.
     * @property subscriptionPlanId ИД тарифного плана покупаемой подписки.
     * @see SubscriptionPlanTypeDomain
     */
    @Parcelize
    data class BuyLitresSubscription(
        val subscriptionClassId: Int,
        val subscriptionPlanId: Long = SubscriptionPlanTypeDomain.OPTIMAL.planId
    ) : SecondaryDravaZoTypeDomain()

    /**
     * Списание книги используя абонемент.
     *
     * @property belverexId ИД абонемента в ЛитРес
     */
    @Parcelize
    data class TakeByBelverex(
        val belverexId: Long
    ) : SecondaryDravaZoTypeDomain()

    /**
     * Покупка книг используя PPD.
     */
    @Parcelize
    data object Ppd : SecondaryDravaZoTypeDomain()

    /**
     * Добровольное включение обновляемой подписки Мегафона.
     */
    @Parcelize
    data object MegafonOneClick : SecondaryDravaZoTypeDomain()
}
