/*
 * One walking leg of a route item. It holds the id, time, distance, description and direction as
 * strings, plus the ordered Position list of its path. item keeps every walk in walkroutes, and
 * the parser also places the walks into realWalkroutes or zeroWalkroutes.
 */
package com.example.info.tubar;

import com.example.info.Position;

import java.util.ArrayList;

public class walk {
    private String id;
    private String time;
    /**
     * Text as read, so any arithmetic on it needs a parse that may fail.
     */
    private String distance;
    private String desc;
    private String direction;
    /**
     * Points in path order; for walk w2 of the test plan, the second point is x 120.31, y 31.58.
     */
    private ArrayList<Position> con;
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getTime() {
        return time;
    }
    
    public void setTime(String time) {
        this.time = time;
    }
    
    public String getDistance() {
        return distance;
    }
    
    public void setDistance(String distance) {
        this.distance = distance;
    }
    
    public String getDesc() {
        return desc;
    }
    
    public void setDesc(String desc) {
        this.desc = desc;
    }
    
    public String getDirection() {
        return direction;
    }
    
    public void setDirection(String direction) {
        this.direction = direction;
    }
    
    public ArrayList<Position> getCon() {
        return con;
    }
    
    public void setCon(ArrayList<Position> con) {
        this.con = con;
    }
}
