// Stand-in for the B4A runtime's Msgbox: keeps the message box on show, so a pause can close it.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    /** The message box on show, set by Common.Msgbox. */
    public static Dialog visible;

    public static void dismiss(boolean closeAll) {
        isDismissing = true;
        if (visible != null)
            visible.dismiss();
        visible = null;
    }
}
