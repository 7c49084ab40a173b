// Stand-in for the B4A runtime's Common: the keywords that the program calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View.MeasureSpec;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Implements the keywords the program calls, but Msgbox returns as soon as the dialog shows,
 * unlike B4A's modal Msgbox, which waits until it is closed. DoEvents only runs a pending layout
 * pass of the activity layout, unlike B4A's DoEvents, which processes the waiting messages in the
 * queue.
 */
public class Common {
    public static final Object Null = null;

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    /** The object that raised the event that is running. */
    public static Object Sender(BA ba) {
        return ba.sharedProcessBA.sender;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * BALayout.getDeviceScale());
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
            bitmap.setObject(BitmapFactory.decodeStream(in));
        }
        return bitmap;
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.Initialize();
        list.getObject().addAll(Arrays.asList(array));
        return list;
    }

    public static void Msgbox(String message, String title, BA ba) {
        Msgbox.visible = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).show();
    }

    public static void ToastMessageShow(String message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Starts the intent through the activity: where nothing handles it, that throws. */
    public static void StartActivity(BA ba, Intent intent) {
        ba.context.startActivity(intent);
    }

    /** Lets the waiting layout pass run now, so that views shown or resized have their sizes. */
    public static void DoEvents() {
        BALayout root = BA.activityLayout == null ? null : BA.activityLayout.get();
        if (root == null || !root.isLayoutRequested() || root.getWidth() == 0)
            return;
        root.measure(MeasureSpec.makeMeasureSpec(root.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(root.getHeight(), MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }
}
