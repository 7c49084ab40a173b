/*
 * Starts main as a fresh process and checks the title view: its labels, buttons and both images
 * are shown, the contents and quit dialog are hidden, 47 contents titles are loaded, and the
 * create log reports isFirst = true.
 */
package talbetia.b4a.diecoolstekibistd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The first start shows the title view. */
public class TitleTest extends AppTest {
    @Test
    public void firstStartShowsTheTitleView() {
        start();
        assertEquals("Die coolste KiBi (S)", text(app._lbtitel1.getObject()));
        assertEquals("Leseprobe zur Buchausgabe", text(app._lbtitel2.getObject()));
        assertEquals("Inhalt", text(app._btntitel1.getObject()));
        assertEquals("Info", text(app._btntitel2.getObject()));
        assertEquals("Beenden", text(app._btntitel3.getObject()));
        assertTrue(app._panelstart.getObject().isShown());
        assertTrue(app._btntitel4.getObject().isShown());
        assertNotNull(((ImageView) app._ivtitel.getObject()).getDrawable());
        assertNotNull(((ImageView) app._ivtitel2.getObject()).getDrawable());
        assertFalse(app._svinhalt.getObject().isShown());
        assertFalse(app._paneltransparent.getObject().isShown());
        // ListText index 1 is the second row, since indexes start at 0.
        assertEquals(47, main._inhalt.ListText.length);
        assertEquals("Jesus wird geboren", main._inhalt.ListText[1]);
        // isFirst is true here because AppTest's freshProcess resets main.isFirst before each
        // test. Without that reset, a test that runs after another in the same JVM could see the
        // value left by the earlier one.
        assertTrue(ShadowLog.getLogsForTag("B4A").stream()
                .anyMatch(l -> l.msg.equals("** Activity (main) Create, isFirst = true **")));
    }
}
