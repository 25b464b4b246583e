package babel.inc.pontepedo;

import android.view.View;

import java.io.IOException;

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
                activity.finish();
            }

        } catch (IOException ex) {
        }
    }
}
