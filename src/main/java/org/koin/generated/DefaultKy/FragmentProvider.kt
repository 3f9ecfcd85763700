/*
 * Hands back the wrapped Fragment, unchanged, on every invoke call.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment): () -> Any {

    override fun invoke(): Any = fragment
}
