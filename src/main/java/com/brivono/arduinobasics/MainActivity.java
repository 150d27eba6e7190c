/*
 * Shows a checklist of seven topics and seven buttons that each open a GoView screen on a URL
 * taken from string resources. Each checkbox state is stored as a boolean under the keys cb11 to
 * cb17 in the app-private preferences file named after the app_name string, the same file
 * MenuActivity keeps its Mcount launch counter in. onCreate first restores the saved states and
 * only then attaches the change listeners, which write every later toggle straight back. The back
 * button simply finishes this screen.
 */
package com.brivono.arduinobasics;

import android.app.Activity;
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

public class MainActivity extends Activity {
    /**
     * Assigned once in onCreate and then read by every checkbox listener, so it must be set before
     * any listener is attached.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Bound in onCreate in the same order as the keys, so check1 always pairs with cb11 and check7
     * with cb17.
     */
    private CheckBox check1,check2,check3,check4,check5,check6,check7;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise the
        // platform throws, so this call and the full-screen flags stay above the layout line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// NO titel bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // full screen
        setContentView(R.layout.activity_main);

        AdView mAdView = (AdView) findViewById(R.id.adView);// add adMord add
        // A default request with no extra targeting; a new ad is requested each time this screen
        // is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each ID must exist in activity_main; a missing one makes findViewById return null and
        // the setOnClickListener call further down throws.
        Button Bwia = (Button)findViewById(R.id.BwhatArd);
        Button Bmake = (Button)findViewById(R.id.Bmake);
        Button Btybes = (Button)findViewById(R.id.Btybes);
        Button Bstart = (Button)findViewById(R.id.Bstart);
        Button Belectro = (Button)findViewById(R.id.Belectro);
        Button Bsensors = (Button)findViewById(R.id.Bsensors);
        Button Bsimulation = (Button)findViewById(R.id.Bsimulation);


        // The only button that does not open GoView; its handler at the end just closes this
        // screen.
        Button Bback = (Button)findViewById(R.id.Bwback);

        // The checkBox11 to checkBox17 IDs are bound in ascending order, matching the cb11 to cb17
        // keys used below.
        check1 = (CheckBox)findViewById(R.id.checkBox11);
        check2 = (CheckBox)findViewById(R.id.checkBox12);
        check3 = (CheckBox)findViewById(R.id.checkBox13);
        check4 = (CheckBox)findViewById(R.id.checkBox14);
        check5 = (CheckBox)findViewById(R.id.checkBox15);
        check6 = (CheckBox)findViewById(R.id.checkBox16);
        check7 = (CheckBox)findViewById(R.id.checkBox17);

        // The same name gives the same store, so the cb keys live beside MenuActivity's Mcount
        // counter; new keys here must not collide with it.
        sharedPreferences = getSharedPreferences(getString(R.string.app_name),MODE_PRIVATE);

        // Missing keys default to false, so a first launch shows every box unticked. These calls
        // run before any listener is set, so restoring a state neither rewrites the file nor shows
        // the Done toast.
        check1.setChecked(sharedPreferences.getBoolean("cb11",false));
        check2.setChecked(sharedPreferences.getBoolean("cb12",false));
        check3.setChecked(sharedPreferences.getBoolean("cb13",false));
        check4.setChecked(sharedPreferences.getBoolean("cb14",false));
        check5.setChecked(sharedPreferences.getBoolean("cb15",false));
        check6.setChecked(sharedPreferences.getBoolean("cb16",false));
        check7.setChecked(sharedPreferences.getBoolean("cb17",false));


