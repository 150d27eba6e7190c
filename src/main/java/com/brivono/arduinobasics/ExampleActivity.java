/*
 * Shows a full-screen list of example topics under a banner ad, each topic with a button and a
 * checkbox. The seven checkbox states are kept in the app's private SharedPreferences under keys
 * "cb1" to "cb7". onCreate first reads the saved states into the boxes and only then attaches
 * listeners that write each change back, so restoring the boxes at start-up writes nothing and
 * shows no toast. Each of the seven topic buttons opens GoView with a string resource passed as
 * the "url_go1" extra, and the back button closes this screen.
 */
package com.brivono.arduinobasics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ExampleActivity extends Activity {
    /**
     * Assigned in onCreate before any listener is attached, and then read by every checkbox
     * listener.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Boxes 1 to 7 map one-to-one to the preference keys "cb1" to "cb7". Only the literals in the
     * code tie a box to its key, so renumbering one without the other mixes up the saved states.
     */
    private CheckBox check1, check2, check3, check4, check5, check6, check7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws, so this call
        // comes right after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_examples);

        // Loads a banner into the layout's AdView using a default AdRequest; nothing here observes
        // whether the ad loads.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // These buttons are used only inside listeners set up in this method, so they are final
        // locals rather than fields. Bback is bound to the Bwback id.
        final Button
                BBlink = (Button) findViewById(R.id.BBlink),
                Bfade = (Button) findViewById(R.id.Bfade),
                Bserial = (Button) findViewById(R.id.Bserial),
                Banalog = (Button) findViewById(R.id.Banalog),
                Blcd = (Button) findViewById(R.id.Blcd),
                Bservo = (Button) findViewById(R.id.Bservo),
                Bldr = (Button) findViewById(R.id.Bldr),
                Bback = (Button) findViewById(R.id.Bwback);

        check1 = (CheckBox) findViewById(R.id.checkBox1);
        check2 = (CheckBox) findViewById(R.id.checkBox2);
        check3 = (CheckBox) findViewById(R.id.checkBox3);
        check4 = (CheckBox) findViewById(R.id.checkBox4);
        check5 = (CheckBox) findViewById(R.id.checkBox5);
        check6 = (CheckBox) findViewById(R.id.checkBox6);
        check7 = (CheckBox) findViewById(R.id.checkBox7);

        // The preferences file is named by the app_name string, so any code that opens preferences
        // by that same name sees these keys. MODE_PRIVATE limits the file to this app.
        sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);

        // A key that was never written reads as false, so on first launch every box starts
        // unchecked.
        check1.setChecked(sharedPreferences.getBoolean("cb1", false));
        check2.setChecked(sharedPreferences.getBoolean("cb2", false));
        check3.setChecked(sharedPreferences.getBoolean("cb3", false));
        check4.setChecked(sharedPreferences.getBoolean("cb4", false));
        check5.setChecked(sharedPreferences.getBoolean("cb5", false));
        check6.setChecked(sharedPreferences.getBoolean("cb6", false));
        check7.setChecked(sharedPreferences.getBoolean("cb7", false));

        // This fires on user taps and on any later setChecked call. It does not fire for the
        // restore above, because it is attached after that restore.
        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton thisCheckBox, boolean checked) {
                // commit writes synchronously on the UI thread and returns a success flag that is
                // ignored here. The state is saved on both check and uncheck.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("cb1", checked);
                editor.commit();
                // Only checking gives feedback. Ticking box 1 saves cb1=true and shows the Done
                // toast, while unticking saves cb1=false silently.
                if (checked)
                    Toast.makeText(ExampleActivity.this, R.string.Done, Toast.LENGTH_SHORT).show();
            }
        });

        // Same save-and-toast logic as box 1, bound to "cb2". The key must match the one read at
        // start-up.
        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton thisCheckBox, boolean checked) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("cb2", checked);
                editor.commit();
                if (checked)
                    Toast.makeText(ExampleActivity.this, R.string.Done, Toast.LENGTH_SHORT).show();
            }
        });

        // Same logic again for "cb3".
        check3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton thisCheckBox, boolean checked) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("cb3", checked);
                editor.commit();
                if (checked)
                    Toast.makeText(ExampleActivity.this, R.string.Done, Toast.LENGTH_SHORT).show();
            }
        });

        // Same logic for "cb4".
        check4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton thisCheckBox, boolean checked) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("cb4", checked);
                editor.commit();
                if (checked)
                    Toast.makeText(ExampleActivity.this, R.string.Done, Toast.LENGTH_SHORT).show();
            }
        });

        // Same logic for "cb5".
        check5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton thisCheckBox, boolean checked) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("cb5", checked);
                editor.commit();
                if (checked)
                    Toast.makeText(ExampleActivity.this, R.string.Done, Toast.LENGTH_SHORT).show();
            }
        });

        // Same logic for "cb6".
        check6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton thisCheckBox, boolean checked) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("cb6", checked);
                editor.commit();
                if (checked)
                    Toast.makeText(ExampleActivity.this, R.string.Done, Toast.LENGTH_SHORT).show();
            }
        });

        // Same logic for "cb7", the last key restored above.
        check7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton thisCheckBox, boolean checked) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("cb7", checked);
                editor.commit();
                if (checked)
                    Toast.makeText(ExampleActivity.this, R.string.Done, Toast.LENGTH_SHORT).show();
            }
        });

        // Every topic button follows one pattern: build an explicit intent for GoView, put one
        // string resource in a Bundle under "url_go1", start the activity, then show a loading
        // toast.
        BBlink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context only names the target component. The launch itself goes
                // through this activity's startActivity.
                Intent goto_goView = new Intent(getApplicationContext(), GoView.class);
                String url = getString(R.string.blink_urll);
                Bundle b1 = new Bundle();
                // "url_go1" must match the key GoView reads its address from.
                b1.putString("url_go1", url);
                goto_goView.putExtras(b1);
                startActivity(goto_goView);
                // The long toast is queued right after the launch request, so it appears while
                // GoView is starting up.
                Toast.makeText(getApplicationContext(), getString(R.string.loading_t), Toast.LENGTH_LONG).show();
            }
        });
        // Fade topic: same as the blink handler, but with the fade_url resource.
        Bfade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_goView = new Intent(getApplicationContext(), GoView.class);
                String url = getString(R.string.fade_url);
                Bundle b1 = new Bundle();
                b1.putString("url_go1", url);
                goto_goView.putExtras(b1);
                startActivity(goto_goView);
                Toast.makeText(getApplicationContext(), getString(R.string.loading_t), Toast.LENGTH_LONG).show();
            }
        });
        // Serial topic, using serial_url.
        Bserial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_goView = new Intent(getApplicationContext(), GoView.class);
                String url = getString(R.string.serial_url);
                Bundle b1 = new Bundle();
                b1.putString("url_go1", url);
                goto_goView.putExtras(b1);
                startActivity(goto_goView);
                Toast.makeText(getApplicationContext(), getString(R.string.loading_t), Toast.LENGTH_LONG).show();
            }
        });
        // Analog topic, using analog_url.
        Banalog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_goView = new Intent(getApplicationContext(), GoView.class);
                String url = getString(R.string.analog_url);
                Bundle b1 = new Bundle();
                b1.putString("url_go1", url);
                goto_goView.putExtras(b1);
                startActivity(goto_goView);
                Toast.makeText(getApplicationContext(), getString(R.string.loading_t), Toast.LENGTH_LONG).show();
            }
        });
        // LCD topic, using lcd_url.
        Blcd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_goView = new Intent(getApplicationContext(), GoView.class);
                String url = getString(R.string.lcd_url);
                Bundle b1 = new Bundle();
                b1.putString("url_go1", url);
                goto_goView.putExtras(b1);
                startActivity(goto_goView);
                Toast.makeText(getApplicationContext(), getString(R.string.loading_t), Toast.LENGTH_LONG).show();
            }
        });
        // Servo topic, using servo_url.
        Bservo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_goView = new Intent(getApplicationContext(), GoView.class);
                String url = getString(R.string.servo_url);
                Bundle b1 = new Bundle();
                b1.putString("url_go1", url);
                goto_goView.putExtras(b1);
                startActivity(goto_goView);
                Toast.makeText(getApplicationContext(), getString(R.string.loading_t), Toast.LENGTH_LONG).show();
            }
        });
        // LDR topic, using ldr_url, the last of the seven topic buttons.
        Bldr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_goView = new Intent(getApplicationContext(), GoView.class);
                String url = getString(R.string.ldr_url);
                Bundle b1 = new Bundle();
                b1.putString("url_go1", url);
                goto_goView.putExtras(b1);
                startActivity(goto_goView);
                Toast.makeText(getApplicationContext(), getString(R.string.loading_t), Toast.LENGTH_LONG).show();
            }
        });
        Bback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen and returns to whatever launched it. Checkbox states are
                // already saved on each change, so nothing is lost.
                finish();
            }
        });
    }
}
