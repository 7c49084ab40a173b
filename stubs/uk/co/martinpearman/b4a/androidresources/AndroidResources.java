// Stand-in for the AndroidResources add-on library: Android's own resources by name.
package uk.co.martinpearman.b4a.androidresources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class AndroidResources {
    public static Drawable GetAndroidDrawable(String name) {
        Context context = BA.applicationContext;
        return context.getDrawable(context.getResources().getIdentifier(name, "drawable", "android"));
    }
}
