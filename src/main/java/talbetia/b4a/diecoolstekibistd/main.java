/*
 * Runs a reader app with five views: a title page, a contents list of 47 entries, a story view, an
 * info page and a two-tab settings page. Stories are loaded from asset files and can be read aloud
 * in German through the platform text-to-speech engine. The Activity lifecycle methods build the
 * framework contexts and raise named events such as activity_create, which reach the matching
 * static underscore methods. Those methods share state through static fields and reach the views
 * through mostCurrent. Views are built once by _einrichtenactivitya, then sized and coloured by
 * _einrichtenactivityb and _einrichtenactivityc, and shown by _einrichtenansicht.
 */
package talbetia.b4a.diecoolstekibistd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.martinpearman.b4a.androidresources.AndroidResources;
import uk.co.martinpearman.b4a.tabhostextras.TabHostExtras;

/**
 * Combines the Activity lifecycle plumbing with the app logic. The instance methods create the
 * framework contexts and forward lifecycle, key and menu callbacks as named events. The static
 * methods handle those events and keep all app state in static fields, so the state outlives a
 * single Activity instance, for example across a rotation.
 */
public class main extends Activity implements B4AActivity {
    /**
     * The instance that is in the foreground. It is set in onCreate and onResume and cleared in
     * onPause. Every static event method reaches its views through it, so those methods only work
     * while it is non-null.
     */
    public static main mostCurrent;
    /**
     * Stays false from onCreate until WaitForLayout sees a layout with a non-zero width. The check
     * at the start of WaitForLayout.run uses it to stop a pending poll from running
     * afterFirstLayout a second time.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has been raised. The first onCreate uses
     * it to build processBA; later onCreate calls use its false value to finish the earlier
     * instance instead.
     */
    static boolean isFirst = true;
    /**
     * Keeps _process_globals to one run per process, because initializeProcessGlobals is called
     * again each time a new instance finishes its first layout.
     */
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Process-wide framework context. Events are raised through it by name, and it outlives every
     * single Activity instance.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Stays null until addMenuItem is first called. While it is null, onCreateOptionsMenu shows no
     * menu.
     */
    ArrayList<B4AMenuItem> menuItems;
    private static final boolean fullScreen = true;
    private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused but not finishing. A later non-first onCreate
     * finishes that instance so that two of them do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Three states: null means not looked up yet, then true or false once processBA.subExists has
     * been asked on the first key press. Caching it keeps that lookup out of every later key
     * event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static AndroidResources _androidresources1 = null;
    public static PhoneEvents _sppe = null;
    public static Phone _p = null;
    public static TTS _tts1 = null;
    /**
     * Speech state that lives for the whole process. TTSOk becomes true only after TTS1_Ready has
     * set German. Pitch and SpeechRate are the values in use; PitchEinst and SpeechRateEinst are
     * the pending values edited on the settings page until OK applies them.
     */
    public static _typspeechoutput _sp = null;
    /**
     * Settings-page edits that Activity_Pause copies here while view 4 is open. When the activity
     * is created again in view 4, Activity_Create restores those unsaved edits from here.
     */
    public static _typeinstellungcach _einstcach = null;
    public static CanvasWrapper.BitmapWrapper _tabbild1a = null;
    public static CanvasWrapper.BitmapWrapper _tabbild1b = null;
    public static CanvasWrapper.BitmapWrapper _tabbild2a = null;
    public static CanvasWrapper.BitmapWrapper _tabbild2b = null;
    /**
     * Settings tab that was last selected. TabHost1_TabChanged stores it and Activity_Resume
     * selects it again.
     */
    public static int _currenttab = 0;
    public static _typstory _story = null;
    public static _typinhalt _inhalt = null;
    /**
     * Font size of the app's own controls, 16 to 22 in steps of 2. The spinner index is size / 2 -
     * 8, so a size of 18 gives index 1, and the reverse is (index + 8) * 2.
     */
    public static int _schriftgr = 0;
    /**
     * Font size of the story text, 16 to 28 in steps of 2. It uses the same index mapping as
     * _schriftgr, so 28 maps to index 6, the last spinner entry.
     */
    public static int _schriftgrk = 0;
    /**
     * Outer margin of 4 dip in pixels, set by both layout passes. _tr holds half of it and is used
     * as the inset of the toolbar buttons.
     */
    public static int _trand = 0;
    /**
     * Height of a button in pixels: 44 dip plus 1 dip for each font point above 18. For example,
     * font size 22 gives 48 dip.
     */
    public static int _btnho = 0;
    public static int _tr = 0;
    public static int _seitenbreite = 0;
    /**
     * Pixel height of one line of a sample string at _schriftgr. It is used as line height and as
     * the vertical gap between blocks.
     */
    public static int _zh = 0;
    /**
     * True while the quit question is on screen. Activity_Create reads it to show the question
     * again after the activity is recreated.
     */
    public static boolean _dlgbeendenan = false;
    /**
     * View that is shown: 0 title, 1 contents, 2 story, 3 info, 4 settings. _einrichtenansicht is
     * the only method that changes it.
     */
    public static int _ansicht = 0;
    /**
     * View to go back to when the settings page is closed with OK or Back. It is stored just
     * before view 4 is opened.
     */
    public static int _ansichtzuletzt = 0;
    public static boolean _dunkel = false;
    /**
     * Density factor, equal to DipToCurrent(100) / 100; for example 1.5 on a 1.5x screen. Image
     * and seek-bar sizes given in dip are multiplied by it.
     */
    public static float _pfaktor = 0f;
    /**
     * Equal to _pfaktor but never below 1. Icon sizes use it so that icons are not drawn smaller
     * than 22 px.
     */
    public static float _pfakt = 0f;
    /**
     * Scroll position of the visible scroll view as a percentage of its panel height.
     * Activity_Pause stores it and _einrichtenscrollpositionbisher turns it back into pixels, so
     * the position survives a change of panel height after rotation.
     */
    public static int _scrollpositionbisher = 0;
    public static String _programmversion = "";
    /**
     * Minimum height for the scroll panels: the larger of the activity width and height. With it
     * the panels fill the screen in either orientation even when their content is short.
     */
    public static int _svpanelhomin = 0;
    public Common __c = null;
    public StringUtils _strutils = null;
    /**
     * Label that is used only to measure text heights in _einrichtenactivityb. Its text and size
     * are set before each measurement.
     */
    public LabelWrapper _labelberechnung = null;
    public ScrollViewWrapper _svstory = null;
    public LabelWrapper _sttitel = null;
    public LabelWrapper _ststelle = null;
    /**
     * Ten labels for the text blocks of a story. Labels at index 0 up to TexteCount - 1 are filled
     * and shown; the rest stay hidden.
     */
    public LabelWrapper[] _sttext = null;
    public LabelWrapper _lbtitel1 = null;
    public LabelWrapper _lbtitel2 = null;
    public LabelWrapper _lblistindex = null;
    /**
     * Ten image views for the pictures of a story. They are filled in the order of the [Bi] lines
     * in the story file.
     */
    public ImageViewWrapper[] _stbild = null;
    public PanelWrapper _sttboben = null;
    public PanelWrapper _sttbunten = null;
    public ButtonWrapper _stbtnpfeillinkso = null;
    public ButtonWrapper _stbtneinstellungo = null;
    public ButtonWrapper _stbtnpfeilrechtso = null;
    public ButtonWrapper _stbtnpfeillinksu = null;
    public ButtonWrapper _stbtneinstellungu = null;
    public ButtonWrapper _stbtnpfeilrechtsu = null;
    public ImageViewWrapper _stivpfeillinkso = null;
    public ImageViewWrapper _stiveinstellungo = null;
    public ImageViewWrapper _stivpfeilrechtso = null;
    public ImageViewWrapper _stivpfeillinksu = null;
    public ImageViewWrapper _stiveinstellungu = null;
    public ImageViewWrapper _stivpfeilrechtsu = null;
    public PanelWrapper _panelstart = null;
    public ButtonWrapper _btntitel1 = null;
    public ButtonWrapper _btntitel2 = null;
    public ButtonWrapper _btntitel3 = null;
    public ButtonWrapper _btntitel4 = null;
    public ImageViewWrapper _ivtitel = null;
    public ImageViewWrapper _ivtitel2 = null;
    public PanelWrapper _paneltransparent = null;
    public PanelWrapper _panelbeenden = null;
    public ButtonWrapper _btnbeendenja = null;
    public ButtonWrapper _btnbeendennein = null;
    public LabelWrapper _lbbeenden = null;
    public PanelWrapper _paneleinstellung = null;
    public PanelWrapper _paneleinstpage1 = null;
    public PanelWrapper _paneleinstpage2 = null;
    public LabelWrapper _lbeinst1 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rbeinsthell = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rbeinstdunkel = null;
    public SpinnerWrapper _speinstschrift = null;
    public SpinnerWrapper _speinstschriftk = null;
    public ButtonWrapper _btneinstok1 = null;
    public ButtonWrapper _btneinstok2 = null;
    public TabHostWrapper _tabhost1 = null;
    public TabHostExtras _tabmanager = null;
    public LabelWrapper _tabtext1 = null;
    public LabelWrapper _tabtext2 = null;
    public SeekBarWrapper _spsbpitch = null;
    public SeekBarWrapper _spsbspeechrate = null;
    public SeekBarWrapper _spsbvolume = null;
    public LabelWrapper _splbpitch = null;
    public LabelWrapper _splbpitchvalue = null;
    public LabelWrapper _splbspeechrate = null;
    public LabelWrapper _splbspeechratevalue = null;
    public LabelWrapper _splbvolume = null;
    public LabelWrapper _splbvolumevalue = null;
    public LabelWrapper _sptitel = null;
    public ButtonWrapper _spbtneinsttest = null;
    public ScrollViewWrapper _svinhalt = null;
    public PanelWrapper _inhpaneltitel = null;
    public PanelWrapper _panellistindex = null;
    public LabelWrapper _inhlbtitel = null;
    /**
     * One text label per contents entry, 47 entries at index 0 to 46, laid over a button of the
     * same index and a number label.
     */
    public LabelWrapper[] _inhlbtext = null;
    public LabelWrapper[] _inhlbnr = null;
    public ButtonWrapper[] _inhbutton = null;
    public ScrollViewWrapper _svinfo = null;
    /**
     * Sixteen labels on the info page. They are filled in a fixed order that does not follow the
     * index order; for example, index 15 comes right after index 0.
     */
    public LabelWrapper[] _infotext = null;
    public ButtonWrapper[] _infobtnlink = null;
    public ImageViewWrapper _infobildapp = null;

