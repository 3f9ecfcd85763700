/*
 * Provides a shared, stateless semantics lambda as a singleton function object.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/**
 * Marks the node with the button role.
 */
object ButtonRoleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // The with block puts the receiver in scope so the role extension property resolves.
        with(p1) { role = Role.Button }
    }
}
