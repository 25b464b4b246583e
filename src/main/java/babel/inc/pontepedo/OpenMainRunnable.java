/*
 * Moves from the Splash screen to MainActivity, finishing Splash so that Back does not return to
 * it.
 */
package babel.inc.pontepedo;

import android.content.Intent;

class OpenMainRunnable implements Runnable {

    final Splash activity;

    OpenMainRunnable(Splash activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Open main activity
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
