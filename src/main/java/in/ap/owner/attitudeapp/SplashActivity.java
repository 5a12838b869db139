package in.ap.owner.attitudeapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        /******** Create Thread that will sleep for 2 seconds *************/
        Thread background = new Thread() {
            // Runs off the UI thread, so the 2000 ms sleep does not block the splash layout from
            // drawing.
            public void run() {

                try {
                    // Thread will sleep for 2 seconds
                    sleep(2000);

                    // After 2 seconds redirect to another intent
                    Intent i = new Intent(getBaseContext(), MainActivity.class);
                    // Extra key "first_nav" carries the value "aks"; the receiving side must read
                    // the same key string.
                    i.putExtra("first_nav","aks");
                    // Finishing right after startActivity drops the splash from the back stack, so
                    // Back from MainActivity does not return here.
                    startActivity(i);

                    //Remove activity
                    finish();

                } catch (Exception e) {

                }
            }
        };

        // start thread
        background.start();

    }
}
