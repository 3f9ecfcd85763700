/*
 * Keeps the pending orders as one JSON array string in preferences under a single key. save and
 * remove each read the whole list through getAll, change it in memory, and write the full list
 * back through persistOrders. clearAll deletes the key, so the next getAll returns an empty list.
 * Orders are matched by orderId, so each orderId appears at most once after any save.
 */
package ru.calvovel.android.purchases.pendingorders.data

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.purchases.pendingorders.domain.model.PendingOrderDomain
import ru.calvovel.android.purchases.pendingorders.domain.repository.PendingOrderRepository

class PendingOrderRepositoryImpl(
    private val preferences: LTPreferences,
    private val logger: Logger
) : PendingOrderRepository {

    /**
     * Extra fields in stored entries are ignored when decoding. Null properties are left out when
     * encoding.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    override fun save(order: PendingOrderDomain) {
        logger.d(
            TAG,
            "Save pending order: order_id=${order.orderId}, request_counter=${order.requestCounter}"
        )
        val saved = getAll()
        // A new orderId is added at the end; a known one is replaced where it stands. Example:
        // stored ids [1, 2]; saving id 2 gives [1, new 2], and saving id 3 gives [1, 2, 3].
        val updated = if (saved.isEmpty() || saved.none { it.orderId == order.orderId }) {
            logger.d(TAG, "Add new pending order: order_id=${order.orderId}")
            saved + order
        } else {
            logger.d(TAG, "Update existing pending order: order_id=${order.orderId}")
            saved.map { if (it.orderId == order.orderId) order else it }
        }

        persistOrders(updated)
    }

    override fun remove(id: Int) {
        logger.d(TAG, "Remove pending order: order_id=$id")
        val saved = getAll()
        // An id that is not stored leaves the list unchanged, but it is still rewritten. Removing
        // the last order stores an empty array and keeps the key.
        persistOrders(saved.filterNot { it.orderId == id })
    }

    override fun getAll(): List<PendingOrderDomain> {
        logger.d(TAG, "Get all pending orders")
        // A missing key returns an empty list without decoding.
        val saved = preferences.getString(KEY, null) ?: run {
            logger.d(TAG, "Pending orders storage is empty")
            return emptyList()
        }
        // If the stored string fails to decode, the error is logged and an empty list is returned.
        // A later save then overwrites the stored string with only the new order.
        val result = runCatching {
            json.decodeFromString<List<PendingOrderDomain>>(saved)
        }
        if (result.isSuccess) {
            logger.d(TAG, "Pending orders loaded successfully: count=${result.getOrThrow().size}")
        }
        result.exceptionOrNull()?.let { error ->
            logger.e(TAG, "Failed to decode pending orders: ${error.message}")
        }
        return result.getOrElse { emptyList() }
    }

    override fun clearAll() {
        logger.d(TAG, "Clear all pending orders")
        preferences.remove(KEY)
    }

    private fun persistOrders(orders: List<PendingOrderDomain>) {
        logger.d(TAG, "Persist pending orders: count=${orders.size}")
        // Overwrites the whole stored value each time.
        preferences.putString(
            KEY,
            json.encodeToString(ListSerializer(PendingOrderDomain.serializer()), orders)
        )
    }

    private companion object {
        const val TAG = "PendingOrderRepository"
        const val KEY = "pending_order_tracking_key"
    }
}
