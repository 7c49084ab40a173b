// Stand-in for the B4A runtime's StateListDrawable type: a drawable for each view state.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

public class StateListDrawable {
    private android.graphics.drawable.StateListDrawable drawable;

    public void Initialize() {
        drawable = new android.graphics.drawable.StateListDrawable();
    }

    public void AddState(int state, Drawable stateDrawable) {
        drawable.addState(new int[]{state}, stateDrawable);
    }

    public Drawable getObject() {
        return drawable;
    }
}
