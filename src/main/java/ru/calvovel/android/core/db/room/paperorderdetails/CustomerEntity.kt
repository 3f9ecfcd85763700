/*
 * Holds a customer's full name, email and phone as Room columns, each stored under a
 * customer_-prefixed column name.
 */
package ru.calvovel.android.core.db.room.paperorderdetails

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity
data class CustomerEntity(
    @ColumnInfo(name = "customer_full_name") val fullName: String,
    @ColumnInfo(name = "customer_email") val email: String,
    @ColumnInfo(name = "customer_phone") val phone: String
)
