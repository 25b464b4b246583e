package babel.inc.pontepedo;

import android.view.View;

// Set the action of touching the image button
class NextGameListener implements View.OnClickListener {

    final MainActivity activity;

    NextGameListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each tap consumes one queued game and refills the queue when it is empty.
        activity.showNextGame();
    }
}
