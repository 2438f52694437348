/*
 * Holds one ship schedule row as strings, set from JSON through the setters, and Serializable so
 * it can go into an Intent or Bundle.
 */
package com.dranoto.square.model;

import java.io.Serializable;

/**
 * One ship schedule in the list rows: ship name, load, unloading port and time, create_date.
 */
public class ShipTimeItem implements Serializable {
    private String id;
    private String ship_name;
    /**
     * The setter name decides which JSON key fills this field, so keep ship_Load_ton's spelling,
     * capital L included, when renaming it or its accessors.
     */
    private String ship_Load_ton;
    private String unloaded_port;
    /**
     * unloaded_time and release_date are text as sent; nothing here parses or compares them as
     * dates.
     */
    private String unloaded_time;
    private String release_date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShip_name() {
        return ship_name;
    }

    public void setShip_name(String ship_name) {
        this.ship_name = ship_name;
    }

    public String getShip_Load_ton() {
        return ship_Load_ton;
    }

    public void setShip_Load_ton(String ship_Load_ton) {
        this.ship_Load_ton = ship_Load_ton;
    }

    public String getUnloaded_port() {
        return unloaded_port;
    }

    public void setUnloaded_port(String unloaded_port) {
        this.unloaded_port = unloaded_port;
    }

    public String getUnloaded_time() {
        return unloaded_time;
    }

    public void setUnloaded_time(String unloaded_time) {
        this.unloaded_time = unloaded_time;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }
}
