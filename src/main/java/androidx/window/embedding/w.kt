package androidx.window.embedding

import androidx.compose.runtime.mutableStateOf
import androidx.window.reflection.ReflectionUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import ru.calvovel.android.checkout.support.CheckoutType
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.network.foundation.models.purchase.OfferDto
import ru.calvovel.android.network.foundation.models.purchase.OfferDtoOneArtSerializerAnnotationImplKotlinxSerializationJsonJsonClassDiscriminatorClosure0
import ru.calvovel.android.network.foundation.models.review.ReviewFoundation
import ru.calvovel.android.playerx.ui.player.compose.`ComposableSingletons$PlayerDriverModeViewKt`

// a selects which of the merged function bodies runs
class w(
    val a: Int
) : Function0<Any?> {
    /**
     * Each branch returns an unrelated value; callers cast the result to what their selector value
     * implies, and unknown selector values fall through to Unit.
     */
    override fun invoke(): Any? {
        when (a) {
            0 -> {
                // Throws if the rule class has no public getTag method, so this check is only safe
                // where that method is expected to exist.
                val getTagMethod = EmbeddingRule::class.java.getMethod("getTag")
                // True only when getTag is public and declared to return String; either check
                // failing gives false.
                return if (ReflectionUtils.isPublic(getTagMethod) && ReflectionUtils.doesReturn(
                        getTagMethod,
                        String::class.java
                    )
                ) true else false
            }

            1 -> return ObjectSerializer(
                "ru.calvovel.android.core.models.analytic.SourceInternal.BelverexSet",
                SourceInternal.BelverexSet,
                emptyArray<Annotation>()
            )

            2 -> return Unit
            // Subclass classes and serializers are matched by position, so both arrays must list
            // the same subclasses in the same order.
            3 -> return SealedClassSerializer(
                "ru.calvovel.android.network.foundation.models.purchase.OfferDto",
                OfferDto::class,
                arrayOf(
                    OfferDto.OneArt::class,
                    OfferDto.PodcastCollection::class,
                    OfferDto.BriviToPurchaseOffer::class,
                    OfferDto.PutMoneyIntoAccountPurchaseOffer::class,
                    OfferDto.Series::class,
                    OfferDto.SubscriptionProduct::class,
                    OfferDto.WebtoonPurchaseOffer::class
                ),
                arrayOf<KSerializer<*>>(
                    OfferDto.OneArt.serializer(),
                    OfferDto.PodcastCollection.serializer(),
                    OfferDto.BriviToPurchaseOffer.serializer(),
                    ObjectSerializer(
                        "put_money_into_account",
                        OfferDto.PutMoneyIntoAccountPurchaseOffer,
                        arrayOf<Annotation>(OfferDtoOneArtSerializerAnnotationImplKotlinxSerializationJsonJsonClassDiscriminatorClosure0("type"))
                    ),
                    OfferDto.Series.serializer(),
                    OfferDto.SubscriptionProduct.serializer(),
                    OfferDto.WebtoonPurchaseOffer.serializer()
                ),
                arrayOf<Annotation>(OfferDtoOneArtSerializerAnnotationImplKotlinxSerializationJsonJsonClassDiscriminatorClosure0("type"))
            )

            4 -> {
                val values = Campaign.values()
                // Enum constants are serialized by the given serial name and values in declaration
                // order.
                return createSimpleEnumSerializer("ru.calvovel.android.core.models.Campaign", values)
            }

            5 -> return Unit
            // Both arrays must stay aligned by position when subclasses are added.
            6 -> return SealedClassSerializer(
                "ru.calvovel.android.checkout.support.CheckoutType",
                CheckoutType::class,
                arrayOf(
                    CheckoutType.Purchase::class,
                    CheckoutType.TopUp::class
                ),
                arrayOf<KSerializer<*>>(
                    CheckoutType.Purchase.serializer(),
                    CheckoutType.TopUp.serializer()
                ),
                emptyArray<Annotation>()
            )

            // Serializes a list of reviews, each element through the review serializer.
            7 -> return ArrayListSerializer(ReviewFoundation.serializer())
            8 -> return Unit
            9 -> return Unit
            10 -> return `ComposableSingletons$PlayerDriverModeViewKt`.emptyCallback32()
            11 -> return Unit
            12 -> return 0
            13 -> return Unit
            14 -> return mutableStateOf(false)
            else -> return Unit
        }
    }
}
