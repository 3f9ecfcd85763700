/*
 * Integer codes for the fb2, fb3, pdf and epub book formats.
 */
package ru.calvovel.android.core.models.reader

object BookType {
	const val fb2: Int = 0
	const val fb3: Int = 1
	const val pdf: Int = 2
	const val epub: Int = 3
}
