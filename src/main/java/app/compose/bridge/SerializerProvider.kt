/*
 * Hands out ready-made objects by number: invoke switches on the index fixed at construction and
 * returns Unit, a kotlinx.serialization serializer, a new AccountDependency or, for any unlisted
 * index, the current locale. The serializers cover singleton objects, a list of Series and the
 * sealed PaymentItem hierarchy. Nothing is cached, so every call builds fresh instances. Because
 * the result is typed Any, callers must know which index yields which type and cast it. The
 * file-level suppression lets the code call internal kotlinx.serialization constructors such as
 * ObjectSerializer and ArrayListSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.bridge

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import ru.calvovel.android.account.di.AccountDependency
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.AcknowledgementError
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentStep
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.network.foundation.models.books.card.Series

// Lazily evaluated factories (serializers, dependencies and no-op results) selected by index.
class SerializerProvider(val index: Int) : Function0<Any> {
    /**
     * The branch is evaluated again on every call, so two invocations with index 8 give two
     * separate but equivalent serializer objects.
     */
    override operator fun invoke(): Any = when (index) {
        // 0, 1 and 11 are the empty callbacks of the audiobook-update dialog and sleep-timer
        // previews: they do nothing and give Unit.
        0 -> Unit
        1 -> Unit
        // ObjectSerializer uses the fully qualified name as serial name and decodes to the same
        // WaitingPhoneNumber instance, so identity checks on decoded values hold; the empty array
        // means no class annotations.
        2 -> ObjectSerializer(
            "ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentStep.WaitingPhoneNumber",
            MobilePaymentStep.WaitingPhoneNumber,
            emptyArray()
        )
        3 -> ObjectSerializer(
            "ru.calvovel.android.core.models.analytic.SourceInternal.SynchroPlayer",
            SourceInternal.SynchroPlayer,
            emptyArray()
        )
        // Each call constructs a new AccountDependency, so two calls never return the same
        // instance.
        4 -> AccountDependency()
        // Decodes into an ArrayList whose elements each go through Series.serializer().
        5 -> ArrayListSerializer(Series.serializer())
        // Indexes 6, 7 and 10 also give Unit.
        6 -> Unit
        7 -> Unit
        // The subclasses and subclassSerializers arrays are paired by position, ten entries each,
        // so a new PaymentItem subtype needs its class and serializer at the same place in both.
        // Unequal lengths or a repeated serial name make the constructor throw. Decoding picks the
        // subclass by serial name; PayPal, Phone and Rebill use their own serializer() and its
        // name.
        8 -> SealedClassSerializer(
            serialName = "ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem",
            baseClass = PaymentItem::class,
            subclasses = arrayOf(
                PaymentItem.Announcement::class,
                PaymentItem.Method.GooglePlay::class,
                PaymentItem.Method.PayOnlineCard::class,
                PaymentItem.Method.PayPal::class,
                PaymentItem.Method.Phone::class,
                PaymentItem.Method.Rebill::class,
                PaymentItem.Method.SberCard::class,
                PaymentItem.Method.SberSpasibo::class,
                PaymentItem.Method.Sbp::class,
                PaymentItem.Method.YuMoney::class
            ),
            subclassSerializers = arrayOf(
                ObjectSerializer(
                    "ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Announcement",
                    PaymentItem.Announcement,
                    emptyArray()
                ),
                ObjectSerializer(
                    "ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method.GooglePlay",
                    PaymentItem.Method.GooglePlay,
                    emptyArray()
                ),
                ObjectSerializer(
                    "ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method.PayOnlineCard",
                    PaymentItem.Method.PayOnlineCard,
                    emptyArray()
                ),
                PaymentItem.Method.PayPal.serializer(),
                PaymentItem.Method.Phone.serializer(),
                PaymentItem.Method.Rebill.serializer(),
                ObjectSerializer(
                    "ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method.SberCard",
                    PaymentItem.Method.SberCard,
                    emptyArray()
                ),
                ObjectSerializer(
                    "ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method.SberSpasibo",
                    PaymentItem.Method.SberSpasibo,
                    emptyArray()
                ),
                ObjectSerializer(
                    "ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method.Sbp",
                    PaymentItem.Method.Sbp,
                    emptyArray()
                ),
                ObjectSerializer(
                    "ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method.YuMoney",
                    PaymentItem.Method.YuMoney,
                    emptyArray()
                )
            ),
            classAnnotations = emptyArray()
        )
        9 -> ObjectSerializer(
            "ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.AcknowledgementError.AcknowledgementFailed",
            AcknowledgementError.AcknowledgementFailed,
            emptyArray()
        )
        10 -> Unit
        // Any other index, including a negative one such as -1, reaches the else branch, which
        // reads the locale from the LTLocaleHelper singleton at call time.
        11 -> Unit
        else -> LTLocaleHelper.getInstance().currentLocale
    }
}
