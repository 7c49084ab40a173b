package talbetia.b4a.diecoolstekibistd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;

import anywheresoftware.b4a.Msgbox;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Starts main as a fresh process would and works it as a user does: taps on the screen and keys. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    ActivityController<main> controller;
    main app;

    @Before
    public void freshProcess() throws Exception {
        main.isFirst = true;
        main.previousOne = null;
        Msgbox.visible = null;
        Field globalsRun = main.class.getDeclaredField("processGlobalsRun");
        globalsRun.setAccessible(true);
        globalsRun.setBoolean(null, false);
    }

    main start() {
        controller = Robolectric.buildActivity(main.class).setup();
        idle();
        return app = controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A finger's tap on the middle of the view, through the window. */
    void tap(View view) {
        touch(view, view.getWidth() / 2f);
    }

    /** A finger's tap at x in the view, halfway down. */
    void touch(View view, float x) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        x += at[0];
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = app.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Starts main with the speech engine up and German available, as on a device. */
    main startSpeaking() {
        ShadowTextToSpeech.addLanguageAvailability(new Locale("de", "DE"));
        start();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
        return app;
    }

    static ShadowTextToSpeech engine() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    void openStory5() {
        tap(app._btntitel1.getObject());
        tap(app._inhbutton[4].getObject());
    }

    void back() {
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    static String text(View label) {
        return ((TextView) label).getText().toString();
    }
}
