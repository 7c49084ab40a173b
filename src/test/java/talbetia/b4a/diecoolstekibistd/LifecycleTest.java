/*
 * Checks that main keeps its visible view, scroll positions, open dialog, pending settings and
 * speech state across pause and resume, recreation, and a second instance. recreate points app at
 * the new activity the controller builds, since the old object is destroyed; every later view
 * access must go through the new app.
 */
package talbetia.b4a.diecoolstekibistd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Pause, resume and recreation keep the app's state. */
public class LifecycleTest extends AppTest {
    void recreate() {
        controller.recreate();
        idle();
        app = controller.get();
    }

    /**
     * The largest scroll position is the list panel's height minus the visible height of the
     * scroll view.
     */
    int contentsEnd() {
        return app._svinhalt.getPanel().getHeight() - app._svinhalt.getHeight();
    }

    @Test
    public void contentsKeepTheirScrollPositionOverPauseAndRecreation() {
        start();
        tap(app._btntitel1.getObject());
        int half = app._svinhalt.getPanel().getHeight() / 2;
        app._svinhalt.setScrollPosition(half);
        controller.pause().resume();
        idle();
        // The tolerance is 1% of the list's height, which allows small rounding in the restored
        // position. For a 4700-pixel list it is 47 pixels.
        int tolerance = app._svinhalt.getPanel().getHeight() / 100;
        assertEquals(half, app._svinhalt.getScrollPosition(), tolerance);
        recreate();
        assertTrue(app._svinhalt.getObject().isShown());
        assertEquals(half, app._svinhalt.getScrollPosition(), tolerance);
    }

    @Test
    public void theEndOfTheListStaysTheEndOnATallerScreen() {
        // Setting the qualifiers before start builds the first activity in landscape. Switching to
        // portrait and recreating gives a taller scroll view with a different end position. A list
        // scrolled to the end is expected to stay at the new end rather than keep the old pixel
        // value.
        RuntimeEnvironment.setQualifiers("+land");
        start();
        tap(app._btntitel1.getObject());
        app._svinhalt.setScrollPosition(contentsEnd());
        RuntimeEnvironment.setQualifiers("+port");
        recreate();
        assertTrue(app._svinhalt.getHeight() > app._svinhalt.getObject().getWidth());
        assertEquals(contentsEnd(), app._svinhalt.getScrollPosition());
    }

    @Test
    public void anOpenQuitDialogIsOpenAgainAfterRecreation() {
        start();
        // Back on the title view opens the quit dialog, shown in _paneltransparent, and a second
        // Back closes it. Each of the two states must survive recreation.
        back();
        recreate();
        assertTrue(app._paneltransparent.getObject().isShown());
        back();
        recreate();
        assertFalse(app._paneltransparent.getObject().isShown());
    }

    @Test
    public void unconfirmedSettingsArePickedStillAfterRecreation() {
        start();
        tap(app._btntitel4.getObject());
        app._speinstschriftk.getObject().setSelection(5);
        tap(app._rbeinstdunkel.getObject());
        recreate();
        assertTrue(app._paneleinstellung.getObject().isShown());
        assertEquals(5, app._speinstschriftk.getSelectedIndex());
        assertTrue(app._rbeinstdunkel.getChecked());
        assertFalse(app._rbeinsthell.getChecked());
        // Before OK the picked size lives only in the settings view, so _schriftgrk still holds
        // 18. It becomes 26 only after OK, and the dark choice is applied at the same time.
        assertEquals(18, main._schriftgrk);
        tap(app._btneinstok1.getObject());
        assertEquals(26, main._schriftgrk);
        assertTrue(main._dunkel);
    }

    @Test
    public void aNewInstanceFinishesThePausedOne() {
        main old = start();
        controller.pause();
        // A second main built while the first is paused is expected to finish the first and become
        // mostCurrent.
        main fresh = Robolectric.buildActivity(main.class).setup().get();
        idle();
        assertTrue(old.isFinishing());
        assertFalse(fresh.isFinishing());
        assertTrue(main.mostCurrent == fresh);
    }

    @Test
    public void afterPauseAndResumeSpeechStartsAgainAndItsEndIsHeard() {
        startSpeaking();
        openStory5();
        tap(app._sttext[0].getObject());
        controller.pause().resume();
        idle();
        // After resume TTSOk is expected to be false until the last created engine reports
        // SUCCESS. engine() returns that newest instance.
        assertFalse(main._sp.TTSOk);
        engine().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        tap(app._sttext[0].getObject());
        assertEquals(main._story.TextA[0], engine().getLastSpokenText());
        // The queue-completed broadcast is how main learns that speech has ended. It is expected
        // to clear SpeakIsRunning and reset TextIdZuletzt to -1, which shows main still receives
        // it after resume.
        app.sendBroadcast(new Intent(TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED));
        idle();
        assertFalse(main._sp.SpeakIsRunning);
        assertEquals(-1, main._sp.TextIdZuletzt);
    }
}
