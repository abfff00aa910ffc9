/*
 * Lists the stations of one genre or location group, named in the launching intent's "group" and
 * "group_type" extras, in a list filled from StationRepository and shared by reference with
 * StationAdapter. A tap opens PlayerActivity with the chosen station and the same group extras,
 * then calls updateMiniPlayer. The mini player view is also updated on every resume. The ad banner
 * is shown and loaded only when AdsHelper.shouldShowAds() returns true.
 */
package com.calteto.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c;
import com.calteto.adapters.StationAdapter;
import com.calteto.models.Group;
import com.calteto.models.Station;
import com.calteto.utils.AdsHelper;
import com.calteto.utils.StationRepository;
import com.calteto.views.MiniPlayerView;

import java.util.ArrayList;
import java.util.List;

import swmr.zimbabwe.pro.R;

public class GroupStationsActivity extends BaseActivity {

    private RecyclerView.a adapter;
    private MiniPlayerView miniPlayer;
    /**
     * One list instance is shared with StationAdapter, so it is refilled in place instead of
     * replaced.
     */
    private List<Station> stations;
    private String groupName;
    private Group.GroupType groupType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_stations);

        // This extra must be present: loadStations switches on it, and switching on a null enum
        // throws NullPointerException.
        groupType = (Group.GroupType) getIntent().getSerializableExtra("group_type");
        groupName = getIntent().getStringExtra("group");

        a(findViewById(R.id.toolbar));
        g().a(groupName);
        g().a(true);

        miniPlayer = findViewById(R.id.miniPlayerView);

        // Runs before the adapter is built because StationAdapter keeps the list reference passed
        // to its constructor.
        loadStations();

        RecyclerView recyclerView = findViewById(R.id.activity_group_stations_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new StationAdapter(this, stations, new StationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(GroupStationsActivity.this, PlayerActivity.class);
                intent.putExtra("launched_from_parent", true);
                // The position comes from StationAdapter and indexes this same list.
                intent.putExtra("station", stations.get(position));
                intent.putExtra("group_type", groupType);
                intent.putExtra("group", groupName);
                startActivity(intent);
                updateMiniPlayer();
            }
        });
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        if (AdsHelper.shouldShowAds()) {
            AdView adView = findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            c adRequest = new c.a()
                    .b(getResources().getString(R.string.test_device_1))
                    .b(getResources().getString(R.string.test_device_2))
                    .a();
            adView.a(adRequest);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        miniPlayer.update();
    }

    /**
     * Clears and refills an existing list so that code holding its reference sees the new
     * contents; for example, a GENRE group named Jazz gets the result of
     * StationRepository.getStationsByGenre("Jazz").
     */
    private void loadStations() {
        if (stations == null) {
            stations = new ArrayList<>();
        } else {
            stations.clear();
        }

        switch (groupType) {
            case GENRE:
                stations.addAll(StationRepository.getStationsByGenre(groupName));
                break;
            case LOCATION:
                stations.addAll(StationRepository.getStationsByLocation(groupName));
                break;
            default:
                stations = null;
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home closes the screen. action_remove_filter sets RESULT_OK for the caller, which
     * GroupAdapter starts with request code 1, and then finishes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else if (item.getItemId() == R.id.action_remove_filter) {
            setResult(RESULT_OK);
            finish();
        }

        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}
