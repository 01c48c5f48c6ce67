/*
 * Shows the two names entered on the form and two touch areas, one per person. Each area's touch
 * listener sets its Boolean while a finger is down and clears it on release. A press calls
 * booleanWalaFunction, which starts the scan only when both Booleans are set at once. The scan is
 * a repeating 80 ms timer; on its 80th tick it opens ResultActivity with both names as extras. The
 * timer and its counter are fields shared by time() and onDestroy so the timer can be cancelled,
 * and ads are loaded and shown as in MainActivity.
 */
package com.CalvoVia.lovematchfingrescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class NameActivity extends Activity implements View.OnTouchListener {

    /**
     * These receive the extras under the keys MainActivity writes, while the names shown on screen
     * come from MainActivity's static fields.
     */
    String bundleKLya = "";
    String larkilbundle = "";
    TextView ApnaNaam;
    TextView LoverKaNam;
    LinearLayout LaraKaWalaScanner;
    LinearLayout LarkiWalaScanner;
    Toast toast;
    TextView scan;
    Bundle nextActivity;
    /**
     * These public static copies of the two names are what time() later passes to ResultActivity.
     */
    public static String namewalastring = "";
    public static String larkiKNaamWalaString = "";

    Intent intent;
    MainActivity obj;

    Bundle bundle;
    /**
     * Each flag is true from ACTION_DOWN to ACTION_UP on its own scanner area.
     */
    Boolean maleWala = false;
    Boolean femaleWala = false;
    Timer t;
    /**
     * This counts ticks of the current timer only; time() resets it to zero on every restart.
     */
    int counter = 0;
    AdView adView;



    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);

        adView= new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {


            }

            @Override
            public void onAdFailedToLoad(int errorcode) {

            }
        });

        adView=(AdView)findViewById(R.id.adView1);
        AdRequest adReq=new AdRequest.Builder().build();
        adView.loadAd(adReq);

        interstitial= new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");
        AdRequest adreq=new AdRequest.Builder().build();
        interstitial.loadAd(adreq);
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {


                displayInterstitial();

            }
        });


        scan = (TextView) findViewById(R.id.scan);
        ApnaNaam = (TextView) findViewById(R.id.apnaNaam);
        LoverKaNam = (TextView) findViewById(R.id.LoverKaNaam);
        LaraKaWalaScanner = (LinearLayout) findViewById(R.id.LarkaWalaScanner);
        LarkiWalaScanner = (LinearLayout) findViewById(R.id.LarkiWalaScanner);
        // This activity must be started with extras, as MainActivity does; otherwise getExtras
        // returns null and the next line throws.
        bundle = getIntent().getExtras();

        bundleKLya = bundle.getString("LarkaKaNaamWalaBundle");
        larkilbundle = bundle.getString("LarkiKaNaamWalaBundle");

        nextActivity = new Bundle();

        namewalastring = MainActivity.name;
        ApnaNaam.setText(namewalastring);
        larkiKNaamWalaString = MainActivity.lovename;
        LoverKaNam.setText(larkiKNaamWalaString);

        LaraKaWalaScanner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {


                // Actions other than ACTION_DOWN and ACTION_UP, such as ACTION_MOVE or
                // ACTION_CANCEL, fall through the switch and leave the flag unchanged.
                int action = motionEvent.getAction();

                switch (action) {

                    case MotionEvent.ACTION_DOWN:
                        maleWala = true;
                        booleanWalaFunction();
                        break;

                    case MotionEvent.ACTION_UP:

                        maleWala = false;

                        break;

                }
                // Returning true consumes ACTION_DOWN, so the view keeps receiving the rest of the
                // gesture, including the ACTION_UP that clears the flag; returning false would
                // stop later events.
                return true;
            }
        });

        LarkiWalaScanner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {


                int action = motionEvent.getAction();

                switch (action) {

                    case MotionEvent.ACTION_DOWN:
                        femaleWala = true;
                        booleanWalaFunction();
                        break;

                    case MotionEvent.ACTION_UP:

                        femaleWala = false;

                        break;

                }
                // As for the other scanner, consuming the event keeps ACTION_UP coming so
                // femaleWala is cleared.
                return true;
            }

        });

    }

    /**
     * Both scanners use their own anonymous listeners; this activity-level handler returns false,
     * so it would not consume any event.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {


        return false;
    }

    // Ticks every 80 ms; on the 80th tick the result screen is opened
    private void time() {
        // Cancelling the old timer before making a new one keeps two timers from raising the same
        // counter, which would reach 80 in half the time.
        if (t != null) {
            t.cancel();
        }
        counter = 0;
        t = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The counter is raised and tested on the UI thread, so it and the check
                        // below never run concurrently.
                        counter++;
                        // The 80th tick comes 80 × 80 ms = 6.4 s after the scan starts; the timer then stops.
                        if (counter == 80) {
                            t.cancel();
                            intent = new Intent(NameActivity.this, ResultActivity.class);
                            // These are the same keys MainActivity used, now filled from the
                            // static copies of the names.
                            nextActivity.putString("LarkaKaNaamWalaBundle", namewalastring);
                            nextActivity.putString("LarkiKaNaamWalaBundle", larkiKNaamWalaString);
                            intent.putExtras(nextActivity);
                            startActivity(intent);
                        }
                    }
                });
            }
        };

        // A delay of 0 makes the first tick run at once, and ticks then repeat every 80 ms.
        t.schedule(task, 0, 80);

    }

    // Starts the scan once both fingers rest on their scanners
    public void booleanWalaFunction() {

        // This runs on every ACTION_DOWN, so the second finger to land starts the scan. Lifting a
        // finger does not stop a running timer. A new press while the other finger is held starts
        // the scan again.
        if (maleWala && femaleWala) {
            time();

            // This local toast hides the field of the same name, so the field is left unchanged.
            Toast toast = Toast.makeText(getApplicationContext(), "Nice", Toast.LENGTH_SHORT);
            toast.show();

            scan.setVisibility(View.VISIBLE);

        }

    }


    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void onResume(){

        super.onResume();
        adView.resume();
    }

    @Override
    public void onDestroy(){

        // Cancelling the timer here stops it from ticking, and from opening ResultActivity, after
        // the activity is destroyed.
        if (t != null) {
            t.cancel();
        }
        adView.destroy();
        super.onDestroy();
    }

}
