/*
 * Asks the user, on a full-screen page, whether to leave the app. One button just closes this
 * screen; the other also finishes the activity held in MenuActivity.ext before closing itself.
 */
package com.brivono.arduinobasics;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class FullAd extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.full_ad);
        Button BnoBackToApp = (Button) findViewById(R.id.BnoBackToApp),
                ByesExit = (Button) findViewById(R.id.ByesExit);

        BnoBackToApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ByesExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MenuActivity.ext is used as is, so it must be set by the time this button is
                // tapped. After both finish calls, neither screen stays open.
                MenuActivity.ext.finish();
                finish();
            }
        });
    }
}
