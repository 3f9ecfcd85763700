package androidx.media3.session

import ru.calvovel.android.core.preferences.LTPreferences
import rx.Emitter
import rx.functions.Action1

/**
 * Result of an avatar reload (PromoBlockRowDispatcher): the new etag is stored before the picture
 * is emitted, so a subscriber reacting to onNext already finds it in preferences.
 */
class AvatarReloadAction(
    private val etag: String?,
    private val emitter: Emitter<*>,
) : Action1<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun call(picture: Any?) {
        LTPreferences.getInstance().putString("user_pic_etag", etag)
        (emitter as Emitter<Any?>).onNext(picture)
    }
}
