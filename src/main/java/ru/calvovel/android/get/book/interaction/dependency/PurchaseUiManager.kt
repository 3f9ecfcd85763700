/*
 * UI hooks a purchase flow calls: an Int snack message, a progress dialog, a registration prompt
 * and a minimum-age check.
 */
package ru.calvovel.android.get.book.interaction.dependency

/*
* Будет удален в рамках LDAND-38406
*/
@Deprecated("Будет удален в рамках LDAND-38406")
interface PurchaseUiManager {
    fun showSnack(message: Int)
    fun showProgressDialog()
    fun closeProgressDialog()
    fun tryOpenRegisterDialog()
    fun checkUserAge(minAge: Int?): Boolean
}
