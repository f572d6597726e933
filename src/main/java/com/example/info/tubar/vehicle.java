/*
 * One riding leg of a route item. It holds the id, ride time and wait time as strings and the
 * ordered Position list tracing its path; item keeps these in routelatlons.
 */
package com.example.info.tubar;

import com.example.info.Position;

import java.util.ArrayList;

public class vehicle {
    private String id;
    private String time;
    /**
     * Stored as text, not as a number; the first leg of the test plan gives "5".
     */
    private String waittime;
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
    
    public String getWaittime() {
        return waittime;
    }
    
    public void setWaittime(String waittime) {
        this.waittime = waittime;
    }
    
    public ArrayList<Position> getCon() {
        return con;
    }
    
    public void setCon(ArrayList<Position> con) {
        this.con = con;
    }
}
