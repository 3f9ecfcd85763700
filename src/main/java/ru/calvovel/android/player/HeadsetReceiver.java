/*
 * Tracks whether wired or USB headphones are plugged in, and notifies the listener only when they
 * are removed. The constructor seeds the state from AudioManager: on API 23 and above it scans the
 * output devices, and on earlier versions it calls isWiredHeadsetOn. onReceive then follows
 * ACTION_HEADSET_PLUG broadcasts and ignores every other action.
 */
package ru.calvovel.android.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

public final class HeadsetReceiver extends BroadcastReceiver {

    public HandsetListener listener;
    public boolean connected = false;

    public HeadsetReceiver(Context context, HandsetListener listener) {
        this.listener = listener;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Without an AudioManager the state starts as disconnected.
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
                for(AudioDeviceInfo deviceInfo : audioDevices){
                    if(deviceInfo.getType()==AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                            || deviceInfo.getType()==AudioDeviceInfo.TYPE_WIRED_HEADSET
                            || deviceInfo.getType()== AudioDeviceInfo.TYPE_USB_HEADSET){
                        connected = true;
                        break;
                    }
                }
            } else {
                connected = audioManager.isWiredHeadsetOn();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if(intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)){
            // A "state" extra of 0 means unplugged and 1 means plugged; a missing extra reads as
            // 0. The listener fires only on a connected-to-disconnected change, so repeated unplug
            // broadcasts notify once, and plugging in updates the flag silently.
            if(connected && intent.getIntExtra("state", 0) == 0){
                connected = false;
                listener.onDisconnected();
            } else if (!connected && intent.getIntExtra("state", 0) == 1) {
                connected = true;
            }
        }
    }

    public interface HandsetListener {
        void onDisconnected();
    }

}
