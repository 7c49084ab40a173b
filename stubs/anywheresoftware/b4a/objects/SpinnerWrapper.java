// Stand-in for the B4A runtime's Spinner type: a drop-down list of texts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Wraps a Spinner over a string adapter that gives shown and drop-down items one text size; create
 * ignores event, so no event_itemclick is raised, unlike the B4A Spinner, which raises
 * ItemClick(Position, Value).
 */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
    @Override
    protected Spinner create(BA ba, String event) {
        Spinner spinner = new Spinner(ba.context);
        spinner.setAdapter(new Items(ba.context));
        return spinner;
    }

    private Items items() {
        return (Items) getObject().getAdapter();
    }

    public void Clear() {
        items().clear();
    }

    public void AddAll(List list) {
        for (Object item : list.getObject())
            items().add(String.valueOf(item));
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        getObject().setSelection(index);
    }

    public void setTextSize(float size) {
        items().textSize = size;
        items().notifyDataSetChanged();
    }

    /** The texts, shown at the spinner's text size. */
    private static class Items extends ArrayAdapter<String> {
        float textSize = 16;

        Items(Context context) {
            super(context, android.R.layout.simple_spinner_item);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return sized(super.getView(position, convertView, parent));
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return sized(super.getDropDownView(position, convertView, parent));
        }

        private View sized(View item) {
            ((TextView) item).setTextSize(textSize);
            return item;
        }
    }
}
