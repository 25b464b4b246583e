/*
 * Opens the Descripcion screen when the view it is attached to is tapped; MainActivity sets it on
 * the game title.
 */
package babel.inc.pontepedo;

import android.content.Intent;
import android.view.View;

class DescriptionListener implements View.OnClickListener {

    final MainActivity activity;

    DescriptionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Descripcion.class);
        activity.startActivity(intent);
    }
}
