package com.calteto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import swmr.zimbabwe.pro.R;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void exitButtonClosesTheScreen() {
        ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        Button button = activity.findViewById(R.id.activity_exit_button);
        assertEquals("Exit", button.getText().toString());

        button.performClick();

        assertTrue(activity.isFinishing());
    }
}
