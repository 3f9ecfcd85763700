/*
 * On recomposition, calls AdaptiveView again with the captured state, session id and enabled flag.
 * It ignores the incoming int and passes the captured changed flags, with their lowest bit set,
 * through updateChangedFlags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class RecomposeUpdateLambda(val state: DocumentScanParameters,
	val sessionId: Long,
	val enabled: Boolean,
	val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {   override fun invoke(composer: Composer, int: Int) : Unit {
		AdaptiveView(state, sessionId, enabled, composer, updateChangedFlags(changed or 1));
	}
	}
