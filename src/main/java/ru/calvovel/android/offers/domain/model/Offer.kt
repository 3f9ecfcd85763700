/*
 * Holds one offer record and reads extra fields from its optional XML payload. getXmlValue parses
 * the payload once into a map cached in parsedXml, and the derived properties read nested maps
 * under keys like nthpresent. Because parsedXml is declared in the class body, it is left out of
 * equals, hashCode and copy, so a copied offer parses again.
 */
package ru.calvovel.android.offers.domain.model

import java.io.ByteArrayInputStream
import org.xml.sax.InputSource
import ru.calvovel.android.core.utils.XmlToMap

data class Offer(
    val id: Long,
    val campaign: Int,
    val added: String?,
    val validTillTimestampSec: Long,
    val viewsCount: Long,
    val classId: Int,
    val xml: String?,
    val lastViewTimeStamp: Long?,
    val price: Float?,
    val belverex: OfferBelverex?,
) {
    // Lazily parsed contents of [xml]
    private var parsedXml: Map<String, Any?>? = null

    /**
     * Returns null when xml is null or lacks the key. An empty string or a parse failure caches an
     * empty map, so parsing is never retried for this instance.
     */
    fun getXmlValue(key: String): Any? {
        xml?.let {
            if (parsedXml == null) {
                parsedXml = try {
                    if (it.isEmpty()) {
                        emptyMap()
                    } else {
                        val byteArrayInputStream =
                            ByteArrayInputStream(it.toByteArray(charset("UTF-8")))
                        val src = InputSource(byteArrayInputStream)
                        // Declaring UTF-8 on the source matches the bytes encoded above.
                        src.encoding = "UTF-8"
                        XmlToMap.parse(src)
                    }
                } catch (e: Exception) {
                    emptyMap()
                }
            }
            if (parsedXml?.containsKey(key) == true) {
                return parsedXml?.get(key)
            }
        }
        return null
    }

    val art: String?
        get() {
            val present = getXmlValue("nthpresent") as Map<*, *>?
            if (present != null && present.containsKey("art")) {
                return present["art"].toString()
            }
            return null
        }

    val artBasket: List<String>?
        get() {
            val present = getXmlValue("nthpresent") as Map<*, *>?
            if (present != null && present.containsKey("baskets")) {
                // For "a, b ,c," the split gives a, b, c and a trailing empty string, which
                // dropLastWhile removes.
                val value = present["baskets"].toString()
                return listOf(
                    *value.split("\\s*,\\s*".toRegex())
                        .dropLastWhile(String::isEmpty)
                        .toTypedArray()
                )
            }
            return null
        }

    val presentPrice: Float?
        get() {
            // An explicit price wins; otherwise present_price from the XML is used, and text that
            // is not a number leaves the result null.
            var resultPrice: Float? = price
            if (resultPrice == null) {
                try {
                    val present = getXmlValue("nthpresent") as Map<*, *>?
                    resultPrice = (present?.get("present_price") as String?)?.toFloat()
                } catch (e: NumberFormatException) {
                }
            }
            return resultPrice
        }

    val subscriptionType: String
        get() {
            // The non-null cast needs a subscription entry; without one it throws.
            val subscription = getXmlValue("subscription") as Map<*, *>
            return subscription["subscr_type"] as? String ?: ""
        }

    /** Offers of the ads-free campaign, the one PurchaseInappRequest.ADS_FREE_CAMPAIGN names. */
    val isAdsFreeOffer: Boolean
        get() = campaign == CAMPAIGN_ADS_FREE

    companion object {
        const val CAMPAIGN_FOUR_BOOK_PRESENT: Int = 2
        const val CAMPAIGN_ADS_FREE: Int = 4
    }
}
