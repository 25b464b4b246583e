/*
 * Checks the rules the screens depend on: how the draw queue picks ids, which images user games
 * get, when the copa del rey dialog appears, how the saved files are read back and what a new game
 * must pass. Each test starts from the state that ScreenTest resets, then uses GameStore,
 * InternalStorage or the screens directly and checks what they show or store.
 */
package babel.inc.pontepedo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.InternalStorage;

/**
 * The rules that the jobs rest on: the queue, the copa del rey notice, the saved files and the
 * checks on a new game.
 */
public class RulesTest extends ScreenTest {

    @Test
    public void queueSkipsDisabledRecentAndOverusedGames() {
        // Seven of the thirteen stay enabled: 2 recent ids are kept and a game may fill at most 4 of 20 places.
        for (int id = 7; id < 13; id++)
            GameStore.findGame(id).setEnabled(false);
        // A fixed seed makes the 200 draws repeat the same way on every run; main is then paused
        // and resumed, as after leaving the list screen.
        main.random = new Random(7);
        mainScreen.pause().resume();
        List<Integer> drawn = new ArrayList<Integer>();
        for (int i = 0; i < 200; i++) {
            main.findViewById(R.id.imageView).performClick();
            int id = MainActivity.currentGame.getId();
            assertTrue(id < 7);
            // The window holds the two draws before this one: at i = 5 it covers draws 3 and 4,
            // and at i = 0 it is empty.
            assertFalse(drawn.subList(Math.max(0, i - 2), i).contains(id));
            drawn.add(id);
        }
        // The draws are cut into ten blocks of 20 (0–19, 20–39, … 180–199), and within each block
        // every one of the seven enabled games may appear at most 4 times; 7 × 4 = 28 places leave
        // room to fill 20.
        for (int fill = 0; fill < 200; fill += 20)
            for (int id = 0; id < 7; id++)
                assertTrue(Collections.frequency(drawn.subList(fill, fill + 20), id) <= 4);
    }

    @Test
    public void userGamesRotateTheItinerantImagesOnCardAndRules() throws Exception {
        GameStore.saveGame(new Game("Piedra papel tijera", true, "Quien pierda, bebe."));
        // Three draws of the same user game are expected to cycle through itinerante_2, then 3,
        // then 1, with the rules screen's backdrop following the card each time; ScreenTest resets
        // imageIndex to 0, so every run starts from the same image.
        int[] cards = { R.drawable.itinerante_2, R.drawable.itinerante_3, R.drawable.itinerante_1 };
        int[] backdrops = { R.drawable.itinerante_2_descripcion, R.drawable.itinerante_3_descripcion, R.drawable.itinerante_1_descripcion };
        for (int i = 0; i < 3; i++) {
            draw(main, 13);
            assertEquals(cards[i], cardImage(main));
            Descripcion rules = Robolectric.buildActivity(Descripcion.class).setup().get();
            assertEquals(backdrops[i], shadowOf(rules.findViewById(R.id.desc_layout).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void copaDelReyNoticeComesOnEveryFourthShowing() {
        // Three showings of game 9 give no dialog and the fourth gives the copa del rey dialog;
        // after that, seven showings still leave one dialog in total, and the eighth makes two.
        draw(main, 9, 9, 9);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        draw(main, 9);
        assertEquals(main.getString(R.string.titulo_dialogoConfirmacion_coparey), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        draw(main, 9, 9, 9);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        draw(main, 9);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void userGamesFollowTheBuiltInsAndFlagsApplyByName() throws Exception {
        GameStore.saveGame(new Game("Piedra papel tijera", true, "Quien pierda, bebe."));
        GameStore.saveGame(new Game("Chinos", true, "Adivina cuántas monedas hay."));
        assertEquals("Piedra papel tijera", GameStore.findGame(13).getName());
        assertEquals("Chinos", GameStore.findGame(14).getName());
        GameStore.findGame(11).setEnabled(false);
        GameStore.findGame(14).setEnabled(false);
        // The flags are saved after two built-in and user games have been changed, and game 13,
        // left unchanged, is expected to stay on.
        GameStore.saveFlags(GameStore.games);
        assertFalse(GameStore.findGame(11).getEnabled());
        assertFalse(GameStore.findGame(14).getEnabled());
        assertTrue(GameStore.findGame(13).getEnabled());
    }

    @Test
    public void lineWithoutACommaClearsBothFiles() throws Exception {
        GameStore.saveGame(new Game("Piedra papel tijera", true, "Quien pierda, bebe."));
        // A line without a comma is appended to the flags file; loading is then expected to delete
        // both files and fall back to the 13 built-in games.
        new InternalStorage().appendLine("juegos.config", "<roto>");
        GameStore.loadGames();
        assertFalse(main.getFileStreamPath("juegos.config").exists());
        assertFalse(main.getFileStreamPath("juegos.descripcion").exists());
        assertEquals(13, GameStore.games.size());
    }

    @Test
    public void flagsThatCannotBeWrittenShowAToast() {
        // A directory created at the flags file's path makes the write fail, and setting
        // gamesChanged makes the pause or stop try that write, so an error toast is expected.
        assertTrue(main.getFileStreamPath("juegos.config").mkdirs());
        ActivityController<ListaConfiguracionJuegos> listScreen = Robolectric.buildActivity(ListaConfiguracionJuegos.class).setup();
        ListaConfiguracionJuegos.gamesChanged = true;
        listScreen.pause().stop();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error:"));
    }

    @Test
    public void newGameNeedsANameThatIsNotTaken() {
        NuevoJuego add = Robolectric.buildActivity(NuevoJuego.class).setup().get();
        add.saveButton.performClick();
        assertEquals(add.getString(R.string.mensaje_validacion_nombreVacio), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        add.nameInput.setText("Gato");
        add.saveButton.performClick();
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // The name-taken message is the second-to-last dialog shown, because one more dialog is
        // shown after it; the screen stays open and nothing is written.
        assertEquals(add.getString(R.string.mensaje_validacion_nombreExiste), shadowOf((android.app.AlertDialog) shown.get(shown.size() - 2)).getMessage());
        assertFalse(add.isFinishing());
        assertFalse(add.getFileStreamPath("juegos.descripcion").exists());
        assertEquals(13, GameStore.games.size());
    }
}
