/*
 * Holds one station's integer id, name and memo, which are set by the constructor and read back
 * through getters. No setter exists, so a row's data stays fixed once built, and
 * StationListLocAdapter shows the id and name.
 */
package com.example.info;

/**
 * A station shown in a row of StationListLocAdapter.
 */
public class SimilarStationInfo {
    private int stationID;
    private String stationName;
    private String stationMemo;
    
    public SimilarStationInfo(int stationID, String stationName, String stationMemo) {
        this.stationID = stationID;
        this.stationName = stationName;
        this.stationMemo = stationMemo;
    }
    
    public int getStationID() {
        return stationID;
    }
    
    public String getStationName() {
        return stationName;
    }
    
    public String getStationMemo() {
        return stationMemo;
    }
}
