/*
 * Common contract for every social network: display name, login, logout and sharing.
 */
package ru.calvovel.android.account.socnet

interface BaseSocNetInterface {

    val socNetName: String

    fun logOut()

    fun login(listener: SocNetListener)

    fun share()
}
