// Stand-in for the B4A Phone library's PhoneEvents: here the one event the program handles, the end of
// the speech queue, raised as eventName_texttospeechfinish(intent).
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.speech.tts.TextToSpeech;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
    private BroadcastReceiver receiver;

    public void Initialize(BA ba, String eventName) {
        String event = eventName.toLowerCase(BA.cul) + "_texttospeechfinish";
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                IntentWrapper iw = new IntentWrapper();
                iw.setObject(intent);
                ba.raiseEvent(PhoneEvents.this, event, iw);
            }
        };
        BA.applicationContext.registerReceiver(receiver,
                new IntentFilter(TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED), Context.RECEIVER_EXPORTED);
    }

    public void StopListening() {
        if (receiver != null)
            BA.applicationContext.unregisterReceiver(receiver);
        receiver = null;
    }
}
