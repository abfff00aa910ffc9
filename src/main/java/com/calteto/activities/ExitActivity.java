/*
 * Shows the activity_exit layout and closes only this activity when exit is called; its View
 * argument is unused.
 */
package com.calteto.activities;

import android.os.Bundle;
import android.support.v7.app.e;
import android.view.View;

import swmr.zimbabwe.pro.R;

public class ExitActivity extends e {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
    }

    public void exit(View view) {
        finish();
    }
}
