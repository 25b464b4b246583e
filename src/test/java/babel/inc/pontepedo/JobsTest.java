/*
 * Drives each user-facing path through Robolectric activity controllers, starting from the
 * MainActivity that ScreenTest sets up before each test. A tap on a view records an intent, follow
 * starts the screen that intent names, and draw fixes which game ids the next card taps show.
 * Several tests then check shared state in GameStore and MainActivity after the screens hand
 * control back.
 */
package babel.inc.pontepedo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Each of the app's jobs, started the way Android starts it: the launcher, then taps.
 */
public class JobsTest extends ScreenTest {

    @Test
    public void startOpensMainFromSplashAndDrawsACard() {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Idling the main looper for exactly DELAY milliseconds reaches the time the runnable was
        // posted for, so it runs; a shorter idle would leave it pending, and follow would find no
        // started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash.DELAY));
        assertTrue(splash.isFinishing());
        MainActivity started = follow(splash, MainActivity.class).get();
        // Tapping the card draws a game with no queued ids, so the test compares the title with
        // whatever MainActivity.currentGame turned out to be, not with a fixed name.
        started.findViewById(R.id.imageView).performClick();
        assertEquals(MainActivity.currentGame.getName(), text(started, R.id.txtTituloJuego));
        System.out.println("Splash opened MainActivity; card drawn: " + MainActivity.currentGame.getName());
    }

    @Test
    public void drawShowsTheGameNameAndItsCard() {
        // Ids start at 0, so id 3 is the fourth built-in game, and the test expects its name
        // juego_4 and the card frente_comodin.
        draw(main, 3);
        assertEquals(main.getString(R.string.juego_4), text(main, R.id.txtTituloJuego));
        assertEquals(R.drawable.frente_comodin, cardImage(main));
    }

    @Test
    public void titleOpensTheRulesOfTheCurrentGame() {
        draw(main, 0);
        main.findViewById(R.id.txtTituloJuego).performClick();
        Descripcion rules = follow(main, Descripcion.class).get();
        assertEquals(main.getString(R.string.juego_1), text(rules, R.id.txtTitulo));
        assertEquals(main.getString(R.string.descripcion_juego_1), text(rules, R.id.txtDescripcion));
        // getCreatedFromResId gives the resource the background drawable was loaded from, which is
        // how the backdrop for game 0 is checked.
        assertEquals(R.drawable.animales_descripcion, shadowOf(rules.findViewById(R.id.desc_layout).getBackground()).getCreatedFromResId());
    }

    @Test
    public void helpIconOpensTheHelpText() {
        main.findViewById(R.id.imageView3).performClick();
        Ayuda help = follow(main, Ayuda.class).get();
        ViewGroup content = help.findViewById(android.R.id.content);
        // The help TextView is found by position, the first child of the first child of the
        // content view, so changing the help layout's nesting breaks this lookup.
        TextView helpText = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(helpText.getText().toString().contains("Añadir juego"));
    }

    @Test
    public void disabledGameIsSavedAndNoLongerDrawn() {
        main.findViewById(R.id.imageView2).performClick();
        ActivityController<ListaConfiguracionJuegos> listScreen = follow(main, ListaConfiguracionJuegos.class);
        ListView rows = listScreen.get().findViewById(R.id.listaJuegos);
        // The list holds the 13 built-in games, ids 0 to 12, so row 12 is the last one, and its
        // toggle is the one switched off.
        assertEquals(13, rows.getCount());
        ToggleButton toggle = rows.getAdapter().getView(12, null, rows).findViewById(R.id.btnBandera);
        toggle.performClick();
        // Back to the main screen, in the order Android runs it
        listScreen.pause();
        mainScreen.pause().resume();
        listScreen.stop();
        // Forty draws without id 12 is a chance-based check; the later setup of a new MainActivity
        // then expects the flag to stay off.
        for (int i = 0; i < 40; i++) {
            main.findViewById(R.id.imageView).performClick();
            assertFalse(MainActivity.currentGame.getId() == 12);
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(GameStore.findGame(12).getEnabled());
    }

    @Test
    public void addedGameIsListedAndDrawn() {
        main.findViewById(R.id.imageView2).performClick();
        ActivityController<ListaConfiguracionJuegos> listScreen = follow(main, ListaConfiguracionJuegos.class);
        ListaConfiguracionJuegos list = listScreen.get();
        list.findViewById(R.id.btnAdd).performClick();
        NuevoJuego add = follow(list, NuevoJuego.class).get();
        assertEquals(add.getString(R.string.mensaje_activity_nuevoJuego), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        add.nameInput.setText("Piedra papel tijera");
        add.descriptionInput.setText("Quien pierda, bebe.");
        add.saveButton.performClick();
        assertTrue(add.isFinishing());
        // Pausing and resuming the list screen is what the test relies on to refresh it, after
        // which it expects 14 rows, the new game after the 13 built-ins.
        listScreen.pause().resume();
        assertEquals(14, ((ListView) list.findViewById(R.id.listaJuegos)).getCount());
        // The added game is expected to take id 13, the first id after the built-ins.
        draw(main, 13);
        assertEquals("Piedra papel tijera", text(main, R.id.txtTituloJuego));
    }

    @Test
    public void savedGamesAndFlagsOutlastARestart() throws Exception {
        GameStore.saveGame(new Game("Piedra papel tijera", false, "Quien pierda, bebe."));
        GameStore.saveGame(new Game("Piedra, papel", true, "Y tijera."));
        // Swapping in an empty list drops the games held in memory, so the next MainActivity setup
        // has to rebuild them from the saved files; the second name contains a comma and is
        // expected back without it.
        GameStore.games = new java.util.ArrayList();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("Piedra papel tijera", GameStore.findGame(13).getName());
        assertFalse(GameStore.findGame(13).getEnabled());
        assertEquals("Piedra papel", GameStore.findGame(14).getName());
        assertTrue(GameStore.findGame(14).getEnabled());
    }

    @Test
    public void bothScreensLoadAnAd() {
        assertTrue(((AdView) main.findViewById(R.id.adView)).isLoading());
        // Both screens are expected to begin an ad request as soon as they are set up.
        assertTrue(((AdView) Robolectric.buildActivity(Descripcion.class).setup().get().findViewById(R.id.adViewDesc)).isLoading());
    }
}
