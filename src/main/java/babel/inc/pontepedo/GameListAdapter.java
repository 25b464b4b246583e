/*
 * Feeds GameStore's game list into the configuration screen's ListView, one row per Game showing
 * its name and an on/off toggle. The adapter keeps the list it was given as games, so
 * FlagToggleListener changes those same Game objects directly.
 */
package babel.inc.pontepedo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.List;

/**
 * Bridges game information into each item in the list array layout
 * 
 */
public class GameListAdapter extends ArrayAdapter {

    // Variables
    private Game currentGame;
    List games;

    @SuppressWarnings("unchecked")
    public GameListAdapter(Context context, List objects) {
	// Resource id 0 is passed because getView inflates each row itself.
	super(context, 0, objects);
	this.games = objects;
    }

    /**
     * @see android.widget.ArrayAdapter#getView(int, android.view.View,
     *      android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	// Assign the layout to the view
	LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	// Rows scrolled off screen come back as convertView and are reused; only a new row is
	// inflated.
	if (convertView == null) {
	    convertView = inflater.inflate(R.layout.elemento_lista, parent, false);
	}
	TextView nombreJuego = (TextView) convertView.findViewById(R.id.txtNombreJuego);
	ToggleButton btnBandera = (ToggleButton) convertView.findViewById(R.id.btnBandera);
	currentGame = (Game) getItem(position);
	// A new listener is attached each time, since a reused row may now stand for a different
	// position.
	btnBandera.setOnClickListener(new FlagToggleListener(this, position, btnBandera));
	nombreJuego.setText(currentGame.getName());
	btnBandera.setChecked(currentGame.getEnabled());
	return convertView;
    }
}
