/*
 * Resolves the group id of a fixed city through WmrObject child lookups, and formats a ticket
 * price for display.
 */
package com.example.tools;

import com.ellaza.mapdal.WmrObject;

public class SystemUtil {

	public static int getIdByCityName() {
		String  cityName= "无锡市";
		int groupid = 0;
		WmrObject objCountry = new WmrObject(0);
		// A result of -1 means the object built with id 0 has no child with this name.
		int countryId = objCountry.getChildIdByName(cityName);
		if(countryId != -1){
			groupid = countryId;
		}else{
			// not found at the top level: look the city up under its province
			countryId = objCountry.getChildIdByName("江苏省");
			WmrObject objProvince = new WmrObject(countryId);
			int wuxiId = objProvince.getChildIdByName(cityName);
			groupid = wuxiId;
		}
		return groupid;
	}
	/**
	 * 处理票价
	 */
	public static String getPriceText(String ticketPrice){
        String mText="";
        if(ticketPrice==null||"".equals(ticketPrice)){
            mText="暂无数据";
        }else if(!ticketPrice.contains("票价")){
            mText="票价:"+ticketPrice+"元";
        }else{
            mText=ticketPrice;
        }
        return mText;
    }
}
