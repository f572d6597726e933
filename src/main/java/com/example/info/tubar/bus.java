/*
 * Bus section of a parsed route plan: the plan count and time as text, plus the list of candidate
 * route items that result holds.
 */
package com.example.info.tubar;

import java.util.ArrayList;

public class bus {
    private String count;
    private String time;
    /**
     * May be null while count is set; the parse test with a distance changed to "far" sees exactly
     * that.
     */
    private ArrayList<item> items;
    
    public String getCount() {
        return count;
    }
    
    public void setCount(String count) {
        this.count = count;
    }
    
    public String getTime() {
        return time;
    }
    
    public void setTime(String time) {
        this.time = time;
    }
    
    public ArrayList<item> getItems() {
        return items;
    }
    
    public void setItems(ArrayList<item> items) {
        this.items = items;
    }
}
