/*
 * Wraps Kotlin lambdas, singly or as an array, as tinylog Supplier objects whose get() calls the
 * lambda anew each time.
 */
package org.tinylog.kotlin

import org.tinylog.Supplier

fun <T> (() -> T).asSupplier() = object : Supplier<T> {
	override fun get() : T {
		return this@asSupplier()
	}
}

fun <T> Array<out () -> T>.asSuppliers()  : Array<Supplier<T>>{
	val array = ArrayList<Supplier<T>> (size)
	for (supplier in this) {
		array.add(supplier.asSupplier())
	}

	return array.toTypedArray()
}
