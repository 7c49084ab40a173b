/*
 * Drives the settings view, the Back key from each view, the quit dialog, and the settings file
 * Einstellung01.dat in the app's files directory. It checks both the views and main's static
 * fields. Two tests write that file before start, so main reads it as a fresh process would. The
 * quit test reads back what main wrote when Ja was tapped.
 */
package talbetia.b4a.diecoolstekibistd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The settings (tab 1), the Back key, the quit dialog and the saved settings. */
public class SettingsAndQuitTest extends AppTest {
    static File settingsFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "Einstellung01.dat");
    }

    static int color(View view) {
        // This works only where the view's background is a plain ColorDrawable; any other
        // background throws ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void okAppliesStoryFontSizeAndDarkBackground() {
        start();
        openStory5();
        tap(app._stbtneinstellungo.getObject());
        assertTrue(app._paneleinstellung.getObject().isShown());
        // The spinner selection is set directly to index 4 of the story font sizes, which the test
        // expects to be 24. Tapping the dark radio button must uncheck the light one.
        app._speinstschriftk.getObject().setSelection(4);
        tap(app._rbeinstdunkel.getObject());
        assertFalse(app._rbeinsthell.getChecked());
        tap(app._btneinstok1.getObject());
        assertTrue(app._svstory.getObject().isShown());
        TextView text = (TextView) app._sttext[0].getObject();
        // After OK the story text uses the new size, white on a black panel, while the title font
        // size _schriftgr stays at its default of 18.
        assertEquals(24f, text.getTextSize(), 0.01);
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertEquals(Color.BLACK, color(app._svstory.getPanel().getObject()));
        back();
        back();
        assertEquals(Color.BLACK, color(app._panelstart.getObject()));
        assertEquals(18, main._schriftgr);
        assertEquals(24, main._schriftgrk);
    }

    @Test
    public void onlyASizeChangeReloadsTheStory() {
        start();
        openStory5();
        // A reload of the story shows as the scroll position going back to 0. OK with no change,
        // or with only the colours changed, keeps position 20. A new title font size (index 2,
        // which is 20) resets the position.
        app._svstory.setScrollPosition(20);
        tap(app._stbtneinstellungo.getObject());
        tap(app._btneinstok1.getObject());
        assertEquals(20, app._svstory.getScrollPosition());
        tap(app._stbtneinstellungo.getObject());
        assertTrue(app._paneleinstellung.getObject().isShown());
        tap(app._rbeinstdunkel.getObject());
        tap(app._btneinstok1.getObject());
        assertEquals(20, app._svstory.getScrollPosition());
        tap(app._stbtneinstellungo.getObject());
        app._speinstschrift.getObject().setSelection(2);
        tap(app._btneinstok1.getObject());
        assertEquals(0, app._svstory.getScrollPosition());
        assertEquals(20, main._schriftgr);
    }

    @Test
    public void backStepsBackFromEachView() {
        start();
        // Back closes one view or overlay at a time. The quit dialog closes, the story goes back
        // to the contents, and the contents and the info page go back to the title view. The
        // settings go back to the story they were opened from, and the activity never finishes on
        // Back.
        back();
        assertTrue(app._paneltransparent.getObject().isShown());
        back();
        assertFalse(app._paneltransparent.getObject().isShown());
        openStory5();
        back();
        assertTrue(app._svinhalt.getObject().isShown());
        back();
        assertTrue(app._panelstart.getObject().isShown());
        tap(app._btntitel2.getObject());
        back();
        assertTrue(app._panelstart.getObject().isShown());
        openStory5();
        tap(app._stbtneinstellungo.getObject());
        back();
        assertTrue(app._svstory.getObject().isShown());
        assertFalse(app.isFinishing());
    }

    @Test
    public void quitDialogSwallowsTapsNeinClosesItJaSavesAndFinishes() throws Exception {
        start();
        tap(app._btntitel3.getObject());
        assertTrue(app._paneltransparent.getObject().isShown());
        assertEquals("Programm beenden?", text(app._lbbeenden.getObject()));
        // While the quit dialog is up, a tap on the contents button underneath must be swallowed.
        tap(app._btntitel1.getObject());
        assertFalse(app._svinhalt.getObject().isShown());
        tap(app._btnbeendennein.getObject());
        assertFalse(app._paneltransparent.getObject().isShown());
        openStory5();
        back();
        back();
        tap(app._btntitel4.getObject());
        app._speinstschriftk.getObject().setSelection(3);
        tap(app._rbeinstdunkel.getObject());
        tap(app._btneinstok1.getObject());
        tap(app._btntitel3.getObject());
        tap(app._btnbeendenja.getObject());
        assertTrue(app.isFinishing());
        // The file holds one value per line. The lines are the title and story font sizes, 4 for
        // the marked row 5 counted from 0, and 1 for dark. Then come pitch and rate, followed by
        // three empty lines.
        assertEquals(Arrays.asList("18", "22", "4", "1", "1.0", "1.0", "", "", ""),
                Files.readAllLines(settingsFile().toPath(), StandardCharsets.UTF_8));
    }

    @Test
    public void savedSettingsAreTheNextStartsValues() throws Exception {
        Files.write(settingsFile().toPath(), "20\n26\n4\n1\n1.2\n0.8\n\n\n\n".getBytes(StandardCharsets.UTF_8));
        start();
        assertEquals(20, main._schriftgr);
        assertEquals(26, main._schriftgrk);
        assertTrue(main._dunkel);
        assertEquals(1.2f, main._sp.Pitch, 1e-6);
        assertEquals(0.8f, main._sp.SpeechRate, 1e-6);
        assertEquals(Color.BLACK, color(app._panelstart.getObject()));
        tap(app._btntitel1.getObject());
        assertEquals("5", text(app._lblistindex.getObject()));
        back();
        tap(app._btntitel4.getObject());
        // On reading, the spinners select the indexes of the stored sizes: 20 is index 2 and 26 is
        // index 5.
        assertEquals(2, app._speinstschrift.getSelectedIndex());
        assertEquals(5, app._speinstschriftk.getSelectedIndex());
        assertTrue(app._rbeinstdunkel.getChecked());
    }

    @Test
    public void anUnreadableSettingsFileGivesTheDefaults() throws Exception {
        // Here one size is not a number, and the file has fewer lines than main writes. Main is
        // expected to ignore the whole file, so even the readable first size of 20 falls back. The
        // values become 18 and 18, no marked row (-1), light, and pitch 1.0.
        Files.write(settingsFile().toPath(), "20\nzwanzig\n4\n1\n1.2\n0.8\n".getBytes(StandardCharsets.UTF_8));
        start();
        assertEquals(18, main._schriftgr);
        assertEquals(18, main._schriftgrk);
        assertEquals(-1, main._inhalt.ListIndex);
        assertFalse(main._dunkel);
        assertEquals(1.0f, main._sp.Pitch, 1e-6);
    }
}
