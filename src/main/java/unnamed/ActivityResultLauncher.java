/*
 * Fixes an Activity and a request code, so each launch starts an Intent for a result that comes
 * back to that Activity tagged with requestCode.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Starts Intents for a result through the Activity that registered it. */
public class ActivityResultLauncher {
    public final Activity activity;
    public final int requestCode;

    public ActivityResultLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void launch(Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }
}
