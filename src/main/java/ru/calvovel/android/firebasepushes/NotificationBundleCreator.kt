/*
 * Builds an Android Bundle of deeplink extras for a push notification from its raw fields. It
 * first reports all incoming values through the supplied SendNonFatalUseCase. It then maps the
 * type string to a DeeplinkActionTypeDomain and fills the bundle with that type's key set. Only
 * AUTHOR, BOOK, COLLECTION, SEQUENCE and AD are handled; every other enum value makes the call
 * throw IllegalArgumentException, so callers must be ready for that exception.
 */
package ru.calvovel.android.firebasepushes

import android.os.Bundle
import ru.calvovel.android.core.models.deeplink.DeeplinkActionTypeDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkAuthorityDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkExtraKey
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase

object NotificationBundleCreator {

     /**
      * The nullable title, id, packId and ticket are stored as they come, because Bundle.putString
      * accepts null; a missing value therefore becomes a key mapped to null rather than an absent
      * key.
      */
     fun getNotificationBundle(
         type: String,
         title: String?,
         id: String?,
         packId: String?,
         ticket: String?,
         sendNonFatalUseCase: SendNonFatalUseCase,
     ): Bundle {
        // The report is sent before the type is parsed, so a type that later throws is still
        // recorded with all five values.
        sendNonFatalUseCase(NonFatal.DeeplinkMethodInfo("type : $type | title : $title | id : $id | packId : $packId | ticket : $ticket", NonFatal.DeeplinkMethodInfo.Source.GET_NOTIFICATION_BUNDLE))
        val notificationExtras = Bundle()

        // The raw type string, not the parsed enum, is what each branch stores under ACTION_TYPE.
        when (DeeplinkActionTypeDomain.create(type)) {
            // AUTHOR, COLLECTION and SEQUENCE carry TITLE, while BOOK and AD omit it, so a title
            // passed with those two types is dropped.
            DeeplinkActionTypeDomain.AUTHOR -> {
                notificationExtras.putString(DeeplinkExtraKey.ID.key, id)
                notificationExtras.putString(DeeplinkExtraKey.TITLE.key, title)
                notificationExtras.putString(DeeplinkExtraKey.AUTHORITY.key, DeeplinkAuthorityDomain.CONTENT.value)
                notificationExtras.putString(DeeplinkExtraKey.ACTION_TYPE.key, type)
                notificationExtras.putString(DeeplinkExtraKey.PACK_CODE.key, packId)
                notificationExtras.putString(DeeplinkExtraKey.TICKET.key, ticket)
            }
            // Puts the same keys as AUTHOR without TITLE; the order of the puts has no effect,
            // because Bundle lookups are by key.
            DeeplinkActionTypeDomain.BOOK -> {
                notificationExtras.putString(DeeplinkExtraKey.ACTION_TYPE.key, type)
                notificationExtras.putString(DeeplinkExtraKey.AUTHORITY.key, DeeplinkAuthorityDomain.CONTENT.value)
                notificationExtras.putString(DeeplinkExtraKey.ID.key, id)
                notificationExtras.putString(DeeplinkExtraKey.PACK_CODE.key, packId)
                notificationExtras.putString(DeeplinkExtraKey.TICKET.key, ticket)
            }
            DeeplinkActionTypeDomain.COLLECTION -> {
                notificationExtras.putString(DeeplinkExtraKey.ACTION_TYPE.key, type)
                notificationExtras.putString(DeeplinkExtraKey.AUTHORITY.key, DeeplinkAuthorityDomain.CONTENT.value)
                notificationExtras.putString(DeeplinkExtraKey.ID.key, id)
                notificationExtras.putString(DeeplinkExtraKey.TITLE.key, title)
                notificationExtras.putString(DeeplinkExtraKey.PACK_CODE.key, packId)
                notificationExtras.putString(DeeplinkExtraKey.TICKET.key, ticket)
            }
            DeeplinkActionTypeDomain.SEQUENCE -> {
                notificationExtras.putString(DeeplinkExtraKey.ACTION_TYPE.key, type)
                notificationExtras.putString(DeeplinkExtraKey.AUTHORITY.key, DeeplinkAuthorityDomain.CONTENT.value)
                notificationExtras.putString(DeeplinkExtraKey.ID.key, id)
                notificationExtras.putString(DeeplinkExtraKey.TITLE.key, title)
                notificationExtras.putString(DeeplinkExtraKey.PACK_CODE.key, packId)
                notificationExtras.putString(DeeplinkExtraKey.TICKET.key, ticket)
            }
            // AD gets the CONTENT authority, like every other handled type.
            DeeplinkActionTypeDomain.AD -> {
                notificationExtras.putString(DeeplinkExtraKey.ACTION_TYPE.key, type)
                notificationExtras.putString(DeeplinkExtraKey.AUTHORITY.key, DeeplinkAuthorityDomain.CONTENT.value)
                notificationExtras.putString(DeeplinkExtraKey.ID.key, id)
                notificationExtras.putString(DeeplinkExtraKey.PACK_CODE.key, packId)
                notificationExtras.putString(DeeplinkExtraKey.TICKET.key, ticket)
            }
            // The remaining types all share one failure path, and the message embeds the raw type
            // string that was passed in.
            DeeplinkActionTypeDomain.MY_BOOKS,
            DeeplinkActionTypeDomain.SCREEN,
            DeeplinkActionTypeDomain.COUPON,
            DeeplinkActionTypeDomain.GENRES,
            DeeplinkActionTypeDomain.FOUR_BOOK_COLLECTION,
            DeeplinkActionTypeDomain.MAIN,
            DeeplinkActionTypeDomain.EDITORIAL_DETAILS,
            DeeplinkActionTypeDomain.BELVEREX,
            DeeplinkActionTypeDomain.HOMEPAGE,
            DeeplinkActionTypeDomain.COLLECTIONS,
            DeeplinkActionTypeDomain.PHONE,
            DeeplinkActionTypeDomain.OPEN,
            DeeplinkActionTypeDomain.SCREEN_WITH_EXTRA_QUERIES,
            DeeplinkActionTypeDomain.BOOK_AS_A_GIFT,
            DeeplinkActionTypeDomain.UNSUPPORTED -> throw IllegalArgumentException("action \"$type\" does not supported")
        }
        // Reached only for the five handled types, so a returned bundle always has ACTION_TYPE,
        // AUTHORITY, ID, PACK_CODE and TICKET keys.
        return notificationExtras
    }
}
