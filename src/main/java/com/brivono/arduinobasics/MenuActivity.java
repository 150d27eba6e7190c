/*
 * Acts as the home screen: it sets up analytics and an ad, wires buttons to the other screens, and
 * counts its own creations. The count is read from and written back to the key Mcount in the
 * app-private preferences file that MainActivity also uses, and the tenth creation shows a
 * thank-you dialog linking to About. The Arabic and English buttons switch the default locale and
 * resource configuration, then start this screen again with CLEAR_TOP so its texts reload. Both
 * the exit button and the back key open FullAd instead of closing the menu.
 */
package com.brivono.arduinobasics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

public class MenuActivity extends Activity {
    /**
     * Assigned in every onCreate, so it refers to the most recently created menu instance.
     */
    public static Activity ext;
    private SharedPreferences sharedPreferences;
    int langID; // laungage ID
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ext = this;
        sharedPreferences = getSharedPreferences(getString(R.string.app_name),MODE_PRIVATE);
        // google Analytics
        Tracker tracker = ((AnalyticsT) this.getApplication()).getTracker(AnalyticsT.TrackerName.GLOBAL_TRACKER);
        // The cast above only succeeds when getApplication() returns an AnalyticsT; otherwise it
        // throws ClassCastException before the layout is set.
        tracker.enableAdvertisingIdCollection(true);

        // Like the full-screen flags below, this must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// NO titel bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // full screen
        setContentView(R.layout.activity_menu);

         /* __________ admob add   */
        AdView mAdView = (AdView) findViewById(R.id.adView);// add adMord add
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        /* Button declaration */
        Button Bmenu = (Button)findViewById(R.id.Bmenu);
        Button Bexample = (Button)findViewById(R.id.Bexample1);
        Button Babout = (Button)findViewById(R.id.Babout);
        Button BrobotProject = (Button)findViewById(R.id.BrobotPro);
        Button Barabic = (Button)findViewById(R.id.Barabic);
        Button Benglish = (Button)findViewById(R.id.Beniglish);
        Button Bexit = (Button)findViewById(R.id.Bexit);
        Button Bcommunity = (Button)findViewById(R.id.Bcommunity);

        /* action button */

        Bmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent goto_menu = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(goto_menu);
            }
        });
        Bexample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_ex = new Intent(getApplicationContext(),ExampleActivity.class);
                startActivity(goto_ex);
            }
        });
        Bcommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_community = new Intent(getApplicationContext(),CommunityHomeActivity.class);
                startActivity(goto_community);
            }
        });

        Babout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_ab = new Intent(getApplicationContext(),About.class);
                startActivity(goto_ab);
            }
        });
        BrobotProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_robot = new Intent(getApplicationContext(),RobotProject.class);
                startActivity(goto_robot);
            }
        });
        Barabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lan ="ar";
                Locale locale = new Locale(lan);
                // Nothing in this handler saves the chosen language to preferences.
                Locale.setDefault(locale);

                Configuration config = new Configuration();
                config.locale = locale;
                // updateConfiguration replaces the configuration of this app's Resources, so later
                // getString calls return the ar strings where they are defined; views already on
                // screen keep their old text until recreated.
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                Intent intent = new Intent(MenuActivity.this, MenuActivity.class);
                // CLEAR_TOP removes any screens above this menu in the task; with the standard
                // launch mode the existing menu is also finished and recreated, so onCreate runs
                // again, reloading the texts and adding one to the launch counter.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                Toast.makeText(getApplicationContext(),"اللغة العربية",Toast.LENGTH_LONG).show();
            }
        });
        Benglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the Arabic button; only the language code and toast text differ,
                // so keep the two handlers in step.
                String lan ="en";
                Locale locale = new Locale(lan);
                Locale.setDefault(locale);

                Configuration config = new Configuration();
                config.locale = locale;
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                Intent intent = new Intent(MenuActivity.this, MenuActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                Toast.makeText(getApplicationContext(),"English Language",Toast.LENGTH_LONG).show();
            }
        });
        Bexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit does not finish the menu; it hands over to FullAd, the same target
                // onBackPressed uses.
                Intent goto_ads = new Intent(getApplicationContext(),FullAd.class);
                startActivity(goto_ads);
            }
        });
        /***** Counter programiun *****/
        sharedPreferences = getSharedPreferences(getString(R.string.app_name),MODE_PRIVATE);
        // getInt defaults to 0, so the first creation stores 1. Example: a stored 9 becomes 10 and
        // shows the dialog; the next creation stores 11, and because the test below is equality,
        // the dialog appears only once.
        int startCount = sharedPreferences.getInt("Mcount",0);
        startCount=startCount+1;
        sharedPreferences = getSharedPreferences(getString(R.string.app_name),MODE_PRIVATE);
        final SharedPreferences.Editor editor= sharedPreferences.edit();
        editor.putInt("Mcount",startCount);
        // The new count is committed before the test below, so it is already stored whether or not
        // the dialog is shown or dismissed.
        editor.commit();
        System.out.println("The count value is "+startCount);
        if (startCount == 10){ // show the thanks dialog on the tenth start of the menu
            System.out.println("The count value is  666666666666666666"+startCount);
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getString(R.string.thanks));
            alertDialog.setMessage(getString(R.string.thanksUsing));
            alertDialog.setIcon(R.mipmap.ic_launcher);
            // The single button opens About; closing the dialog any other way just dismisses it.
            alertDialog.setButton(getString(R.string.SupportApp), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent goto_ab = new Intent(getApplicationContext(),About.class);
                    startActivity(goto_ab);
                }
            });
            alertDialog.show();
        }
    }

    /**
     * super.onBackPressed is not called, so the back key never closes this screen directly; it
     * starts FullAd just as Bexit does.
     */
    @Override
    public void onBackPressed() {
        Intent goto_ads = new Intent(getApplicationContext(),FullAd.class);
        startActivity(goto_ads);
    }
}
