/*
 * Robolectric tests that drive the screens end to end: they open group lists by intent, start
 * PlayerActivity with the shadow media player, and read rows, menus, results and started intents.
 * PlayerActivity keeps its player in static fields, so each test that plays launches its own
 * station and then checks PlayerActivity.player and getNowPlaying. The helpers open, rows, text
 * and launch hold the shared setup; launch registers a stream with ShadowMediaPlayer before the
 * screen starts, because the shadow player must know a data source before setDataSource sees it.
 */
package com.calteto.activities;

import static com.calteto.models.Group.GroupType.GENRE;
import static com.calteto.models.Group.GroupType.LOCATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calteto.adapters.StationAdapter;
import com.calteto.models.Group;
import com.calteto.models.Station;
import com.calteto.utils.StationRepository;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import swmr.zimbabwe.pro.R;

@RunWith(RobolectricTestRunner.class)
public class RadioAppTest {

    /**
     * Sends the two extras that GroupStationsActivity reads, the group name and the group type,
     * and setup runs the screen through create, start and resume.
     */
    static ActivityController<GroupStationsActivity> open(Group.GroupType type, String group) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupStationsActivity.class)
                .putExtra("group", group).putExtra("group_type", type);
        return Robolectric.buildActivity(GroupStationsActivity.class, intent).setup();
    }

    /**
     * The RecyclerView used here adds every row as a child, so child counts and indexes equal list
     * positions.
     */
    static ViewGroup rows(Activity activity) {
        return activity.findViewById(R.id.activity_group_stations_recyclerView);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsExactlyTheStationsOfTheGroup() {
        // The screen title is the group name, with the up arrow enabled.
        GroupStationsActivity pop = open(GENRE, "Pop").get();
        assertEquals("Pop", pop.getActionBar().getTitle());
        assertTrue((pop.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(3, rows(pop).getChildCount());
        // Pop holds three stations in repository order, so index 2 is Skyz Metro FM, the only one
        // outside Harare.
        View row = rows(pop).getChildAt(2);
        assertEquals("Skyz Metro FM", text(row, R.id.row_station_title_textView));
        assertEquals("Bulawayo", text(row, R.id.row_station_location_textView));
        assertEquals("Pop", text(row, R.id.row_station_genre_textView));

        // Bulawayo holds Skyz Metro FM and then Khulumani FM, so index 1 is Khulumani FM.
        ViewGroup bulawayo = rows(open(LOCATION, "Bulawayo").get());
        assertEquals(2, bulawayo.getChildCount());
        assertEquals("Khulumani FM", text(bulawayo.getChildAt(1), R.id.row_station_title_textView));
        // A group with no stations shows a single row reading No stations; the click checks that
        // tapping it does not throw.
        TextView empty = (TextView) rows(open(LOCATION, "Nowhere").get()).getChildAt(0);
        assertEquals("No stations", empty.getText());
        empty.performClick();
    }

    @Test
    public void aStationWithoutImageOrWhoseImageFailsShowsItsLetter() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        RecyclerView rows = new RecyclerView(app, null);
        // The adapter is built outside any activity; its last argument is a click callback that
        // does nothing here.
        rows.setAdapter(new StationAdapter(app, Arrays.asList(
                new Station("Radio Star", "Harare", "Pop", null, null),
                new Station("Power FM", "Harare", "Pop", "http://127.0.0.1:1/power.png", null)), position -> { }));
        // With no image URL, the letter shows at once on a GradientDrawable background.
        assertEquals("S", text(rows.getChildAt(0), R.id.row_station_profile_textView));
        assertTrue(rows.getChildAt(0).findViewById(R.id.row_station_profile_imageView).getBackground() instanceof GradientDrawable);

        TextView letter = rows.getChildAt(1).findViewById(R.id.row_station_profile_textView);
        // The failed load ends asynchronously, so the loop idles the main looper in 100 ms steps
        // and sleeps briefly to let other threads work, for at most 10 seconds or until the letter
        // appears.
        for (long end = System.currentTimeMillis() + 10000; letter.length() == 0 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals("P", letter.getText().toString());
    }

    @Test
    public void removeFilterClosesWithOkAndUpWithCanceled() {
        // Remove filter finishes the screen with RESULT_OK while up finishes it with
        // RESULT_CANCELED, so the caller can tell the two apart.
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
        // The AdView used here keeps the request it is given in a public field, so the test reads
        // the test devices straight from it.
        AdView adView = open(GENRE, "Pop").get().findViewById(R.id.adView);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals(Arrays.asList("TEST-DEVICE-1", "TEST-DEVICE-2"), adView.request.testDevices);
    }

    private static View launch(Intent intent) {
        // Registers 1000 ms of media with no preparation delay for the extra's stream URL before
        // the screen opens the stream.
        String streamUrl = intent.<Station>getParcelableExtra("station").getStreamUrl();
        ShadowMediaPlayer.addMediaInfo(toDataSource(streamUrl), new ShadowMediaPlayer.MediaInfo(1000, 0));
        View screen = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get().findViewById(android.R.id.content);
        // Idling the main looper runs onPrepared, so the player has started before the view is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static View launch(Station station) {
        return launch(new Intent().putExtra("station", station));
    }

    @Test
    public void tappingAStationPlaysItAndTheMiniPlayerShowsIt() {
        ActivityController<GroupStationsActivity> group = open(GENRE, "Talk");
        // Talk holds Khulumani FM and then Diamond FM, so row 1 is Diamond FM.
        rows(group.get()).getChildAt(1).performClick();
        Intent intent = shadowOf(group.get()).getNextStartedActivity();
        assertEquals(PlayerActivity.class, shadowOf(intent).getIntentClass());
        // The started intent carries the group back with it, along with a launched_from_parent
        // flag.
        assertTrue(intent.getBooleanExtra("launched_from_parent", false));
        assertEquals("Talk", intent.getStringExtra("group"));
        assertEquals(GENRE, intent.getSerializableExtra("group_type"));
        // Writing the intent to a Parcel and reading it back checks that Station round-trips
        // through writeToParcel and CREATOR, not just that the same object is passed along.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        View screen = launch(Intent.CREATOR.createFromParcel(parcel));
        assertEquals("Diamond FM", text(screen, R.id.activity_player_name_textView));
        assertEquals("Mutare", text(screen, R.id.activity_player_location_textView));
        assertEquals("Talk", text(screen, R.id.activity_player_genre_textView));
        // Diamond FM becomes diamond-fm under StationRepository's URL rule.
        assertEquals(toDataSource("http://stream.example/diamond-fm"), shadowOf(PlayerActivity.player).getDataSource());
        assertTrue(PlayerActivity.player.isPlaying());

        // Pausing and resuming the group screen runs its mini player refresh; a fresh MainActivity
        // shows the same station from the static state.
        group.pause().resume();
        TextView miniPlayer = group.get().findViewById(R.id.miniPlayerView);
        assertEquals(View.VISIBLE, miniPlayer.getVisibility());
        assertEquals("Diamond FM", miniPlayer.getText().toString());
        assertEquals("Diamond FM", ((TextView) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.miniPlayerView)).getText());
    }

    @Test
    public void anotherStationStopsTheOneBeforeAndTheButtonStopsAndPlaysAgain() {
        // Pop starts with Power FM and then Star FM; opening the second screen releases the first
        // player, which the shadow reports as END.
        launch(StationRepository.getStationsByGenre("Pop").get(0));
        MediaPlayer before = PlayerActivity.player;
        TextView button = launch(StationRepository.getStationsByGenre("Pop").get(1)).findViewById(R.id.activity_player_button);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
        assertEquals("Stop", button.getText().toString());

        // The first tap stops playback: player becomes null, the button reads Play, and a new
        // group screen hides its mini player.
        button.performClick();
        assertNull(PlayerActivity.player);
        assertEquals("Play", button.getText().toString());
        assertEquals(View.GONE, open(GENRE, "Pop").get().findViewById(R.id.miniPlayerView).getVisibility());

        // The second tap plays Star FM again, and idling runs onPrepared, so isPlaying is true.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PlayerActivity.player.isPlaying());
        assertEquals("Star FM", PlayerActivity.getNowPlaying().getName());
    }

    @Test
    public void aStreamThatCannotBeOpenedLeavesNothingPlaying() {
        Station broken = new Station("Broken FM", "Harare", "Pop", null, "http://broken.example/");
        // addException makes setDataSource throw for this URL, so play stops at once and the
        // button keeps Play.
        ShadowMediaPlayer.addException(toDataSource(broken.getStreamUrl()), new IOException("unreachable"));
        assertEquals("Play", text(launch(broken), R.id.activity_player_button));
        assertNull(PlayerActivity.getNowPlaying());
    }

    /**
     * Checks row 1 of a group list (its name, count text and icon), then taps it and expects
     * GroupStationsActivity started for result with request code 1 and the group extras.
     */
    private static void assertOpensGroup(MainActivity activity, int listId, String name, String count, int iconId, Group.GroupType type) {
        View row = ((ViewGroup) activity.findViewById(listId)).getChildAt(1);
        assertEquals(name, text(row, R.id.row_grouped_station_title_textView));
        assertEquals(count, text(row, R.id.row_grouped_station_count_textView));
        ImageView icon = row.findViewById(R.id.row_grouped_station_profile_imageView);
        assertEquals(iconId, shadowOf(icon.getDrawable()).getCreatedFromResId());

        row.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(GroupStationsActivity.class, shadowOf(started.intent).getIntentClass());
        assertEquals(name, started.intent.getStringExtra("group"));
        assertEquals(type, started.intent.getSerializableExtra("group_type"));
    }

    @Test
    public void startListsTheGroupsAndOpensOneForResult() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Radio", activity.getActionBar().getTitle());
        assertNull(shadowOf(activity).getOptionsMenu().findItem(R.id.action_remove_filter));
        // Genres run Culture, Pop, Talk and locations Harare, Bulawayo, Mutare, so row 1 is Pop
        // with 3 stations and Bulawayo with 2.
        assertOpensGroup(activity, R.id.activity_main_genres_recyclerView, "Pop", "3 stations", R.drawable.ic_genre, GENRE);
        assertOpensGroup(activity, R.id.activity_main_locations_recyclerView, "Bulawayo", "2 stations", R.drawable.ic_location, LOCATION);
    }

    @Test
    public void drawerExitRowOpensTheExitScreenWhoseButtonClosesIt() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView drawer = activity.findViewById(R.id.activity_main_drawer_listView);
        // Ten rows, with Exit last at position 9.
        assertEquals(10, drawer.getCount());
        View exitRow = drawer.getAdapter().getView(9, null, drawer);
        assertEquals("Exit", text(exitRow, R.id.row_navigation_drawer_textView));
        // Pressing the row shows that the pressed-state background is the accent color passed to
        // setColors.
        exitRow.setPressed(true);
        assertEquals(activity.getColor(R.color.colorAccent), ((ColorDrawable) exitRow.getBackground().getCurrent()).getColor());

        // Clicking position 9 finishes MainActivity and starts the exit screen, whose button then
        // finishes that screen too.
        drawer.performItemClick(exitRow, 9, 9);
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
        exit.findViewById(R.id.activity_exit_button).performClick();
        assertTrue(exit.isFinishing());
    }
}
