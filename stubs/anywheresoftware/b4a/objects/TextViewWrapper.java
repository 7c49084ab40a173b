// Stand-in for the B4A runtime's TextViewWrapper: the text members of labels and buttons.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public abstract class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    /** Numbers show as text, like every other value. */
    public void setText(Object text) {
        getObject().setText(text instanceof CharSequence ? (CharSequence) text : String.valueOf(text));
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
