// Stand-in for the B4A runtime's CompoundButtonWrapper and its RadioButton type.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

/**
 * Wraps compound and radio buttons, and unchecks a radio button's siblings when it is checked; no
 * event_checkedchange is raised, unlike B4A, which raises CheckedChange(Checked).
 */
public abstract class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    /** Radio buttons with the same parent form one group: checking one unchecks the others. */
    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        protected RadioButton create(BA ba, String event) {
            RadioButton rb = new RadioButton(ba.context);
            rb.setOnCheckedChangeListener((button, checked) -> {
                ViewGroup parent = (ViewGroup) button.getParent();
                for (int i = 0; checked && parent != null && i < parent.getChildCount(); i++) {
                    View other = parent.getChildAt(i);
                    if (other != button && other instanceof RadioButton)
                        ((RadioButton) other).setChecked(false);
                }
            });
            return rb;
        }
    }
}
