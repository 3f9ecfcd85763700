/*
 * Callback that receives either a created session response or a failure code and message.
 */
package ru.calvovel.android.network.catalit.requests;

import ru.calvovel.android.models.SidResponse;

public interface SidCallback {

    public void onSidCreated(SidResponse sidResponse);

    public void onSidFailed(int errorCode, String errorMessage);

}
