package babel.inc.pontepedo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Launcher screen; opens MainActivity after a short delay.
 */
public class Splash extends Activity {

    // Milliseconds before the main screen opens
    static final long DELAY = 2000;

    /**
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler(Looper.getMainLooper()).postDelayed(new OpenMainRunnable(this), DELAY);
    }
}
