/*
 * Base class for the screen tests, run by Robolectric. Before each test it resets the static
 * fields that the screens share, so a test does not inherit what an earlier test left there, and
 * then sets up a fresh MainActivity. The helpers follow a started intent, queue card draws and
 * read back the text or images that the tests assert on.
 */
package babel.inc.pontepedo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.LinkedList;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens the main screen for each test, with the state that the screens share reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    ActivityController<MainActivity> mainScreen;
    MainActivity main;

    @Before
    public void resetSharedState() {
        MainActivity.imageIndex = 0;
        MainActivity.currentGame = null;
        ListaConfiguracionJuegos.gamesChanged = false;
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
    }

    /** Starts the activity that the given one asked for, as Android would. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        // getNextStartedActivity takes the next recorded intent, and checking its class name fails
        // early if a different screen was asked for; setup then runs the new activity through
        // create, start and resume with that intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    static void draw(MainActivity main, Integer... ids) {
        // The given ids replace the pending queue, and there is one card tap per id; the tests
        // rely on each tap taking the next id, so draw(main, 9, 9, 9) shows game 9 three times.
        main.pendingGames = new LinkedList<Integer>(Arrays.asList(ids));
        for (int i = 0; i < ids.length; i++)
            main.findViewById(R.id.imageView).performClick();
    }

    static int cardImage(MainActivity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
