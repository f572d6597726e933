/*
 * Checks the rows built by StationListLocAdapter. The number and name views show the station id
 * and name, while the memo is set in parentheses but hidden. A row passed back as convertView is
 * reused and rebound, not replaced.
 */
package com.example.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import com.example.info.SimilarStationInfo;
import com.zalmevik.jybus.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StationListLocAdapterTest {
    
    @Test
    public void rowsShowIdAndNameAndHideMemo() {
        StationListLocAdapter adapter = new StationListLocAdapter(RuntimeEnvironment.getApplication());
        // No rows before setInfoList is called.
        assertEquals(0, adapter.getCount());
        adapter.setInfoList(Arrays.asList(new SimilarStationInfo(101, "火车站", "北广场"),
                new SimilarStationInfo(102, "三阳广场", "地铁")));
        assertEquals(2, adapter.getCount());
        
        View row = adapter.getView(0, null, null);
        assertEquals("101", ((TextView) row.findViewById(R.id.number)).getText().toString());
        assertEquals("火车站", ((TextView) row.findViewById(R.id.name)).getText().toString());
        TextView memo = row.findViewById(R.id.memo);
        assertEquals("(北广场)", memo.getText().toString());
        // The memo text is set even though the view is GONE, so showing it again needs only a
        // visibility change.
        assertEquals(View.GONE, memo.getVisibility());
        
        // Passing the old row back returns that same view, now showing the second station, so a
        // caller must not keep a row's contents for one position.
        assertSame(row, adapter.getView(1, row, null));
        assertEquals("102", ((TextView) row.findViewById(R.id.number)).getText().toString());
        assertEquals("三阳广场", ((TextView) row.findViewById(R.id.name)).getText().toString());
    }
}
