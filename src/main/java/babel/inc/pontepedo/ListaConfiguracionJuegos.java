package babel.inc.pontepedo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;

import util.Messages;

/**
 * Configuration Screen, allows the user to enable or disable games and to
 * add new ones
 * 
 */
public class ListaConfiguracionJuegos extends Activity {

    // Variables
    private ListView gamesListView;
    private ArrayAdapter adapter;
    private Button addButton;
    /**
     * Set by FlagToggleListener; onStop writes the flags only when this is true.
     */
    public static boolean gamesChanged = false;

    /**
     * Runs when the activity is created
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.listaconfiguracionjuegos);
    }

    /**
     * Updates the game list whenever the user returns to the screen
     * 
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
	super.onResume();
	// Loading builds a new GameStore.games list, so the adapter is rebuilt on every resume to hold
	// the current one, including games just added in NuevoJuego. A failed load shows its error and
	// the list shows whatever was built.
	try {
	    // Load games
	    GameStore.loadGames();
	} catch (IOException e) {
	    Messages.showToast("Error:" + e.getMessage(), Toast.LENGTH_LONG, this);
	}
	// Introduce games into the Adapter
	adapter = new GameListAdapter(this, GameStore.games);

	// ListView for games
	gamesListView = (ListView) findViewById(R.id.listaJuegos);
	gamesListView.setAdapter(adapter);

	// Add game Button
	addButton = (Button) findViewById(R.id.btnAdd);
	addButton.setOnClickListener(new NewGameListener(this));
    }

    /**
     * Saves the flags on the settings file
     * 
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop() {
	super.onStop();
	try {
	    // saveFlags also reloads the games, replacing GameStore.games.
	    if (gamesChanged) {
		// Save flags
		GameStore.saveFlags(GameStore.games);
	    }
	} catch (IOException e) {
	    Messages.showToast("Error:" + e.getMessage(), Toast.LENGTH_LONG, this);
	    e.printStackTrace();
	}

    }
}
