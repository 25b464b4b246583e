package babel.inc.pontepedo;

import android.content.Intent;
import android.view.View;

//Action for the add button
class NewGameListener implements View.OnClickListener {

    final ListaConfiguracionJuegos activity;

    NewGameListener(ListaConfiguracionJuegos activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Open the dialog to save the game
        Intent intent = new Intent(activity, NuevoJuego.class);
        // The list screen reloads games in onResume, so a game added here appears on return.
        activity.startActivity(intent);
    }
}
