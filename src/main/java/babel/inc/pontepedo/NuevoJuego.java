package babel.inc.pontepedo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;

import util.Messages;

/**
 * Add game dialog to add user-defined games to the game list
 * 
 */
public class NuevoJuego extends Activity {

    // Variables
    Button saveButton;
    EditText nameInput;
    EditText descriptionInput;

    /**
     * Checks that the name is not empty and not already used
     * 
     * @return True if the user's input is valid
     */
    final boolean validateInput() {
	// Both an empty name and a taken name show the empty-name message. For a taken name,
	// nameExists has already shown its own message first.
	boolean isValid = true;
	// Checks that the user has given a new name to the game
	if (nameInput.getText().toString().isEmpty() || nameExists(nameInput.getText().toString())) {
	    Messages.showInfo(getString(R.string.mensaje_validacion_nombreVacio), this);
	    nameInput.requestFocus();
	    isValid = false;
	}
	return isValid;
    }

    /**
     * Checks to see if a game with the same name is already in the list
     * 
     * @param str
     *            Game name
     * @return True if the game already exists
     */
    private boolean nameExists(String str) {
	// Exact, case-sensitive match against every loaded game, built-in or user, enabled or not.
	for (Game g : (ArrayList<Game>) GameStore.games) {
	    if (g.getName().equals(str)) {
		Messages.showInfo(getString(R.string.mensaje_validacion_nombreExiste), this);
		return true;
	    }
	}
	return false;
    }

    /**
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.nuevo_juego);
	// Buttons and text boxes
	saveButton = (Button) findViewById(R.id.btnGuardarNuevoJuego);
	nameInput = (EditText) findViewById(R.id.txtNombre);
	descriptionInput = (EditText) findViewById(R.id.txtDescripcion);

	// Sets the input listener for the save button
	saveButton.setOnClickListener(new SaveGameListener(this));

	// Shows a message with information about this screen
	Messages.showInfo(getString(R.string.mensaje_activity_nuevoJuego), this);
    }
}
