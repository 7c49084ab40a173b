// Stand-in for the B4A runtime's ViewWrapper: the base of the view types. Positions and sizes are
// the view's BALayout.LayoutParams, so they hold before any layout pass.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> {
    public static int lastId;
    private T view;

    public T getObject() {
        return view;
    }

    public void setObject(T view) {
        this.view = view;
    }

    public boolean IsInitialized() {
        return view != null;
    }

    /** Makes the view; where the program has a sub eventName_click, a click raises it. */
    public void Initialize(BA ba, String eventName) {
        String event = eventName.toLowerCase(BA.cul);
        view = create(ba, event);
        view.setId(++lastId);
        if (ba.subExists(event + "_click"))
            view.setOnClickListener(v -> ba.raiseEvent(v, event + "_click"));
    }

    /** Makes a view of this wrapper's type, raising its own events (other than click) under event. */
    protected abstract T create(BA ba, String event);

    private BALayout.LayoutParams position() {
        return (BALayout.LayoutParams) view.getLayoutParams();
    }

    public void SetLayout(int left, int top, int width, int height) {
        view.setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
    }

    public int getLeft() {
        return position().left;
    }

    public int getTop() {
        return position().top;
    }

    public void setTop(int top) {
        position().top = top;
        view.requestLayout();
    }

    public int getHeight() {
        return view.getLayoutParams().height;
    }

    public void setHeight(int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    public boolean getVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    public Object getTag() {
        return view.getTag();
    }

    public void setTag(Object tag) {
        view.setTag(tag);
    }

    public void setColor(int color) {
        view.setBackgroundColor(color);
    }

    public void setBackground(Drawable background) {
        view.setBackground(background);
    }
}
