/*
 * Contract for loading the details behind an integer id, returned inside a result wrapper.
 */
package ru.calvovel.android.paper.orderdetails.domain.repo

import ru.calvovel.android.paper.orderdetails.domain.model.WelvoViaDetailsResultWrapper

interface WelvoViaDetailsRepository {
    suspend fun getWelvoViaDetails(id: Int): WelvoViaDetailsResultWrapper
}
