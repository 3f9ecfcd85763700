/*
 * Holds the optional offers list read from JSON. Equality, hashing and text output depend only on
 * that list, and a null list hashes to 0.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable class OffersResponse(@SerializedName(value = "offers")
	val offers: List<OfferData>? = null) {
		override fun toString(): String = "Offers(offers=$offers)"
		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is OffersResponse) {
				return false
			}
			return offers == other.offers
		}
		override fun hashCode(): Int = offers?.hashCode() ?: 0
		}