    /**
     * Runs _process_globals at most once per process. A checked exception from it is wrapped in a
     * RuntimeException, so a failure there stops startup.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                _process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * True between onCreate or onResume and the next onPause, because those are the points where
     * mostCurrent is set and cleared.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }

    /**
     * Only the first create in a process sets up processBA. Any later create finishes the previous
     * paused instance. The view setup itself waits until WaitForLayout finds a measured layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "talbetia.b4a.diecoolstekibistd", "main");
            // Registers this class's methods by name, so that events raised by name, such as
            // activity_create, reach the matching _activity_create method.
            processBA.loadHtSubs(this.getClass());
            // The screen density is stored in the layout class so that the dip conversions used in
            // all layout code match the screen.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            // A weak reference that has already been cleared, or that points to this same
            // instance, leaves nothing to finish.
            if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
                p.finish();
            }
        }
        // Window features must be requested before setContentView. Android throws if
        // requestFeature comes after the content has been set.
        if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        // Clears the shared activity context, so nothing uses the earlier instance's context
        // before afterFirstLayout puts the new one in place.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Polls every 5 ms instead of building the views now, because the layout has no size yet
        // during onCreate.
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    /**
     * Reschedules itself every 5 ms until the root layout has a width. It then fixes the layout
     * size to the measured size and starts the real setup.
     */
    private static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Pins the layout parameters to the measured pixels, so that later children are laid
            // out against a fixed size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the activity context and the globals, and then raises Create and Resume in this
     * order. The globals must exist before activity_create, because that handler fills the view
     * fields that _globals creates.
     */
    private void afterFirstLayout() {
        activityBA = new BA(this, layout, processBA, "talbetia.b4a.diecoolstekibistd", "main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Resets the framework's dialog-dismiss flag, which onPause may have left set.
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        // Resets the framework's view id counter before the views are created again.
        ViewWrapper.lastId = 0;
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Raised with the old value of isFirst, so the handler sees true exactly once per process.
        // isFirst is cleared right after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Raises Resume here only if this instance is still the current one. onResume skipped this
        // earlier, because activityBA was still null at that point.
        if (mostCurrent != null && mostCurrent == this) {
            processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
            processBA.raiseEvent(null, "activity_resume");
            // Rebuilds the options menu, which may have received items during activity_create. The
            // call is made by reflection, and only on API levels from Honeycomb on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Adds a menu item. The list is created on the first call; items appear the next time the
     * options menu is built.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * Adds each stored item with its title and optional icon. Returning false when no item exists
     * keeps the menu from being shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    // Action-bar placement exists only from Honeycomb on. The call is made by
                    // reflection, and a failure is only printed.
                    if (bmi.addToBar) {
                        // The item goes to the action bar when there is room.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi,
                                MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with the framework culture, because the event is
            // raised by that name.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    /**
     * Raises eventName + "_click" with the item title as sender and always reports the click as
     * handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    /**
     * Forwards key presses to activity_keypress when that handler exists. A null or true result
     * consumes the key. A false result for Back finishes the activity; any other false result goes
     * on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res)
                return true;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Works like onKeyDown for key release, with activity_keyup, but without any special handling
     * of Back.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Keeps the newest intent, so getIntent returns it later.
     */
    @Override
    public void onNewIntent(Intent intent) {
        this.setIntent(intent);
    }

    /**
     * Does nothing when the pause comes before the first layout, because _activity and activityBA
     * do not exist yet.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        // Closes an open message box so that it does not stay tied to the paused window.
        Msgbox.dismiss(true);
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing tells the handler whether the user closed the activity or whether it is only
        // being paused.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // mostCurrent is cleared before the next resume. A paused instance that is not finishing
        // is remembered, so a new instance can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
    }

    /**
     * Clears the reference so that a later create has no instance to finish.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
    }

    /**
     * Resume is raised through a posted message. While activityBA is still null, afterFirstLayout
     * raises Resume itself.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { // null while the activity is still waiting for its first layout
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
    }

    /**
     * Raises activity_resume after onResume has returned, but only if the instance it was made for
     * is still the current one. A stale message is ignored.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Hands results of started activities to the framework, which passes them to the caller that
     * started them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Raises the globals event, which runs _globals and creates all the view wrappers of this
     * instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Creates empty wrapper objects for every view field of the current instance. Arrays get fixed
     * sizes: 10 story texts and images, 47 contents rows, 16 info labels and 3 link buttons. Later
     * code indexes within these sizes.
     */
    public static String _globals() throws Exception {
        mostCurrent._strutils = new StringUtils();
        mostCurrent._labelberechnung = new LabelWrapper();
        mostCurrent._svstory = new ScrollViewWrapper();
        mostCurrent._sttitel = new LabelWrapper();
        mostCurrent._ststelle = new LabelWrapper();
        mostCurrent._sttext = new LabelWrapper[10];
        for (int i = 0; i < mostCurrent._sttext.length; i++) {
            mostCurrent._sttext[i] = new LabelWrapper();
        }
        mostCurrent._lbtitel1 = new LabelWrapper();
        mostCurrent._lbtitel2 = new LabelWrapper();
        mostCurrent._lblistindex = new LabelWrapper();
        mostCurrent._stbild = new ImageViewWrapper[10];
        for (int i = 0; i < mostCurrent._stbild.length; i++) {
            mostCurrent._stbild[i] = new ImageViewWrapper();
        }
        mostCurrent._sttboben = new PanelWrapper();
        mostCurrent._sttbunten = new PanelWrapper();
        mostCurrent._stbtnpfeillinkso = new ButtonWrapper();
        mostCurrent._stbtneinstellungo = new ButtonWrapper();
        mostCurrent._stbtnpfeilrechtso = new ButtonWrapper();
        mostCurrent._stbtnpfeillinksu = new ButtonWrapper();
        mostCurrent._stbtneinstellungu = new ButtonWrapper();
        mostCurrent._stbtnpfeilrechtsu = new ButtonWrapper();
        mostCurrent._stivpfeillinkso = new ImageViewWrapper();
        mostCurrent._stiveinstellungo = new ImageViewWrapper();
        mostCurrent._stivpfeilrechtso = new ImageViewWrapper();
        mostCurrent._stivpfeillinksu = new ImageViewWrapper();
        mostCurrent._stiveinstellungu = new ImageViewWrapper();
        mostCurrent._stivpfeilrechtsu = new ImageViewWrapper();
        mostCurrent._panelstart = new PanelWrapper();
        mostCurrent._btntitel1 = new ButtonWrapper();
        mostCurrent._btntitel2 = new ButtonWrapper();
        mostCurrent._btntitel3 = new ButtonWrapper();
        mostCurrent._btntitel4 = new ButtonWrapper();
        mostCurrent._ivtitel = new ImageViewWrapper();
        mostCurrent._ivtitel2 = new ImageViewWrapper();
        mostCurrent._paneltransparent = new PanelWrapper();
        mostCurrent._panelbeenden = new PanelWrapper();
        mostCurrent._btnbeendenja = new ButtonWrapper();
        mostCurrent._btnbeendennein = new ButtonWrapper();
        mostCurrent._lbbeenden = new LabelWrapper();
        mostCurrent._paneleinstellung = new PanelWrapper();
        mostCurrent._paneleinstpage1 = new PanelWrapper();
        mostCurrent._paneleinstpage2 = new PanelWrapper();
        mostCurrent._lbeinst1 = new LabelWrapper();
        mostCurrent._rbeinsthell = new CompoundButtonWrapper.RadioButtonWrapper();
        mostCurrent._rbeinstdunkel = new CompoundButtonWrapper.RadioButtonWrapper();
        mostCurrent._speinstschrift = new SpinnerWrapper();
        mostCurrent._speinstschriftk = new SpinnerWrapper();
        mostCurrent._btneinstok1 = new ButtonWrapper();
        mostCurrent._btneinstok2 = new ButtonWrapper();
        mostCurrent._tabhost1 = new TabHostWrapper();
        mostCurrent._tabmanager = new TabHostExtras();
        mostCurrent._tabtext1 = new LabelWrapper();
        mostCurrent._tabtext2 = new LabelWrapper();
        mostCurrent._spsbpitch = new SeekBarWrapper();
        mostCurrent._spsbspeechrate = new SeekBarWrapper();
        mostCurrent._spsbvolume = new SeekBarWrapper();
        mostCurrent._splbpitch = new LabelWrapper();
        mostCurrent._splbpitchvalue = new LabelWrapper();
        mostCurrent._splbspeechrate = new LabelWrapper();
        mostCurrent._splbspeechratevalue = new LabelWrapper();
        mostCurrent._splbvolume = new LabelWrapper();
        mostCurrent._splbvolumevalue = new LabelWrapper();
        mostCurrent._sptitel = new LabelWrapper();
        mostCurrent._spbtneinsttest = new ButtonWrapper();
        mostCurrent._svinhalt = new ScrollViewWrapper();
        mostCurrent._inhpaneltitel = new PanelWrapper();
        mostCurrent._panellistindex = new PanelWrapper();
        mostCurrent._inhlbtitel = new LabelWrapper();
        mostCurrent._inhlbtext = new LabelWrapper[47];
        for (int i = 0; i < mostCurrent._inhlbtext.length; i++) {
            mostCurrent._inhlbtext[i] = new LabelWrapper();
        }
        mostCurrent._inhlbnr = new LabelWrapper[47];
        for (int i = 0; i < mostCurrent._inhlbnr.length; i++) {
            mostCurrent._inhlbnr[i] = new LabelWrapper();
        }
        mostCurrent._inhbutton = new ButtonWrapper[47];
        for (int i = 0; i < mostCurrent._inhbutton.length; i++) {
            mostCurrent._inhbutton[i] = new ButtonWrapper();
        }
        mostCurrent._svinfo = new ScrollViewWrapper();
        mostCurrent._infotext = new LabelWrapper[16];
        for (int i = 0; i < mostCurrent._infotext.length; i++) {
            mostCurrent._infotext[i] = new LabelWrapper();
        }
        mostCurrent._infobtnlink = new ButtonWrapper[3];
        for (int i = 0; i < mostCurrent._infobtnlink.length; i++) {
            mostCurrent._infobtnlink[i] = new ButtonWrapper();
        }
        mostCurrent._infobildapp = new ImageViewWrapper();
        // Version text that is shown on the info page and used in the e-mail subject.
        _programmversion = "";
        _programmversion = "Version 1.0.2";
        _svpanelhomin = 0;
        return "";
    }

    /**
     * On the first run of the process, reads the contents titles, the tab icons and the saved
     * settings. On every run it loads the layout, builds and lays out all views, and shows the
     * remembered view. A rebuilt instance thus keeps its view, selection and dialog state.
     */
    public static String _activity_create(boolean _firstrun) throws Exception {
        List _daticontent = new List();
        if (_firstrun) {
            // The contents file must have at least 47 lines, one title per entry for index 0 to
            // 46.
            _daticontent = File.ReadList(File.getDirAssets(), "KiBiInhalt.dat");
            for (int _i = 0; _i <= 46; _i++) {
                _inhalt.ListText[_i] = String.valueOf(_daticontent.Get(_i));
            }
            _tabbild1a = Common.LoadBitmap(File.getDirAssets(), "Tab1a.png");
            _tabbild1b = Common.LoadBitmap(File.getDirAssets(), "Tab1b.png");
            _tabbild2a = Common.LoadBitmap(File.getDirAssets(), "Tab2a.png");
            _tabbild2b = Common.LoadBitmap(File.getDirAssets(), "Tab2b.png");
            // The settings must be loaded before the setup passes, because _einrichtenactivitya
            // measures text with _schriftgr.
            _xeinstellungladen();
        }
        // Speech stays off until TTS1_Ready has confirmed German. Activity_Resume starts the
        // engine again after this.
        _sp.TTSOk = false;
        mostCurrent._activity.LoadLayout("Layout01", mostCurrent.activityBA);
        // -1 matches no index, so the next switch to view 2 loads the story again into the new
        // labels.
        _story.StoryId = -1;
        _sp.TextIdZuletzt = -1;
        // The passes run in this order: a creates and adds views, b sizes and colours them for the
        // current fonts and theme, and c styles the story labels. Then the view is shown.
        _einrichtenactivitya();
        _einrichtenactivityb();
        _einrichtenactivityc();
        _einrichtenansicht(_ansicht);
        // On a recreated instance, DoEvents first lets the views get their sizes. After that the
        // contents marker and the scroll position can be computed from the real heights.
        if (!_firstrun) {
            Common.DoEvents();
            _listinhaltmarkierung();
        }
        // Shows the quit question again when it was open on the title page. Otherwise the overlay
        // is hidden.
        if (_ansicht == 0 && _dlgbeendenan) {
            _programmbeenden("Start");
        } else if (mostCurrent._paneltransparent.IsInitialized()) {
            mostCurrent._paneltransparent.setVisible(false);
        }
        if (_ansicht == 4) { // settings view
            // Pending edits from _einstcach overwrite the values loaded into the controls, so
            // changes the user had not confirmed come back.
            mostCurrent._spsbspeechrate.setEnabled(_sp.TTSOk);
            mostCurrent._spsbpitch.setEnabled(_sp.TTSOk);
            mostCurrent._spsbvolume.setEnabled(_sp.TTSOk);
            _sp.PitchEinst = _einstcach.PitchEinst;
            _sp.SpeechRateEinst = _einstcach.SpeechRateEinst;
            if (_einstcach.DunkelEinst) {
                mostCurrent._rbeinstdunkel.setChecked(true);
            } else {
                mostCurrent._rbeinsthell.setChecked(true);
            }
            // The spinner index comes from the cached font size. For example, 20 / 2 - 8 = 2.
            mostCurrent._speinstschrift.setSelectedIndex((int) (_einstcach.SchriftGrEinst / 2.0 - 8.0));
            mostCurrent._speinstschriftk.setSelectedIndex((int) (_einstcach.SchriftGrKEinst / 2.0 - 8.0));
            // Pitch to seek-bar value: a pitch of 1.0 gives 10 - 5 = 5, the middle of the 0 to 9
            // range.
            mostCurrent._spsbpitch.setValue((int) (_sp.PitchEinst * 10.0F - 5.0F));
            mostCurrent._splbpitchvalue.setText(mostCurrent._spsbpitch.getValue());
            mostCurrent._spsbspeechrate.setValue((int) (_sp.SpeechRateEinst * 10.0F - 5.0F));
            mostCurrent._splbspeechratevalue.setText(mostCurrent._spsbspeechrate.getValue());
            mostCurrent._spbtneinsttest.setText("Test");
        }
        return "";
    }

    /**
     * Back moves one level up: contents to title, story to contents, info to title, and settings
     * to the view it came from. On the title page it opens the quit question or closes it. Back is
     * always consumed; other keys return false.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        boolean _result;
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            switch (_ansicht) {
                case 0: // title
                    if (mostCurrent._paneltransparent.getVisible()) {
                        _programmbeenden("Abbruch");
                    } else {
                        _programmbeenden("Start");
                    }
                    break;
                case 1: // contents
                    _einrichtenansicht(0);
                    break;
                case 2: // story
                    _einrichtenansicht(1);
                    break;
                case 3: // info
                    _einrichtenansicht(0);
                    break;
                case 4: // settings: restore the speech settings in use
                    // A test playback may have set the engine to pending values, so the values in
                    // use are set again before the settings page closes.
                    if (_sp.TTSOk) {
                        if (_sp.SpeakIsRunning) {
                            _speechoutput("Stop", "");
                        }
                        _tts1.setPitch(_sp.Pitch);
                        _tts1.setSpeechRate(_sp.SpeechRate);
                    }
                    _einrichtenansicht(_ansichtzuletzt);
                    break;
                default:
                    break;
            }
            _result = true;
        } else {
            // Any key that is not Back returns false, so onKeyDown hands it to the default
            // handling.
            if (_keycode != KeyCodes.KEYCODE_DPAD_CENTER && _keycode != KeyCodes.KEYCODE_MENU) {
                return false;
            }
            _result = false;
        }
        return _result;
    }

    /**
     * Stops speech and its end event. In the settings view it caches the unconfirmed edits in
     * _einstcach. For views 1 to 3 it stores the scroll position as a percentage.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        // Stops listening for the end-of-speech broadcast. Activity_Resume initializes it again.
        _sppe.StopListening();
        _tts1.Release();
        _sp.TTSOk = false;
        _sp.SpeakIsRunning = false;
        _sp.TextIdZuletzt = -1; // the end-of-speech broadcast that would reset it is no longer heard
        if (_ansicht == 4) {
            mostCurrent._spbtneinsttest.setText("Test"); // a running test has stopped with the engine
            _einstcach.PitchEinst = _sp.PitchEinst;
            _einstcach.SpeechRateEinst = _sp.SpeechRateEinst;
            // The spinner index is turned back into a size; for example, index 1 gives (1 + 8) * 2
            // = 18.
            _einstcach.SchriftGrEinst = (mostCurrent._speinstschrift.getSelectedIndex() + 8) * 2;
            _einstcach.SchriftGrKEinst = (mostCurrent._speinstschriftk.getSelectedIndex() + 8) * 2;
            if (mostCurrent._rbeinstdunkel.getChecked()) {
                _einstcach.DunkelEinst = true;
            } else {
                _einstcach.DunkelEinst = false;
            }
        }
        // remember the scroll position as a percentage of the panel height
        switch (_ansicht) {
            case 1:
                // Example: scroll position 600 on a panel 2000 high gives 600 * 100 / 2000 = 30
                // percent.
                _scrollpositionbisher = (int) ((double) (mostCurrent._svinhalt.getScrollPosition() * 100)
                        / mostCurrent._svinhalt.getPanel().getHeight());
                break;
            case 2:
                _scrollpositionbisher = (int) ((double) (mostCurrent._svstory.getScrollPosition() * 100)
                        / mostCurrent._svstory.getPanel().getHeight());
                break;
            case 3:
                _scrollpositionbisher = (int) ((double) (mostCurrent._svinfo.getScrollPosition() * 100)
                        / mostCurrent._svinfo.getPanel().getHeight());
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Selects the remembered tab, starts the speech listener and engine again, and scrolls back to
     * the saved position.
     */
    public static String _activity_resume() throws Exception {
        mostCurrent._tabhost1.setCurrentTab(_currenttab);
        _sppe.Initialize(processBA, "SpPe"); // listens again after Activity_Pause stopped it
        try {
            // The engine is released and started again only when it is not initialized, for
            // example after Activity_Pause released it. A failure is recorded and speech simply
            // stays off.
            if (!_tts1.IsInitialized()) {
                _tts1.Release();
                _tts1.Initialize(processBA, "TTS1");
            }
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        // The scroll position is restored after the event handlers are set again, because it
        // depends on panel heights that are already set.
        _einrichtenscrollpositionbisher();
        return "";
    }

    /**
     * Handles the two buttons of the quit question by their tags: "Ja" saves the settings and
     * quits, "Nein" closes the question.
     */
    public static String _btnbeenden_click() throws Exception {
        ButtonWrapper _s = new ButtonWrapper();
        _s.setObject((Button) Common.Sender(mostCurrent.activityBA));
        switch (BA.switchObjectToInt(_s.getTag(), "Ja", "Nein")) {
            case 0:
                _programmbeenden("Beenden");
                break;
            case 1:
                _programmbeenden("Abbruch");
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Applies the settings page. Pending speech values become the ones in use right away. Font or
     * colour changes cause a new layout pass for b and c before the previous view is shown again.
     */
    public static String _btneinstok_click() throws Exception {
        boolean _dunkelneu = false;
        if (_sp.TTSOk) {
            _sp.Pitch = _sp.PitchEinst;
            _sp.SpeechRate = _sp.SpeechRateEinst;
            _tts1.setPitch(_sp.Pitch);
            _tts1.setSpeechRate(_sp.SpeechRate);
        }
        // Spinner indexes are turned back into sizes; for example, index 3 gives (3 + 8) * 2 = 22.
        int _schriftgrneu = (mostCurrent._speinstschrift.getSelectedIndex() + 8) * 2;
        int _schriftgrkneu = (mostCurrent._speinstschriftk.getSelectedIndex() + 8) * 2;
        if (mostCurrent._rbeinstdunkel.getChecked()) {
            _dunkelneu = true;
        }
        // When fonts and theme are unchanged, no layout pass is needed and only the previous view
        // is shown again.
        if (_schriftgrneu == _schriftgr && _schriftgrkneu == _schriftgrk && _dunkelneu == _dunkel) {
            _einrichtenansicht(_ansichtzuletzt);
        } else {
            // Only a font change needs a reload. A theme change alone keeps the loaded story,
            // because _einrichtenactivityc recolours its labels in place.
            if (_schriftgrk != _schriftgrkneu || _schriftgr != _schriftgrneu) {
                _story.StoryId = -1; // forces the story to be reloaded with the new font size
            }
            _schriftgr = _schriftgrneu;
            _schriftgrk = _schriftgrkneu;
            _dunkel = _dunkelneu;
            // b must run before c: b sets _btnho and the toolbar sizes that the next line uses.
            _einrichtenactivityb();
            _einrichtenactivityc();
            // Puts the bottom toolbar at the end of the story panel, whose height _geschichteladen
            // set to at least _btnho + content + _trand.
            mostCurrent._sttbunten.setTop(mostCurrent._svstory.getPanel().getHeight() - _btnho - _trand);
            _einrichtenansicht(_ansichtzuletzt);
        }
        return "";
    }

    /**
     * The four title buttons are told apart by their tags. Opening the settings first stores the
     * current view, so OK and Back can return to it.
     */
    public static String _btntitel_click() throws Exception {
        ButtonWrapper _s = new ButtonWrapper();
        _s.setObject((Button) Common.Sender(mostCurrent.activityBA));
        switch (BA.switchObjectToInt(_s.getTag(), "Inhalt", "Info", "Einstellung", "Beenden")) {
            case 0:
                _einrichtenansicht(1);
                break;
            case 1:
                _einrichtenansicht(3);
                break;
            case 2:
                _ansichtzuletzt = _ansicht;
                _einrichtenansicht(4);
                break;
            case 3:
                _programmbeenden("Start");
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Creates and adds all code-built views once for each new instance: the settings tabs, the 47
     * contents rows, both story toolbars, the story labels and images, and the info page. It also
     * sets the start geometry of the quit dialog. _einrichtenactivityb later sets size, font and
     * colour of these views again.
     */
    public static String _einrichtenactivitya() throws Exception {
        CanvasWrapper _canvas1 = new CanvasWrapper();
        _canvas1.Initialize(mostCurrent._activity.getObject());
        // The line height comes from a sample string measured with the default typeface at the app
        // font size.
        _zh = (int) _canvas1.MeasureStringHeight("\u00c4\u00d6\u00dcg", TypefaceWrapper.DEFAULT, _schriftgr);
        // The number column must hold the widest entry number, 47, so the width of two digits is
        // measured.
        int _lbbreite = (int) _canvas1.MeasureStringWidth("00", TypefaceWrapper.DEFAULT, _schriftgr);
        int _breite = mostCurrent._activity.getWidth();
        int _seitenhoehe = mostCurrent._activity.getHeight();
        _seitenbreite = _breite;
        _trand = Common.DipToCurrent(4);
        _tr = (int) (_trand / 2.0);
        int _dlgbreite = Common.DipToCurrent(220);
        _btnho = Common.DipToCurrent(44);
        // Larger fonts make the buttons taller. For example, _schriftgr 22 adds 4 dip to the 44
        // dip height.
        if (_schriftgr > 18) {
            _btnho += (_schriftgr - 18) * Common.DipToCurrent(1);
        }
        mostCurrent._panelstart.SetLayout(0, 0, _breite, _seitenhoehe);
        mostCurrent._ivtitel.setBitmap(Common.LoadBitmap(File.getDirAssets(), "BildTitel.jpg").getObject());
        mostCurrent._ivtitel2.setBitmap(Common.LoadBitmap(File.getDirAssets(), "BildEinstellung.png").getObject());
        mostCurrent._paneleinstellung.SetLayout(0, 0, _breite, _seitenhoehe);
        mostCurrent._paneleinstpage1.Initialize(mostCurrent.activityBA, "");
        mostCurrent._paneleinstpage2.Initialize(mostCurrent.activityBA, "");
        // Each tab gets two icon bitmaps and no title. Both tab pages are empty panels that the
        // controls below are added to.
        mostCurrent._tabhost1.AddTabWithIcon2("", _tabbild1b.getObject(), _tabbild1a.getObject(),
                mostCurrent._paneleinstpage1.getObject());
        mostCurrent._tabhost1.AddTabWithIcon2("", _tabbild2b.getObject(), _tabbild2a.getObject(),
                mostCurrent._paneleinstpage2.getObject());
        // Zero padding lets the tab pages use the full width that the layout code assumes.
        TabHostExtras.setTabHostPadding(mostCurrent._tabhost1.getObject(), 0, 0, 0, 0);
        TabHostExtras.setTabContentViewPadding(mostCurrent._tabhost1.getObject(), 0, 0, 0, 0);
        mostCurrent._lbeinst1.Initialize(mostCurrent.activityBA, "");
        mostCurrent._lbeinst1.setText("Einstellungen");
        mostCurrent._lbeinst1.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        mostCurrent._lbeinst1.setGravity(Gravity.CENTER_HORIZONTAL);
        mostCurrent._paneleinstpage1.AddView(mostCurrent._lbeinst1.getObject(), 0, 0, _breite, 10);
        mostCurrent._speinstschrift.Initialize(mostCurrent.activityBA, "");
        mostCurrent._paneleinstpage1.AddView(mostCurrent._speinstschrift.getObject(), 0, 0, _breite, 10);
        mostCurrent._speinstschriftk.Initialize(mostCurrent.activityBA, "");
        mostCurrent._paneleinstpage1.AddView(mostCurrent._speinstschriftk.getObject(), 0, 0, _breite, 10);
        mostCurrent._rbeinsthell.Initialize(mostCurrent.activityBA, "");
        mostCurrent._rbeinsthell.setText("Hintergrund hell");
        mostCurrent._paneleinstpage1.AddView(mostCurrent._rbeinsthell.getObject(), 0, 0, _breite, 10);
        mostCurrent._rbeinstdunkel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._rbeinstdunkel.setText("Hintergrund dunkel");
        mostCurrent._paneleinstpage1.AddView(mostCurrent._rbeinstdunkel.getObject(), 0, 0, _breite, 10);
        mostCurrent._sptitel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._sptitel.setText("Vorlesen");
        mostCurrent._sptitel.setGravity(Gravity.CENTER_HORIZONTAL);
        mostCurrent._paneleinstpage2.AddView(mostCurrent._sptitel.getObject(), 0, 0, _breite, 10);
        mostCurrent._splbpitch.Initialize(mostCurrent.activityBA, "");
        mostCurrent._splbpitch.setText("Stimmh\u00f6he:");
        mostCurrent._paneleinstpage2.AddView(mostCurrent._splbpitch.getObject(), 0, 0, _breite, 10);
        mostCurrent._splbpitchvalue.Initialize(mostCurrent.activityBA, "");
        mostCurrent._splbpitchvalue.setText("0");
        mostCurrent._splbpitchvalue.setGravity(Gravity.RIGHT);
        mostCurrent._paneleinstpage2.AddView(mostCurrent._splbpitchvalue.getObject(), 0, 0, _breite, 10);
        mostCurrent._splbspeechrate.Initialize(mostCurrent.activityBA, "");
        mostCurrent._splbspeechrate.setText("Sprechtempo:");
        mostCurrent._paneleinstpage2.AddView(mostCurrent._splbspeechrate.getObject(), 0, 0, _breite, 10);
        mostCurrent._splbspeechratevalue.Initialize(mostCurrent.activityBA, "");
        mostCurrent._splbspeechratevalue.setText("0");
        mostCurrent._splbspeechratevalue.setGravity(Gravity.RIGHT);
        mostCurrent._paneleinstpage2.AddView(mostCurrent._splbspeechratevalue.getObject(), 0, 0, _breite, 10);
        mostCurrent._splbvolume.Initialize(mostCurrent.activityBA, "");
        mostCurrent._splbvolume.setText("Lautst\u00e4rke:");
        mostCurrent._paneleinstpage2.AddView(mostCurrent._splbvolume.getObject(), 0, 0, _breite, 10);
        mostCurrent._splbvolumevalue.Initialize(mostCurrent.activityBA, "");
        mostCurrent._splbvolumevalue.setText("0");
        mostCurrent._splbvolumevalue.setGravity(Gravity.RIGHT);
        mostCurrent._paneleinstpage2.AddView(mostCurrent._splbvolumevalue.getObject(), 0, 0, _breite, 10);
        // Both speech seek bars share the SpSb event and are told apart by their tags. Max 9 with
        // value 5 matches the factor 1.0, so the range is 0.5 to 1.4.
        mostCurrent._spsbpitch.Initialize(mostCurrent.activityBA, "SpSb");
        mostCurrent._spsbpitch.setTag("Pitch");
        mostCurrent._spsbpitch.setMax(9);
        mostCurrent._spsbpitch.setValue(5);
        mostCurrent._paneleinstpage2.AddView(mostCurrent._spsbpitch.getObject(), 0, 0, _breite, 30);
        mostCurrent._spsbspeechrate.Initialize(mostCurrent.activityBA, "SpSb");
        mostCurrent._spsbspeechrate.setTag("SpeechRate");
        mostCurrent._spsbspeechrate.setMax(9);
        mostCurrent._spsbspeechrate.setValue(5);
        mostCurrent._paneleinstpage2.AddView(mostCurrent._spsbspeechrate.getObject(), 0, 0, _breite, 30);
        // The volume bar has its own event, and its range follows the device's maximum for the
        // music stream.
        mostCurrent._spsbvolume.Initialize(mostCurrent.activityBA, "SpSbV");
        mostCurrent._spsbvolume.setTag("Volume");
        mostCurrent._spsbvolume.setMax(Phone.GetMaxVolume(AudioManager.STREAM_MUSIC));
        mostCurrent._spsbvolume.setValue(Phone.GetVolume(AudioManager.STREAM_MUSIC));
        mostCurrent._paneleinstpage2.AddView(mostCurrent._spsbvolume.getObject(), 0, 0, _breite, 30);
        mostCurrent._spbtneinsttest.Initialize(mostCurrent.activityBA, "spBtnEinstTest");
        mostCurrent._spbtneinsttest.setText("Test");
        mostCurrent._paneleinstpage2.AddView(mostCurrent._spbtneinsttest.getObject(), 0, 0, 40, 30);
        // Both OK buttons, one on each tab, share the btnEinstOk event and thus run the same
        // handler.
        mostCurrent._btneinstok1.Initialize(mostCurrent.activityBA, "btnEinstOk");
        mostCurrent._btneinstok1.setText("OK");
        mostCurrent._paneleinstpage1.AddView(mostCurrent._btneinstok1.getObject(), 0, 0, 40, 30);
        mostCurrent._btneinstok2.Initialize(mostCurrent.activityBA, "btnEinstOk");
        mostCurrent._btneinstok2.setText("OK");
        mostCurrent._paneleinstpage2.AddView(mostCurrent._btneinstok2.getObject(), 0, 0, 40, 30);
        mostCurrent._svinhalt.SetLayout(0, 0, _breite, _seitenhoehe);
        // Example: width 480, _trand 8 and _lbbreite 40 give a text width of 480 - 40 - 40 = 400
        // and a text left edge of 480 - 8 - 400 = 72.
        int _textbreite = _breite - _trand * 5 - _lbbreite;
        int _textlinks = _breite - _trand - _textbreite;
        mostCurrent._inhpaneltitel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._svinhalt.getPanel().AddView(mostCurrent._inhpaneltitel.getObject(), 0, 0, _breite, 10);
        mostCurrent._inhlbtitel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._inhlbtitel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        mostCurrent._inhlbtitel.setGravity(Gravity.CENTER_HORIZONTAL);
        mostCurrent._inhlbtitel.setText("Inhalt");
        mostCurrent._inhpaneltitel.AddView(mostCurrent._inhlbtitel.getObject(), 0, 0, _breite, 10);
        // Every row stacks three views on the scroll panel in this order: a full-width button that
        // takes the tap, the title text and the number label.
        for (int _i = 0; _i <= 46; _i++) {
            mostCurrent._inhbutton[_i].Initialize(mostCurrent.activityBA, "ListInhalt");
            // The tag holds the row index, which ListInhalt_Click reads back as the selected
            // story.
            mostCurrent._inhbutton[_i].setTag(_i);
            mostCurrent._svinhalt.getPanel().AddView(mostCurrent._inhbutton[_i].getObject(), 0, 0, _breite, 10);
            mostCurrent._inhlbtext[_i].Initialize(mostCurrent.activityBA, "");
            mostCurrent._inhlbtext[_i].setText(_inhalt.ListText[_i]);
            mostCurrent._inhlbtext[_i].setGravity(Gravity.LEFT + Gravity.CENTER_VERTICAL);
            mostCurrent._svinhalt.getPanel().AddView(mostCurrent._inhlbtext[_i].getObject(), _textlinks, 0, _textbreite, 10);
            mostCurrent._inhlbnr[_i].Initialize(mostCurrent.activityBA, "");
            mostCurrent._inhlbnr[_i].setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
            // Numbers start at 1, so index 46 is shown as 47.
            mostCurrent._inhlbnr[_i].setText(_i + 1);
            mostCurrent._svinhalt.getPanel().AddView(mostCurrent._inhlbnr[_i].getObject(), 0, 0, _trand + _lbbreite, 0);
        }
        // The marker over the number column of the selected row starts hidden.
        // _listinhaltmarkierung moves and shows it.
        mostCurrent._panellistindex.Initialize(mostCurrent.activityBA, "");
        mostCurrent._panellistindex.setVisible(false);
        int _pbrei = _trand + _lbbreite + _trand;
        mostCurrent._svinhalt.getPanel()
                .AddView(mostCurrent._panellistindex.getObject(), Common.DipToCurrent(2), 0, _pbrei, _zh);
        mostCurrent._lblistindex.Initialize(mostCurrent.activityBA, "");
        mostCurrent._lblistindex.setGravity(Gravity.RIGHT);
        mostCurrent._lblistindex.setTypeface(TypefaceWrapper.DEFAULT);
        mostCurrent._panellistindex.AddView(mostCurrent._lblistindex.getObject(), -Common.DipToCurrent(2), 0,
                _trand + _lbbreite, _zh);
        mostCurrent._svstory.SetLayout(0, 0, _breite, _seitenhoehe);
        // Toolbar buttons are 1.5 times as wide as high, with the 22 px icon centred. Example:
        // _btnho 88 gives 132 wide and a left inset of (132 - 22) / 2 = 55.
        int _btnbr = (int) (_btnho * 1.5);
        int _pfeilandl = (int) ((_btnbr - 22) / 2.0);
        int _pfeilandt = (int) ((_btnho - 22) / 2.0);
        mostCurrent._sttboben.Initialize(mostCurrent.activityBA, "");
        mostCurrent._stivpfeillinkso.Initialize(mostCurrent.activityBA, "");
        mostCurrent._stivpfeilrechtso.Initialize(mostCurrent.activityBA, "");
        mostCurrent._stiveinstellungo.Initialize(mostCurrent.activityBA, "");
        mostCurrent._stivpfeillinkso.setGravity(Gravity.FILL);
        mostCurrent._stivpfeilrechtso.setGravity(Gravity.FILL);
        mostCurrent._stiveinstellungo.setGravity(Gravity.FILL);
        mostCurrent._stivpfeillinkso.setBitmap(Common.LoadBitmap(File.getDirAssets(), "BildPfeilLinks.png").getObject());
        mostCurrent._stivpfeilrechtso.setBitmap(Common.LoadBitmap(File.getDirAssets(), "BildPfeilRechts.png").getObject());
        mostCurrent._stiveinstellungo.setBitmap(Common.LoadBitmap(File.getDirAssets(), "BildEinstellung.png").getObject());
        // All six toolbar buttons share one event and are told apart by their tags: back, forward
        // and settings.
        mostCurrent._stbtnpfeillinkso.Initialize(mostCurrent.activityBA, "StoryToolbar");
        mostCurrent._stbtnpfeilrechtso.Initialize(mostCurrent.activityBA, "StoryToolbar");
        mostCurrent._stbtneinstellungo.Initialize(mostCurrent.activityBA, "StoryToolbar");
        mostCurrent._stbtnpfeillinkso.setTag("StoryZurueck");
        mostCurrent._stbtnpfeilrechtso.setTag("StoryVor");
        mostCurrent._stbtneinstellungo.setTag("Einstellung");
        mostCurrent._svstory.getPanel().AddView(mostCurrent._sttboben.getObject(), 0, 0, _breite, _btnho + _trand);
        mostCurrent._sttboben.AddView(mostCurrent._stbtnpfeillinkso.getObject(), _tr, _tr, _btnbr, _btnho);
        mostCurrent._sttboben.AddView(mostCurrent._stbtnpfeilrechtso.getObject(), _breite - _tr - _btnbr, _tr, _btnbr, _btnho);
        mostCurrent._sttboben.AddView(mostCurrent._stbtneinstellungo.getObject(), (int) ((_breite - _btnbr) / 2.0), _tr,
                _btnbr, _btnho);
        mostCurrent._sttboben.AddView(mostCurrent._stivpfeillinkso.getObject(), _tr + _pfeilandl, _tr + _pfeilandt, 22, 22);
        mostCurrent._sttboben.AddView(mostCurrent._stivpfeilrechtso.getObject(), _breite - _tr - _btnbr + _pfeilandl,
                _tr + _pfeilandt, 22, 22);
        mostCurrent._sttboben.AddView(mostCurrent._stiveinstellungo.getObject(),
                (int) ((_breite - _btnbr) / 2.0 + _pfeilandl), _tr + _pfeilandt, 22, 22);
        // The bottom toolbar is a copy of the top one. _geschichteladen moves it below the story
        // content.
        mostCurrent._sttbunten.Initialize(mostCurrent.activityBA, "");
        mostCurrent._stivpfeillinksu.Initialize(mostCurrent.activityBA, "");
        mostCurrent._stivpfeilrechtsu.Initialize(mostCurrent.activityBA, "");
        mostCurrent._stiveinstellungu.Initialize(mostCurrent.activityBA, "");
        mostCurrent._stivpfeillinksu.setGravity(Gravity.FILL);
        mostCurrent._stivpfeilrechtsu.setGravity(Gravity.FILL);
        mostCurrent._stiveinstellungu.setGravity(Gravity.FILL);
        mostCurrent._stivpfeillinksu.setBitmap(Common.LoadBitmap(File.getDirAssets(), "BildPfeilLinks.png").getObject());
        mostCurrent._stivpfeilrechtsu.setBitmap(Common.LoadBitmap(File.getDirAssets(), "BildPfeilRechts.png").getObject());
        mostCurrent._stiveinstellungu.setBitmap(Common.LoadBitmap(File.getDirAssets(), "BildEinstellung.png").getObject());
        mostCurrent._stbtnpfeillinksu.Initialize(mostCurrent.activityBA, "StoryToolbar");
        mostCurrent._stbtnpfeilrechtsu.Initialize(mostCurrent.activityBA, "StoryToolbar");
        mostCurrent._stbtneinstellungu.Initialize(mostCurrent.activityBA, "StoryToolbar");
        mostCurrent._stbtnpfeillinksu.setTag("StoryZurueck");
        mostCurrent._stbtnpfeilrechtsu.setTag("StoryVor");
        mostCurrent._stbtneinstellungu.setTag("Einstellung");
        mostCurrent._svstory.getPanel().AddView(mostCurrent._sttbunten.getObject(), 0, 0, _breite, _btnho + _trand);
        mostCurrent._sttbunten.AddView(mostCurrent._stbtnpfeillinksu.getObject(), _tr, _tr, _btnbr, _btnho);
        mostCurrent._sttbunten.AddView(mostCurrent._stbtnpfeilrechtsu.getObject(), _breite - _tr - _btnbr, _tr, _btnbr, _btnho);
        mostCurrent._sttbunten.AddView(mostCurrent._stbtneinstellungu.getObject(), (int) ((_breite - _btnbr) / 2.0), _tr,
                _btnbr, _btnho);
        mostCurrent._sttbunten.AddView(mostCurrent._stivpfeillinksu.getObject(), _tr + _pfeilandl, _tr + _pfeilandt, 22, 22);
        mostCurrent._sttbunten.AddView(mostCurrent._stivpfeilrechtsu.getObject(), _breite - _tr - _btnbr + _pfeilandl,
                _tr + _pfeilandt, 22, 22);
        mostCurrent._sttbunten.AddView(mostCurrent._stiveinstellungu.getObject(),
                (int) ((_breite - _btnbr) / 2.0 + _pfeilandl), _tr + _pfeilandt, 22, 22);
        // Title, Stelle line and text blocks share the StoryText event. Their tags tell
        // _storytext_click which speech text belongs to the tapped label.
        mostCurrent._sttitel.Initialize(mostCurrent.activityBA, "StoryText");
        mostCurrent._sttitel.setVisible(false);
        mostCurrent._sttitel.setGravity(Gravity.NO_GRAVITY);
        mostCurrent._sttitel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        mostCurrent._sttitel.setTag("Titel");
        mostCurrent._svstory.getPanel()
                .AddView(mostCurrent._sttitel.getObject(), _trand, _trand, _breite - _trand * 2, 20);
        mostCurrent._ststelle.Initialize(mostCurrent.activityBA, "StoryText");
        mostCurrent._ststelle.setVisible(false);
        mostCurrent._ststelle.setGravity(Gravity.NO_GRAVITY);
        mostCurrent._ststelle.setTypeface(TypefaceWrapper.DEFAULT);
        mostCurrent._ststelle.setTag("Stelle");
        mostCurrent._svstory.getPanel()
                .AddView(mostCurrent._ststelle.getObject(), _trand, _trand, _breite - _trand * 2, 20);
        // The ten text slots and ten image slots start hidden. _geschichteladen shows only the
        // ones a story uses.
        for (int _i = 0; _i <= 9; _i++) {
            mostCurrent._sttext[_i].Initialize(mostCurrent.activityBA, "StoryText");
            mostCurrent._sttext[_i].setVisible(false);
            mostCurrent._sttext[_i].setGravity(Gravity.NO_GRAVITY);
            mostCurrent._sttext[_i].setTypeface(TypefaceWrapper.DEFAULT);
            // Tags "Text0" to "Text9"; the digit after the four letter prefix is parsed back as
            // the text index.
            mostCurrent._sttext[_i].setTag("Text" + BA.NumberToString(_i));
            mostCurrent._svstory.getPanel()
                    .AddView(mostCurrent._sttext[_i].getObject(), _trand, _trand, _breite - _trand * 2, 20);
            mostCurrent._stbild[_i].Initialize(mostCurrent.activityBA, "StoryBild");
            mostCurrent._stbild[_i].setVisible(false);
            mostCurrent._stbild[_i].setGravity(Gravity.NO_GRAVITY);
            mostCurrent._stbild[_i].setTag(_i);
            mostCurrent._svstory.getPanel().AddView(mostCurrent._stbild[_i].getObject(), _trand, _trand, 20, 20);
        }
        mostCurrent._svinfo.SetLayout(0, 0, _breite, _seitenhoehe);
        for (int _i = 0; _i <= mostCurrent._infotext.length - 1; _i++) {
            mostCurrent._infotext[_i].Initialize(mostCurrent.activityBA, "");
            mostCurrent._svinfo.getPanel()
                    .AddView(mostCurrent._infotext[_i].getObject(), _trand, _trand, _breite - _trand * 2, 20);
        }
        // The three link buttons share InfoLink, and each tag selects the target in
        // _infolink_click.
        for (int _i = 0; _i <= 2; _i++) {
            mostCurrent._infobtnlink[_i].Initialize(mostCurrent.activityBA, "InfoLink");
            switch (_i) {
                case 0:
                    mostCurrent._infobtnlink[_i].setTag("IBS");
                    break;
                case 1:
                    mostCurrent._infobtnlink[_i].setTag("TalbeTia");
                    break;
                case 2:
                    mostCurrent._infobtnlink[_i].setTag("EMailTalbeTia");
                    break;
                default:
                    break;
            }
            mostCurrent._svinfo.getPanel()
                    .AddView(mostCurrent._infobtnlink[_i].getObject(), _trand, _trand, _breite - _trand * 2, 20);
        }
        // The app image is centred at 104 dip square. Its top is set by the info layout in
        // _einrichtenactivityb.
        mostCurrent._infobildapp.Initialize(mostCurrent.activityBA, "");
        mostCurrent._infobildapp.setBitmap(Common.LoadBitmap(File.getDirAssets(), "BildProgramm.jpg").getObject());
        mostCurrent._svinfo.getPanel()
                .AddView(mostCurrent._infobildapp.getObject(), (int) ((_breite - Common.DipToCurrent(104)) / 2.0), 0,
                        Common.DipToCurrent(104), Common.DipToCurrent(104));
        // First geometry of the quit dialog, placed at the first title button.
        // _einrichtenactivityb computes it again for the current orientation.
        mostCurrent._paneltransparent.SetLayout(0, 0, _breite, _seitenhoehe);
        mostCurrent._panelbeenden.SetLayout(mostCurrent._btntitel1.getLeft() - _trand, mostCurrent._btntitel1.getTop(),
                _trand * 2 + _dlgbreite, _btnho * 3 + _trand * 3);
        mostCurrent._lbbeenden.SetLayout(_trand, _zh, _dlgbreite - _trand * 2, _zh * 2);
        int _btntop = _btnho * 2 + _trand * 2;
        int _beendenbr = (int) ((_dlgbreite - Common.DipToCurrent(10)) / 2.0);
        mostCurrent._btnbeendenja.SetLayout(_trand, _btntop, _beendenbr, _btnho);
        mostCurrent._btnbeendennein.SetLayout(_dlgbreite - _beendenbr + _trand, _btntop, _beendenbr, _btnho);
        return "";
    }

    /**
     * Sets size, position, font size and colour for the title page, the quit dialog, the settings
     * tabs, the contents rows, the story toolbars and the info page. It reads _schriftgr, _dunkel
     * and the activity size, and it fills _inhalt.ListPos, which the contents marker depends on.
     * It runs on every create and after the settings change.
     */
    public static String _einrichtenactivityb() throws Exception {
        int _textfarbe;
        int _hintergrundfarbe;
        if (_dunkel) {
            _textfarbe = Colors.White;
            _hintergrundfarbe = Colors.Black;
        } else {
            _textfarbe = Colors.Black;
            _hintergrundfarbe = Colors.White;
        }
        CanvasWrapper _canvas1 = new CanvasWrapper();
        _canvas1.Initialize(mostCurrent._activity.getObject());
        _zh = (int) _canvas1.MeasureStringHeight("\u00c4\u00d6\u00dcg", TypefaceWrapper.DEFAULT, _schriftgr);
        int _lbbreite = (int) _canvas1.MeasureStringWidth("00", TypefaceWrapper.DEFAULT, _schriftgr);
        int _breite = mostCurrent._activity.getWidth();
        int _seitenhoehe = mostCurrent._activity.getHeight();
        _trand = Common.DipToCurrent(4);
        _tr = (int) (_trand / 2.0);
        // Using the larger side as the minimum keeps the scroll panels tall enough to fill the
        // screen after a rotation.
        if (_breite < _seitenhoehe) {
            _svpanelhomin = _seitenhoehe;
        } else {
            _svpanelhomin = _breite;
        }
        _seitenbreite = _breite;
        mostCurrent._panelstart.setColor(_hintergrundfarbe);
        int _titeltop = _trand;
        mostCurrent._lbtitel1.setTextColor(_textfarbe);
        mostCurrent._lbtitel1.setText("Die coolste KiBi (S)");
        mostCurrent._lbtitel1.setTextSize(_schriftgr + 4);
        mostCurrent._lbtitel1.SetLayout(_trand, _titeltop, _breite - _trand - _trand, _zh);
        // The measured height of the title, which may wrap, decides where the subtitle starts.
        int _titel1ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._lbtitel1.getObject(),
                "Die coolste KiBi (S)");
        mostCurrent._lbtitel1.setHeight(_titel1ho);
        mostCurrent._lbtitel2.setTextColor(_textfarbe);
        mostCurrent._lbtitel2.setText("Leseprobe zur Buchausgabe");
        mostCurrent._lbtitel2.setTextSize(_schriftgr);
        mostCurrent._lbtitel2.SetLayout(_trand, _titeltop + _titel1ho, _breite - _trand - _trand, _zh);
        // measured single-line height, also used as line height further down
        int _zeilenho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._lbtitel2.getObject(),
                "Leseprobe zur Buchausgabe");
        mostCurrent._lbtitel2.setHeight(_zeilenho);
        int _titelho = _titel1ho + _zeilenho;
        int _bildhohe = Common.DipToCurrent(220);
        int _abstand10 = Common.DipToCurrent(10);
        int _btnbr = Common.DipToCurrent(220);
        _btnho = Common.DipToCurrent(44);
        if (_schriftgr > 18) {
            _btnho += (_schriftgr - 18) * Common.DipToCurrent(1);
        }
        // Height of the block of three button rows. Example at density 1: 3 * 44 + 2 * 10 = 152
        // px.
        int _btnblockho = _btnho * 3 + _abstand10 * 2;
        if (_seitenhoehe > _breite) { // portrait
            // Portrait splits the free height into four equal gaps: above the title, above the
            // image, above the buttons and below them. Example: (800 - 220 - 80 - 152) / 4 = 87.
            int _a = (int) ((_seitenhoehe - _bildhohe - _titelho - _btnblockho) / 4.0);
            // On short screens the gaps shrink to 4 dip and the gap between buttons shrinks with
            // them, so the block fits better.
            if (_a < Common.DipToCurrent(4)) {
                _a = Common.DipToCurrent(4);
                _abstand10 = Common.DipToCurrent(4);
                _btnblockho = _btnho * 3 + _abstand10 * 2;
            }
            mostCurrent._lbtitel1.setTop(_a);
            mostCurrent._lbtitel2.setTop(_titel1ho + _a);
            int _ybild = _titelho + _a + _a;
            mostCurrent._ivtitel.SetLayout((int) ((_breite - Common.DipToCurrent(175)) / 2.0), _ybild,
                    Common.DipToCurrent(175), Common.DipToCurrent(220));
            int _ybtn1 = _ybild + _bildhohe + _a;
            // Moves the button block up when it would reach past the bottom edge.
            if (_ybtn1 + _btnblockho + _a > _seitenhoehe) {
                _ybtn1 = _seitenhoehe - _btnblockho - _a;
            }
            mostCurrent._btntitel1.setTextSize(_schriftgr);
            mostCurrent._btntitel1.SetLayout((int) ((_breite - _btnbr) / 2.0), _ybtn1, _btnbr, _btnho);
            int _ybtn2 = _ybtn1 + _btnho + _abstand10;
            mostCurrent._btntitel2.setTextSize(_schriftgr);
            mostCurrent._btntitel2.SetLayout((int) ((_breite - _btnbr) / 2.0), _ybtn2, _btnbr, _btnho);
            int _ybtn3 = _ybtn2 + _btnho + _abstand10;
            // The third row holds two buttons: button 3 gets the width that is left after the gap
            // and the 1.5 * _btnho wide button 4. Example: 220 - 10 - 66 = 144.
            int _btn3br = (int) (_btnbr - _abstand10 - _btnho * 1.5);
            mostCurrent._btntitel3.setTextSize(_schriftgr);
            mostCurrent._btntitel3.SetLayout((int) ((_breite - _btnbr) / 2.0), _ybtn3, _btn3br, _btnho);
            mostCurrent._btntitel4.setTextSize(_schriftgr);
            int _xbtn4 = (int) (_btn3br + (_breite - _btnbr) / 2.0 + _abstand10);
            mostCurrent._btntitel4.SetLayout(_xbtn4, _ybtn3, (int) (_btnho * 1.5), _btnho);
            // Centres the settings icon on button 4, 2 dip higher than the exact centre.
            mostCurrent._ivtitel2.SetLayout((int) (_xbtn4 + (_btnho * 1.5 - 22.0F * _pfakt) / 2.0),
                    (int) (_ybtn3 + (_btnho - 22.0F * _pfakt) / 2.0 - Common.DipToCurrent(2)), (int) (22.0F * _pfakt),
                    (int) (22.0F * _pfakt));
        } else { // landscape
            // Landscape puts the image left and the buttons right, splitting the free height into
            // three parts for the gaps above and below the title.
            int _a = (int) ((_seitenhoehe - _bildhohe - _titelho) / 3.0);
            mostCurrent._lbtitel1.setTop(_a);
            mostCurrent._lbtitel2.setTop(_titel1ho + _a);
            int _ybild = _titelho + _a + _a;
            // Splits the free width into three equal gaps: left of the image, between the image
            // and the buttons, and right of the buttons.
            int _xbild = (int) ((_breite - _btnbr - Common.DipToCurrent(175)) / 3.0);
            mostCurrent._ivtitel.SetLayout(_xbild, _ybild, Common.DipToCurrent(175), Common.DipToCurrent(220));
            // Centres the button block vertically on the image.
            int _ybtn1 = _ybild + (int) ((_bildhohe - _btnho * 3 - _abstand10 * 2) / 2.0);
            int _xbtn = _xbild + (Common.DipToCurrent(175) + _xbild);
            mostCurrent._btntitel1.setTextSize(_schriftgr);
            mostCurrent._btntitel1.SetLayout(_xbtn, _ybtn1, _btnbr, _btnho);
            int _ybtn2 = _ybtn1 + _btnho + _abstand10;
            mostCurrent._btntitel2.setTextSize(_schriftgr);
            mostCurrent._btntitel2.SetLayout(_xbtn, _ybtn2, _btnbr, _btnho);
            int _ybtn3 = _ybtn2 + _btnho + _abstand10;
            int _btn3br = (int) (_btnbr - _abstand10 - _btnho * 1.5);
            mostCurrent._btntitel3.setTextSize(_schriftgr);
            mostCurrent._btntitel3.SetLayout(_xbtn, _ybtn3, _btn3br, _btnho);
            mostCurrent._btntitel4.setTextSize(_schriftgr);
            int _xbtn4 = _xbtn + _btn3br + _abstand10;
            mostCurrent._btntitel4.SetLayout(_xbtn4, _ybtn3, (int) (_btnho * 1.5), _btnho);
            mostCurrent._ivtitel2.SetLayout((int) (_xbtn4 + (_btnho * 1.5 - 22.0F * _pfakt) / 2.0),
                    (int) (_ybtn3 + (_btnho - 22.0F * _pfakt) / 2.0 - Common.DipToCurrent(2)), (int) (22.0F * _pfakt),
                    (int) (22.0F * _pfakt));
        }
        // Semi-transparent black, alpha 144, that dims the title page behind the quit question.
        mostCurrent._paneltransparent.setColor(Colors.ARGB(144, 0, 0, 0));
        int _panelt = mostCurrent._btntitel1.getTop();
        int _panelw = _trand * 2 + _btnbr;
        int _panelh = _btnblockho;
        // The dialog gets an extra bottom margin only if it still fits above the bottom edge.
        int _panelhmitrand = _trand + _btnblockho;
        if (_panelt + _panelhmitrand <= _seitenhoehe - _trand) {
            _panelh = _panelhmitrand;
        }
        int _panell = mostCurrent._btntitel1.getLeft() - _trand;
        // When the dialog would reach past the right edge, it is moved in by one margin and made
        // two margins narrower.
        if (_panell + _panelw > _breite - _trand) {
            _panell += _trand;
            _panelw -= _trand * 2;
        }
        mostCurrent._panelbeenden.SetLayout(_panell, _panelt, _panelw, _panelh);
        mostCurrent._panelbeenden.setColor(_hintergrundfarbe);
        mostCurrent._lbbeenden.setTextColor(_textfarbe);
        mostCurrent._lbbeenden.setTextSize(_schriftgr);
        // Centres the question text vertically in the space above the two answer buttons.
        int _lbtop = (int) ((_panelh - _btnho - _zeilenho - _trand * 2) / 2.0);
        mostCurrent._lbbeenden.SetLayout(0, _lbtop, _panelw, _zeilenho);
        mostCurrent._btnbeendenja.setTextSize(_schriftgr);
        mostCurrent._btnbeendennein.setTextSize(_schriftgr);
        int _ybeenden = _panelh - _btnho - _trand;
        int _beendenbr = (int) ((_btnbr - Common.DipToCurrent(10)) / 2.0);
        mostCurrent._btnbeendenja.SetLayout(_trand, _ybeenden, _beendenbr, _btnho);
        mostCurrent._btnbeendennein.SetLayout(_panelw - _trand - _beendenbr, _ybeenden, _beendenbr, _btnho);
        mostCurrent._tabhost1.setColor(_hintergrundfarbe);
        mostCurrent._paneleinstellung.setColor(_hintergrundfarbe);
        mostCurrent._paneleinstpage1.setColor(_hintergrundfarbe);
        mostCurrent._paneleinstpage2.setColor(_hintergrundfarbe);
        mostCurrent._tabhost1.SetLayout(0, 0, _breite, _seitenhoehe);
        // The tab bar height is read back from the tab host, so the content below it can start
        // under it.
        int _tabho = TabHostExtras.getTabHeight(mostCurrent._tabhost1.getObject());
        int _tabbr = (int) (_breite / 2.0);
        mostCurrent._tabtext1.SetLayout(0, 0, _tabbr, _tabho - Common.DipToCurrent(6));
        mostCurrent._tabtext2.SetLayout(_breite - _tabbr, 0, _tabbr, _tabho - Common.DipToCurrent(6));
        // The label of the selected tab is black and the other one grey.
        if (mostCurrent._tabhost1.getCurrentTab() == 0) {
            mostCurrent._tabtext1.setTextColor(Colors.Black);
            mostCurrent._tabtext2.setTextColor(Colors.LightGray);
        } else {
            mostCurrent._tabtext1.setTextColor(Colors.Gray);
            mostCurrent._tabtext2.setTextColor(Colors.Black);
        }
        mostCurrent._lbeinst1.setVisible(false);
        int _xbr = _breite - Common.DipToCurrent(20);
        int _xlinks = Common.DipToCurrent(10);
        int _cy; // extra vertical spacing between the settings rows
        if (_seitenhoehe > _breite) {
            _cy = (int) ((_seitenhoehe - _tabho - _xlinks - _btnho * 6 - _trand * 4) / 5.0);
        } else {
            _cy = (int) ((_seitenhoehe - _tabho - _xlinks - _btnho * 5 - _trand * 3) / 3.0);
        }
        // The row spacing is clamped to the range 0 to half a button height. Example: free space
        // -20 gives 0, and 60 with _btnho 88 gives 44.
        if (_cy < 0) {
            _cy = 0;
        }
        if (_cy > _btnho / 2.0) {
            _cy = (int) (_btnho / 2.0);
        }
        int _y = _xlinks + _cy;
        mostCurrent._speinstschrift.Clear();
        mostCurrent._speinstschrift.setTextSize(_schriftgr);
        mostCurrent._speinstschrift.SetLayout(_xlinks, _y, _xbr, _btnho);
        mostCurrent._speinstschrift.AddAll(Common.ArrayToList(new String[]{"Schriftgr\u00f6\u00dfe App 16",
                "Schriftgr\u00f6\u00dfe App 18", "Schriftgr\u00f6\u00dfe App 20", "Schriftgr\u00f6\u00dfe App 22"}));
        // Filled again each time, so the selected index always matches the current _schriftgr.
        mostCurrent._speinstschrift.setSelectedIndex((int) (_schriftgr / 2.0 - 8.0));
        _y = _y + _btnho + _trand + _cy;
        mostCurrent._speinstschriftk.Clear();
        mostCurrent._speinstschriftk.setTextSize(_schriftgr);
        mostCurrent._speinstschriftk.SetLayout(_xlinks, _y, _xbr, _btnho);
        mostCurrent._speinstschriftk.AddAll(Common.ArrayToList(new String[]{"Schriftgr\u00f6\u00dfe Kibi 16",
                "Schriftgr\u00f6\u00dfe Kibi 18", "Schriftgr\u00f6\u00dfe Kibi 20", "Schriftgr\u00f6\u00dfe Kibi 22",
                "Schriftgr\u00f6\u00dfe Kibi 24", "Schriftgr\u00f6\u00dfe Kibi 26", "Schriftgr\u00f6\u00dfe Kibi 28"}));
        mostCurrent._speinstschriftk.setSelectedIndex((int) (_schriftgrk / 2.0 - 8.0));
        _y = _y + _btnho + _trand + _cy;
        mostCurrent._rbeinsthell.setTextColor(_textfarbe);
        mostCurrent._rbeinsthell.setTextSize(_schriftgr);
        mostCurrent._rbeinsthell.SetLayout(_xlinks, _y, _xbr, _btnho);
        if (_breite < _seitenhoehe) {
            // portrait: second radio button on its own row
            int _ydunkel = _btnho + _y + _cy;
            mostCurrent._rbeinstdunkel.setTextColor(_textfarbe);
            mostCurrent._rbeinstdunkel.setTextSize(_schriftgr);
            mostCurrent._rbeinstdunkel.setText("Hintergrund dunkel");
            mostCurrent._rbeinstdunkel.SetLayout(_xlinks, _ydunkel, _xbr, _btnho);
            if (_dunkel) {
                mostCurrent._rbeinstdunkel.setChecked(true);
            } else {
                mostCurrent._rbeinsthell.setChecked(true);
            }
        } else {
            // landscape: second radio button on the same row
            mostCurrent._rbeinstdunkel.setTextColor(_textfarbe);
            mostCurrent._rbeinstdunkel.setTextSize(_schriftgr);
            mostCurrent._rbeinstdunkel.setText("dunkel");
            // In landscape the dark option starts at the middle or right after the measured light
            // label plus two button heights, whichever is further right.
            int _xmitte = (int) (_xlinks + _xbr / 2.0);
            int _xnachtext = (int) (_canvas1.MeasureStringWidth("Hintergrund hell", TypefaceWrapper.DEFAULT, _schriftgr)
                    + _btnho + _btnho + _xlinks);
            int _x = _xmitte > _xnachtext ? _xmitte : _xnachtext;
            mostCurrent._rbeinstdunkel.SetLayout(_x, _y, _xbr, _btnho);
            if (_dunkel) {
                mostCurrent._rbeinstdunkel.setChecked(true);
            } else {
                mostCurrent._rbeinsthell.setChecked(true);
            }
        }
        mostCurrent._sptitel.setVisible(false);
        // The speech rows start 6 dip higher than the rows of the first tab.
        int _ysp = _xlinks + _cy - Common.DipToCurrent(6);
        mostCurrent._splbpitch.setTextColor(_textfarbe);
        mostCurrent._splbpitch.setTextSize(_schriftgr);
        mostCurrent._splbpitch.SetLayout(_xlinks, _ysp, _xbr, _zeilenho);
        mostCurrent._splbpitchvalue.setTextColor(_textfarbe);
        mostCurrent._splbpitchvalue.setTextSize(_schriftgr);
        mostCurrent._splbpitchvalue.SetLayout(_xlinks, _ysp, _xbr, _zeilenho);
        _ysp = _ysp + _zeilenho;
        // The seek-bar height is 30 px scaled by density, and the next row starts below it plus a
        // margin and the row spacing.
        mostCurrent._spsbpitch.SetLayout(_xlinks, _ysp, _xbr, (int) (30.0F * _pfaktor));
        _ysp = (int) (_ysp + 30.0F * _pfaktor + _trand + _cy);
        mostCurrent._splbspeechrate.setTextColor(_textfarbe);
        mostCurrent._splbspeechrate.setTextSize(_schriftgr);
        mostCurrent._splbspeechrate.SetLayout(_xlinks, _ysp, _xbr, _zeilenho);
        mostCurrent._splbspeechratevalue.setTextColor(_textfarbe);
        mostCurrent._splbspeechratevalue.setTextSize(_schriftgr);
        mostCurrent._splbspeechratevalue.SetLayout(_xlinks, _ysp, _xbr, _zeilenho);
        _ysp = _ysp + _zeilenho;
        mostCurrent._spsbspeechrate.SetLayout(_xlinks, _ysp, _xbr, (int) (30.0F * _pfaktor));
        _ysp = (int) (_ysp + 30.0F * _pfaktor + _trand + _cy);
        mostCurrent._splbvolume.setTextColor(_textfarbe);
        mostCurrent._splbvolume.setTextSize(_schriftgr);
        mostCurrent._splbvolume.SetLayout(_xlinks, _ysp, _xbr, _zeilenho);
        mostCurrent._splbvolumevalue.setTextColor(_textfarbe);
        mostCurrent._splbvolumevalue.setTextSize(_schriftgr);
        mostCurrent._splbvolumevalue.SetLayout(_xlinks, _ysp, _xbr, _zeilenho);
        mostCurrent._spsbvolume.SetLayout(_xlinks, _ysp + _zeilenho, _xbr, (int) (30.0F * _pfaktor));
        // The buttons sit one button height plus a margin above the bottom edge of the tab
        // content, which is the screen minus the tab bar.
        int _yok = _seitenhoehe - _btnho - _trand - _tabho;
        mostCurrent._spbtneinsttest.setTextSize(_schriftgr);
        mostCurrent._btneinstok1.setTextSize(_schriftgr);
        mostCurrent._btneinstok2.setTextSize(_schriftgr);
        int _okbr = (int) ((_xbr - Common.DipToCurrent(20)) / 2.0);
        mostCurrent._btneinstok1.SetLayout(_xlinks, _yok, _okbr, _btnho);
        mostCurrent._btneinstok2.SetLayout(_xlinks, _yok, _okbr, _btnho);
        // The test button is at the right edge, the same width as OK, and on the same row.
        mostCurrent._spbtneinsttest.SetLayout(_breite - _okbr - _xlinks, _yok, _okbr, _btnho);
        int _abstand6 = Common.DipToCurrent(6);
        // The number column is the two-digit width plus 10 dip, and the text starts 6 dip to the
        // right of it.
        int _nrbreite = _lbbreite + Common.DipToCurrent(10);
        int _textbreite = _breite - _nrbreite - _abstand6 - Common.DipToCurrent(6);
        int _textlinks = _nrbreite + _abstand6;
        mostCurrent._labelberechnung.setTextSize(_schriftgr);
        mostCurrent._labelberechnung.SetLayout(0, 0, _breite, 20);
        mostCurrent._labelberechnung.setText("\u00c4\u00d6\u00dcg \n\u00c4\u00d6\u00dcg ");
        // The height of two sample lines is the minimum height of a contents row, so all rows have
        // at least this height.
        int _zweizeilenho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._labelberechnung.getObject(),
                "\u00c4\u00d6\u00dcg \n\u00c4\u00d6\u00dcg ");
        // Pressed rows use the platform list selector; at rest the row shows the background
        // colour.
        Drawable _pressed = AndroidResources.GetAndroidDrawable("list_selector_background");
        StateListDrawable _stld = new StateListDrawable();
        ColorDrawable _cd = new ColorDrawable();
        _cd.Initialize(_hintergrundfarbe, 0);
        mostCurrent._inhpaneltitel.setColor(_hintergrundfarbe);
        int _titelpanelho = _trand * 2 + _zweizeilenho;
        mostCurrent._inhpaneltitel.setHeight(_titelpanelho);
        int _titeltopinh = (int) ((_titelpanelho - _zh) / 2.0);
        mostCurrent._inhlbtitel.setTextColor(_textfarbe);
        mostCurrent._inhlbtitel.setTextSize(_schriftgr);
        mostCurrent._inhlbtitel.setHeight(_zh);
        mostCurrent._inhlbtitel.setTop(_titeltopinh);
        int _abstand;
        // The gap between rows is about 1 dip: 1 px at density below 1, otherwise the integer part
        // of the density.
        if (_pfaktor < 1.0F) {
            _abstand = 1;
        } else {
            _abstand = (int) _pfaktor;
        }
        int _ypos = _titelpanelho + _abstand;
        int _eintragho = 0;
        // Stacks the rows. ListPos[i] gets the top of row i, and each row is the taller of two
        // lines and its measured text, plus a margin. Example: title panel 100 and gap 2 give
        // ListPos[0] = 102; a row 60 high gives ListPos[1] = 164.
        for (int _i = 0; _i <= 46; _i++) {
            _inhalt.ListPos[_i] = _ypos;
            mostCurrent._labelberechnung.setText(_inhalt.ListText[_i]);
            int _messho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._labelberechnung.getObject(),
                    _inhalt.ListText[_i]);
            if (_messho < _zweizeilenho) {
                _eintragho = _trand + _zweizeilenho;
            } else {
                _eintragho = _messho + _trand;
            }
            _stld.Initialize();
            _stld.AddState(android.R.attr.state_pressed, _pressed);
            _stld.AddState(android.R.attr.state_enabled, _cd.getObject());
            mostCurrent._inhbutton[_i].setBackground(_stld.getObject());
            mostCurrent._inhbutton[_i].SetLayout(0, _ypos, _breite, _eintragho);
            mostCurrent._inhlbtext[_i].setTextColor(_textfarbe);
            mostCurrent._inhlbtext[_i].setTextSize(_schriftgr);
            mostCurrent._inhlbtext[_i].SetLayout(_textlinks, _ypos, _textbreite, _eintragho);
            mostCurrent._inhlbnr[_i].setTextColor(_textfarbe);
            mostCurrent._inhlbnr[_i].setTextSize(_schriftgr);
            mostCurrent._inhlbnr[_i].SetLayout(0, _ypos, _nrbreite, _eintragho);
            _ypos = _ypos + _eintragho + _abstand;
        }
        // The panel keeps at least the minimum height, even when the rows are shorter.
        if (_ypos < _svpanelhomin) {
            _ypos = _svpanelhomin;
        }
        mostCurrent._svinhalt.getPanel().setHeight(_ypos);
        // ListPos[47] marks the end of the last row, so row 46 can read ListPos[i + 1] like any
        // other row.
        _inhalt.ListPos[47] = _ypos;
        _inhalt.ListHoehe = _ypos;
        _inhalt.ListHoeheSichtbar = _seitenhoehe;
        // The marker contrasts with the theme: light on dark, dark on light. Its number uses the
        // background colour.
        if (_dunkel) {
            mostCurrent._panellistindex.setColor(Colors.ARGB(200, 255, 255, 255));
        } else {
            mostCurrent._panellistindex.setColor(Colors.ARGB(180, 0, 0, 0));
        }
        mostCurrent._panellistindex.setVisible(false);
        mostCurrent._panellistindex.SetLayout(Common.DipToCurrent(2), _ypos, _nrbreite - Common.DipToCurrent(4),
                _eintragho - Common.DipToCurrent(4));
        mostCurrent._lblistindex.setTextColor(_hintergrundfarbe);
        mostCurrent._lblistindex.setTextSize(_schriftgr);
        mostCurrent._lblistindex.setTypeface(TypefaceWrapper.DEFAULT);
        mostCurrent._lblistindex.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
        mostCurrent._lblistindex.SetLayout(-Common.DipToCurrent(2), 0, _nrbreite, _eintragho);
        // Toolbar buttons are 1.5 times as wide as high, and the icon is scaled by _pfakt and
        // centred. Example: _btnho 88 and _pfakt 2 give 132 wide, a 44 px icon and a left inset of
        // 44.
        int _tbbtnbr = (int) (_btnho * 1.5);
        int _pfeilbr = (int) (22.0F * _pfakt);
        int _pfeilho = (int) (22.0F * _pfakt);
        int _pfeilandl = (int) ((_tbbtnbr - _pfeilbr) / 2.0);
        int _pfeilandt = (int) ((_btnho - _pfeilho) / 2.0);
        mostCurrent._sttboben.setColor(_hintergrundfarbe);
        mostCurrent._sttbunten.setColor(_hintergrundfarbe);
        // The top toolbar sits one margin below the panel top.
        mostCurrent._sttboben.SetLayout(0, _trand, _breite, _btnho + _trand);
        mostCurrent._stbtnpfeillinkso.SetLayout(_tr, _tr, _tbbtnbr, _btnho);
        mostCurrent._stbtnpfeilrechtso.SetLayout(_breite - _tr - _tbbtnbr, _tr, _tbbtnbr, _btnho);
        mostCurrent._stbtneinstellungo.SetLayout((int) ((_breite - _tbbtnbr) / 2.0), _tr, _tbbtnbr, _btnho);
        mostCurrent._stivpfeillinkso.SetLayout(_tr + _pfeilandl, _tr + _pfeilandt, _pfeilbr, _pfeilho);
        mostCurrent._stivpfeilrechtso.SetLayout(_breite - _tr - _tbbtnbr + _pfeilandl, _tr + _pfeilandt, _pfeilbr, _pfeilho);
        mostCurrent._stiveinstellungo.SetLayout((int) ((_breite - _tbbtnbr) / 2.0 + _pfeilandl), _tr + _pfeilandt,
                _pfeilbr, _pfeilho);
        // The bottom toolbar is placed at 0 here. _geschichteladen and btnEinstOk_Click move it
        // below the story.
        mostCurrent._sttbunten.SetLayout(0, 0, _breite, _btnho + _trand);
        mostCurrent._stbtnpfeillinksu.SetLayout(_tr, _tr, _tbbtnbr, _btnho);
        mostCurrent._stbtnpfeilrechtsu.SetLayout(_breite - _tr - _tbbtnbr, _tr, _tbbtnbr, _btnho);
        mostCurrent._stbtneinstellungu.SetLayout((int) ((_breite - _tbbtnbr) / 2.0), _tr, _tbbtnbr, _btnho);
        mostCurrent._stivpfeillinksu.SetLayout(_tr + _pfeilandl, _tr + _pfeilandt, _pfeilbr, _pfeilho);
        mostCurrent._stivpfeilrechtsu.SetLayout(_breite - _tr - _tbbtnbr + _pfeilandl, _tr + _pfeilandt, _pfeilbr, _pfeilho);
        mostCurrent._stiveinstellungu.SetLayout((int) ((_breite - _tbbtnbr) / 2.0 + _pfeilandl), _tr + _pfeilandt,
                _pfeilbr, _pfeilho);
        mostCurrent._svinfo.getPanel().setColor(_hintergrundfarbe);
        // Stacks the info labels from the top. Each label's top is the running y, y grows by the
        // measured height, and _zh is added between groups as a blank line.
        int _yinfo = _trand;
        int _ho;
        mostCurrent._infotext[0].setText("Info und Hilfe");
        mostCurrent._infotext[0].setTextColor(_textfarbe);
        mostCurrent._infotext[0].setTextSize(_schriftgr + 4);
        mostCurrent._infotext[0].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        mostCurrent._infotext[0].setGravity(Gravity.CENTER_HORIZONTAL);
        _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._infotext[0].getObject(), "Info und Hilfe");
        mostCurrent._infotext[0].setTop(_yinfo);
        mostCurrent._infotext[0].setHeight(_ho);
        _yinfo = _yinfo + _ho;
        mostCurrent._infotext[15].setText("(Standard-Version)");
        mostCurrent._infotext[15].setTextColor(_textfarbe);
        mostCurrent._infotext[15].setTextSize(_schriftgr);
        mostCurrent._infotext[15].setTypeface(TypefaceWrapper.DEFAULT);
        mostCurrent._infotext[15].setGravity(Gravity.CENTER_HORIZONTAL);
        _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._infotext[15].getObject(),
                "(Standard-Version)");
        mostCurrent._infotext[15].setTop(_yinfo);
        mostCurrent._infotext[15].setHeight(_ho);
        // A blank line of height _zh follows the subtitle before the next group.
        _yinfo = _zh + (_ho + _yinfo);
        mostCurrent._infotext[1].setText("Leseprobe zur Kinderbibel");
        mostCurrent._infotext[1].setTextColor(_textfarbe);
        mostCurrent._infotext[1].setTextSize(_schriftgr);
        mostCurrent._infotext[1].setTypeface(TypefaceWrapper.DEFAULT);
        mostCurrent._infotext[1].setGravity(Gravity.CENTER_HORIZONTAL);
        _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._infotext[1].getObject(),
                "Leseprobe zur Kinderbibel");
        mostCurrent._infotext[1].setTop(_yinfo);
        mostCurrent._infotext[1].setHeight(_ho);
        _yinfo = _yinfo + _ho;
        mostCurrent._infotext[2].setText("Die coolste KiBi");
        mostCurrent._infotext[2].setTextColor(_textfarbe);
        mostCurrent._infotext[2].setTextSize(_schriftgr);
        mostCurrent._infotext[2].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        mostCurrent._infotext[2].setGravity(Gravity.CENTER_HORIZONTAL);
        _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._infotext[2].getObject(),
                "Die coolste KiBi");
        mostCurrent._infotext[2].setTop(_yinfo);
        mostCurrent._infotext[2].setHeight(_ho);
        _yinfo = _zh + (_ho + _yinfo);
        mostCurrent._infotext[3].setText("Illustriert von");
        mostCurrent._infotext[3].setTextColor(_textfarbe);
        mostCurrent._infotext[3].setTextSize(_schriftgr);
        mostCurrent._infotext[3].setTypeface(TypefaceWrapper.DEFAULT);
        mostCurrent._infotext[3].setGravity(Gravity.CENTER_HORIZONTAL);
        _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._infotext[3].getObject(),
                "Illustriert von");
        mostCurrent._infotext[3].setTop(_yinfo);
        mostCurrent._infotext[3].setHeight(_ho);
        _yinfo = _yinfo + _ho;
        mostCurrent._infotext[4].setText("Erika Beispiel");
        mostCurrent._infotext[4].setTextColor(_textfarbe);
        mostCurrent._infotext[4].setTextSize(_schriftgr);
        mostCurrent._infotext[4].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        mostCurrent._infotext[4].setGravity(Gravity.CENTER_HORIZONTAL);
        _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._infotext[4].getObject(),
                "Erika Beispiel");
        mostCurrent._infotext[4].setTop(_yinfo);
        mostCurrent._infotext[4].setHeight(_ho);
        _yinfo = _zh + (_ho + _yinfo);
        mostCurrent._infotext[5].setText("Herausgegeben von");
        mostCurrent._infotext[5].setTextColor(_textfarbe);
        mostCurrent._infotext[5].setTextSize(_schriftgr);
        mostCurrent._infotext[5].setTypeface(TypefaceWrapper.DEFAULT);
        mostCurrent._infotext[5].setGravity(Gravity.CENTER_HORIZONTAL);
        _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._infotext[5].getObject(),
                "Herausgegeben von");
        mostCurrent._infotext[5].setTop(_yinfo);
        mostCurrent._infotext[5].setHeight(_ho);
        _yinfo = _yinfo + _ho;
        mostCurrent._infotext[6].setText("International Bible Society\nDeutschland e.V.");
        mostCurrent._infotext[6].setTextColor(_textfarbe);
        mostCurrent._infotext[6].setTextSize(_schriftgr);
        mostCurrent._infotext[6].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        mostCurrent._infotext[6].setGravity(Gravity.CENTER_HORIZONTAL);
        _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._infotext[6].getObject(),
                "International Bible Society\nDeutschland e.V.");
        mostCurrent._infotext[6].setTop(_yinfo);
        mostCurrent._infotext[6].setHeight(_ho);
        _yinfo = _zh + (_ho + _yinfo);
        String _text7 = "Diese Leseprobe enth\u00e4lt 47 Geschichten zum Neuen Testament. In der gedruckten Ausgabe sind zus\u00e4tzlich "
                + "58 Geschichten zum Alten Testament vorhanden. Die gedruckte Ausgabe ist grafisch aufw\u00e4ndiger gestaltet "
                + "und die Bilder haben eine bessere Qualit\u00e4t. Sie erhalten die gedruckte Ausgabe \u00fcber: "
                + "Musteragentur, Musterweg 1, D-00000 Musterstadt.";
        mostCurrent._infotext[7].setText(_text7);
        mostCurrent._infotext[7].setTextColor(_textfarbe);
        mostCurrent._infotext[7].setTextSize(_schriftgr);
        mostCurrent._infotext[7].setTypeface(TypefaceWrapper.DEFAULT);
        mostCurrent._infotext[7].setGravity(Gravity.NO_GRAVITY);
        _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._infotext[7].getObject(), _text7);
        mostCurrent._infotext[7].setTop(_yinfo);
        mostCurrent._infotext[7].setHeight(_ho);
        _yinfo = _ho + _yinfo + _trand;
        // The link buttons are centred and as wide as the title buttons.
        int _btnlinks = (int) ((_breite - _btnbr) / 2.0);
        mostCurrent._infobtnlink[0].setTextSize(_schriftgr);
        mostCurrent._infobtnlink[0].SetLayout(_btnlinks, _yinfo, _btnbr, _btnho);
        mostCurrent._infobtnlink[0].setText("Zum Buchshop");
        _yinfo = _yinfo + _btnho + _zh;
        _yinfo = _trand + _yinfo;
        mostCurrent._infotext[12].setText("Vorlese-Funktion");
        mostCurrent._infotext[12].setTextColor(_textfarbe);
        mostCurrent._infotext[12].setTextSize(_schriftgr);
        mostCurrent._infotext[12].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        mostCurrent._infotext[12].setGravity(Gravity.CENTER_HORIZONTAL);
        _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._infotext[12].getObject(),
                "Vorlese-Funktion");
        mostCurrent._infotext[12].setTop(_yinfo);
        mostCurrent._infotext[12].setHeight(_ho);
        _yinfo = _trand + (_ho + _yinfo);
        StringBuilderWrapper _sb = new StringBuilderWrapper();
        _sb.Initialize();
        _sb.Append("Wenn Sie bei angezeigter Geschichte auf die \u00dcberschrift oder einen Textabschnitt tippen, ");
        _sb.Append("so wird der Text vorgelesen bzw. das Vorlesen gestoppt. ");
        _sb.Append("\u00dcber das Einstellfenster k\u00f6nnen Sie die Tonh\u00f6he, das Sprechtempo und die Lautst\u00e4rke ver\u00e4ndern. \n\n");
        _sb.Append("Hinweis: Damit der Text richtig vorgelesen wird, m\u00fcssen Sie die Ger\u00e4tefunktion ");
        // Chr(34) inserts a double quote around the quoted menu names.
        _sb.Append(String.valueOf(Common.Chr(34)) + "Immer meine Einstellung verwenden"
                + String.valueOf(Common.Chr(34)) + " (Always use my settings) deaktivieren ");
        _sb.Append("(Hauptmen\u00fc - Einstellungen - Spracheingabe & -ausgabe - Text in Sprache Einstellungen).\n\n");
        _sb.Append("Wird beim Versuch, den Text vorlesen zu lassen, die Meldung " + String.valueOf(Common.Chr(34))
                + "Sprachausgabe Deutsch nicht verf\u00fcgbar" + String.valueOf(Common.Chr(34)));
        _sb.Append(" angezeigt, so m\u00fcssen Sie die Sprachdaten " + String.valueOf(Common.Chr(34))
                + "Deutsch (Deutschland)" + String.valueOf(Common.Chr(34)));
        _sb.Append(" f\u00fcr Ihr Ger\u00e4t nachinstallieren (\u00fcber das Hauptmen\u00fc wie oben). \n\n");
        _sb.Append("Diese App verwendet zum Vorlesen die Text-zu-Sprache-Funktion des Android-Betriebssystems. ");
        _sb.Append("Wenn Ihnen die Qualit\u00e4t der Android-Sprachausgabe nicht gen\u00fcgt, so k\u00f6nnen Sie die Pro-Version dieser App installieren ");
        _sb.Append("(" + String.valueOf(Common.Chr(34)) + "Die coolste KiBi Pro" + String.valueOf(Common.Chr(34))
                + " ca. 15MB), bei der die Texte in wesentlich besserer Qualit\u00e4t vorgelesen werden. ");
        _sb.Append("Die Pro-Version ist ebenfalls kostenlos erh\u00e4ltlich. ");
        String _text13 = _sb.ToString();
        mostCurrent._infotext[13].setText(_text13);
        mostCurrent._infotext[13].setTextColor(_textfarbe);
        mostCurrent._infotext[13].setTextSize(_schriftgr);
        mostCurrent._infotext[13].setTypeface(TypefaceWrapper.DEFAULT);
        mostCurrent._infotext[13].setGravity(Gravity.NO_GRAVITY);
        _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._infotext[13].getObject(), _text13);
        mostCurrent._infotext[13].setTop(_yinfo);
        mostCurrent._infotext[13].setHeight(_ho);
        _yinfo = _yinfo + _ho;
        mostCurrent._infotext[14].setText("____________________");
        mostCurrent._infotext[14].setTextColor(_textfarbe);
        mostCurrent._infotext[14].setTextSize(_schriftgr);
        mostCurrent._infotext[14].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        mostCurrent._infotext[14].setGravity(Gravity.CENTER_HORIZONTAL);
        _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._infotext[14].getObject(),
                "____________________");
        mostCurrent._infotext[14].setTop(_yinfo);
        mostCurrent._infotext[14].setHeight(_ho);
        _yinfo = _ho + _yinfo + _zh;
        _yinfo = _trand + _yinfo;
        String _text8 = "Diese App k\u00f6nnen Sie sich herunterladen bei " + String.valueOf(Common.Chr(34))
                + "www.musterverlag.example/android" + String.valueOf(Common.Chr(34)) + ":";
        mostCurrent._infotext[8].setText(_text8);
        mostCurrent._infotext[8].setTextColor(_textfarbe);
        mostCurrent._infotext[8].setTextSize(_schriftgr);
        mostCurrent._infotext[8].setTypeface(TypefaceWrapper.DEFAULT);
        mostCurrent._infotext[8].setGravity(Gravity.NO_GRAVITY);
        _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._infotext[8].getObject(), _text8);
        mostCurrent._infotext[8].setTop(_yinfo);
        mostCurrent._infotext[8].setHeight(_ho);
        _yinfo = _ho + _yinfo + _trand;
        // The app image comes between the download text and the second link button.
        mostCurrent._infobildapp.setTop(_yinfo);
        _yinfo = _yinfo + Common.DipToCurrent(104) + _trand;
        mostCurrent._infobtnlink[1].setTextSize(_schriftgr);
        mostCurrent._infobtnlink[1].SetLayout(_btnlinks, _yinfo, _btnbr, _btnho);
        mostCurrent._infobtnlink[1].setText("Zu Musterverlag.example");
        _yinfo = _yinfo + _btnho;
        _yinfo = _trand + _yinfo;
        mostCurrent._infotext[9]
                .setText("Alle Bilder und Texte sind rechtlich gesch\u00fctzt und d\u00fcrfen au\u00dferhalb dieser App nicht verwendet werden!");
        mostCurrent._infotext[9].setTextColor(_textfarbe);
        mostCurrent._infotext[9].setTextSize(_schriftgr);
        mostCurrent._infotext[9].setTypeface(TypefaceWrapper.DEFAULT);
        mostCurrent._infotext[9].setGravity(Gravity.NO_GRAVITY);
        _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._infotext[9].getObject(),
                "Alle Bilder und Texte sind rechtlich gesch\u00fctzt und d\u00fcrfen au\u00dferhalb dieser App nicht verwendet werden!");
        mostCurrent._infotext[9].setTop(_yinfo);
        mostCurrent._infotext[9].setHeight(_ho);
        _yinfo = _zh + (_ho + _yinfo);
        String _text10 = _programmversion + "\n\u00a92012 by Max Mustermann";
        mostCurrent._infotext[10].setText(_text10);
        mostCurrent._infotext[10].setTextColor(_textfarbe);
        mostCurrent._infotext[10].setTextSize(_schriftgr);
        mostCurrent._infotext[10].setTypeface(TypefaceWrapper.DEFAULT);
        mostCurrent._infotext[10].setGravity(Gravity.CENTER_HORIZONTAL);
        _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._infotext[10].getObject(), _text10);
        mostCurrent._infotext[10].setTop(_yinfo);
        mostCurrent._infotext[10].setHeight(_ho);
        _yinfo = _zh + (_ho + _yinfo);
        mostCurrent._infotext[11]
                .setText("Bei Fragen, Anregungen oder wenn Sie einfach mal Ihre Meinung sagen m\u00f6chten, schreiben Sie an info@musterverlag.example:");
        mostCurrent._infotext[11].setTextColor(_textfarbe);
        mostCurrent._infotext[11].setTextSize(_schriftgr);
        mostCurrent._infotext[11].setTypeface(TypefaceWrapper.DEFAULT);
        mostCurrent._infotext[11].setGravity(Gravity.NO_GRAVITY);
        _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._infotext[11].getObject(),
                "Bei Fragen, Anregungen oder wenn Sie einfach mal Ihre Meinung sagen m\u00f6chten, schreiben Sie an info@musterverlag.example:");
        mostCurrent._infotext[11].setTop(_yinfo);
        mostCurrent._infotext[11].setHeight(_ho);
        _yinfo = _ho + _yinfo + _trand;
        mostCurrent._infobtnlink[2].setTextSize(_schriftgr);
        mostCurrent._infobtnlink[2].SetLayout(_btnlinks, _yinfo, _btnbr, _btnho);
        mostCurrent._infobtnlink[2].setText("E-Mail an Musterverlag");
        _yinfo = _yinfo + _btnho + _zh;
        // The info panel is the taller of its content and the minimum height.
        int _panelho = _yinfo < _svpanelhomin ? _svpanelhomin : _yinfo;
        mostCurrent._svinfo.getPanel().setHeight(_panelho);
        return "";
    }

    /**
     * Styles the story labels for the theme: a grey background while pressed, transparent
     * otherwise, and font size _schriftgrk. It runs after every layout pass.
     */
    public static String _einrichtenactivityc() throws Exception {
        ColorDrawable _cdsel = new ColorDrawable();
        ColorDrawable _cdnoselektiert = new ColorDrawable();
        int _textfarbe;
        int _hintergrundfarbe;
        if (_dunkel) {
            // The colour value 0 is fully transparent, so only a pressed label shows a background.
            _cdsel.Initialize(Colors.Gray, 0);
            _cdnoselektiert.Initialize(0, 0);
            _textfarbe = Colors.White;
            _hintergrundfarbe = Colors.Black;
        } else {
            _cdsel.Initialize(Colors.LightGray, 0);
            _cdnoselektiert.Initialize(0, 0);
            _textfarbe = Colors.Black;
            _hintergrundfarbe = Colors.White;
        }
        mostCurrent._svstory.getPanel().setColor(_hintergrundfarbe);
        StateListDrawable _stldtitel = new StateListDrawable();
        _stldtitel.Initialize();
        _stldtitel.AddState(android.R.attr.state_pressed, _cdsel.getObject());
        _stldtitel.AddState(android.R.attr.state_enabled, _cdnoselektiert.getObject());
        mostCurrent._sttitel.setBackground(_stldtitel.getObject());
        mostCurrent._sttitel.setTextColor(_textfarbe);
        mostCurrent._sttitel.setTextSize(_schriftgrk);
        StateListDrawable _stldstelle = new StateListDrawable();
        _stldstelle.Initialize();
        _stldstelle.AddState(android.R.attr.state_pressed, _cdsel.getObject());
        _stldstelle.AddState(android.R.attr.state_enabled, _cdnoselektiert.getObject());
        mostCurrent._ststelle.setBackground(_stldstelle.getObject());
        mostCurrent._ststelle.setTextColor(_textfarbe);
        // The Stelle line uses a font 4 points smaller than the story text.
        mostCurrent._ststelle.setTextSize(_schriftgrk - 4);
        for (int _i = 0; _i <= 9; _i++) {
            StateListDrawable _stld = new StateListDrawable();
            _stld.Initialize();
            _stld.AddState(android.R.attr.state_pressed, _cdsel.getObject());
            _stld.AddState(android.R.attr.state_enabled, _cdnoselektiert.getObject());
            mostCurrent._sttext[_i].setBackground(_stld.getObject());
            mostCurrent._sttext[_i].setTextColor(_textfarbe);
            mostCurrent._sttext[_i].setTextSize(_schriftgrk);
        }
        return "";
    }

    /**
     * Stops speech, sets _ansicht, and shows only the panel or scroll view of the new view.
     * Contents and story views also update the marker or load the story, and the settings view
     * fills its controls with the current values.
     */
    public static String _einrichtenansicht(int _neueansicht) throws Exception {
        if (_sp.SpeakIsRunning) {
            _speechoutput("Stop", "");
        }
        _ansicht = _neueansicht;
        switch (_ansicht) {
            case 0:
                mostCurrent._paneleinstellung.setVisible(false);
                mostCurrent._svinfo.setVisible(false);
                mostCurrent._svstory.setVisible(false);
                mostCurrent._svinhalt.setVisible(false);
                mostCurrent._panelstart.setVisible(true);
                break;
            case 1:
                mostCurrent._paneleinstellung.setVisible(false);
                mostCurrent._svinfo.setVisible(false);
                mostCurrent._panelstart.setVisible(false);
                mostCurrent._svstory.setVisible(false);
                // The marker is set before and after showing the list, with DoEvents in between,
                // so that the second call scrolls with real view heights.
                _listinhaltmarkierung();
                mostCurrent._svinhalt.setVisible(true);
                Common.DoEvents();
                _listinhaltmarkierung();
                break;
            case 2:
                mostCurrent._paneleinstellung.setVisible(false);
                mostCurrent._svinfo.setVisible(false);
                mostCurrent._panelstart.setVisible(false);
                mostCurrent._svinhalt.setVisible(false);
                // A story is loaded only when the selection differs from the loaded one, so the
                // scroll position survives a return to view 2.
                if (_story.StoryId != _inhalt.ListIndex) {
                    _geschichteladen(_inhalt.ListIndex);
                }
                mostCurrent._svstory.setVisible(true);
                break;
            case 3:
                mostCurrent._paneleinstellung.setVisible(false);
                mostCurrent._panelstart.setVisible(false);
                mostCurrent._svinhalt.setVisible(false);
                mostCurrent._svstory.setVisible(false);
                mostCurrent._svinfo.setVisible(true);
                break;
            case 4:
                mostCurrent._panelstart.setVisible(false);
                mostCurrent._svinhalt.setVisible(false);
                mostCurrent._svstory.setVisible(false);
                mostCurrent._svinfo.setVisible(false);
                if (_dunkel) {
                    mostCurrent._rbeinstdunkel.setChecked(true);
                } else {
                    mostCurrent._rbeinsthell.setChecked(true);
                }
                mostCurrent._speinstschriftk.setSelectedIndex((int) (_schriftgrk / 2.0 - 8.0));
                mostCurrent._speinstschrift.setSelectedIndex((int) (_schriftgr / 2.0 - 8.0));
                // The seek bars show the values in use; for example, SpeechRate 1.2 gives 12 - 5 =
                // 7.
                mostCurrent._spsbpitch.setValue((int) (_sp.Pitch * 10.0F - 5.0F));
                mostCurrent._splbpitchvalue.setText(mostCurrent._spsbpitch.getValue());
                mostCurrent._spsbspeechrate.setValue((int) (_sp.SpeechRate * 10.0F - 5.0F));
                mostCurrent._splbspeechratevalue.setText(mostCurrent._spsbspeechrate.getValue());
                // Pending values start as the values in use, so OK without changes keeps them.
                _sp.PitchEinst = _sp.Pitch;
                _sp.SpeechRateEinst = _sp.SpeechRate;
                mostCurrent._spbtneinsttest.setText("Test");
                // Speech controls can be used only while German speech is available.
                mostCurrent._spsbspeechrate.setEnabled(_sp.TTSOk);
                mostCurrent._spsbpitch.setEnabled(_sp.TTSOk);
                mostCurrent._spsbvolume.setValue(Phone.GetVolume(AudioManager.STREAM_MUSIC));
                mostCurrent._splbvolumevalue.setText(mostCurrent._spsbvolume.getValue());
                mostCurrent._spsbvolume.setEnabled(_sp.TTSOk);
                mostCurrent._paneleinstellung.setVisible(true);
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Converts the saved percentage back to pixels for the visible scroll view and clamps it to 0
     * up to panel height minus view height. Example: panel 2000, view 800, 30 percent gives 600.
     * At 80 percent, 1600 is clamped to 1200.
     */
    public static String _einrichtenscrollpositionbisher() throws Exception {
        switch (_ansicht) {
            case 1: {
                // The view is disabled while the position is set and enabled again afterwards.
                mostCurrent._svinhalt.setEnabled(false);
                int _spos = (int) (mostCurrent._svinhalt.getPanel().getHeight() * (_scrollpositionbisher / 100.0));
                int _max = mostCurrent._svinhalt.getPanel().getHeight() - mostCurrent._svinhalt.getHeight();
                if (_spos > _max) {
                    _spos = _max;
                }
                if (_spos < 0) {
                    _spos = 0;
                }
                mostCurrent._svinhalt.setScrollPosition(_spos);
                mostCurrent._svinhalt.setEnabled(true);
                break;
            }
            case 2: {
                mostCurrent._svstory.setEnabled(false);
                int _spos = (int) (mostCurrent._svstory.getPanel().getHeight() * (_scrollpositionbisher / 100.0));
                int _max = mostCurrent._svstory.getPanel().getHeight() - mostCurrent._svstory.getHeight();
                if (_spos > _max) {
                    _spos = _max;
                }
                if (_spos < 0) {
                    _spos = 0;
                }
                mostCurrent._svstory.setScrollPosition(_spos);
                mostCurrent._svstory.setEnabled(true);
                break;
            }
            case 3: {
                mostCurrent._svinfo.setEnabled(false);
                int _spos = (int) (mostCurrent._svinfo.getPanel().getHeight() * (_scrollpositionbisher / 100.0));
                int _max = mostCurrent._svinfo.getPanel().getHeight() - mostCurrent._svinfo.getHeight();
                if (_spos > _max) {
                    _spos = _max;
                }
                if (_spos < 0) {
                    _spos = 0;
                }
                mostCurrent._svinfo.setScrollPosition(_spos);
                mostCurrent._svinfo.setEnabled(true);
                break;
            }
            default:
                break;
        }
        return "";
    }

    /**
     * Loads the story with the given index from two asset files. The first sets the text, position
     * and size of the title, the Stelle line, the text labels and the images. The second holds the
     * matching texts for speech. The panel height follows the content, and the bottom toolbar goes
     * below it.
     */
    public static String _geschichteladen(int _index) throws Exception {
        if (_sp.SpeakIsRunning) {
            _speechoutput("Stop", "");
        }
        // A new story has nothing being read, so a tap on any label starts speech.
        _sp.TextIdZuletzt = -1;
        if (_index < 0) {
            _index = 0;
        }
        File.TextReaderWrapper _textreader = new File.TextReaderWrapper();
        int _bilder = 0;
        if (_index < 46) { // no "next" arrow on the last story
            mostCurrent._stbtnpfeilrechtso.setVisible(true);
            mostCurrent._stbtnpfeilrechtsu.setVisible(true);
            mostCurrent._stivpfeilrechtso.setVisible(true);
            mostCurrent._stivpfeilrechtsu.setVisible(true);
        } else {
            mostCurrent._stbtnpfeilrechtso.setVisible(false);
            mostCurrent._stbtnpfeilrechtsu.setVisible(false);
            mostCurrent._stivpfeilrechtso.setVisible(false);
            mostCurrent._stivpfeilrechtsu.setVisible(false);
        }
        // Scrolls to the top and hides all ten slots before filling them, so nothing from the
        // previous story stays visible.
        mostCurrent._svstory.setEnabled(false);
        mostCurrent._svstory.setScrollPosition(0);
        for (int _i = 0; _i <= 9; _i++) {
            mostCurrent._sttext[_i].setVisible(false);
            mostCurrent._stbild[_i].setVisible(false);
            mostCurrent._stbild[_i].setBitmap((Bitmap) Common.Null);
        }
        _story.StoryId = _index;
        _story.BilderCount = 0;
        _story.TexteCount = 0;
        // The file name is built from index + 100; for example, index 0 opens "KiBi100.dat" and
        // index 46 opens "KiBi146.dat".
        _textreader.Initialize(File.OpenInput(File.getDirAssets(), "KiBi" + BA.NumberToString(_index + 100) + ".dat").getObject());
        // Content starts below the top toolbar and one blank line.
        int _y = _btnho + _trand + _zh;
        String _s = _textreader.ReadLine();
        int _texte = 0;
        // each line starts with a 4 character type tag
        for (; _s != null; _s = _textreader.ReadLine()) {
            // Lines whose 4 character tag is none of these are skipped.
            switch (BA.switchObjectToInt(_s.substring(0, 4), "[Ti]", "[St]", "[Te]", "[Bi]")) {
                case 0: {
                    _story.TitelText = _s.substring(4);
                    mostCurrent._sttitel.setText(_story.TitelText);
                    int _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._sttitel.getObject(),
                            _story.TitelText);
                    mostCurrent._sttitel.setTop(_y);
                    mostCurrent._sttitel.setHeight(_ho);
                    mostCurrent._sttitel.setVisible(true);
                    _y = _ho + (_y + _trand);
                    break;
                }
                case 1: {
                    _story.TitelStellen = _s.substring(4);
                    mostCurrent._ststelle.setText(_story.TitelStellen);
                    int _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._ststelle.getObject(),
                            _story.TitelStellen);
                    mostCurrent._ststelle.setTop(_y);
                    mostCurrent._ststelle.setHeight(_ho);
                    mostCurrent._ststelle.setVisible(true);
                    // The Stelle line is followed by two margins instead of one.
                    _y = _ho + (_y + _trand) + _trand;
                    break;
                }
                case 2: {
                    _texte++;
                    _story.Text[_texte - 1] = _s.substring(4);
                    mostCurrent._sttext[_texte - 1].setText(_story.Text[_texte - 1]);
                    int _ho = mostCurrent._strutils.MeasureMultilineTextHeight(mostCurrent._sttext[_texte - 1]
                            .getObject(), _story.Text[_texte - 1]);
                    mostCurrent._sttext[_texte - 1].setTop(_y);
                    mostCurrent._sttext[_texte - 1].setHeight(_ho);
                    mostCurrent._sttext[_texte - 1].setVisible(true);
                    // Each text block is followed by a blank line of height _zh.
                    _y = _ho + _y + _zh;
                    break;
                }
                case 3: {
                    // "[Bi]" + 9 character file name + "<width>x<height>"
                    _bilder++;
                    // Example: a line with a 9 character name followed by "200x150" gives width
                    // 200 and height 150. With _pfaktor 1.5 this is 300 by 225 px, centred at
                    // (width - 300) / 2.
                    _story.BildDatei[_bilder - 1] = _s.substring(4, 13);
                    int _posx = _s.indexOf("x");
                    _story.BildBr[_bilder - 1] = (int) Double.parseDouble(_s.substring(13, _posx));
                    _story.BildHo[_bilder - 1] = (int) Double.parseDouble(_s.substring(_posx + 1));
                    int _x = (int) ((_seitenbreite - _story.BildBr[_bilder - 1] * _pfaktor) / 2.0);
                    mostCurrent._stbild[_bilder - 1]
                            .SetLayout(_x, _y, (int) (_story.BildBr[_bilder - 1] * _pfaktor),
                                    (int) (_story.BildHo[_bilder - 1] * _pfaktor));
                    // A missing picture file leaves the image view empty but still takes its
                    // space.
                    if (File.Exists(File.getDirAssets(), _story.BildDatei[_bilder - 1])) {
                        mostCurrent._stbild[_bilder - 1].setBitmap(Common.LoadBitmap(File.getDirAssets(),
                                _story.BildDatei[_bilder - 1]).getObject());
                    }
                    mostCurrent._stbild[_bilder - 1].setVisible(true);
                    _y = (int) (_y + _story.BildHo[_bilder - 1] * _pfaktor + _zh);
                    break;
                }
                default:
                    break;
            }
        }
        _textreader.Close();
        // The bottom toolbar follows the last block, and the panel reaches one toolbar height plus
        // a margin below it.
        mostCurrent._sttbunten.setTop(_y);
        int _yende = _btnho + _y + _trand;
        _story.BilderCount = _bilder;
        _story.TexteCount = _texte;
        int _panelho = _yende < _svpanelhomin ? _svpanelhomin : _yende;
        mostCurrent._svstory.getPanel().setHeight(_panelho);
        mostCurrent._svstory.setEnabled(true);
        // texts used for speech output
        _textreader.Initialize(File.OpenInput(File.getDirAssets(), "KiBi" + BA.NumberToString(_index + 100) + "A.dat")
                .getObject());
        String _sa = _textreader.ReadLine();
        int _textea = 0;
        for (; _sa != null; _sa = _textreader.ReadLine()) {
            switch (BA.switchObjectToInt(_sa.substring(0, 4), "[Ti]", "[St]", "[Te]")) {
                case 0:
                    _story.TitelTextA = _sa.substring(4);
                    break;
                case 1:
                    _story.TitelStellenA = _sa.substring(4);
                    break;
                case 2:
                    _textea++;
                    _story.TextA[_textea - 1] = _sa.substring(4);
                    break;
                default:
                    break;
            }
        }
        _textreader.Close();
        // Shows a message when the two files hold different numbers of text blocks.
        if (_texte != _textea) {
            Common.Msgbox("Anzahl Text / TextA ungleich!", "Story " + BA.NumberToString(_index), mostCurrent.activityBA);
        }
        return "";
    }

    /**
     * Opens the web browser for the first two tags and an e-mail draft with the version in the
     * subject for the third. If no app can handle the intent, the error is recorded and a toast is
     * shown.
     */
    public static String _infolink_click() throws Exception {
        ButtonWrapper _s = new ButtonWrapper();
        _s.setObject((Button) Common.Sender(mostCurrent.activityBA));
        switch (BA.switchObjectToInt(_s.getTag(), "IBS", "TalbeTia", "EMailTalbeTia")) {
            case 0:
                try {
                    Phone.PhoneIntents _pi = new Phone.PhoneIntents();
                    Common.StartActivity(mostCurrent.activityBA, _pi.OpenBrowser("http://shop.musteragentur.example/"));
                } catch (Exception e) {
                    processBA.setLastException(e);
                    Common.ToastMessageShow("Web-Browser nicht verf\u00fcgbar!", false);
                }
                break;
            case 1:
                try {
                    Phone.PhoneIntents _pi = new Phone.PhoneIntents();
                    Common.StartActivity(mostCurrent.activityBA, _pi.OpenBrowser("http://www.musterverlag.example/android/"));
                } catch (Exception e) {
                    processBA.setLastException(e);
                    Common.ToastMessageShow("Web-Browser nicht verf\u00fcgbar!", false);
                }
                break;
            case 2:
                try {
                    Phone.Email _em = new Phone.Email();
                    _em.To.Add("info@musterverlag.example");
                    _em.Subject = "KiBi Std Android " + _programmversion;
                    _em.Body = "Hallo,";
                    Common.StartActivity(mostCurrent.activityBA, _em.GetIntent());
                } catch (Exception e) {
                    processBA.setLastException(e);
                    Common.ToastMessageShow("Mail-Programm nicht verf\u00fcgbar!", false);
                }
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * The tapped row's tag becomes the selection, and the story is opened. The marker is updated
     * so that it is right when the user goes back to the list.
     */
    public static String _listinhalt_click() throws Exception {
        ConcreteViewWrapper _s = new ConcreteViewWrapper();
        _s.setObject((View) Common.Sender(mostCurrent.activityBA));
        _inhalt.ListIndex = (int) BA.ObjectToNumber(_s.getTag());
        _einrichtenansicht(2);
        _listinhaltmarkierung();
        return "";
    }

    /**
     * Places the marker over the number of the selected row and scrolls the list so that the row
     * is visible. A ListIndex of -1 only hides the marker.
     */
    public static String _listinhaltmarkierung() throws Exception {
        if (_inhalt.ListIndex == -1) { // nothing selected
            mostCurrent._panellistindex.setVisible(false);
        } else {
            int _abstand = _pfaktor < 1.0F ? 1 : (int) _pfaktor;
            mostCurrent._lblistindex.setText(_inhalt.ListIndex + 1);
            int _top = _inhalt.ListPos[_inhalt.ListIndex] + Common.DipToCurrent(2);
            // The marker is hidden while it moves and shown again after it has its new top and
            // height.
            if (mostCurrent._panellistindex.getTop() != _top) {
                mostCurrent._panellistindex.setVisible(false);
            }
            mostCurrent._panellistindex.setTop(_top);
            // The marker height is the row height minus 4 dip and the row gap. Example: ListPos
            // 102 and 164, 2 dip = 2 and gap 2 give 164 - 102 - 4 - 2 = 56.
            int _ho = _inhalt.ListPos[_inhalt.ListIndex + 1] - _inhalt.ListPos[_inhalt.ListIndex]
                    - Common.DipToCurrent(4) - _abstand;
            mostCurrent._panellistindex.setHeight(_ho);
            mostCurrent._lblistindex.setHeight(_ho);
            mostCurrent._panellistindex.setVisible(true);
            // scroll the marked entry into view
            int _spos = mostCurrent._svinhalt.getScrollPosition();
            // For a row above the view, the list scrolls to the row top minus one line, and to 0
            // for the first row.
            if (_inhalt.ListPos[_inhalt.ListIndex] < _spos) {
                int _neu;
                if (_inhalt.ListIndex == 0) {
                    _neu = 0;
                } else {
                    _neu = _inhalt.ListPos[_inhalt.ListIndex] - _zh;
                }
                if (_neu < 0) {
                    _neu = 0;
                }
                mostCurrent._svinhalt.setScrollPosition(_neu);
            } else if (_inhalt.ListPos[_inhalt.ListIndex] >= _spos + _inhalt.ListHoeheSichtbar) {
                // For a row below the view, the list scrolls so that the row end plus one line is
                // at the bottom. Example: end 1560, visible 800, _zh 30 gives 790, capped at list
                // height minus visible height.
                int _neu = _inhalt.ListPos[_inhalt.ListIndex + 1] - _inhalt.ListHoeheSichtbar + _zh;
                int _max = _inhalt.ListHoehe - _inhalt.ListHoeheSichtbar;
                if (_neu > _max) {
                    _neu = _max;
                }
                mostCurrent._svinhalt.setEnabled(false);
                mostCurrent._svinhalt.setScrollPosition(_neu);
                mostCurrent._svinhalt.setEnabled(true);
            }
        }
        return "";
    }

    /**
     * Gives the dimming overlay a click handler of its own; the returned value is not used.
     */
    public static String _paneltransparent_click() throws Exception {
        return String.valueOf(true);
    }

    /**
     * Creates the process-wide objects once and sets default values. Speech starts at factor 1.0
     * and the contents list starts with no selection.
     */
    public static String _process_globals() throws Exception {
        _androidresources1 = new AndroidResources();
        _sppe = new PhoneEvents();
        _p = new Phone();
        _tts1 = new TTS();
        _sp = new _typspeechoutput();
        _sp.Initialize();
        _sp.Pitch = 1.0F;
        _sp.SpeechRate = 1.0F;
        _einstcach = new _typeinstellungcach();
        _einstcach.Initialize();
        _tabbild1a = new CanvasWrapper.BitmapWrapper();
        _tabbild1b = new CanvasWrapper.BitmapWrapper();
        _tabbild2a = new CanvasWrapper.BitmapWrapper();
        _tabbild2b = new CanvasWrapper.BitmapWrapper();
        _currenttab = 0;
        _story = new _typstory();
        _story.Initialize();
        _inhalt = new _typinhalt();
        _inhalt.Initialize();
        // -1 means no selection. Initialize sets 0, so this line is needed to start without a
        // marker.
        _inhalt.ListIndex = -1;
        _schriftgr = 0;
        _schriftgrk = 0;
        _trand = 0;
        _btnho = 0;
        _tr = 0;
        _seitenbreite = 0;
        _zh = 0;
        _dlgbeendenan = false;
        _ansicht = 0;
        _ansichtzuletzt = 0;
        _dunkel = false;
        _pfaktor = 0.0F;
        _pfakt = 0.0F;
        // Example: DipToCurrent(100) = 150 on a 1.5x screen gives 1.5. A screen below 1x gives
        // _pfakt 1.
        _pfaktor = (float) (Common.DipToCurrent(100) / 100.0);
        if (_pfaktor < 1.0F) {
            _pfakt = 1.0F;
        } else {
            _pfakt = _pfaktor;
        }
        _scrollpositionbisher = 0;
        return "";
    }

    /**
     * "Start" shows the quit question over the title page, "Abbruch" hides it, and "Beenden" saves
     * the settings and finishes the activity. _dlgbeendenan follows these steps.
     */
    public static String _programmbeenden(String _aktion) throws Exception {
        switch (BA.switchObjectToInt(_aktion, "Start", "Abbruch", "Beenden")) {
            case 0: // ask the user
                _dlgbeendenan = true;
                mostCurrent._paneltransparent.setVisible(true);
                break;
            case 1: // back to the normal view
                mostCurrent._paneltransparent.setVisible(false);
                _dlgbeendenan = false;
                break;
            case 2: // quit
                _dlgbeendenan = false;
                // The settings are saved only on this quit path, before the activity finishes.
                _xeinstellungspeichern();
                mostCurrent._activity.Finish();
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Toggles a test sentence. Without German speech it shows a toast. While speech runs, it
     * stops. Otherwise it plays the sentence with the pending values, which are not applied yet.
     */
    public static String _spbtneinsttest_click() throws Exception {
        if (!_sp.TTSOk) {
            Common.ToastMessageShow("Die Sprachausgabe " + String.valueOf(Common.Chr(34)) + "Deutsch"
                    + String.valueOf(Common.Chr(34))
                    + " ist auf Ihrem Ger\u00e4t nicht verf\u00fcgbar! Siehe auch unter "
                    + String.valueOf(Common.Chr(34)) + "Info und Hilfe" + String.valueOf(Common.Chr(34)) + ".", true);
        } else if (_sp.SpeakIsRunning) {
            _speechoutput("Stop", "");
        } else {
            // Stops any queued speech before the engine is given the pending values for this test.
            _speechoutput("Stop", "");
            _tts1.setPitch(_sp.PitchEinst);
            _tts1.setSpeechRate(_sp.SpeechRateEinst);
            _speechoutput("Play",
                    "Der Text der Kinderbibel wird mit dieser Stimmh\u00f6he, mit diesem Sprech-Temmpo und in dieser Lautst\u00e4rke vorgelesen. ");
        }
        return "";
    }

    /**
     * "Play" speaks the text and marks speech as running. "Stop" stops the engine and sets the
     * Stop flag. In the settings view, the test button label follows the state. Without German
     * speech, only "Play" shows a toast.
     */
    public static String _speechoutput(String _stoplay, String _text) throws Exception {
        if (!_sp.TTSOk) {
            if (_stoplay.equals("Play")) {
                Common.ToastMessageShow("Die Sprachausgabe " + String.valueOf(Common.Chr(34)) + "Deutsch"
                        + String.valueOf(Common.Chr(34)) + " ist nicht verf\u00fcgbar! Siehe auch unter "
                        + String.valueOf(Common.Chr(34)) + "Info und Hilfe" + String.valueOf(Common.Chr(34)) + ".",
                        true);
            }
        } else {
            switch (BA.switchObjectToInt(_stoplay, "Play", "Stop")) {
                case 0:
                    _sp.SpeakIsRunning = true;
                    if (_ansicht == 4) {
                        mostCurrent._spbtneinsttest.setText("Stop Test");
                    }
                    // The second argument, true, makes the engine drop queued speech and start
                    // with this text.
                    _tts1.Speak(_text, true);
                    _sp.Stop = false;
                    break;
                case 1:
                    // The Stop flag tells the finish handler that the user ended speech, so that
                    // handler leaves the button label alone.
                    _sp.Stop = true;
                    _tts1.Stop();
                    _sp.SpeakIsRunning = false;
                    if (_ansicht == 4) {
                        mostCurrent._spbtneinsttest.setText("Test");
                    }
                    break;
                default:
                    break;
            }
        }
        return "";
    }

    /**
     * Runs when the engine reports the end of an utterance. It clears the running state and the
     * last text, so a new tap starts speech again.
     */
    public static String _sppe_texttospeechfinish(IntentWrapper _lastutterance) throws Exception {
        _sp.TextIdZuletzt = -1;
        _sp.SpeakIsRunning = false;
        if (_sp.TTSOk && !_sp.Stop && _ansicht == 4) {
            mostCurrent._spbtneinsttest.setText("Test");
        }
        return "";
    }

    /**
     * Only user moves while speech is available change the pending value. Speech is stopped first.
     * A value of 0 to 9 gives (value + 5) / 10, so 7 gives 1.2.
     */
    public static String _spsb_valuechanged(int _value, boolean _userchanged) throws Exception {
        SeekBarWrapper _s = new SeekBarWrapper();
        if (_userchanged && _sp.TTSOk) {
            _speechoutput("Stop", "");
            _s.setObject((SeekBar) Common.Sender(mostCurrent.activityBA));
            switch (BA.switchObjectToInt(_s.getTag(), "Pitch", "SpeechRate")) {
                case 0:
                    mostCurrent._splbpitchvalue.setText(mostCurrent._spsbpitch.getValue());
                    _sp.PitchEinst = (float) ((mostCurrent._spsbpitch.getValue() + 5) / 10.0);
                    break;
                case 1:
                    mostCurrent._splbspeechratevalue.setText(mostCurrent._spsbspeechrate.getValue());
                    _sp.SpeechRateEinst = (float) ((mostCurrent._spsbspeechrate.getValue() + 5) / 10.0);
                    break;
                default:
                    break;
            }
        }
        return "";
    }

    /**
     * Sets the device music volume right away; the true argument shows the system volume display.
     */
    public static String _spsbv_valuechanged(int _value, boolean _userchanged) throws Exception {
        if (_userchanged) {
            Phone.SetVolume(AudioManager.STREAM_MUSIC, _value, true);
            mostCurrent._splbvolumevalue.setText(mostCurrent._spsbvolume.getValue());
        }
        return "";
    }

    /**
     * Reads the text that belongs to the tapped label. A second tap on the label being read stops
     * speech. Title and Stelle use the ids 100 and 101, and text blocks use their index 0 to 9.
     */
    public static String _storytext_click() throws Exception {
        LabelWrapper _s = new LabelWrapper();
        _s.setObject((TextView) Common.Sender(mostCurrent.activityBA));
        String _tag = String.valueOf(_s.getTag());
        String _t;
        // tapping the text that is currently being read stops the output
        switch (BA.switchObjectToInt(_tag, "Titel", "Stelle")) {
            case 0:
                if (_sp.TextIdZuletzt == 100 && _sp.TTSOk) {
                    _speechoutput("Stop", "");
                    _sp.TextIdZuletzt = -1;
                    return "";
                }
                _t = _story.TitelTextA;
                _sp.TextIdZuletzt = 100;
                break;
            case 1:
                if (_sp.TextIdZuletzt == 101 && _sp.TTSOk) {
                    _speechoutput("Stop", "");
                    _sp.TextIdZuletzt = -1;
                    return "";
                }
                _t = _story.TitelStellenA;
                _sp.TextIdZuletzt = 101;
                break;
            default: {
                // Example: tag "Text3" gives "3" after the four character prefix, so index 3.
                int _ti = (int) Double.parseDouble(_tag.substring(4));
                if (_sp.TextIdZuletzt == _ti && _sp.TTSOk) {
                    _speechoutput("Stop", "");
                    _sp.TextIdZuletzt = -1;
                    return "";
                }
                _t = _story.TextA[_ti];
                _sp.TextIdZuletzt = _ti;
                break;
            }
        }
        // Any other text being read is stopped before the new one starts.
        if (_sp.SpeakIsRunning) {
            _speechoutput("Stop", "");
        }
        _speechoutput("Play", _t);
        return "";
    }

    /**
     * Back goes to the previous story, or to the contents list from the first one. Forward stops
     * at index 46. Settings stores the current view so it can return to it.
     */
    public static String _storytoolbar_click() throws Exception {
        ButtonWrapper _s = new ButtonWrapper();
        _s.setObject((Button) Common.Sender(mostCurrent.activityBA));
        switch (BA.switchObjectToInt(_s.getTag(), "StoryZurueck", "StoryVor", "Einstellung")) {
            case 0:
                if (_inhalt.ListIndex > 0) {
                    _inhalt.ListIndex = _inhalt.ListIndex - 1;
                    _geschichteladen(_inhalt.ListIndex);
                } else {
                    _einrichtenansicht(1);
                }
                break;
            case 1:
                if (_inhalt.ListIndex < 46) {
                    _inhalt.ListIndex = _inhalt.ListIndex + 1;
                    _geschichteladen(_inhalt.ListIndex);
                }
                break;
            case 2:
                _ansichtzuletzt = _ansicht;
                _einrichtenansicht(4);
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Stops speech and colours the tab labels so that the selected one is black.
     */
    public static String _tabhost1_tabchanged() throws Exception {
        if (_sp.SpeakIsRunning) {
            _speechoutput("Stop", "");
        }
        _currenttab = mostCurrent._tabhost1.getCurrentTab();
        if (_currenttab == 0) {
            mostCurrent._tabtext1.setTextColor(Colors.Black);
            mostCurrent._tabtext2.setTextColor(Colors.LightGray);
        } else {
            mostCurrent._tabtext1.setTextColor(Colors.LightGray);
            mostCurrent._tabtext2.setTextColor(Colors.Black);
        }
        return "";
    }

    /**
     * Speech counts as available only if the engine started and accepted German. After that, the
     * values in use are applied, and an open settings page enables its controls.
     */
    public static String _tts1_ready(boolean _success) throws Exception {
        if (!_success) {
            _sp.TTSOk = false;
        } else {
            _sp.TTSOk = _tts1.SetLanguage("de", "DE");
        }
        if (_sp.TTSOk) {
            _tts1.setPitch(_sp.Pitch);
            _tts1.setSpeechRate(_sp.SpeechRate);
        }
        if (_ansicht == 4) {
            mostCurrent._spsbspeechrate.setEnabled(_sp.TTSOk);
            mostCurrent._spsbpitch.setEnabled(_sp.TTSOk);
            mostCurrent._spsbvolume.setEnabled(_sp.TTSOk);
        }
        return "";
    }

    /**
     * Reads six values from the settings file: app font, story font, selection, dark flag (1 means
     * dark), pitch and rate. Without the file, or on any error, it uses the defaults 18, 18, no
     * selection, light, 1.0 and 1.0.
     */
    public static String _xeinstellungladen() throws Exception {
        List _daticontent = new List();
        try {
            if (File.Exists(File.getDirInternal(), "Einstellung01.dat")) {
                _daticontent = File.ReadList(File.getDirInternal(), "Einstellung01.dat");
                _schriftgr = (int) BA.ObjectToNumber(_daticontent.Get(0));
                _schriftgrk = (int) BA.ObjectToNumber(_daticontent.Get(1));
                _inhalt.ListIndex = (int) BA.ObjectToNumber(_daticontent.Get(2));
                if ((int) BA.ObjectToNumber(_daticontent.Get(3)) == 1) {
                    _dunkel = true;
                } else {
                    _dunkel = false;
                }
                _sp.Pitch = (float) BA.ObjectToNumber(_daticontent.Get(4));
                // A pitch of zero or below falls back to 1.0. A rate falls back only when it is
                // negative.
                if (_sp.Pitch <= 0.0F) {
                    _sp.Pitch = 1.0F;
                }
                _sp.SpeechRate = (float) BA.ObjectToNumber(_daticontent.Get(5));
                if (_sp.SpeechRate < 0.0F) {
                    _sp.SpeechRate = 1.0F;
                }
            } else {
                _schriftgr = 18;
                _schriftgrk = 18;
                _inhalt.ListIndex = -1;
                _dunkel = false;
                _sp.Pitch = 1.0F;
                _sp.SpeechRate = 1.0F;
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            _schriftgr = 18;
            _schriftgrk = 18;
            _inhalt.ListIndex = -1;
            _dunkel = false;
            _sp.Pitch = 1.0F;
            _sp.SpeechRate = 1.0F;
        }
        return "";
    }

    /**
     * Writes the values in the order that _xeinstellungladen reads them, followed by three empty
     * lines. A write error is recorded and otherwise ignored.
     */
    public static String _xeinstellungspeichern() throws Exception {
        List _daticontent = new List();
        int _dunkelwert = _dunkel ? 1 : 0;
        _daticontent.Initialize();
        _daticontent.Add(_schriftgr);
        _daticontent.Add(_schriftgrk);
        _daticontent.Add(_inhalt.ListIndex);
        _daticontent.Add(_dunkelwert);
        _daticontent.Add(_sp.Pitch);
        _daticontent.Add(_sp.SpeechRate);
        _daticontent.Add("");
        _daticontent.Add("");
        _daticontent.Add("");
        try {
            File.WriteList(File.getDirInternal(), "Einstellung01.dat", _daticontent);
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    /**
     * Contents data: 47 titles, the top pixel of each row, the selected index, and the list and
     * view heights used for scrolling.
     */
    public static class _typinhalt {
        boolean IsInitialized;
        int ListHoehe;
        int ListHoeheSichtbar;
        int ListIndex;
        int[] ListPos;
        String[] ListText;

        public void Initialize() {
            IsInitialized = true;
            ListText = new String[47];
            Arrays.fill(ListText, "");
            // 48 entries, one more than the rows, so ListPos[47] can hold the end of the last row.
            ListPos = new int[48];
            ListIndex = 0;
            ListHoehe = 0;
            ListHoeheSichtbar = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * The loaded story: the texts shown and the texts for speech, picture file names and sizes,
     * and counts. The arrays hold 14 entries, while the story view has 10 label slots and 10 image
     * slots.
     */
    public static class _typstory {
        int[] BildBr;
        String[] BildDatei;
        int[] BildHo;
        int BilderCount;
        boolean IsInitialized;
        int StoryId;
        String[] Text;
        String[] TextA;
        int TexteCount;
        String TitelStellen;
        String TitelStellenA;
        String TitelText;
        String TitelTextA;

        public void Initialize() {
            IsInitialized = true;
            Text = new String[14];
            Arrays.fill(Text, "");
            TextA = new String[14];
            Arrays.fill(TextA, "");
            BildDatei = new String[14];
            Arrays.fill(BildDatei, "");
            BildHo = new int[14];
            BildBr = new int[14];
            TitelText = "";
            TitelTextA = "";
            TitelStellen = "";
            TitelStellenA = "";
            StoryId = 0;
            TexteCount = 0;
            BilderCount = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Holds settings-page edits across a recreation of the activity. Font sizes use the same even
     * values as _schriftgr and _schriftgrk.
     */
    public static class _typeinstellungcach {
        boolean DunkelEinst;
        boolean IsInitialized;
        float PitchEinst;
        int SchriftGrEinst;
        int SchriftGrKEinst;
        float SpeechRateEinst;

        public void Initialize() {
            IsInitialized = true;
            DunkelEinst = false;
            PitchEinst = 0.0F;
            SpeechRateEinst = 0.0F;
            SchriftGrEinst = 0;
            SchriftGrKEinst = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Speech state. TextIdZuletzt is -1 when nothing is being read, 100 or 101 for title or
     * Stelle, and 0 to 9 for text blocks.
     */
    public static class _typspeechoutput {
        boolean IsInitialized;
        float Pitch;
        float PitchEinst;
        boolean SpeakIsRunning;
        float SpeechRate;
        float SpeechRateEinst;
        boolean Stop;
        boolean TTSOk;
        int TextIdZuletzt;

        public void Initialize() {
            IsInitialized = true;
            TTSOk = false;
            Pitch = 0.0F;
            PitchEinst = 0.0F;
            SpeechRate = 0.0F;
            SpeechRateEinst = 0.0F;
            SpeakIsRunning = false;
            Stop = false;
            TextIdZuletzt = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
}
