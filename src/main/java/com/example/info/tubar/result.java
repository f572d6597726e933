/*
 * Root of a parsed plan as returned by Dom4jHelper.getBusBigCity. It holds the city, origin and
 * destination text, the parameters and mapinfo objects that the items also share, and the bus with
 * its items. For a document whose bus element is empty, the parser returns null instead of a
 * result, so callers must check before reading.
 */
package com.example.info.tubar;

public class result {
    /**
     * Read as "无锡市" from the test plan.
     */
    private String city;
    private String orig;
    private String dest;
    private parameters parameters;
    /**
     * Keeps its count even when the items could not be built.
     */
    private bus bus;
    private mapinfo mapinfo;
    
    public String getCity() {
        return city;
    }
    
    public void setCity(String city) {
        this.city = city;
    }
    
    public String getOrig() {
        return orig;
    }
    
    public void setOrig(String orig) {
        this.orig = orig;
    }
    
    public String getDest() {
        return dest;
    }
    
    public void setDest(String dest) {
        this.dest = dest;
    }
    
    public parameters getParameters() {
        return parameters;
    }
    
    public void setParameters(parameters parameters) {
        this.parameters = parameters;
    }
    
    public bus getBus() {
        return bus;
    }
    
    public void setBus(bus bus) {
        this.bus = bus;
    }
    
    public mapinfo getMapinfo() {
        return mapinfo;
    }
    
    public void setMapinfo(mapinfo mapinfo) {
        this.mapinfo = mapinfo;
    }
}
