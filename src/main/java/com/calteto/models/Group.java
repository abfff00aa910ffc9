/*
 * Immutable value built by StationRepository.getGroups: a group name, how many stations carry it,
 * and whether that name is a genre or a location.
 */
package com.calteto.models;

/**
 * A genre or location group of stations, with its station count.
 */
public class Group {

    public enum GroupType {
        GENRE,
        LOCATION
    }

    private String name;
    private int count;
    private GroupType type;

    public Group(String name, int count, GroupType type) {
        this.name = name;
        this.count = count;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public GroupType getType() {
        return type;
    }
}
