/*
 * Builds a JSON RPC call to one server function for either of two async actions: looking up an
 * operator by phone number, or checking a code against an order. Both constructors are private, so
 * the companion's factory methods are the only way to create a request. parseResponse keeps the
 * returned id as the result, or hands the whole object to onFailure when no id comes back.
 */
package ru.calvovel.android.network.request

import com.google.gson.JsonObject

/**
 * JSON RPC запрос асинхронных действий, выполняемых платежной системой
 *  для получения оператора по номеру телефона и проверки кода
 */
class PaySystemAsyncActionInitRequest : CatalitRequest {
    /**
     * Operator lookup puts the phone number in tag1 and sends no tag2.
     */
    private constructor(
        id: String,
        phoneNumber: String
    ) : super(id, FUNCTION_NAME, null, null) {
        params = mapOf(
            Pair("tag1", phoneNumber),
            Pair("async_action", ACTION_CHECK_OPERATOR),
            Pair("descr", ACTION_CHECK_OPERATOR_DESCR)
        )
    }

    /**
     * Code check puts the order id in tag1 and the code in tag2.
     */
    private constructor(
        id: String,
        orderId: String,
        code: String
    ) : super(id, FUNCTION_NAME, null, null) {
        params = mapOf(
            Pair("tag1", orderId),
            Pair("tag2", code),
            Pair("async_action", ACTION_CHECK_CODE),
            Pair("descr", ACTION_CHECK_CODE_DESCR)
        )
    }

    /**
     * A response that has an id is taken as success, whatever its other fields hold.
     */
    override fun parseResponse(obj: JsonObject) {
        if(obj.has("id")) {
            result = obj["id"].asString
        } else {
            onFailure(obj)
        }
    }

    companion object {
        const val FUNCTION_NAME = "w_paysystem_async_action_init"
        const val ACTION_CHECK_OPERATOR_DESCR = 65
        const val ACTION_CHECK_CODE_DESCR = 99
        const val ACTION_CHECK_OPERATOR = "get_operator_by_phone_number"
        const val ACTION_CHECK_CODE = "check_code"

        fun createGetOperatorRequest(id: String, phoneNumber: String): PaySystemAsyncActionInitRequest {
            return PaySystemAsyncActionInitRequest(id, phoneNumber)
        }

        fun createCheckCodeRequest(id: String, orderId: String, code: String): PaySystemAsyncActionInitRequest {
            return PaySystemAsyncActionInitRequest(id, orderId, code)
        }
    }

}
