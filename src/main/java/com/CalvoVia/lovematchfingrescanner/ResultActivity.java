package com.CalvoVia.lovematchfingrescanner;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ResultActivity extends Activity {

    TextView ApnaNaam;
    TextView LoverKaNam;
    TextView percentage;
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        ApnaNaam = (TextView) findViewById(R.id.apnaNaam);
        LoverKaNam = (TextView) findViewById(R.id.LoverKaNaam);
        percentage = (TextView) findViewById(R.id.percentage);

        // NameActivity sends both names under these keys
        bundle = getIntent().getExtras();
        String larka = bundle.getString("LarkaKaNaamWalaBundle");
        String larki = bundle.getString("LarkiKaNaamWalaBundle");

        ApnaNaam.setText(larka);
        LoverKaNam.setText(larki);
        percentage.setText(loveMatch(larka, larki) + "%");
    }

    // 0 to 100, decided by the two names alone, so the same couple always gets the same figure
    static int loveMatch(String larka, String larki) {
        return Math.floorMod((larka + "\n" + larki).hashCode(), 101);
    }
}
