package babel.inc.pontepedo;

import android.content.Intent;
import android.view.View;

// Action on user touching the configuration icon
class GameListOpenListener implements View.OnClickListener {

    final MainActivity activity;

    GameListOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Open the game list
        Intent intent = new Intent(activity, ListaConfiguracionJuegos.class);
        // MainActivity.onResume refills the queue on return, so changed flags apply immediately.
        activity.startActivity(intent);
    }
}
