/*
 * Models the states of a Google Play payment flow as a sealed hierarchy that works with both
 * kotlinx.serialization and Android Parcels. Each variant writes its own Parcel layout in
 * writeToParcel, and its CREATOR reads the same fields back in the same order. Progress carries
 * the order, purchase item, an event builder and the current step. The Terminal variants end the
 * flow as cancelled, successful or failed, and Success and Error keep a finished PaymentEvent.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.calvovel.android.checkout.core.domain.model.InAppDataDomain
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain

@Serializable
sealed class GooglePlayPaymentState : Parcelable {

    @Serializable
    data object None : GooglePlayPaymentState() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a single marker int so the object leaves something in the parcel, and
            // createFromParcel reads it back to keep the read position aligned.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        override fun toString(): String = "GooglePlayPaymentState.None"

        @JvmField
        val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                // Discards the marker and returns the existing singleton, so a restored None stays
                // identical to None.
                parcel.readInt()
                return None
            }

            override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
        }
    }

    /**
     * @param step текущий шаг
     * @param purchaseItem информация о покупке
     */
    @Serializable
    data class Progress(
        val orderId: Int,
        val inAppName: String,
        // Neither serialized nor parceled; restored as null
        @Transient
        val inAppData: InAppDataDomain? = null,
        val purchaseItem: PurchaseItemDomain.Product,
        val paymentEvent: PaymentEventBuilder,
        val step: GooglePlayPaymentStep,
    ) : GooglePlayPaymentState() {

        /**
         * The write order orderId, inAppName, purchaseItem, paymentEvent, step is the contract
         * with createFromParcel below, and any reordering must change both sides.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(orderId)
            parcel.writeString(inAppName)
            parcel.writeParcelable(purchaseItem, flags)
            // The builder writes its fields inline without a class name, so the reader must call
            // PaymentEventBuilder's creator directly rather than readParcelable.
            paymentEvent.writeToParcel(parcel, flags)
            parcel.writeParcelable(step, flags)
        }

        override fun describeContents(): Int = 0

        /**
         * Prints only the step and item, leaving out orderId, inAppName and the event builder.
         */
        override fun toString(): String =
            "GooglePlayPaymentState.Progress(step=$step, purchaseItem=$purchaseItem)"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Progress> = object : Parcelable.Creator<Progress> {
                override fun createFromParcel(parcel: Parcel): Progress {
                    // The non-null assertions throw if the parcel lacks a string or parcelable at
                    // the expected position, which happens when the read order drifts from
                    // writeToParcel.
                    return Progress(
                        orderId = parcel.readInt(),
                        inAppName = parcel.readString()!!,
                        purchaseItem = parcel.readParcelable<PurchaseItemDomain.Product>(Progress::class.java.classLoader)!!,
                        paymentEvent = parcelableCreator<PaymentEventBuilder>().createFromParcel(parcel),
                        step = parcel.readParcelable<GooglePlayPaymentStep>(Progress::class.java.classLoader)!!,
                    )
                }

                override fun newArray(size: Int): Array<Progress?> = arrayOfNulls(size)
            }
        }
    }

    @Serializable
    sealed class Terminal : GooglePlayPaymentState() {

        @Serializable
        data object Cancelled : Terminal() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Same marker scheme as None, matched by the readInt in createFromParcel below.
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            override fun toString(): String = "GooglePlayPaymentState.Terminal.Cancelled"

            @JvmField
            val CREATOR: Parcelable.Creator<Cancelled> = object : Parcelable.Creator<Cancelled> {
                override fun createFromParcel(parcel: Parcel): Cancelled {
                    parcel.readInt()
                    return Cancelled
                }

                override fun newArray(size: Int): Array<Cancelled?> = arrayOfNulls(size)
            }
        }

        @Serializable
        data class Success(
            val paymentEvent: PaymentEvent,
        ) : Terminal() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The parcel holds only the event's own fields, without a class header, which is
                // why the CREATOR reads it through parcelableCreator<PaymentEvent>().
                paymentEvent.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int = 0

            /**
             * The event is left out of the string form, so the text shows only that the payment
             * succeeded.
             */
            override fun toString(): String = "GooglePlayPaymentState.Terminal.Success"

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Success> = object : Parcelable.Creator<Success> {
                    override fun createFromParcel(parcel: Parcel): Success {
                        return Success(
                            paymentEvent = parcelableCreator<PaymentEvent>().createFromParcel(parcel),
                        )
                    }

                    override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
                }
            }
        }

        @Serializable
        data class Error(
            val failure: GooglePlayPaymentFailure,
            val paymentEvent: PaymentEvent,
        ) : Terminal() {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The failure is written with its class name through writeParcelable, and the
                // event follows inline, so the CREATOR reads the failure first with readParcelable
                // and then the event with its creator.
                parcel.writeParcelable(failure, flags)
                paymentEvent.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int = 0

            override fun toString(): String =
                "GooglePlayPaymentState.Terminal.Error(failure=$failure)"

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
                    override fun createFromParcel(parcel: Parcel): Error {
                        // Reads in exactly the order of writeToParcel above, and the assertion
                        // fails if no failure object was written.
                        return Error(
                            failure = parcel.readParcelable<GooglePlayPaymentFailure>(Error::class.java.classLoader)!!,
                            paymentEvent = parcelableCreator<PaymentEvent>().createFromParcel(parcel),

                            )
                    }

                    override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
                }
            }
        }
    }
}
