// Stand-in for the B4A runtime's KeyCodes keyword.
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
    public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
    public static final int KEYCODE_DPAD_CENTER = KeyEvent.KEYCODE_DPAD_CENTER;
    public static final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
}
