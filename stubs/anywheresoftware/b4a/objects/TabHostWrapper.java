// Stand-in for the B4A runtime's TabHost type: tabs above the pages; a change raises event_tabchanged.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import anywheresoftware.b4a.BA;

/**
 * Unlike B4A's TabHost, it has no AddTab or AddTabWithIcon; AddTabWithIcon2 is the only way to add
 * a tab.
 */
public class TabHostWrapper extends ViewWrapper<TabHost> {
    @Override
    protected TabHost create(BA ba, String event) {
        TabHost th = new TabHost(ba.context, null);
        LinearLayout column = new LinearLayout(ba.context);
        column.setOrientation(LinearLayout.VERTICAL);
        TabWidget tabs = new TabWidget(ba.context);
        tabs.setId(android.R.id.tabs);
        column.addView(tabs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout pages = new FrameLayout(ba.context);
        pages.setId(android.R.id.tabcontent);
        column.addView(pages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        th.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        th.setup();
        th.setOnTabChangedListener(tabId -> ba.raiseEvent(th, event + "_tabchanged"));
        return th;
    }

    /** Adds a tab whose icon is selectedBitmap while the tab is selected, else defaultBitmap. */
    public void AddTabWithIcon2(String title, Bitmap defaultBitmap, Bitmap selectedBitmap, View page) {
        TabHost th = getObject();
        android.graphics.drawable.StateListDrawable icon = new android.graphics.drawable.StateListDrawable();
        icon.addState(new int[]{android.R.attr.state_selected}, new BitmapDrawable(th.getResources(), selectedBitmap));
        icon.addState(new int[0], new BitmapDrawable(th.getResources(), defaultBitmap));
        th.addTab(th.newTabSpec(String.valueOf(th.getTabWidget().getTabCount())).setIndicator(title, icon)
                .setContent(tag -> page));
    }

    public int getCurrentTab() {
        return getObject().getCurrentTab();
    }

    public void setCurrentTab(int index) {
        getObject().setCurrentTab(index);
    }
}
