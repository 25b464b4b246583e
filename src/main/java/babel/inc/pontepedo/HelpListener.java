/*
 * Opens the Ayuda help screen when tapped; MainActivity attaches it to its help icon.
 */
package babel.inc.pontepedo;

import android.content.Intent;
import android.view.View;

class HelpListener implements View.OnClickListener {

    final MainActivity activity;

    HelpListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Ayuda.class);
        activity.startActivity(intent);
    }
}
