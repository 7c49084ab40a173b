/*
 * Checks reading aloud, by tapping the story's title, reference and texts, and checks the speech
 * settings on the second tab, using Robolectric's TextToSpeech shadow. Most tests use
 * startSpeaking, so German is available and the engine has reported SUCCESS. The tests that skip
 * it expect toasts and nothing spoken. engine() always reads the last created TextToSpeech, and
 * slide turns a wanted bar value into a touch position.
 */
package talbetia.b4a.diecoolstekibistd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Read aloud, and the speech settings (tab 2). */
public class SpeechTest extends AppTest {
    /** The engine's pitch or rate in percent, as it hands them to the speech service. */
    static int engineSetting(String key) {
        // mParams is the framework TextToSpeech's private Bundle, which has no getter and so is
        // read by reflection. A key that was never set reads as 0.
        Bundle params = ReflectionHelpers.getField(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams");
        return params.getInt(key);
    }

    @Test
    public void tappingATextSpeaksItsTextToSpeakAndTappingAgainStops() {
        startSpeaking();
        openStory5();
        // Tapping a text speaks the matching TextA entry rather than the shown text, and a second
        // tap on the same text stops the engine.
        tap(app._sttext[1].getObject());
        assertEquals(main._story.TextA[1], engine().getLastSpokenText());
        assertFalse(engine().isStopped());
        tap(app._sttext[1].getObject());
        assertTrue(engine().isStopped());
        assertFalse(main._sp.SpeakIsRunning);
        tap(app._sttitel.getObject());
        // The title speaks as shown. The reference speaks TitelStellenA, "Lukas, Kapitel 2",
        // instead of the shown "Lukas 2".
        assertEquals("Der zwölfjährige Jesus im Tempel", engine().getLastSpokenText());
        tap(app._ststelle.getObject());
        assertEquals("Lukas, Kapitel 2", engine().getLastSpokenText());
    }

    @Test
    public void withoutGermanATapShowsAToastAndSpeaksNothing() {
        start();
        // The engine reports SUCCESS, but no German locale was added, so the language check is
        // expected to fail when a text is tapped.
        engine().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
        openStory5();
        tap(app._sttext[0].getObject());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Die Sprachausgabe \"Deutsch\" ist nicht verfügbar!"));
        assertNull(engine().getLastSpokenText());
    }

    @Test
    public void theFinishedBroadcastLetsTheSameTextSpeakAgain() {
        startSpeaking();
        openStory5();
        tap(app._sttext[0].getObject());
        // The broadcast clears SpeakIsRunning. Without it, a second tap on the same text would
        // stop speech, as in the first test; with it, the tap speaks again, so two spoken texts
        // are recorded.
        app.sendBroadcast(new Intent(TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED));
        idle();
        assertFalse(main._sp.SpeakIsRunning);
        tap(app._sttext[0].getObject());
        assertEquals(2, engine().getSpokenTextList().size());
        assertTrue(main._sp.SpeakIsRunning);
    }

    void openSpeechSettings() {
        tap(app._btntitel4.getObject());
        // The settings view is a TabHost, and tab 1, the second tab, holds the speech settings.
        // Tapping its tab view works because RealTabHost lets Android's real TabHost build the
        // tabs.
        tap(app._tabhost1.getObject().getTabWidget().getChildTabViewAt(1));
    }

    /** A finger on the bar where it stands for value. */
    void slide(SeekBar bar, int value) {
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // For a bar 200 pixels wide with 10 pixels of padding on each side and a max of 10, value
        // 7 gives 10 + 180 × 7 / 10 = 136 pixels from the bar's left edge.
        touch(bar, bar.getPaddingLeft() + track * value / (float) bar.getMax());
    }

    @Test
    public void pitchIsPendingUntilOkAndBackRestoresIt() {
        startSpeaking();
        openSpeechSettings();
        assertEquals(1, app._tabhost1.getCurrentTab());
        // Moving the bar to 7 sets the pending PitchEinst to 1.2, while Pitch stays at 1.0. The
        // test button speaks with the pending pitch (120), and Back discards it, setting the
        // engine back to 100.
        slide(app._spsbpitch.getObject(), 7);
        assertEquals("7", text(app._splbpitchvalue.getObject()));
        assertEquals(1.2f, main._sp.PitchEinst, 1e-6);
        assertEquals(1.0f, main._sp.Pitch, 1e-6);
        tap(app._spbtneinsttest.getObject());
        assertTrue(engine().getLastSpokenText().startsWith("Der Text der Kinderbibel"));
        assertEquals(120, engineSetting("pitch"));
        assertEquals("Stop Test", text(app._spbtneinsttest.getObject()));
        back();
        assertTrue(app._panelstart.getObject().isShown());
        assertEquals(100, engineSetting("pitch"));
        assertEquals(1.0f, main._sp.Pitch, 1e-6);
        openSpeechSettings();
        // The rate bar at 3 gives 0.8 once OK is tapped, and the engine then gets 80.
        slide(app._spsbspeechrate.getObject(), 3);
        tap(app._btneinstok2.getObject());
        assertEquals(0.8f, main._sp.SpeechRate, 1e-6);
        assertEquals(80, engineSetting("rate"));
    }

    @Test
    public void volumeBarSetsTheMusicVolumeAtOnce() {
        startSpeaking();
        openSpeechSettings();
        // The volume bar acts at once, without OK, by setting the music stream of AudioManager.
        slide(app._spsbvolume.getObject(), 4);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("4", text(app._splbvolumevalue.getObject()));
    }

    @Test
    public void changingTabStopsARunningTest() {
        startSpeaking();
        openSpeechSettings();
        tap(app._spbtneinsttest.getObject());
        assertTrue(main._sp.SpeakIsRunning);
        // Switching to tab 0 is expected to stop a running test speech and to set _currenttab to
        // 0.
        tap(app._tabhost1.getObject().getTabWidget().getChildTabViewAt(0));
        assertTrue(engine().isStopped());
        assertFalse(main._sp.SpeakIsRunning);
        assertEquals(0, main._currenttab);
    }

    @Test
    public void aPauseDuringTheTestResetsItsButton() {
        startSpeaking();
        openSpeechSettings();
        tap(app._spbtneinsttest.getObject());
        // A pause during a test is expected to stop it and reset the button label from "Stop Test"
        // back to "Test".
        controller.pause().resume();
        idle();
        assertEquals("Test", text(app._spbtneinsttest.getObject()));
    }

    @Test
    public void testButtonWithoutGermanShowsAToast() {
        start();
        openSpeechSettings();
        // Without German the pitch bar is disabled, yet the test button still reacts, by showing a
        // toast.
        assertFalse(app._spsbpitch.getObject().isEnabled());
        tap(app._spbtneinsttest.getObject());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ist auf Ihrem Gerät nicht verfügbar!"));
        assertNull(engine().getLastSpokenText());
    }
}
