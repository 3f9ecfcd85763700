package ru.calvovel.android.checkout.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.common.domain.model.UserPaymentInfo
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.getTopUpDefaultSum

@Serializable
@Parcelize
@Deprecated("Использовать PurchaseItemDomain")
sealed class CheckoutSum : Parcelable {
    /**
     * Each subclass narrows this type to its own checkout item variant.
     */
    abstract val checkoutItem: CheckoutItem
    abstract val userPaymentInfo: UserPaymentInfo
    abstract val price: Float

    companion object Factory {
        /**
         * Создает объект [CheckoutSum] из предоставленных данных.
         *
         * @param purchaseItem Объект [PurchaseItemDomain], который содержит информацию о покупаемой вещи.
         * @param purchaseOrder Объект [PurchaseOrderDomain], который содержит данные заказа на покупку.
         * @param userPaymentInfo Объект [UserPaymentInfo], который содержит данные оплата для пользователя.
         * @param checkoutLoyalty Объект [CheckoutLoyalty], если null - спиасание бонусов выключено
         * @param customTopUpSum Пользовательская сумма для пополнения счета (используется только для [PurchaseItemDomain.TopUp]).
         *
         * @return Объект [CheckoutSum], созданный на основе переданных данных, или null, если создание не удалось.
         *
         * Функция работает по следующему алгоритму:
         *
         * 1. Определяет, следует ли использовать бонусные баллы, основываясь на флаге isSpendBonuses из [checkoutLoyalty].
         * 2. Извлекает сумму платежа ([paymentSum]) и цену всех товаров ([totalPrice]) из [purchaseOrder].
         * 3. Проверяет тип [purchaseItem] и создает соответствующий объект [CheckoutSum]:
         *    * Для [PurchaseItemDomain.Product.OneTime] создает [Product.OneTime] с обновленным [userPaymentInfo],
         *      используя данные из [purchaseOrder] и данные программы лояльности из [checkoutLoyalty], если он есть.
         *    * Для [PurchaseItemDomain.TopUp] создает [TopUp] с данными из [customTopUpSum] и [purchaseOrder].
         *    * Для [PurchaseItemDomain.Product.Renewable] создает [Product.Renewable] с данными из [purchaseItem]
         *      и [purchaseOrder]. Если создание `Product.Renewable` не удается, возвращает null.
         * 4. В случае, если тип [purchaseItem] не поддерживается, выбрасывает исключение `NoWhenBranchMatchedException`.
         */
        fun from(
            purchaseItem: PurchaseItemDomain,
            purchaseOrder: PurchaseOrderDomain,
            userPaymentInfo: UserPaymentInfo,
            checkoutLoyalty: CheckoutLoyalty? = null,
            customTopUpSum: Float? = null,
        ): CheckoutSum? {
            // A missing loyalty object counts as bonus spending turned off.
            val isUseBonus = checkoutLoyalty?.isSpendBonuses ?: false

            // Only the money part of the fund allocation is charged as price for one-time
            // products, not the order total.
            val paymentSum = purchaseOrder.calculation.fundAllocation.paymentMoney.amount

            // The when is exhaustive over the sealed item type, so adding a new purchase item
            // variant requires a new branch here.
            return when (purchaseItem) {
                is PurchaseItemDomain.Product.OneTime -> {

                    // For one-time products the balance shown to the user is replaced by the
                    // account money allocated in the order, while userId and the tester flag are
                    // kept from the passed-in info.
                    val ui = UserPaymentInfo(
                        userPaymentInfo.userId,
                        purchaseOrder.calculation.fundAllocation.accountMoney.amount,
                        purchaseOrder.calculation.fundAllocation.accountMoney.currency,
                        userPaymentInfo.isUserTester
                    )


                    // Minimal price starts equal to the price, and no loyalty bonuses are applied
                    // at creation.
                    Product.OneTime(
                        price = paymentSum,
                        minimalPrice = paymentSum,
                        userPaymentInfo = ui,
                        checkoutItem = CheckoutItem.from(
                            purchaseItem = purchaseItem,
                            purchaseOrder = purchaseOrder
                        ),
                        availableAmountBonusesForCurrentSet = checkoutLoyalty?.loyaltyProgramData?.availableAmountBonusesForCurrentSet,
                        earnedBonusesAmount =
                        if (isUseBonus) {
                            // Earned bonuses depend on whether spending is on. With spending on,
                            // the spendBonusesOn figures are used; otherwise the spendBonusesOff
                            // ones are used. A null checkoutLoyalty yields null either way.
                            checkoutLoyalty?.loyaltyProgramData?.spendBonusesOn?.earnedBonusesAmount
                        } else {
                            checkoutLoyalty?.loyaltyProgramData?.spendBonusesOff?.earnedBonusesAmount
                        },
                        loyaltyBonusesAmount = 0f
                    )
                }

                is PurchaseItemDomain.TopUp -> {
                    //это обычное пополнение счета может быть задано пользователем или выбрано из списка
                    val sum = customTopUpSum ?: purchaseOrder.getTopUpDefaultSum()

                    // For a top-up, price and minimal sum always start equal to the chosen sum. A
                    // user-entered sum takes precedence over the order's default.
                    TopUp(
                        price = sum,
                        minimalSum = sum,
                        userPaymentInfo = userPaymentInfo,
                        checkoutId = purchaseOrder.purchaseTraceId
                    )
                }

                is PurchaseItemDomain.Product.Renewable -> {
                    // Renewable products are priced by the order's total price, unlike one-time
                    // products, which use the payment money amount.
                    val totalPrice = purchaseOrder.calculation.fundAllocation.totalPrice.amount

                    Product.Renewable(
                        price = totalPrice,
                        minimalPrice = totalPrice,
                        userPaymentInfo = userPaymentInfo,
                        checkoutItem = CheckoutItem.from(
                            purchaseItem = purchaseItem,
                            purchaseOrder = purchaseOrder
                        ) ?: return null,
                        bonusesWriteOff = 0.0f
                    )
                }
            }

        }

    }

