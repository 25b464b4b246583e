/*
 * Writes a list row's toggle state back into the matching Game and sets
 * ListaConfiguracionJuegos.gamesChanged, so the configuration screen saves every flag to
 * juegos.config when it stops.
 */
package babel.inc.pontepedo;

import android.view.View;
import android.widget.ToggleButton;

class FlagToggleListener implements View.OnClickListener {

    final GameListAdapter adapter;
    final int position;
    final ToggleButton flagButton;

    FlagToggleListener(GameListAdapter adapter, int position, ToggleButton flagButton) {
        this.adapter = adapter;
        this.position = position;
        this.flagButton = flagButton;
    }

    @Override
    public void onClick(View v) {
        ((Game) adapter.games.get(position)).setEnabled(flagButton.isChecked());
        ListaConfiguracionJuegos.gamesChanged = true;
    }
}
