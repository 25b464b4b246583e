/*
 * Shows the help screen: an activity whose only work on creation is to inflate the ayuda layout.
 */
package babel.inc.pontepedo;

import android.app.Activity;
import android.os.Bundle;

public class Ayuda extends Activity {

    
    
    /**
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayuda);
        
       
    }
    
   

    
}
