/*
 * Packs six unrelated single-argument callbacks into one Function1 class, choosing the behaviour
 * by kind and casting first and second to the types that branch expects. Branch 0 stores typed
 * text and clears an error state. Branch 1 and the fallback insert rows through a DAO adapter on
 * the SQLite connection passed in. Branch 2 forwards a measured size to storeRowWidthDp, branch 3
 * reacts to a network failure through RedirectHelper, and branch 4 settles an Rx emitter after an
 * avatar upload. Callers must pair each kind with matching first and second types, or the casts
 * throw ClassCastException.
 */
package ru.calvovel.android.auth.presentation.phone.input.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.sqlite.SQLiteConnection

import kotlin.Unit
import kotlin.jvm.functions.Function1

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.auth.R
import ru.calvovel.android.commons.profile.PicGettingException
import ru.calvovel.android.core.db.room.authorsubscription.AuthorSubscriptionDao_Impl
import ru.calvovel.android.core.db.room.genre.GenreDao_Impl
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.room.AuthorSubscriptionEntity
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.manager.LTUserPicManager
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.playerx.ui.player.compose.components.storeRowWidthDp
import ru.calvovel.android.utils.redirect.RedirectHelper

import rx.Emitter

/**
 * Shared single-argument callback; [kind] selects which behaviour runs,
 * [first] and [second] hold the values captured for that behaviour.
 */
class CaseDispatchFunction1(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Stores measureResult in first and density in second for kind 2, the reverse of the parameter
     * order, and branch 2 reads them back in that same swapped order.
     */
    constructor(
        density: Density,
        measureResult: MutableState<*>
    ) : this(2, measureResult, density)

    override operator fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 4 falls to the else branch, so an unexpected kind ends up casting
        // first to AuthorSubscriptionDao_Impl.
        when (kind) {
            0 -> {
                val textState = this.first as MutableState<String?>
                val errorState = this.second as MutableState<String?>
                val text = p1 as String
                textState.value = text
                // Clearing the error on every edit makes a displayed error disappear as soon as
                // the user types again.
                errorState.value = null
                return Unit
            }
            1 -> {
                val this_ = this.first as GenreDao_Impl
                val genres = this.second as List<Any>
                val connection = p1 as SQLiteConnection
                // The whole list goes to the adapter in one call, on the connection supplied as
                // the argument.
                this_.insertAdapter.insert(connection, genres)
                return Unit
            }

            2 -> {
                val size = p1 as IntSize
                // Returns whatever storeRowWidthDp returns, while the other branches return Unit
                // or null.
                return storeRowWidthDp(this.second as Density, this.first as MutableState<*>, size)

            }

            3 -> {
                val this_ = this.first as RedirectHelper
                val onRedirectAction = this.second as Function1<String?, Unit?>?
                val failure = p1 as NetworkFailure
                val redirect = this_.redirectObject
                if (redirect == null) {
                    // With no pending redirect, the helper stops and the callback, if one is set,
                    // receives an empty string.
                    this_.stopOnError()
                    onRedirectAction?.invoke("")
                } else {
                    // When a redirect is present, only its url is opened and onRedirectAction is
                    // not called.
                    this_.openExternalUrl(redirect.url)
                }
                return Unit
            }

            // Returns null, not Unit, in both branches; success completes the emitter, failure
            // signals onError.
            4 -> {
                val this_ = this.first as LTUserPicManager
                val emmiter = this.second as Emitter<*>
                val uploaded = p1 as Boolean
                val hiResImage = LTUserPicManager.AVATAR_PATH
                if (uploaded) {
                    // cacheInProgress is reset in both outcomes before the emitter is signalled.
                    this_.cacheInProgress = false
                    LTPreferences.getInstance().putBoolean("is_user_avatar_synced", true)
                    LTPreferences.getInstance().putString("user_pic_etag", null)
                    val user: User? = AccountManager.getInstance().user
                    // The update timestamp and the jpg extension are recorded only when an account
                    // user exists, but the emitter completes either way.
                    if (user != null) {
                        LTPreferences.getInstance()
                            .putLong("last_time_user_pic_update", System.currentTimeMillis())
                        user.userPicExt = "jpg"
                    }
                    emmiter.onCompleted()
                } else {
                    this_.cacheInProgress = false
                    // onError fires before the preferences are updated, so a subscriber that reads
                    // them synchronously inside onError still sees the old values.
                    emmiter.onError(PicGettingException(R.string.user_pic_upload_fail))
                    LTPreferences.getInstance().putBoolean("is_user_avatar_synced", false)
                    LTPreferences.getInstance().putString("user_pic_etag", null)
                }
                return null
            }

            else -> {
                val this_ = this.first as AuthorSubscriptionDao_Impl
                val entity = this.second as AuthorSubscriptionEntity
                val connection = p1 as SQLiteConnection
                // Inserts a single entity on the caller's connection.
                this_.insertionAdapter.insert(connection, entity)
                return Unit
            }
        }
    }
}
