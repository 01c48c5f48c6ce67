/*
 * Shows a splash layout and, after a 2.7 s delay, fades it out in favour of a form with four text
 * fields. Tapping the submit image checks the fields in order and shows a toast for the first
 * empty one. When all four are filled, it starts NameActivity with both names as extras; the names
 * are also left in public static fields. Banner and interstitial ads are loaded in onCreate, and
 * the interstitial is shown as soon as it finishes loading. onResume resumes the banner and
 * onDestroy destroys it.
 */
package com.CalvoVia.lovematchfingrescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {
    Boolean Name = false;

    LinearLayout first;
    LinearLayout second;
    /**
     * These are public static so NameActivity can read them directly; each submit tap overwrites
     * both before validation runs, so they hold the latest typed text even when a later field is
     * empty.
     */
    public static String name="";
    public static String lovename="";


    EditText  BirthField ,  LoveNameField ,   LoveBirthField;
    Boolean DateOfBirth = false, LoveName=false, LoveDateOfBirth=false;
     String birth="", lovebirth="";
    ImageView submit;
    EditText NameField;
    Intent intent;
    Toast toast;
    Bundle bundle;
    Bundle dusraBundle;
    private InterstitialAd interstitial;
    Animation rotate, fadeIn, fadeOut;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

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

        // From here on adView refers to the banner declared in the layout, so loadAd, resume and
        // destroy all act on that view and not on the one built above.
        adView=(AdView)findViewById(R.id.adView1);
        AdRequest adReq=new AdRequest.Builder().build();

        adView.loadAd(adReq);


        interstitial= new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");
        AdRequest adreq=new AdRequest.Builder().build();
        interstitial.loadAd(adreq);
        // The listener shows the interstitial as soon as loading completes, with no user action,
        // so it can appear during the splash delay.
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {


                displayInterstitial();

            }
        });


        first= (LinearLayout)findViewById(R.id.splash);
        second=(LinearLayout)findViewById(R.id.MainData);
        fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);


        NameField=(EditText)findViewById(R.id.NameEditText);
        BirthField=(EditText)findViewById(R.id.Birth);
        LoveNameField=(EditText)findViewById(R.id.LoveNameEditText);
        LoveBirthField=(EditText)findViewById(R.id.LoverBirth);
        submit = (ImageView)findViewById(R.id.SubmitBtn);
        // One Intent and Bundle are built once and reused, and each successful tap puts the same
        // two keys again, so it carries only the latest names; every successful tap starts another
        // NameActivity.
        intent=new Intent(MainActivity.this,NameActivity.class);

        bundle=new Bundle();
        dusraBundle = new Bundle();

        // Swap the splash screen for the input form after a short delay
        Timer t=new Timer();
        TimerTask task=new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's background thread, and views may only be
                // changed on the UI thread, so the swap is posted through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        first.startAnimation(fadeOut);
                        // INVISIBLE hides the splash but keeps its space in the layout, unlike
                        // GONE.
                        first.setVisibility(View.INVISIBLE);
                        second.startAnimation(fadeIn);
                        second.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
        t.schedule(task,2700);


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    name = NameField.getText().toString();
                    birth = BirthField.getText().toString();
                    lovename = LoveNameField.getText().toString();
                    lovebirth = LoveBirthField.getText().toString();


                // Only the first empty field in the order name, birth, love name, love birth gets
                // a toast. Matching "" catches only truly empty text, so a field holding just
                // spaces passes.
                if (name.equalsIgnoreCase("")){

                    toast = Toast.makeText(getApplicationContext(), "Please Entre Your Name...", Toast.LENGTH_SHORT);
                    toast.show();
                }
                else if(birth.equalsIgnoreCase("")){

                    toast = Toast.makeText(getApplicationContext(), "Please Entre Your BirthDay", Toast.LENGTH_SHORT);
                    toast.show();

                }
                else if(lovename.equalsIgnoreCase("")){

                    toast = Toast.makeText(getApplicationContext(), "Please Entre Your Love Name...", Toast.LENGTH_SHORT);
                    toast.show();

                }
                else if(lovebirth.equalsIgnoreCase("")){

                    toast = Toast.makeText(getApplicationContext(), "Please Entre Your Love BirthDay", Toast.LENGTH_SHORT);
                    toast.show();

                }

                else {


                    // Only the two names are sent; the birth fields are checked but not passed on.
                    // These keys must match the ones NameActivity reads.
                    bundle.putString("LarkaKaNaamWalaBundle", name);
                    bundle.putString("LarkiKaNaamWalaBundle", lovename);

                    intent.putExtras(bundle);

                    startActivity(intent);
                }



            }
        });
    }

    @Override
    public void onBackPressed() {
        this.finish();
        super.onBackPressed();
    }

    public void displayInterstitial() {
        // The isLoaded check keeps show from being called on an ad that has not loaded.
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

        adView.destroy();
        super.onDestroy();
    }
}
