package babel.inc.pontepedo;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import util.InternalStorage;

/**
 * Class used for game storing and management
 * 
 */
public class GameStore {
    // Variables
    public static ArrayList games = new ArrayList();
    /**
     * Must be set by setContext before loadGames, which reads the built-in names from it.
     */
    private static Context appContext = null;

    /**
     * Linear search; returns null when no game has the id.
     */
    public static Game findGame(int id) {
	for (Iterator it = games.iterator(); it.hasNext();) {
	    Game g = (Game) it.next();
	    if (g.getId() == id)
		return g;
	}
	return null;
    }

    /**
     * Loads the built-in games and retrieves user games and flags from the
     * configuration files
     * 
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    public static void loadGames() throws IOException {
	InternalStorage internalFS = new InternalStorage();
	ArrayList<String> lines = new ArrayList<String>();
	ArrayList<Game> configuredGames = new ArrayList<Game>();
	// A new list replaces the old one, so anything holding the previous list keeps stale data.
	// Resetting ids here gives the 13 built-ins ids 0 to 12 and user games 13 onward, in file
	// order.
	GameStore.games = new ArrayList<Game>();
	Game.resetIds();
	// Games are loaded from the values on strings.xml
	// Since the translations are run at compile time, the user cannot edit
	// them later
	games.add(new Game(appContext.getString(R.string.juego_1), true, appContext.getString(R.string.descripcion_juego_1)));
	games.add(new Game(appContext.getString(R.string.juego_2), true, appContext.getString(R.string.descripcion_juego_2)));
	games.add(new Game(appContext.getString(R.string.juego_3), true, appContext.getString(R.string.descripcion_juego_3)));
	games.add(new Game(appContext.getString(R.string.juego_4), true, appContext.getString(R.string.descripcion_juego_4)));
	games.add(new Game(appContext.getString(R.string.juego_5), true, appContext.getString(R.string.descripcion_juego_5)));
	games.add(new Game(appContext.getString(R.string.juego_6), true, appContext.getString(R.string.descripcion_juego_6)));
	games.add(new Game(appContext.getString(R.string.juego_7), true, appContext.getString(R.string.descripcion_juego_7)));
	games.add(new Game(appContext.getString(R.string.juego_8), true, appContext.getString(R.string.descripcion_juego_8)));
	games.add(new Game(appContext.getString(R.string.juego_9), true, appContext.getString(R.string.descripcion_juego_9)));
	games.add(new Game(appContext.getString(R.string.juego_10), true, appContext.getString(R.string.descripcion_juego_10)));
	games.add(new Game(appContext.getString(R.string.juego_11), true, appContext.getString(R.string.descripcion_juego_11)));
	games.add(new Game(appContext.getString(R.string.juego_12), true, appContext.getString(R.string.descripcion_juego_12)));
	games.add(new Game(appContext.getString(R.string.juego_13), true, appContext.getString(R.string.descripcion_juego_13)));

	// When the flags file exists
	if (internalFS.exists("juegos.config")) {
	    try {
		// Find user configuration file
		lines = (ArrayList<String>) internalFS.readLines("juegos.config");
		// For every game in the file, create a new instance
		for (String s : lines) {
		    // Each line is "<name,flag>": the name runs from after the first character to the
		    // first comma, and the flag from after that comma to before the last character, so
		    // "<Foo,1>" gives Foo enabled. These copies keep id 0 and use no ids.
		    configuredGames.add(new Game(s.substring(1, s.indexOf(",")), s.substring(s.indexOf(",") + 1, s.length() - 1).equals("1"), null, false));
		}
	    } catch (StringIndexOutOfBoundsException e) {
		// A line without a comma throws here. Both files are deleted, but entries parsed before
		// that line are kept for this load.
		internalFS.delete("juegos.config");
		internalFS.delete("juegos.descripcion");
	    }
	}
	if (internalFS.exists("juegos.descripcion")) {
	    try {
		// Find user custom game list
		lines = (ArrayList<String>) internalFS.readLines("juegos.descripcion");
		// For every game in the file, create a new instance
		for (String s : lines) {
		    // Same "<name,description>" format. Since the name ends at the first comma, commas are
		    // allowed only in the description. User games start enabled and take the next ids.
		    games.add(new Game(s.substring(1, s.indexOf(",")), true, s.substring(s.indexOf(",") + 1, s.length() - 1)));
		}
	    } catch (StringIndexOutOfBoundsException e) {
		internalFS.delete("juegos.config");
		internalFS.delete("juegos.descripcion");
	    }
	}
	// Apply the saved flags to the loaded games
	if (!configuredGames.isEmpty())
	    for (Game g : configuredGames)
		for (Game h : (ArrayList<Game>) games) {
		    // Flags match by name, so every game with that name gets the flag; games with no saved
		    // flag stay enabled.
		    if (g.getName().equals(h.getName())) {
			h.setEnabled(g.getEnabled());
		    }
		}
    }

    public static void setContext(Context context) {
	GameStore.appContext = context;
	InternalStorage.setContext(context);

    }

    @SuppressWarnings("unchecked")
    public static void saveGame(Game g) throws IOException {
	InternalStorage internalFS = new InternalStorage();
	// Names and descriptions are trimmed and stripped of line breaks because each entry must fit
	// on one line. Names also lose their commas, since loadGames ends the name at the first one.
	internalFS.appendLine("juegos.descripcion", "<" + g.getName().trim().replaceAll("[\n,]", "") + "," + g.getDescription().trim().replaceAll("\n", "") + ">");
	internalFS.appendLine("juegos.config", "<" + g.getName().trim().replaceAll("[\n,]", "") + "," + (g.getEnabled() ? "1" : "0") + ">");
	// Reloading gives the new game its id and adds it to games.
	loadGames();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static void saveFlags(ArrayList games) throws IOException {
	// Rewrites the whole flag file from the list, one line per game, built-ins included.
	ArrayList lines = new ArrayList<String>();
	InternalStorage internalFS = new InternalStorage();
	for (Game g : (ArrayList<Game>) games) {
	    lines.add("<" + g.getName() + "," + (g.getEnabled() ? "1" : "0") + ">");
	}
	internalFS.writeLines("juegos.config", lines);
	loadGames();
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static int countEnabled() {
	// Counts enabled games in the current list; 0 when none is enabled.
	int count = 0;
	for (Iterator it = games.iterator(); it.hasNext();) {
	    Game g = (Game) it.next();
	    count += g.getEnabled() ? 1 : 0;
	}
	return count;
    }
}
