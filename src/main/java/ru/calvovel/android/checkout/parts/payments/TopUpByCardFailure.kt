/*
 * Models how a card top-up of the personal account can fail, as a sealed set of cases that can be
 * both serialized and parcelled, each with a message for display. The companion factories turn
 * network failures into these cases: an HTTP failure always becomes Unknown, while a Catalit code
 * failure is matched by its error code.
 */
package ru.calvovel.android.checkout.parts.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getErrorMessage
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

/**
 * Различные типы ошибки, которые можно получить при пополнении личного счёта
 */
@Serializable
@Parcelize
sealed class TopUpByCardFailure : Parcelable {

	/**
	 * Наименование ошибки для отображения
	 */
	abstract val message: String

	/**
	 * Метод не разрешен пользователю
	 */
	@Serializable
	@Parcelize
	data class MethodNotAllowedToUser(override val message: String) : TopUpByCardFailure() {
		override fun toString() = "MethodNotAllowedToUser(message=$message)"
	}

	/**
	 * Неверный номер платежной системы
	 */
	@Serializable
	@Parcelize
	data class WrongPaymentSystemNumber(override val message: String) : TopUpByCardFailure() {
		override fun toString() = "TopUpByCardFailure.WrongPaymentSystemNumber(msg=$message)"
	}

	/**
	 * Неверная сумма
	 */
	@Serializable
	@Parcelize
	data class WrongSum(override val message: String) : TopUpByCardFailure() {
		override fun toString() = "TopUpByCardFailure.WrongSum(msg=$message)"
	}

	/**
	 * Неверная операция
	 */
	@Serializable
	@Parcelize
	data class WrongOperation(override val message: String) : TopUpByCardFailure() {
		override fun toString() = "TopUpByCardFailure.WrongOperation(msg=$message)"
	}

	/**
	 * Любой непредвиденный тип ошибки
	 */
	@Serializable
	@Parcelize
	data class Unknown(val code: Int, override val message: String) : TopUpByCardFailure() {
		/**
		 * Only the catch-all case keeps the numeric code, so an unmatched failure still shows
		 * which code came back.
		 */
		override fun toString() = "TopUpByCardFailure.Unknown(code=$code, msg=$message)"
	}

	companion object {
		/**
		 * No code matching happens here: the result is always Unknown with the HTTP code and the
		 * text from getErrorMessage.
		 */
		fun from(foundationFailure: NetworkFailure.HttpFailure): TopUpByCardFailure =
			Unknown(foundationFailure.code, foundationFailure.getErrorMessage())

		fun from(catalitFailure: CatalitNetworkFailure.CodeFailure): TopUpByCardFailure =
			with(catalitFailure) {
				// Only the four codes below get their own case; any other, for example 100000,
				// yields Unknown(100000, errorMessage).
				when (errorCode) {
					101005 -> MethodNotAllowedToUser(errorMessage)
					101019 -> WrongPaymentSystemNumber(errorMessage)
					101123 -> WrongSum(errorMessage)
					101126 -> WrongOperation(errorMessage)
					else -> Unknown(catalitFailure.errorCode, catalitFailure.errorMessage)
				}
			}
	}
}
