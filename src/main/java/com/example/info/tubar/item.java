/*
 * One candidate route in a plan, filled by Dom4jHelper.getBusBigCity. It holds the line name,
 * time, distance, fare and detail as text, the walking and riding legs, the points of interest,
 * the station groups and the lines used. Every value stays as read, with no validation, and a list
 * left unset reads null. Callers such as Example walk these lists directly, so an item built from
 * partial XML can throw on access.
 */
package com.example.info.tubar;

import java.util.ArrayList;

public class item {
    /**
     * The parse test finds this to be the very object set on result, not a copy, so changing it
     * changes what the plan shows too.
     */
    private parameters parameters;
    /**
     * The parse test finds this to be the same instance the plan holds.
     */
    private mapinfo mapinfo;
    private String id;
    private String busrate;
    private String time;
    private String distance;
    private String texiCost;
    private String detail;
    /**
     * Display name of the line, "2路" for the first item of the test plan.
     */
    private String line;
    /**
     * All walking legs of the route; the test plan has two here.
     */
    private ArrayList<walk> walkroutes;
    /**
     * Holds part of walkroutes; in the test plan only w2 lands here.
     */
    private ArrayList<walk> realWalkroutes;
    /**
     * Holds the other part of walkroutes; in the test plan only w1 lands here, so each walk of
     * that plan sits in one of the two lists.
     */
    private ArrayList<walk> zeroWalkroutes;
    /**
     * Riding legs, each with its own wait time and path.
     */
    private ArrayList<vehicle> routelatlons;
    /**
     * Point-of-interest groups, each with its PointInfo entries.
     */
    private ArrayList<point> pois;
    /**
     * Each array lists station names for one segment; in the test plan {"火车站","人民路"} is followed
     * by {"人民路","三阳广场"}, so the second segment starts where the first ends.
     */
    private ArrayList<String[]> station;
    /**
     * Lines the route uses; the test plan's first gives lineid "2".
     */
    private ArrayList<linedetail> linedetails;
    
    public parameters getParameters() {
        return parameters;
    }
    
    public void setParameters(parameters parameters) {
        this.parameters = parameters;
    }
    
    public mapinfo getMapinfo() {
        return mapinfo;
    }
    
    public void setMapinfo(mapinfo mapinfo) {
        this.mapinfo = mapinfo;
    }
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getBusrate() {
        return busrate;
    }
    
    public void setBusrate(String busrate) {
        this.busrate = busrate;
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
    
    public String getTexiCost() {
        return texiCost;
    }
    
    public void setTexiCost(String texiCost) {
        this.texiCost = texiCost;
    }
    
    public String getDetail() {
        return detail;
    }
    
    public void setDetail(String detail) {
        this.detail = detail;
    }
    
    public String getLine() {
        return line;
    }
    
    public void setLine(String line) {
        this.line = line;
    }
    
    public ArrayList<walk> getWalkroutes() {
        return walkroutes;
    }
    
    public void setWalkroutes(ArrayList<walk> walkroutes) {
        this.walkroutes = walkroutes;
    }
    
    public ArrayList<walk> getRealWalkroutes() {
        return realWalkroutes;
    }
    
    public void setRealWalkroutes(ArrayList<walk> realWalkroutes) {
        this.realWalkroutes = realWalkroutes;
    }
    
    public ArrayList<walk> getZeroWalkroutes() {
        return zeroWalkroutes;
    }
    
    public void setZeroWalkroutes(ArrayList<walk> zeroWalkroutes) {
        this.zeroWalkroutes = zeroWalkroutes;
    }
    
    public ArrayList<vehicle> getRoutelatlons() {
        return routelatlons;
    }
    
    public void setRoutelatlons(ArrayList<vehicle> routelatlons) {
        this.routelatlons = routelatlons;
    }
    
    public ArrayList<point> getPois() {
        return pois;
    }
    
    public void setPois(ArrayList<point> pois) {
        this.pois = pois;
    }
    
    public ArrayList<String[]> getStation() {
        return station;
    }
    
    public void setStation(ArrayList<String[]> station) {
        this.station = station;
    }
    
    public ArrayList<linedetail> getLinedetails() {
        return linedetails;
    }
    
    public void setLinedetails(ArrayList<linedetail> linedetails) {
        this.linedetails = linedetails;
    }
}
