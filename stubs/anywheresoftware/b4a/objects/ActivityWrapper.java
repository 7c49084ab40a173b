// Stand-in for the B4A runtime's Activity type: the activity's BALayout and its layout files.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
    }

    public BALayout getObject() {
        return ba.vg;
    }

    public int getWidth() {
        return ba.vg.getWidth();
    }

    public int getHeight() {
        return ba.vg.getHeight();
    }

    public void Finish() {
        ba.activity.finish();
    }

    /**
     * Loads the assets file name + ".txt": one view a line, tab-separated name, parent, event, tag,
     * text and visible, in drawing order. Each view is made by the wrapper in the activity's field
     * "_" + lower-case name, and is placed by the program's code.
     */
    public void LoadLayout(String name, BA ba) throws Exception {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                ba.context.getAssets().open(name + ".txt"), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.startsWith("#"))
                    continue;
                String[] v = line.split("\t", -1);
                ViewWrapper<?> view = view(ba, v[0]);
                view.Initialize(ba, v[2]);
                ViewGroup parent = v[1].equals("Activity") ? ba.vg : (ViewGroup) view(ba, v[1]).getObject();
                parent.addView(view.getObject(), new BALayout.LayoutParams(0, 0, 0, 0));
                if (!v[3].isEmpty())
                    view.setTag(v[3]);
                if (!v[4].isEmpty())
                    ((TextViewWrapper<?>) view).setText(v[4]);
                view.setVisible(Boolean.parseBoolean(v[5]));
            }
        }
    }

    private static ViewWrapper<?> view(BA ba, String name) throws Exception {
        return (ViewWrapper<?>) ba.activity.getClass().getField("_" + name.toLowerCase(BA.cul)).get(ba.activity);
    }
}
