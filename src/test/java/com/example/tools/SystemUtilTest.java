/*
 * Checks two SystemUtil helpers: getIdByCityName returns 320200, and getPriceText gives one fixed
 * text for null or empty input.
 */
package com.example.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SystemUtilTest {
    
    @Test
    public void getIdByCityNameFindsWuxiUnderJiangsu() {
        assertEquals(320200, SystemUtil.getIdByCityName());
    }
    
    @Test
    public void getPriceText() {
        assertEquals("暂无数据", SystemUtil.getPriceText(null));
        assertEquals("暂无数据", SystemUtil.getPriceText(""));
        // A bare price is wrapped as 票价:2元, while text already in that form is returned unchanged
        // rather than wrapped twice.
        assertEquals("票价:2元", SystemUtil.getPriceText("2"));
        assertEquals("票价:2元", SystemUtil.getPriceText("票价:2元"));
    }
}
