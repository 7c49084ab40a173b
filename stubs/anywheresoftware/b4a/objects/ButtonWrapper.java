// Stand-in for the B4A runtime's Button type.
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected Button create(BA ba, String event) {
        return new Button(ba.context);
    }
}
