/*
 * An abstract subclass of ExposedDropdownMenuBoxScope that adds no members.
 */
package androidx.compose.material3

abstract class AbstractExposedDropdownMenuBoxScope : ExposedDropdownMenuBoxScope()
