/*
 * One line used by a route item, with its id, short name, type and line id, all kept as strings
 * exactly as read. The item keeps these in linedetails, and the parse test reads lineid back as
 * "2".
 */
package com.example.info.tubar;

public class linedetail {
    private String id;
    private String shortname;
    private String type;
    private String lineid;
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getShortname() {
        return shortname;
    }
    
    public void setShortname(String shortname) {
        this.shortname = shortname;
    }
    
    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public String getLineid() {
        return lineid;
    }
    
    public void setLineid(String lineid) {
        this.lineid = lineid;
    }
}
