/*
 * Holds a fixed in-memory list of stations and answers two queries: the groups of one type with
 * their station counts, and the stations of one named group. Both go through groupName, which
 * reads a station's genre or its location according to the type. Results keep list order and are
 * new lists on each call, so callers may change them.
 */
package com.calteto.utils;

import com.calteto.models.Group;
import com.calteto.models.Station;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stations, by genre or location. Their stream URLs are placeholders (.example); no image is known.
 */
public class StationRepository {

    /**
     * This order fixes every result order, e.g. Pop lists Power FM, Star FM, Skyz Metro FM.
     */
    private static final List<Station> STATIONS = Arrays.asList(
            station("Radio Zimbabwe", "Harare", "Culture"),
            station("Power FM", "Harare", "Pop"),
            station("Star FM", "Harare", "Pop"),
            station("Skyz Metro FM", "Bulawayo", "Pop"),
            station("Khulumani FM", "Bulawayo", "Talk"),
            station("Diamond FM", "Mutare", "Talk"));

    private static Station station(String name, String location, String genre) {
        return new Station(name, location, genre, null,
                "http://stream.example/" + name.toLowerCase().replace(' ', '-'));
    }

    public static List<Station> getStationsByGenre(String genre) {
        return getStations(Group.GroupType.GENRE, genre);
    }

    public static List<Station> getStationsByLocation(String location) {
        return getStations(Group.GroupType.LOCATION, location);
    }

    public static List<Group> getGroups(Group.GroupType type) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Station station : STATIONS) {
            // merge starts each name at 1 and adds 1 per repeat, while LinkedHashMap keeps
            // first-seen order; by genre this gives Culture 1, Pop 3, Talk 2.
            counts.merge(groupName(station, type), 1, Integer::sum);
        }

        List<Group> groups = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            groups.add(new Group(entry.getKey(), entry.getValue(), type));
        }
        return groups;
    }

    private static List<Station> getStations(Group.GroupType type, String name) {
        List<Station> stations = new ArrayList<>();
        for (Station station : STATIONS) {
            // The match is exact and case-sensitive; an unknown name gives an empty list, not
            // null.
            if (groupName(station, type).equals(name)) {
                stations.add(station);
            }
        }
        return stations;
    }

    private static String groupName(Station station, Group.GroupType type) {
        // Every type other than GENRE reads the location.
        return type == Group.GroupType.GENRE ? station.getGenre() : station.getLocation();
    }
}
