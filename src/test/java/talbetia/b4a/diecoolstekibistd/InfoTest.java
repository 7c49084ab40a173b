/*
 * Opens the info page with the second title button and taps its three link buttons. It checks the
 * intents main starts, and the toasts main shows when no app can handle them. The links lie
 * further down the scroll view, so tapLink scrolls each one into view before tapping it.
 */
package talbetia.b4a.diecoolstekibistd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Info and help with its three links. */
public class InfoTest extends AppTest {
    void tapLink(int i) {
        View link = app._infobtnlink[i].getObject();
        // Scrolling to 10 pixels above the link's top puts the link inside the visible part of the
        // scroll view, so the tap through the window reaches it.
        app._svinfo.setScrollPosition(link.getTop() - 10);
        idle();
        tap(link);
    }

    @Test
    public void infoPageLinksOpenTheBrowserAndTheMail() {
        start();
        tap(app._btntitel2.getObject());
        assertTrue(app._svinfo.getObject().isShown());
        assertEquals("Info und Hilfe", text(app._infotext[0].getObject()));
        assertTrue(text(app._infotext[10].getObject()).startsWith("Version 1.0.2\n"));
        assertEquals("Zum Buchshop", text(app._infobtnlink[0].getObject()));
        assertEquals("Zu Musterverlag.example", text(app._infobtnlink[1].getObject()));
        assertEquals("E-Mail an Musterverlag", text(app._infobtnlink[2].getObject()));
        tapLink(0);
        // getNextStartedActivity takes the oldest intent recorded since the last call, so each
        // link's intent is read right after its own tap.
        Intent shop = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("http://shop.musteragentur.example/", shop.getDataString());
        tapLink(1);
        assertEquals("http://www.musterverlag.example/android/", shadowOf(app).getNextStartedActivity().getDataString());
        tapLink(2);
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"info@musterverlag.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("KiBi Std Android Version 1.0.2", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hallo,", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutAHandlerAToastSaysSo() {
        start();
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for intents that
        // no registered activity resolves, as a device without a browser or mail app would. The
        // test expects main to catch this and show a toast.
        shadowOf(app.getApplication()).checkActivities(true);
        tap(app._btntitel2.getObject());
        tapLink(1);
        assertEquals("Web-Browser nicht verfügbar!", ShadowToast.getTextOfLatestToast());
        tapLink(2);
        assertEquals("Mail-Programm nicht verfügbar!", ShadowToast.getTextOfLatestToast());
        // Neither failed link leaves an intent recorded, and the info page stays up.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(app._svinfo.getObject().isShown());
    }
}
