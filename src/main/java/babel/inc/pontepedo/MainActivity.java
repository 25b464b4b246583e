package babel.inc.pontepedo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Random;

import util.Messages;

/**
 * Main window of the program, displays the chosen game
 * 
 */
public class MainActivity extends Activity {

    // Variables
    TextView titleTextView;
    TextView titleView;
    TextView descriptionView;
    ImageView cardImage;
    ImageView settingsImage;
    ImageView helpImage;
    Random random = new Random();
    /**
     * Ids still to be shown, consumed from the head by showNextGame.
     */
    LinkedList<Integer> pendingGames = new LinkedList<Integer>();
    /**
     * Ids drawn recently, oldest first; fillQueue drops the head once the list is over its limit.
     */
    LinkedList<Integer> recentGames = new LinkedList<Integer>();
    int[] itineranteImages = { R.drawable.itinerante_1, R.drawable.itinerante_2, R.drawable.itinerante_3 };
    ImageView cardImages[] = new ImageView[13];

    /**
     * Index into itineranteImages for user games; shared with Descripcion so both screens match.
     */
    public static int imageIndex = 0;
    /**
     * Last drawn game, read by Descripcion; null until the first card is drawn.
     */
    public static Game currentGame = null;
    /**
     * Counts showings of game 9 toward the confirmation dialog.
     */
    private int confirmCounter = 0;

    /**
     * Evaluates if a game is recently shown
     * 
     * @param id
     *            Game ID to evaluate
     * @return True if the game is recent, false otherwise
     */
    private boolean isRecent(int id) {
        return recentGames.contains(id);
    }
    
    /**
     * Fills up the game queue
     */
    private void fillQueue() {
        // Clear queue
        pendingGames = new LinkedList<Integer>();
        // Get the number of enabled games
        int enabledGameCount = GameStore.countEnabled();
        // Fill queue with 20 games, avoiding recent and overused ones
        for (int i = 0; i < 20; i++) {
            // Draws are repeated until one is enabled, not among the recent ids and not already
            // queued too often.
            Game g;
            do {
                // Ids run from 0 to Game.getCount() - 1 and cover built-in and user games; an id
                // that findGame cannot find gives null and is redrawn.
                g = GameStore.findGame(random.nextInt(Game.getCount()));

            } while (g == null || !g.getEnabled() || isRecent(g.getId()) || isOverused(g.getId()));

            pendingGames.offer(g.getId());
            // The recent limit uses integer division: 13 enabled games keep 4 recent ids, 5 keep
            // 1, and 3 or fewer keep none.
            recentGames.offer(g.getId());
            // Maximum amount of recently shown games equals to
            // 4/13 of the enabled games
            if (recentGames.size() > Math.abs(enabledGameCount * 4 / 13))
                recentGames.poll();
        }
    }

    /**
     * Returns whether a game has been chosen more often than it should
     * @param id Game ID
     * @return True if the game is over-chosen, false otherwise
     */
    private boolean isOverused(int id) {
        // The limit is 20 / enabledGameCount rounded to the nearest whole number, and the method
        // returns true once the id already appears more than that many times. A game can therefore
        // be queued at most limit + 1 times: with 13 enabled the limit is 2, so at most 3 of 20; with
        // 4 enabled it is 5, so at most 6.
        int enabledGameCount = GameStore.countEnabled();
        int timesQueued = 0;
        for (Integer i : pendingGames) {
            if (id == i) {
                // Compares the count before this occurrence
                if (timesQueued++ == Math.round(20.0F / enabledGameCount))
                    return true;
            }
        }
        return false;
    }
    
    /**
     * Shows the next game on the queue
     */
    public void showNextGame() {

        // Fill queue when empty
        if (pendingGames.isEmpty())
            fillQueue();
        // Pull a game from the queue
        currentGame = GameStore.findGame(pendingGames.poll());
        // User-defined games rotate through the itinerant card images
        if (currentGame.getId() > 12) {
            // Incremented before the switch, so starting from 0 the first user game shows image 1;
            // the default case wraps 3 to 0, giving 1, 2, 0, 1 and so on.
            imageIndex++;
        }
        // Update the game name
        titleTextView.setText(currentGame.getName());
        switch (currentGame.getId()) {
            case 0:
                cardImage.setImageResource(R.drawable.frente_animales);
                break;
            case 1:
                cardImage.setImageResource(R.drawable.frente_frase);
                break;
            case 2:
                cardImage.setImageResource(R.drawable.frente_cascada);
                break;
            case 3:
                cardImage.setImageResource(R.drawable.frente_comodin);
                break;
            case 4:
                cardImage.setImageResource(R.drawable.frente_palabra_prohibida);
                break;
            case 5:
                cardImage.setImageResource(R.drawable.frente_regla_de_oro);
                break;
            case 6:
                cardImage.setImageResource(R.drawable.frente_siete);
                break;
            case 7:
                cardImage.setImageResource(R.drawable.frente_yo_nunca);
                break;
            case 8:
                cardImage.setImageResource(R.drawable.frentecaricachupas);
                break;
            case 9:
                cardImage.setImageResource(R.drawable.frentecopadelrey);
                // Every fourth time this game is shown, a dialog is displayed
                if (++confirmCounter >= 4) {
                    Messages.showDialog(getString(R.string.titulo_dialogoConfirmacion_coparey),
                            getString(R.string.mensaje_dialogoConfirmacion_coparey), this);
                    // Reset so the dialog comes on every fourth showing, not on every showing
                    // after the fourth.
                    confirmCounter = 0;
                }
                break;
            case 10:
                cardImage.setImageResource(R.drawable.frentededo);
                break;
            case 11:
                cardImage.setImageResource(R.drawable.frentegato);
                break;
            case 12:
                cardImage.setImageResource(R.drawable.frenteshotdirecto);
                break;
            default:
                if (imageIndex > 2)
                    imageIndex = 0;
                cardImage.setImageResource(itineranteImages[imageIndex]);
                break;

        }

    }

    /**
     * Runs work when activity is created such as ad insertion and layout
     * definition
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before loadGames, which reads the built-in names through this context.
        GameStore.setContext(this);
        try {
            // Load games
            GameStore.loadGames();
        } catch (IOException e) {
            Messages.showToast("Error:" + e.getMessage(), Toast.LENGTH_LONG, this);
        }

        // Insert ad
        AdView adview = (AdView) this.findViewById(R.id.adView);
        adview.loadAd(new AdRequest.Builder().build());

        // Find the Views after they have been laid out.
        cardImage = (ImageView) findViewById(R.id.imageView);
        settingsImage = (ImageView) findViewById(R.id.imageView2);
        helpImage = (ImageView) findViewById(R.id.imageView3);
        titleTextView = (TextView) findViewById(R.id.txtTituloJuego);
        titleView = (TextView) findViewById(R.id.txtTitulo);
        descriptionView = (TextView) findViewById(R.id.txtDescripcion);

        // Set listeners for touch events
        titleTextView.setOnClickListener(new DescriptionListener(this));
        cardImage.setOnClickListener(new NextGameListener(this));
        settingsImage.setOnClickListener(new GameListOpenListener(this));

        helpImage.setOnClickListener(new HelpListener(this));
        
    }

    /**
     * Initializes the game flow
     * 
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Update all the lists of games, since user may have edited the game
        // listings
        recentGames = new LinkedList<Integer>();
        // Clearing recent ids and refilling on every return lets flags or games changed in
        // settings take effect; earlier pending games are dropped.
        fillQueue();
    }

}
