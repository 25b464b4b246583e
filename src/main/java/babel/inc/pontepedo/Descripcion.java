/*
 * Shows the details of the game MainActivity last drew from its queue. On creation it binds the
 * title, description and background views, fills them from the shared static
 * MainActivity.currentGame, and then loads a banner ad. The background is chosen by game id, with
 * one image for each built-in game 0–12 and a rotating set of three for every other game.
 */
package babel.inc.pontepedo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Descripcion extends Activity {

    //Variables
    TextView titleView;
    TextView descriptionView;
    RelativeLayout backgroundLayout;
    /**
     * Backgrounds for games with ids above 12, indexed by MainActivity.imageIndex, which
     * MainActivity wraps back to 0 once it passes 2 before showing its own matching card.
     */
    int[] itineranteImages = { R.drawable.itinerante_1_descripcion, R.drawable.itinerante_2_descripcion, R.drawable.itinerante_3_descripcion };
    
    /**
     * Shows the name, description and background of the current game
     */
    private void showGame() {
        // When no game has been drawn yet, nothing is filled in and the layout keeps its own text
        // and background.
        if (MainActivity.currentGame!=null){
            titleView.setText(MainActivity.currentGame.getName());
            descriptionView.setText(MainActivity.currentGame.getDescription());
            // Ids 0–12 are the built-in games, numbered in the order GameStore.loadGames adds them
            // after resetting the id counter.
            switch (MainActivity.currentGame.getId()) {
                case 0: backgroundLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.animales_descripcion)); break;
                case 1: backgroundLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.frase_descripcion)); break;
                case 2: backgroundLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.cascada_descripcion)); break;
                case 3: backgroundLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.comodin_descripcion)); break;
                case 4: backgroundLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.palabra_prohibida_descripcion)); break;
                case 5: backgroundLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.regla_de_oro_descripcion)); break;
                case 6: backgroundLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.siete_descripcion)); break;
                case 7: backgroundLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.yo_nunca_descripcion)); break;
                case 8: backgroundLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.caricachupas_descripcion)); break;
                case 9: backgroundLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.copadelrey_descripcion)); break;
                case 10: backgroundLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.dedo_descripcion)); break;
                case 11: backgroundLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.gato_descripcion)); break;
                case 12: backgroundLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shotdirecto_descripcion)); break;
                // Any other id is a user-added game; with imageIndex 1 it shows
                // itineranteImages[1], the same slot MainActivity used for the card.
                default: backgroundLayout.setBackgroundDrawable(getResources().getDrawable(itineranteImages[MainActivity.imageIndex])); break;
            }
        }
    }
    
    /**
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.descripcion);
        
        titleView = (TextView) findViewById(R.id.txtTitulo);
        descriptionView = (TextView) findViewById(R.id.txtDescripcion);
        backgroundLayout = (RelativeLayout) findViewById(R.id.desc_layout);
        
        // Must run after the three findViewById calls, since showGame writes into those fields.
        showGame();
        //Insert Ad.
        AdView adview = (AdView) this.findViewById(R.id.adViewDesc);
        // Requests a banner ad with default settings for the AdView in the descripcion layout.
        adview.loadAd(new AdRequest.Builder().build());
    }
}
