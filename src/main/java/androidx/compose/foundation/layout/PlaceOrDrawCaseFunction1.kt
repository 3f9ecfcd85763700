package androidx.compose.foundation.layout

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import kotlinx.coroutines.flow.update
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.protobuf.ProtoNumber
import kotlinx.serialization.protobuf.schema.ProtoBufSchemaGenerator
import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.ralvano.presentation.add.AddPhoneNumberViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.User
import ru.calvovel.android.otsiddialog.navigation.otsidRedirectNavGraph
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder

/**
 * caseId selects the branch; captured and p0 must match that branch's casts, or the call throws
 * ClassCastException.
 */
class PlaceOrDrawCaseFunction1(val captured: Any?, val caseId: Int) :
    (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (caseId) {
        // Indices 0 and 1 were the foundation library's own inset-connection dispose and text-field
        // setText lambdas: they read members private to the library, and the library's classes
        // carry their own copies, so nothing here builds them (they fall to the last branch).
        // Places at the origin with absolute offsets.
        2 -> { (captured as Placeable).let { placeable -> with(p0 as Placeable.PlacementScope) { placeable.place(0, 0) } }; Unit }
        3 -> {
            val colorState = captured as State<*>
            val color = colorState.value as Color
            // An unspecified color means nothing is drawn.
            if (color != Color.Unspecified)
                (p0 as DrawScope).drawRect(color)
            Unit
        }
        4 -> {
            val resolver = captured as FontFamily.Resolver
            // Resolves the request with the default font family, through the resolver's own cache.
            val request = p0 as TypefaceRequest
            resolver.resolve(null, request.fontWeight, request.fontStyle, request.fontSynthesis).value
        }
        5 -> (captured as BookViewHolder).let { holder ->
            val user = holder.accountProvider.value
            val isAutoUser = user.isAutoUser()
            // Auto users get no local favorite toggle, but the favorite event is still returned
            // for them.
            if (isAutoUser.not())
                holder.content?.let { holder.bindFavorite(it.favorite.toggle()) }
            UserEvent.ArtEvent.Favorite(
                p0 as ArtContent,
                holder.listName,
                holder.sourceInternalHistory.sourceInternal,
                null,
                null,
            )
        }
        6 -> {
            @Suppress("UNCHECKED_CAST") (p0 as EntryProviderScope<NavKey>).otsidRedirectNavGraph(captured as ComposeFeatureNavigator)
            Unit
        }
        7 -> (p0 as UserAuthDelegate).userDidLogout(captured as User)
        8 -> {
            val vm = captured as AddPhoneNumberViewModel
            val timeout = p0 as Int
            // update retries its function if the state changed concurrently, so the copy is always
            // built from the latest value.
            vm.mutableUiState.update {
                it.copy(
                    failure = AttachUserPhoneState.InputPhoneNumber.Failure.TooManyRequests(
                        timeout
                    )
                )
            }
            Unit
        }
        9 -> {
            val items = captured as List<*>
            (p0 as LazyListScope).items(items) { }
            Unit
        }
        else -> {
            val descriptor = captured as SerialDescriptor
            val index = p0 as Int
            // Without exactly one ProtoNumber annotation, the number is index + 1, so index 0
            // gives 1.
            ProtoBufSchemaGenerator.let {
                // The proto number is read from the annotations of the requested element.
                descriptor.getElementAnnotations(index)
                    .filterIsInstance(ProtoNumber::class.java)
                    .singleOrNull()?.number ?: (index + 1)
            }
        }
    }
}
