package com.example.info;

/**
 * One "x,y" coordinate pair of a walk or vehicle route.
 */
public class Position {
    /**
     * Held as text; the test reads "120.31" back unchanged.
     */
    private String x;
    private String y;
    
    public Position(String x, String y) {
        this.x = x;
        this.y = y;
    }
    
    public String getX() {
        return x;
    }
    
    public String getY() {
        return y;
    }
}
