/*
 * Gson-mapped pair of an operator and its commission, both kept as strings; the JSON key
 * "comission" fills the commission field.
 */
package ru.calvovel.android.models.remoteConfig;

import com.google.gson.annotations.SerializedName;

public class OperatorComission {
    @SerializedName(value = "operator")
    public String operator;
    @SerializedName(value = "comission")
    public String commission;

    public String getCommission() {
        return commission;
    }

    public String getOperator() {
        return operator;
    }
}
