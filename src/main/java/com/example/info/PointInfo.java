package com.example.info;

/**
 * One "x,y" coordinate pair of a point of interest, with the point's name and address.
 */
public class PointInfo {
    /**
     * Coordinates are kept as unparsed strings, so callers that need numbers must parse them and
     * handle bad text.
     */
    private String x;
    private String y;
    private String name;
    private String address;
    
    public PointInfo(String x, String y, String name, String address) {
        this.x = x;
        this.y = y;
        this.name = name;
        this.address = address;
    }
    
    public String getX() {
        return x;
    }
    
    public String getY() {
        return y;
    }
    
    public String getName() {
        return name;
    }
    
    public String getAddress() {
        return address;
    }
}
