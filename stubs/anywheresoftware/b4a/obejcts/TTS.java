// Stand-in for the B4A TTS library (its package is spelled "obejcts"): Android's TextToSpeech engine.
package anywheresoftware.b4a.obejcts;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import anywheresoftware.b4a.BA;

public class TTS {
    private TextToSpeech tts;

    /** Starts the engine; once it is up it raises eventName_ready(success). */
    public void Initialize(BA ba, String eventName) {
        String event = eventName.toLowerCase(BA.cul) + "_ready";
        tts = new TextToSpeech(ba.context, status -> ba.raiseEvent(this, event, status == TextToSpeech.SUCCESS));
    }

    public boolean IsInitialized() {
        return tts != null;
    }

    public void Release() {
        if (tts != null)
            tts.shutdown();
        tts = null;
    }

    /** True when the engine can speak the language. */
    public boolean SetLanguage(String language, String country) {
        return tts.setLanguage(new Locale(language, country)) >= TextToSpeech.LANG_AVAILABLE;
    }

    public void Speak(String text, boolean clearQueue) {
        tts.speak(text, clearQueue ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, "B4A");
    }

    public void Stop() {
        tts.stop();
    }

    public void setPitch(float pitch) {
        tts.setPitch(pitch);
    }

    public void setSpeechRate(float rate) {
        tts.setSpeechRate(rate);
    }
}
