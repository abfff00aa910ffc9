/*
 * Builds the start screen: it fills a genre list and a location list with groups counted by
 * StationRepository, and wires a navigation drawer whose exit row opens ExitActivity and closes
 * this screen. Playback started in PlayerActivity outlives that screen, so every resume refreshes
 * the mini player. The options menu is the inherited filter menu without its remove-filter item,
 * because this screen shows every group unfiltered.
 */
package com.calteto.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calteto.adapters.GroupAdapter;
import com.calteto.adapters.NavigationDrawerAdapter;
import com.calteto.models.Group;
import com.calteto.models.NavigationItem;
import com.calteto.utils.StationRepository;

import swmr.zimbabwe.pro.R;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        a(findViewById(R.id.toolbar));

        // Both lists share one helper and differ only in group type and in the drawable their rows
        // show, as the start test checks.
        showGroups(R.id.activity_main_genres_recyclerView, Group.GroupType.GENRE, R.drawable.ic_genre);
        showGroups(R.id.activity_main_locations_recyclerView, Group.GroupType.LOCATION, R.drawable.ic_location);

        final NavigationDrawerAdapter drawerAdapter = new NavigationDrawerAdapter(this);
        // The second color is the pressed-row background, which the drawer test reads back as
        // colorAccent.
        drawerAdapter.setColors(getResources().getColor(R.color.colorDrawer),
                getResources().getColor(R.color.colorAccent));
        ListView drawer = findViewById(R.id.activity_main_drawer_listView);
        drawer.setAdapter(drawerAdapter);
        drawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem may give rows that are not NavigationItem; these, and every title but
                // exit, do nothing when tapped.
                Object item = drawerAdapter.getItem(position);
                // Only the exit row has a feature in this app.
                if (item instanceof NavigationItem && ((NavigationItem) item).getTitle() == R.string.exit) {
                    startActivity(new Intent(MainActivity.this, ExitActivity.class));
                    // Finishing after the start removes the start screen, so the exit screen is
                    // left on its own; the drawer test checks isFinishing.
                    finish();
                }
            }
        });
    }

    /**
     * Groups come in the order StationRepository first meets each name, e.g. genres Culture, Pop,
     * Talk and locations Harare, Bulawayo, Mutare.
     */
    private void showGroups(int recyclerViewId, Group.GroupType type, int iconResId) {
        RecyclerView recyclerView = findViewById(recyclerViewId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new GroupAdapter(this, StationRepository.getGroups(type), iconResId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A station may have started or stopped while this screen was hidden, so the refresh runs
        // on every resume and not only at creation.
        updateMiniPlayer();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The superclass inflates the filter menu first, so the item exists to be removed; its
        // result is ignored, and returning true keeps the menu shown.
        super.onCreateOptionsMenu(menu);
        // This screen holds no filter to remove.
        menu.removeItem(R.id.action_remove_filter);
        return true;
    }
}