    @Serializable
    @Parcelize
    sealed class Product : CheckoutSum() {
        /**
         * Narrowed so every product sum carries a product checkout item that exposes finalPrice.
         */
        override abstract val checkoutItem: CheckoutItem.Product

        abstract val minimalPrice: Float

        /**
         * The product's own final price, which may differ from price, the amount to be paid after
         * fund allocation.
         */
        val productPrice: Float
            get() = checkoutItem.finalPrice

        @Serializable
        @Parcelize
        data class OneTime(
            override val price: Float,
            override val minimalPrice: Float,
            override val userPaymentInfo: UserPaymentInfo,
            override val checkoutItem: CheckoutItem.Product.OneTime,
            val availableAmountBonusesForCurrentSet: Float?,
            val earnedBonusesAmount: Float?,
            val loyaltyBonusesAmount: Float?,
        ) : Product()

        @Serializable
        @Parcelize
        data class Renewable(
            override val price: Float,
            override val minimalPrice: Float,
            override val userPaymentInfo: UserPaymentInfo,
            override val checkoutItem: CheckoutItem.Product.Renewable,
            val bonusesWriteOff: Float,
        ) : Product()

    }

    @Serializable
    @Parcelize
    data class TopUp(
        override val price: Float,
        val minimalSum: Float,
        override val userPaymentInfo: UserPaymentInfo,
        val checkoutId: String
    ) : CheckoutSum() {
        /**
         * Built anew on every access from checkoutId and price, so it always reflects the current
         * price and is not stored in the serialized or parcelled form.
         */
        override val checkoutItem: CheckoutItem.TopUp
            get() = CheckoutItem.TopUp(
                checkoutId = checkoutId,
                defaultSum = price.toInt()
            )
    }
}