        // commit writes synchronously on the main thread and its boolean result is ignored.
        // Ticking check1 stores cb11=true and shows the Done toast; unticking stores cb11=false
        // with no toast.
        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPreferences.Editor editor= sharedPreferences.edit();
                editor.putBoolean("cb11", isChecked);
                editor.commit();
                if (isChecked){
                    Toast.makeText(MainActivity.this, R.string.Done,Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Writes cb12; the key must stay paired with checkBox12, or the state restored above lands
        // on the wrong box.
        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPreferences.Editor editor= sharedPreferences.edit();
                editor.putBoolean("cb12", isChecked);
                editor.commit();
                if (isChecked){
                    Toast.makeText(MainActivity.this, R.string.Done,Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same write-then-toast steps for cb13; changing the shared behaviour means editing all
        // seven listeners alike.
        check3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPreferences.Editor editor= sharedPreferences.edit();
                editor.putBoolean("cb13", isChecked);
                editor.commit();
                if (isChecked){
                    Toast.makeText(MainActivity.this, R.string.Done,Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Stores cb14 on every toggle, in either direction.
        check4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPreferences.Editor editor= sharedPreferences.edit();
                editor.putBoolean("cb14", isChecked);
                editor.commit();
                if (isChecked){
                    Toast.makeText(MainActivity.this, R.string.Done,Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Stores cb15 on every toggle, in either direction.
        check5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPreferences.Editor editor= sharedPreferences.edit();
                editor.putBoolean("cb15", isChecked);
                editor.commit();
                if (isChecked){
                    Toast.makeText(MainActivity.this, R.string.Done,Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Stores cb16 on every toggle, in either direction.
        check6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPreferences.Editor editor= sharedPreferences.edit();
                editor.putBoolean("cb16", isChecked);
                editor.commit();
                if (isChecked){
                    Toast.makeText(MainActivity.this, R.string.Done,Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Stores cb17, the last of the seven keys read back in onCreate.
        check7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPreferences.Editor editor= sharedPreferences.edit();
                editor.putBoolean("cb17", isChecked);
                editor.commit();
                if (isChecked){
                    Toast.makeText(MainActivity.this, R.string.Done,Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Every topic button follows this pattern: a fresh Intent to GoView carrying one string
        // extra under url_go1, whose value is the resource named two lines below; keep that key
        // identical across the seven handlers.
        Bwia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_goView = new Intent(getApplicationContext(),GoView.class);
                String url = getString(R.string.what_is_url);
                Bundle b1 = new Bundle();
                // The value is whatever the what_is_url resource holds in the current locale,
                // since getString resolves it at click time.
                b1.putString("url_go1",url);// put data into Bundel
                goto_goView.putExtras(b1);// plass Bundel to GoView
                startActivity(goto_goView);
                // startActivity returns before the new screen is shown, so this long toast appears
                // while GoView is still loading.
                Toast.makeText(getApplicationContext(),getString(R.string.loading_t),Toast.LENGTH_LONG).show();
            }
        });

        // Differs from the handler above only in the resource read, tybes_url.
        Btybes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_goView = new Intent(getApplicationContext(),GoView.class);
                String url = getString(R.string.tybes_url);
                Bundle b1 = new Bundle();
                b1.putString("url_go1",url);// put data into Bundel
                goto_goView.putExtras(b1);// plass Bundel to GoView
                startActivity(goto_goView);
                Toast.makeText(getApplicationContext(),getString(R.string.loading_t),Toast.LENGTH_LONG).show();
            }
        });

        // Same steps with get_start_url as the extra's value.
        Bstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_goView = new Intent(getApplicationContext(),GoView.class);
                String url = getString(R.string.get_start_url);
                Bundle b1 = new Bundle();
                b1.putString("url_go1",url);// put data into Bundel
                goto_goView.putExtras(b1);// plass Bundel to GoView
                startActivity(goto_goView);
                Toast.makeText(getApplicationContext(),getString(R.string.loading_t),Toast.LENGTH_LONG).show();
            }
        });


        // Same steps with what_can_make_url as the extra's value.
        Bmake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_goView = new Intent(getApplicationContext(),GoView.class);
                String url = getString(R.string.what_can_make_url);
                Bundle b1 = new Bundle();
                b1.putString("url_go1",url);// put data into Bundel
                goto_goView.putExtras(b1);// plass Bundel to GoView
                startActivity(goto_goView);
                Toast.makeText(getApplicationContext(),getString(R.string.loading_t),Toast.LENGTH_LONG).show();
            }
        });


        // Same steps with elect_url as the extra's value.
        Belectro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent goto_goView = new Intent(getApplicationContext(),GoView.class);
                String url = getString(R.string.elect_url);
                Bundle b1 = new Bundle();
                b1.putString("url_go1",url);// put data into Bundel
                goto_goView.putExtras(b1);// plass Bundel to GoView
                startActivity(goto_goView);
                Toast.makeText(getApplicationContext(),getString(R.string.loading_t),Toast.LENGTH_LONG).show();
            }
        });



        // Same steps with sensors_url as the extra's value.
        Bsensors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_goView = new Intent(getApplicationContext(),GoView.class);
                String url = getString(R.string.sensors_url);
                Bundle b1 = new Bundle();
                b1.putString("url_go1",url);// put data into Bundel
                goto_goView.putExtras(b1);// plass Bundel to GoView
                startActivity(goto_goView);
                Toast.makeText(getApplicationContext(),getString(R.string.loading_t),Toast.LENGTH_LONG).show();
            }
        });


        // Same steps with simulation_url as the extra's value.
        Bsimulation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_goView = new Intent(getApplicationContext(),GoView.class);
                String url = getString(R.string.simulation_url);
                Bundle b1 = new Bundle();
                b1.putString("url_go1",url);// put data into Bundel
                goto_goView.putExtras(b1);// plass Bundel to GoView
                startActivity(goto_goView);
                Toast.makeText(getApplicationContext(),getString(R.string.loading_t),Toast.LENGTH_LONG).show();
            }
        });


        Bback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends only this screen and returns to whichever screen started it, for example
                // MenuActivity through its Bmenu button.
                finish();
            }
        });
    }
}
