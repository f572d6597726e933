package com.example.info.tubar;

/**
 * Map view hint for a plan, a center and a scale as text; the plan and its items share one
 * instance.
 */
public class mapinfo {
    private String center;
    private String scale;
    
    public String getCenter() {
        return center;
    }
    
    public void setCenter(String center) {
        this.center = center;
    }
    
    public String getScale() {
        return scale;
    }
    
    public void setScale(String scale) {
        this.scale = scale;
    }
}
