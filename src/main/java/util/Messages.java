package util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Messages shown to the user
 * 
 */
public class Messages {

    /**
     * Shows a message in a dialog with an OK button
     */
    public static void showInfo(String message, Context context) {
        showDialog(null, message, context);
    }

    /**
     * Shows a titled message in a dialog with an OK button
     */
    public static void showDialog(String title, String message, Context context) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showToast(String message, int duration, Context context) {
        Toast.makeText(context, message, duration).show();
    }
}
