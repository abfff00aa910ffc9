package com.calteto.activities;

import static com.calteto.models.Group.GroupType.GENRE;
import static com.calteto.models.Group.GroupType.LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calteto.adapters.StationAdapter;
import com.calteto.models.Group;
import com.calteto.models.Station;
import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import swmr.zimbabwe.pro.R;

@RunWith(RobolectricTestRunner.class)
public class GroupStationsActivityTest {

    static ActivityController<GroupStationsActivity> open(Group.GroupType type, String group) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupStationsActivity.class)
                .putExtra("group", group).putExtra("group_type", type);
        return Robolectric.buildActivity(GroupStationsActivity.class, intent).setup();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static ViewGroup rows(Activity activity) {
        return activity.findViewById(R.id.activity_group_stations_recyclerView);
    }

    private static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows(activity).getChildCount(); i++) {
            names.add(text(rows(activity).getChildAt(i), R.id.row_station_title_textView));
        }
        return names;
    }

    @Test
    public void listsExactlyTheStationsOfTheGroup() {
        GroupStationsActivity genre = open(GENRE, "Pop").get();
        assertEquals("Pop", genre.getActionBar().getTitle());
        assertTrue((genre.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(Arrays.asList("Power FM", "Star FM", "Skyz Metro FM"), names(genre));
        View row = rows(genre).getChildAt(2);
        assertEquals("Bulawayo", text(row, R.id.row_station_location_textView));
        assertEquals("Pop", text(row, R.id.row_station_genre_textView));

        assertEquals(Arrays.asList("Skyz Metro FM", "Khulumani FM"), names(open(LOCATION, "Bulawayo").get()));
    }

    @Test
    public void aGroupWithoutStationsShowsTheEmptyRow() {
        ViewGroup rows = rows(open(LOCATION, "Nowhere").get());
        assertEquals(1, rows.getChildCount());
        assertEquals("No stations", ((TextView) rows.getChildAt(0)).getText().toString());
    }

    @Test
    public void aStationWithoutImageShowsItsLetterOnACircleOfThePalette() {
        View row = rows(open(GENRE, "Culture").get()).getChildAt(0);
        assertEquals("Z", text(row, R.id.row_station_profile_textView)); // "Radio Zimbabwe"
        GradientDrawable circle = (GradientDrawable) row.findViewById(R.id.row_station_profile_imageView).getBackground();
        int[] palette = RuntimeEnvironment.getApplication().getResources().getIntArray(R.array.colors);
        assertTrue(Arrays.stream(palette).anyMatch(color -> color == circle.getColor().getDefaultColor()));
    }

    @Test
    public void anImageThatFailsToLoadLeavesThePlaceholder() throws InterruptedException {
        RecyclerView rows = new RecyclerView(RuntimeEnvironment.getApplication(), null);
        Station station = new Station("Radio Star", "Harare", "Pop", "http://127.0.0.1:1/star.png", null);
        rows.setAdapter(new StationAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(station), position -> { }));
        TextView letter = rows.getChildAt(0).findViewById(R.id.row_station_profile_textView);
        for (long end = System.currentTimeMillis() + 10000; letter.length() == 0 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals("S", letter.getText().toString());
    }

    @Test
    public void removeFilterClosesWithOkAndUpWithCanceled() {
        GroupStationsActivity filtered = open(GENRE, "Pop").get();
        assertEquals("Remove filter", shadowOf(filtered).getOptionsMenu().findItem(R.id.action_remove_filter).getTitle());
        shadowOf(filtered).clickMenuItem(R.id.action_remove_filter);
        assertTrue(filtered.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filtered).getResultCode());

        GroupStationsActivity up = open(GENRE, "Pop").get();
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(up).getResultCode());
    }

    @Test
    public void showsAnAdForTheTwoTestDevices() {
        AdView adView = open(GENRE, "Pop").get().findViewById(R.id.adView);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals(Arrays.asList("TEST-DEVICE-1", "TEST-DEVICE-2"), adView.request.testDevices);
    }
}
