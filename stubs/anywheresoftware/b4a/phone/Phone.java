// Stand-in for the B4A Phone library: volumes, and the browser and mail intents.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
    private static AudioManager audio() {
        return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public static int GetMaxVolume(int channel) {
        return audio().getStreamMaxVolume(channel);
    }

    public static int GetVolume(int channel) {
        return audio().getStreamVolume(channel);
    }

    public static void SetVolume(int channel, int volume, boolean showUI) {
        audio().setStreamVolume(channel, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }

    /**
     * This stub's Email carries only To, Subject and Body, while the B4A Phone library's Email
     * also has CC, BCC and Attachments lists.
     */
    public static class Email {
        public final List To = new List();
        public String Subject = "";
        public String Body = "";

        public Email() {
            To.Initialize();
        }

        /** A mail to the addresses in To, with subject and body. */
        public Intent GetIntent() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, To.getObject().stream().map(String::valueOf).toArray(String[]::new));
            intent.putExtra(Intent.EXTRA_SUBJECT, Subject);
            intent.putExtra(Intent.EXTRA_TEXT, Body);
            return intent;
        }
    }
}
