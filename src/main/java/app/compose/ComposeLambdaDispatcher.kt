/*
 * Routes one three-argument function to one of three bodies, chosen by selector, and casts target
 * to the type that body needs. Selectors 0 and 1 ignore p1, read p2 as a Composer and p3 as a
 * changed bitmask, and either run a composable through callComposable between optional trace
 * events or skip the group. Any other selector ignores p2 and p3 and passes p1 as an author id
 * string to AuthorBlockViewModel.openAuthor.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.di.callComposable
import ru.calvovel.android.auth.presentation.social.SocialAuthViewModel
import ru.calvovel.android.auth.presentation.social.ui.SocialAuthCallbacks
import ru.calvovel.android.auth.presentation.social.ui.SocialAuthLayout
import ru.calvovel.android.bookcard.presentation.ui.compose.AudioSerialEpisode
import ru.calvovel.android.bookcard.presentation.ui.recycler.audioserial.AudioSerialEpisodeAdapterItem
import ru.calvovel.android.shared.homepage.ui.holders.authors.AuthorBlockViewModel

// One shared three-argument lambda; the selector decides what the target is and which body runs.
class ComposeLambdaDispatcher(
    val target: Any?,
    val selector: Int,
) : Function3<Any?, Any?, Any?, Unit> {
   override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
      when (selector) {
         0 -> {
            val callbacks = target as SocialAuthCallbacks
            val composer = p2 as Composer
            val changed = p3 as Int
            // The first argument is false only when the 0x11 bits of changed equal exactly 16. For
            // changed = 16 the else branch calls skipToGroupEnd, while changed = 17 or 0 runs the
            // body. The low bit is passed on separately as the second argument.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
               // Tracing is optional, so the start event and its matching traceEventEnd are each
               // guarded by the same check.
               if (isTraceInProgress()) {
                  traceEventStart(
                     -1497477692, changed, -1,
                     "ru.calvovel.android.auth.presentation.social.ui.SocialAuthLayoutPreview.<anonymous> (SocialAuthLayout.kt:169)"
                  )
               }
               // The preview UI state is built by createPreviewState, so this branch renders no
               // real view-model data; the callbacks come from target.
               callComposable(composer, 48) { SocialAuthLayout(SocialAuthViewModel.UiState.createPreviewState(), callbacks) }
               if (isTraceInProgress()) {
                  traceEventEnd()
               }
            } else {
               // Skipping leaves the composer past this group, so previously emitted content is
               // kept instead of being recomposed.
               composer.skipToGroupEnd()
            }
         }
         1 -> {
            val item = target as AudioSerialEpisodeAdapterItem
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
               if (isTraceInProgress()) {
                  traceEventStart(
                     -1614603619, changed, -1,
                     "ru.calvovel.android.bookcard.presentation.ui.compose.ComposableSingletons\$ArtChaptersScreenKt.lambda\$833209764.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ArtChaptersScreen.kt:221)"
                  )
               }
               // Unlike selector 0, this passes 0 as the changed value, and the captured adapter
               // item is the only input.
               callComposable(composer, 0) { AudioSerialEpisode(item) }
               if (isTraceInProgress()) {
                  traceEventEnd()
               }
            } else {
               composer.skipToGroupEnd()
            }
         }
         else -> {
            // This branch covers every selector other than 0 and 1, including negative values, and
            // fails with a cast error if p1 is not a String.
            val model = target as AuthorBlockViewModel
            val authorId = p1 as String
            model.openAuthor(authorId)
         }
      }
   }
}
