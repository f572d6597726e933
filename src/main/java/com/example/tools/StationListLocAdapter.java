/*
 * Supplies rows for a list view of SimilarStationInfo entries, inflating station_listview for each
 * row and filling it with the station ID and name. The list is held by reference and is null until
 * setInfoList is called, which the adapter reports as zero rows. setInfoList does not notify the
 * view itself.
 */
package com.example.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e2future.widget.MarqueeTextView;
import com.example.info.SimilarStationInfo;
import com.zalmevik.jybus.R;

import java.util.List;

public class StationListLocAdapter extends BaseAdapter {
    /**
     * getView reads this without a null check; that holds because getCount reports 0 rows while
     * the list is null.
     */
    private List<SimilarStationInfo> SimilarStationInfoList;
    private Context context;
    
    public StationListLocAdapter(Context context) {
        this.context = context;
    }
    
    public int getCount() {
        return SimilarStationInfoList == null ? 0 : SimilarStationInfoList.size();
    }
    
    public Object getItem(int position) {
        return SimilarStationInfoList != null ? SimilarStationInfoList.get(position) : null;
    }
    
    public long getItemId(int position) {
        return 0;
    }
    
    /**
     * Reuses convertView when one is given. Its ItemViewCache tag holds the three child views, so
     * findViewById runs only when a row is first inflated.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewCache viewCache;
        if (convertView == null) {
            viewCache = new ItemViewCache();
            // Inflated without a parent, so the layout params on station_listview's root view are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.station_listview, null);
            viewCache.StationName = convertView.findViewById(R.id.name);
            viewCache.StationID = convertView.findViewById(R.id.number);
            viewCache.StationMemo = convertView.findViewById(R.id.memo);
            convertView.setTag(viewCache);
        } else {
            viewCache = (ItemViewCache)convertView.getTag();
        }
        
        viewCache.StationID.setText(String.valueOf(SimilarStationInfoList.get(position).getStationID()));
        viewCache.StationName.setText(SimilarStationInfoList.get(position).getStationName().toString() + "(" + SimilarStationInfoList.get(position).getStationMemo().toString() + ")");
        // The name view ends up showing only the plain station name; this replaces the combined
        // text set on the line above.
        viewCache.StationName.setText(SimilarStationInfoList.get(position).getStationName().toString());
        viewCache.StationMemo.setText("(" + SimilarStationInfoList.get(position).getStationMemo().toString() + ")");
        // The memo is filled in but set GONE, so it takes no space in the row.
        viewCache.StationMemo.setVisibility(View.GONE);
        
        return convertView;
    }
    
    public void setInfoList(List<SimilarStationInfo> datasource) {
        this.SimilarStationInfoList = datasource;
    }
    
    /**
     * Row holder kept in each row view's tag; the field types must match the views under name,
     * number and memo.
     */
    public class ItemViewCache {
        public MarqueeTextView StationName;
        public TextView StationID; 
        public TextView StationMemo;
    }
}
