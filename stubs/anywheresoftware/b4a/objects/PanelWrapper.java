// Stand-in for the B4A runtime's Panel type: a BALayout.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Raises no event_touch, unlike the B4A Panel, which raises Touch(Action, X, Y).
 */
public class PanelWrapper extends ViewWrapper<BALayout> {
    @Override
    protected BALayout create(BA ba, String event) {
        return new BALayout(ba.context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }
}
