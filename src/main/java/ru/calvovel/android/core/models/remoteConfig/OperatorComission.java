/*
 * Gson-filled pair of an operator name and its commission, both kept as strings.
 */
package ru.calvovel.android.core.models.remoteConfig;

import com.google.gson.annotations.SerializedName;

public class OperatorComission {

    @SerializedName("operator")
    private String operator;

    /**
     * The JSON key comission fills the field commission.
     */
    @SerializedName("comission")
    private String commission;


    public String getCommission() {
        return commission;
    }

    public String getOperator() {
        return operator;
    }
}
