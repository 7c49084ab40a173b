// Stand-in for the B4A runtime's SeekBar type: a change raises event_valuechanged(value, userChanged).
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

/**
 * Wraps a SeekBar whose tracking callbacks are empty, so StartTrackingTouch and StopTrackingTouch
 * never fire, unlike the B4A SeekBar.
 */
public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    @Override
    protected SeekBar create(BA ba, String event) {
        SeekBar sb = new SeekBar(ba.context);
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ba.raiseEvent(seekBar, event + "_valuechanged", progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return sb;
    }

    public void setMax(int max) {
        getObject().setMax(max);
    }

    public int getValue() {
        return getObject().getProgress();
    }

    public void setValue(int value) {
        getObject().setProgress(value);
    }
}
