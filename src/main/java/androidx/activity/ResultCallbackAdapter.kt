/*
 * Implements five callback interfaces in one object, with every method casting the same `owner` to
 * the type it needs. An instance therefore only works for the interface matching the owner it was
 * built with. Calling any other method throws `ClassCastException`. Each method forwards to the
 * owner: media seek, back-action fallback, filter results, launcher result emission and
 * remote-config activation.
 */
package androidx.activity

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.media3.session.IMediaSession
import androidx.media3.session.c3_2
import androidx.navigationevent.OnBackCompletedFallback
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment
import ru.rustore.sdk.activitylauncher.ActivityLauncherResult
import ru.rustore.sdk.activitylauncher.OnReceiveResultCallback
import ru.rustore.sdk.appupdate.E
import ru.rustore.sdk.reactive.single.SingleEmitter

/**
 * Callback implementation shared by several interfaces; each callback casts [owner] to the type it works on.
 */
class ResultCallbackAdapter(
    val owner: Any,
) : OnBackCompletedFallback,
    c3_2.c_2,
    SuccessContinuation<Void, Boolean>,
    OnReceiveResultCallback,
    FragmentResultListener {
    override fun a(session: IMediaSession, seq: Int) {
        // Forwards the owner's `c` value together with the given `seq`.
        session.seekBack((owner as c3_2).c, seq)
    }

    override fun onBackCompletedFallback() {
        // The stored action may be null, and then the fallback does nothing.
        val onInvokedAction = (owner as OnBackPressedDispatcher).a
        onInvokedAction?.run()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = owner as FilterableBooksListFragment
        val selectedFiltersList: FacetsList? =
            result.getParcelable("RESULT_KEY_FILTERS_RESULT")
        if (selectedFiltersList != null) {
            fragment.bookListViewModel.onNewFiltersReceived(selectedFiltersList)
        }
    }

    override fun onReceiveResult(result: ActivityLauncherResult, data: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        E.a(owner as SingleEmitter<ActivityLauncherResult>, result, data)
    }

    /**
     * Ignores the previous task's `Void` result and chains the config activation task in its
     * place.
     */
    override fun then(task: Void?): Task<Boolean> {
        val read = (owner as FirebaseRemoteConfig)
        return read.activate()
    }
}
