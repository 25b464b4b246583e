/*
 * Saves the new game typed into NuevoJuego when its save button is tapped. It checks the name,
 * appends the game to storage through GameStore.saveGame, and closes the screen.
 */
package babel.inc.pontepedo;

import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import util.Messages;

class SaveGameListener implements View.OnClickListener {

    final NuevoJuego activity;

    SaveGameListener(NuevoJuego activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog after saving the changes
        try {
            if (activity.validateInput()) {
                // Save game
                GameStore.saveGame(new Game(activity.nameInput.getText().toString(), true, activity.descriptionInput.getText().toString()));
                // Reached only after a successful save; on an IOException the screen stays open
                // and a toast shows the error.
                activity.finish();
            }

        } catch (IOException ex) {
            Messages.showToast("Error:" + ex.getMessage(), Toast.LENGTH_LONG, activity);
        }
    }
}
