/*
 * Launches main once under Robolectric and lets the main looper run for 100 ms so that posted work
 * finishes. It then prints the B4A log, renders the decor view into a PNG, and prints the texts of
 * the shown views. It asserts nothing, so it fails only if launching, drawing or writing throws.
 */
package talbetia.b4a.diecoolstekibistd;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * README's start command (kept out of the test run): launches main under Robolectric, lets its first
 * layout happen, saves target/start.png and prints the log and the texts of the visible views.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
            System.out.println(item.msg);
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. If the window had zero width or height,
        // createBitmap would throw IllegalArgumentException.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The relative path resolves against the working directory, so a target folder must
        // already exist there, because FileOutputStream does not create folders.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png. Visible texts:");
        printTexts(window);
    }

    private static void printTexts(View view) {
        // A view is printed only if it is a TextView with text and isShown, which also requires
        // every ancestor to be visible. The recursion still walks the children of hidden groups,
        // but they fail isShown as well.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            printTexts(((ViewGroup) view).getChildAt(i));
    }
}
