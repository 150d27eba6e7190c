/*
 * Shows a full-screen robot-project screen with a banner ad, six checkboxes whose states persist
 * across launches, a one-time intro dialog and seven buttons. All the work happens in onCreate. It
 * restores each checkbox from the SharedPreferences file named by the app_name string before
 * attaching that checkbox's listener, so restoring a state neither re-saves it nor shows a toast.
 * It then bumps an open counter kept in the same file and shows the dialog only when that counter
 * reaches 1. Six buttons each open GoView with a different URL string resource, and the last
 * button closes the screen.
 */
package com.brivono.arduinobasics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class RobotProject extends Activity {

    /**
     * Kept as fields so the restore code and the listeners use the same views; check1 maps to
     * preference key "cb21" and so on through check6 to "cb26".
     */
    private CheckBox check1,check2,check3,check4,check5,check6;
    /**
     * Only used as the fallback when key "x" has never been stored; nothing in this class changes
     * it.
     */
    int count=0;
    /**
     * One private preferences handle holds both the checkbox keys and the open counter; the
     * listeners read this field when they fire, long after onCreate returns.
     */
    private SharedPreferences sharedPreferences;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hide appwindow title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // hide appwindow status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This must come after requestWindowFeature above, because Android throws if a window
        // feature is requested once the content view is set.
        setContentView(R.layout.activity_robot_project);

        //adding ad to screen
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // This is a default request with no extra options; the layout must contain a view with id
        // adView, or findViewById returns null and loadAd throws.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        //link the buttons from XML buttons with the java code buttons
        Button RobotMC = (Button) findViewById(R.id.RobotMC);
        Button RobotRA = (Button) findViewById(R.id.RobotRA);
        Button RobotRTst = (Button) findViewById(R.id.RobotRTst);
        Button RobotBluetooth= (Button) findViewById(R.id.RobotBluetooth);
        Button RobotMeter= (Button) findViewById(R.id.RobotMeter);
        Button RobotOAR = (Button) findViewById(R.id.RobotOAR);
        Button Bback = (Button) findViewById(R.id.Bwback);

        // The checkbox ids checkBox21 to checkBox26 line up one to one with the preference keys
        // cb21 to cb26 used below.
        check1=(CheckBox)findViewById(R.id.checkBox21);
        check2=(CheckBox)findViewById(R.id.checkBox22);
        check3=(CheckBox)findViewById(R.id.checkBox23);
        check4=(CheckBox)findViewById(R.id.checkBox24);
        check5=(CheckBox)findViewById(R.id.checkBox25);
        check6=(CheckBox)findViewById(R.id.checkBox26);
        //keep the checkbox states between launches
        sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        //retrive the value
        check1.setChecked(sharedPreferences.getBoolean("cb21",false));
        check2.setChecked(sharedPreferences.getBoolean("cb22",false));
        check3.setChecked(sharedPreferences.getBoolean("cb23",false));
        check4.setChecked(sharedPreferences.getBoolean("cb24",false));
        check5.setChecked(sharedPreferences.getBoolean("cb25",false));
        check6.setChecked(sharedPreferences.getBoolean("cb26",false));

        // Listeners are attached only after all six setChecked calls above. If they were attached
        // first, restoring a true value would rewrite the preference and show the Done toast on
        // every launch.
        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                //save the value
                editor.putBoolean("cb21", isChecked);
                // commit writes to disk synchronously on the UI thread before the toast.
                // Unchecking still saves false but shows no toast.
                editor.commit();
                if (isChecked)
                {
                    Toast.makeText(RobotProject.this, R.string.Done, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // This is the same save-then-toast pattern as check1 but for key cb22; the remaining four
        // listeners repeat it for cb23 to cb26.
        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                //save the value
                editor.putBoolean("cb22",isChecked);
                editor.commit();
                if (isChecked)
                {
                    Toast.makeText(RobotProject.this, R.string.Done, Toast.LENGTH_SHORT).show();
                }
            }
        });
        check3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                //save the value
                editor.putBoolean("cb23",isChecked);
                editor.commit();
                if (isChecked)
                {
                    Toast.makeText(RobotProject.this, R.string.Done, Toast.LENGTH_SHORT).show();
                }
            }
        });
        check4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                //save the value
                editor.putBoolean("cb24",isChecked);
                editor.commit();
                if (isChecked)
                {
                    Toast.makeText(RobotProject.this, R.string.Done, Toast.LENGTH_SHORT).show();
                }
            }
        });
        check5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                //save the value
                editor.putBoolean("cb25",isChecked);
                editor.commit();
                if (isChecked)
                {
                    Toast.makeText(RobotProject.this, R.string.Done, Toast.LENGTH_SHORT).show();
                }
            }
        });
        check6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                //save the value
                editor.putBoolean("cb26",isChecked);
                editor.commit();
                if (isChecked)
                {
                    Toast.makeText(RobotProject.this, R.string.Done, Toast.LENGTH_SHORT).show();
                }
            }
        });
        //count the openings so the intro dialog shows only the first time
        sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        // Every onCreate, including a recreated instance, raises this counter by one; with no
        // stored "x" it starts from count (0), so the first opening gives openCount = 1.
        int openCount = sharedPreferences.getInt("x", count);

        openCount++;
        //save the value
        sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        // Fetching by the same name and mode gives the same preferences file, so this write lands
        // where the read above came from.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("x",  openCount);
        // The new count is saved before the dialog check. For example, a second opening reads 1,
        // saves 2 and skips the dialog; every later opening keeps climbing and never equals 1
        // again.
        editor.commit();
        System.out.println("The count value is "+openCount);
        //check how many times the activity has been opened
        if (openCount == 1) {
            System.out.println("The count value is  666666666666666666" + openCount);
            //create dialog
            AlertDialog alertDialog = new AlertDialog.Builder(RobotProject.this).create();
            // The title and message come from string resources, and the launcher icon doubles as
            // the dialog icon.
            alertDialog.setTitle(getString(R.string.RobotDescr));
            alertDialog.setMessage(getString(R.string.RobotDialogDesc));
            alertDialog.setIcon(R.mipmap.ic_launcher);

            // The click listener is empty because AlertDialog dismisses itself when any of its
            // buttons is pressed, so this button only closes the intro.
            alertDialog.setButton(getString(R.string.letstart),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            alertDialog.show();
        }
        // Each of the six tutorial buttons builds an explicit Intent for GoView and stores a URL
        // string resource under the key "url_go1". Only the resource id differs between them, so
        // adding a tutorial means copying this block with a new button and string.
        RobotMC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //code for opening the tutorial
                Intent goto_goView = new Intent(getApplicationContext(), GoView.class);
                String url = getString(R.string.URLRobotMC);
                //passing the url to load
                Bundle b1 = new Bundle();
                b1.putString("url_go1", url);
                //passing the url to load
                goto_goView.putExtras(b1);
                // Using the application context is enough here because the Intent names its target
                // class explicitly.
                startActivity(goto_goView);

            }
        });
        RobotRA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goto_goView = new Intent(getApplicationContext(), GoView.class);
                // Same as RobotMC, but it passes the URLRobotRA string.
                String url = getString(R.string.URLRobotRA);
                Bundle b1 = new Bundle();
                b1.putString("url_go1", url);
                goto_goView.putExtras(b1);
                startActivity(goto_goView);

            }
        });
        RobotRTst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goto_goView = new Intent(getApplicationContext(), GoView.class);
                // Same as RobotMC, but it passes the URLRobotRTst string.
                String url = getString(R.string.URLRobotRTst);
                Bundle b1 = new Bundle();
                b1.putString("url_go1", url);
                goto_goView.putExtras(b1);
                startActivity(goto_goView);

            }
        });
        RobotBluetooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goto_goView = new Intent(getApplicationContext(), GoView.class);
                // Same as RobotMC, but it passes the URLRobotBluetooth string.
                String url = getString(R.string.URLRobotBluetooth);
                Bundle b1 = new Bundle();
                b1.putString("url_go1", url);
                goto_goView.putExtras(b1);
                startActivity(goto_goView);

            }
        });
        RobotMeter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goto_goView = new Intent(getApplicationContext(), GoView.class);
                // Same as RobotMC, but it passes the URLRobotMeter string.
                String url = getString(R.string.URLRobotMeter);
                Bundle b1 = new Bundle();
                b1.putString("url_go1", url);
                goto_goView.putExtras(b1);
                startActivity(goto_goView);

            }
        });
        RobotOAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goto_goView = new Intent(getApplicationContext(), GoView.class);
                // Same as RobotMC, but it passes the URLRobotOAR string.
                String url = getString(R.string.URLRobotOAR);
                Bundle b1 = new Bundle();
                b1.putString("url_go1", url);
                goto_goView.putExtras(b1);
                startActivity(goto_goView);

            }
        });
        Bback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes only this screen and hands control back to the activity below it
                // on the back stack. The checkbox states and the open counter are already
                // committed, so nothing needs saving here.
                finish();            }
        });
    }
}
