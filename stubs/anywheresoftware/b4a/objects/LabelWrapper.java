// Stand-in for the B4A runtime's Label type.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected TextView create(BA ba, String event) {
        return new TextView(ba.context);
    }
}
