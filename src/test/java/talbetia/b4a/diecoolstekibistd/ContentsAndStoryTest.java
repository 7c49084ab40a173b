/*
 * Drives the contents list and the story view through taps and the Back key, and checks what main
 * shows against the static _inhalt and _story data it fills. Each test starts main fresh through
 * AppTest and opens the contents with the first title button. Rows are opened by scrolling first
 * and then tapping, because taps go through the window at on-screen coordinates.
 */
package talbetia.b4a.diecoolstekibistd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The contents list, a story, and the story toolbar. */
public class ContentsAndStoryTest extends AppTest {
    void openRow(int row) {
        // Rows are counted from 1 here, while ListPos and _inhbutton start at 0. Scrolling to the
        // row's stored position first brings its button into the window, so the tap that
        // getLocationInWindow aims at lands on it rather than outside the visible list.
        app._svinhalt.setScrollPosition(main._inhalt.ListPos[row - 1]);
        idle();
        tap(app._inhbutton[row - 1].getObject());
    }

    @Test
    public void contentsListShowsTheNumberedRows() {
        start();
        tap(app._btntitel1.getObject());
        assertTrue(app._svinhalt.getObject().isShown());
        assertFalse(app._panelstart.getObject().isShown());
        // There are 47 rows, numbered 1 to 47 in the number labels, and each text label equals the
        // ListText entry at the same index.
        for (int i = 0; i < 47; i++) {
            assertEquals(String.valueOf(i + 1), text(app._inhlbnr[i].getObject()));
            assertEquals(main._inhalt.ListText[i], text(app._inhlbtext[i].getObject()));
        }
        assertEquals("Paulus erleidet Schiffbruch", main._inhalt.ListText[46]);
        assertFalse(app._panellistindex.getVisible());
    }

    @Test
    public void tappingARowShowsItsStoryAndMarksTheRow() {
        start();
        tap(app._btntitel1.getObject());
        openRow(5);
        assertTrue(app._svstory.getObject().isShown());
        assertEquals("Der zwölfjährige Jesus im Tempel", text(app._sttitel.getObject()));
        assertEquals("Lukas 2", text(app._ststelle.getObject()));
        assertTrue(text(app._sttext[1].getObject()).startsWith("Hier steht der zweite Abschnitt"));
        assertTrue(app._sttext[1].getObject().isShown());
        assertFalse(app._sttext[2].getVisible());
        assertNotNull(((ImageView) app._stbild[1].getObject()).getDrawable());
        assertTrue(app._stbild[1].getVisible());
        assertEquals(160, app._stbild[1].getObject().getLayoutParams().width);
        assertFalse(app._stbild[2].getVisible());
        assertEquals("Der erste Abschnitt der Geschichte Der zwölfjährige Jesus im Tempel.", main._story.TextA[0]);
        assertEquals("Lukas, Kapitel 2", main._story.TitelStellenA);
        // Back from the story returns to the contents and marks the opened row. The index panel
        // shows 5 and sits 2 pixels below row 5's list position, ListPos[4].
        back();
        assertTrue(app._svinhalt.getObject().isShown());
        assertTrue(app._panellistindex.getObject().isShown());
        assertEquals("5", text(app._lblistindex.getObject()));
        assertEquals(main._inhalt.ListPos[4] + 2, app._panellistindex.getTop());
    }

    @Test
    public void toolbarStepsThroughTheStories() {
        start();
        tap(app._btntitel1.getObject());
        openRow(5);
        // The right arrow opens the next story (row 6), and the left arrow returns to row 5.
        tap(app._stbtnpfeilrechtso.getObject());
        assertEquals("Johannes tauft Jesus", text(app._sttitel.getObject()));
        tap(app._stbtnpfeillinkso.getObject());
        assertEquals("Der zwölfjährige Jesus im Tempel", text(app._sttitel.getObject()));
        back();
        openRow(1);
        // The first story has no previous story, so its left arrow leads back to the contents. The
        // scroll set to row 21's position beforehand shows that the contents is then put back at
        // the top, 0.
        app._svinhalt.setScrollPosition(main._inhalt.ListPos[20]);
        tap(app._stbtnpfeillinkso.getObject());
        assertTrue(app._svinhalt.getObject().isShown());
        assertEquals(0, app._svinhalt.getScrollPosition());
    }

    @Test
    public void lastStoryHasNoForwardArrowAndMarksItsRowInView() {
        start();
        tap(app._btntitel1.getObject());
        openRow(47);
        assertEquals("Paulus erleidet Schiffbruch", text(app._sttitel.getObject()));
        assertFalse(app._stbtnpfeilrechtso.getObject().isShown());
        assertFalse(app._stivpfeilrechtsu.getVisible());
        // The list is at the top before Back, so main must scroll to bring row 47's mark into
        // view. The last row cannot reach the top, so the position ends at the list's full height
        // minus its visible height.
        app._svinhalt.setScrollPosition(0);
        back();
        int lastScreen = main._inhalt.ListHoehe - main._inhalt.ListHoeheSichtbar;
        assertEquals(lastScreen, app._svinhalt.getScrollPosition());
        assertTrue(app._panellistindex.getObject().isShown());
    }

    @Test
    public void unequalTextCountsShowAMessageBoxAndTheStoryStays() throws Exception {
        start();
        // The test assets add a pair 147 whose texts to speak are one short.
        main._geschichteladen(47);
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(box.isShowing());
        assertEquals("Anzahl Text / TextA ungleich!",
                ((TextView) box.findViewById(android.R.id.message)).getText().toString());
        assertEquals(2, main._story.TexteCount);
        assertEquals("Testgeschichte", text(app._sttitel.getObject()));
    }
}
