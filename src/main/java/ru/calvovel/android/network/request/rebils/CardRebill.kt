/*
 * Rebill case holding the id and user_service_id read from one rebill entry.
 */
package ru.calvovel.android.network.request.rebils

open class CardRebill(
    val id: String,
    val userServiceId: String
) : Rebill()
