package com.example.info.tubar;

import com.example.info.PointInfo;

import java.util.ArrayList;

/**
 * A named group of points of interest in a route item. It holds an id plus PointInfo entries, each
 * with coordinates, a name and an address.
 */
public class point {
    private String id;
    private String name;
    /**
     * The parse test reads the first entry's name.
     */
    private ArrayList<PointInfo> con;
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public ArrayList<PointInfo> getCon() {
        return con;
    }
    
    public void setCon(ArrayList<PointInfo> con) {
        this.con = con;
    }
}
