/*
 * Downloads an XML bus-route answer over HTTP and turns it into a tree of route objects.
 * getDocFromUrl fetches the URL with GET, saves the body to a fixed local file and parses that
 * file with dom4j. getBusBigCity then walks the resulting Document and copies data into result:
 * root attributes, the parameters, bus and mapinfo blocks, and for each bus item its walks,
 * vehicles, points, station groups and line details. Neither method throws; failures show up as
 * null or as a partly filled result.
 */
package com.example.tools;

import com.example.info.PointInfo;
import com.example.info.Position;
import com.example.info.tubar.bus;
import com.example.info.tubar.item;
import com.example.info.tubar.linedetail;
import com.example.info.tubar.mapinfo;
import com.example.info.tubar.parameters;
import com.example.info.tubar.point;
import com.example.info.tubar.result;
import com.example.info.tubar.vehicle;
import com.example.info.tubar.walk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Static helpers only; the class holds no state.
 */
public class Dom4jHelper {
    
    /**
     * Returns a Document only when the server answers 200 and the saved body parses. Any other
     * status gives null, and any exception (bad URL, I/O or parse error) is printed and also gives
     * null. Every call writes to the same local file, overwriting the previous copy.
     */
    public static Document getDocFromUrl(String myurl) {
        Document doc = null;
        
        SAXReader reader = new SAXReader();
        // If the parser rejects either feature, the SAXException is swallowed and the reader keeps
        // its default entity handling.
        try {
            // do not resolve external entities in the downloaded XML
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            // the parser does not support these features
        }
        
        try {
            URL url = new URL(myurl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            
            // Only a five-second read timeout is set. getResponseCode sends the request and waits
            // for the status line.
            conn.setReadTimeout(5 * 1000);
            conn.setRequestMethod("GET");
            if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                InputStream inStream = conn.getInputStream();
                
                // write the response to a file
                OutputStream outStream = new FileOutputStream("/sdcard/test.xml");
                try {
                    // Copies in 1024-byte chunks until read returns -1. Writing len bytes rather
                    // than the whole buffer keeps a short final chunk from adding stale bytes.
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while((len = inStream.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                    
                    // the response stream is consumed, so parse the written copy
                    doc = reader.read(new File("/sdcard/test.xml"));
                } finally {
                    // Runs even when copying or parsing throws, so the streams close and the
                    // connection is released before the outer catch prints the error.
                    inStream.close();
                    outStream.close();
                    conn.disconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return doc;
    }
    
    /**
     * Returns null only when the root has no parameters element. Any other failure is swallowed by
     * the catch, and result comes back filled up to that point, so city, orig and dest may be set
     * while the bus is missing. Failures include a null doc, a missing child element or attribute,
     * or a malformed coordinate.
     */
    public static result getBusBigCity(Document doc) {
        result result = new result();
        
        try {
            Element rootElement = doc.getRootElement();
            
            result.setCity(rootElement.attributeValue("city"));
            result.setOrig(rootElement.attributeValue("orig"));
            result.setDest(rootElement.attributeValue("dest"));
            
            Element parametersElement = rootElement.element("parameters");
            if (null == parametersElement)
            {
                return null;
            }
            // bus and mapinfo are not checked. If either is absent, the first call on it throws
            // and parsing stops there.
            Element busElement = rootElement.element("bus");
            Element mapinfoElement = rootElement.element("mapinfo");
            
            parameters parameters = new parameters();
            parameters.setCity(parametersElement.elementText("city"));
            parameters.setOrig(parametersElement.elementText("orig"));
            parameters.setDest(parametersElement.elementText("dest"));
            parameters.setAll(parametersElement.elementText("all"));
            parameters.setCustomer(parametersElement.elementText("customer"));
            parameters.setEncode(parametersElement.elementText("encode"));
            parameters.setSort(parametersElement.elementText("sort"));
            result.setParameters(parameters);
            
            bus bus = new bus();
            bus.setCount(busElement.attributeValue("count"));
            bus.setTime(busElement.attributeValue("time"));
            result.setBus(bus);
            List<item> list_item = new ArrayList<item>();
            mapinfo mapinfo = new mapinfo();
            mapinfo.setCenter(mapinfoElement.elementText("center"));
            mapinfo.setScale(mapinfoElement.elementText("scale"));
            result.setMapinfo(mapinfo);
            // Items are gathered in list_item and attached to the bus only after the loop, so an
            // exception in any item leaves the bus with no item list at all.
            Iterator iter_it = busElement.elements("item").iterator();
            while (iter_it.hasNext()) {
                Element emElement_it = (Element) iter_it.next();
                
                item item = new item();
                item.setParameters(result.getParameters());
                item.setMapinfo(result.getMapinfo());
                item.setId(emElement_it.attributeValue("id"));
                item.setBusrate(emElement_it.elementText("busrate"));
                item.setTime(emElement_it.elementText("time"));
                item.setDistance(emElement_it.elementText("distance"));
                item.setTexiCost(emElement_it.elementText("texiCost"));
                item.setDetail(emElement_it.elementText("detail"));
                item.setLine(emElement_it.elementText("line"));
                //********walkroutes********************
                List<walk> list_walk = new ArrayList<walk>();
                List<walk> list_walk_real = new ArrayList<walk>();
                List<walk> list_walk_zero = new ArrayList<walk>();
                
                // Every item must contain walkroutes. elements("walk") on it yields an empty list
                // when there are no walks.
                Iterator iter_wr = emElement_it.element("walkroutes").elements("walk").iterator();
                while (iter_wr.hasNext()) {
                    
                    Element emElement_wr = (Element) iter_wr.next();
                    
                    walk walk = new walk();
                    walk.setId(emElement_wr.attributeValue("id"));
                    walk.setTime(emElement_wr.attributeValue("time"));
                    walk.setDistance(emElement_wr.attributeValue("distance"));
                    walk.setDesc(emElement_wr.attributeValue("desc"));
                    walk.setDirection(emElement_wr.attributeValue("direction"));
                    
                    // The text is a ';'-separated list of comma pairs: "a,b;c,d" adds
                    // Position(a,b) and then Position(c,d). Only the first two fields of each pair
                    // are kept, and an entry without a comma throws
                    // ArrayIndexOutOfBoundsException.
                    String strcons = emElement_wr.getText();
                    String[] tempcons = strcons.split(";");
                    ArrayList<Position> arr_con = new ArrayList<Position>();
                    for (String str_con : tempcons) {
                        arr_con.add(new Position(str_con.split(",")[0], str_con.split(",")[1]));
                    }
                    
                    walk.setCon(arr_con);
                    list_walk.add(walk);
                    
                    // Each walk goes into list_walk and into exactly one other list. A distance
                    // parsing to zero, such as "0" or "0.0", goes to the zero list; anything else
                    // goes to the real list. A missing or non-numeric distance throws and ends
                    // parsing.
                    if (Double.parseDouble(emElement_wr.attributeValue("distance")) == 0) {
                        list_walk_zero.add(walk);
                    } else {
                        list_walk_real.add(walk);
                    }
                }
                // The casts hold because each list was created as an ArrayList.
                item.setWalkroutes((ArrayList<walk>) list_walk);
                item.setRealWalkroutes((ArrayList<walk>) list_walk_real);
                item.setZeroWalkroutes((ArrayList<walk>) list_walk_zero);
                List<vehicle> list_routelatlons = new ArrayList<vehicle>();
                Iterator iter_rl = emElement_it.element("routelatlons").elements("vehicle").iterator();
                while (iter_rl.hasNext()) {
                    Element emElement_rl = (Element) iter_rl.next();
                    
                    vehicle vehicle = new vehicle();
                    vehicle.setId(emElement_rl.attributeValue("id"));
                    vehicle.setTime(emElement_rl.attributeValue("time"));
                    vehicle.setWaittime(emElement_rl.attributeValue("waittime"));
                    
                    ArrayList<Position> arr_con = new ArrayList<Position>();
                    // Uses the same "x,y;x,y" format as the walk text, giving one Position per
                    // pair for the vehicle's path.
                    String strcons = emElement_rl.getText();
                    String[] tempcons = strcons.split(";");
                    for (String str_con : tempcons) {
                        arr_con.add(new Position(str_con.split(",")[0], str_con.split(",")[1]));
                    }
                    
                    vehicle.setCon(arr_con);
                    list_routelatlons.add(vehicle);

                }
                item.setRoutelatlons((ArrayList<vehicle>) list_routelatlons);
                List<point> list_pois = new ArrayList<point>();
                Iterator iter_ps = emElement_it.element("pois").elements("point").iterator();
                while (iter_ps.hasNext()) {
                    Element emElement_ps = (Element) iter_ps.next();
                    
                    point point = new point();
                    point.setId(emElement_ps.attributeValue("id"));
                    point.setName(emElement_ps.attributeValue("name"));
                    
                    ArrayList<PointInfo> arr_con = new ArrayList<PointInfo>();
                    String strcons = emElement_ps.getText();
                    String[] tempcons = strcons.split(";");
                    for (String str_con : tempcons) {
                        // Each pair becomes a PointInfo carrying the point's name and an empty
                        // fourth argument, so every coordinate of a point shares that name.
                        arr_con.add(new PointInfo(str_con.split(",")[0], str_con.split(",")[1], point.getName(), ""));
                    }
                    
                    point.setCon(arr_con);
                    list_pois.add(point);

                }
                item.setPois((ArrayList<point>) list_pois);
                // station groups are separated by ':' and hold quoted names separated by ","
                String stationText = emElement_it.element("station").getText().trim();
                String[] groups = stationText.split(":");
                ArrayList<String[]> stationGroups = new ArrayList<String[]>();
                // Trace for one trimmed group "A","B", of 8 characters: substring(1, 6) drops the
                // leading quote and the last two characters, leaving A","B. Splitting on
                // quote-comma-quote then yields A and B. The inner loop trims each name and
                // removes any remaining quotes.
                for (int i=0; i<groups.length; i++) {
                    groups[i] = groups[i].trim();
                    groups[i] = groups[i].substring(1, groups[i].length() - 2);
                    
                    // One array is added per group, so stationGroups.get(i) is the array just
                    // added, and the inner loop edits it in place.
                    stationGroups.add(groups[i].split("\",\""));
                    for (int j=0; j<stationGroups.get(i).length; j++) {
                        stationGroups.get(i)[j] = stationGroups.get(i)[j].trim().replaceAll("\"",""); 
                    }
                }
                item.setStation(stationGroups);
                List<linedetail> list_linedetails = new ArrayList<linedetail>();
                Iterator iter_ld = emElement_it.element("linedetails").elements("linedetail").iterator();
                while (iter_ld.hasNext()) {
                    Element emElement_ld = (Element) iter_ld.next();
                    
                    linedetail linedetail = new linedetail();
                    // Only these four attributes are read; any text inside linedetail is ignored.
                    linedetail.setId(emElement_ld.attributeValue("id"));
                    linedetail.setShortname(emElement_ld.attributeValue("shortname"));
                    linedetail.setType(emElement_ld.attributeValue("type"));
                    linedetail.setLineid(emElement_ld.attributeValue("lineid"));
                    
                    list_linedetails.add(linedetail);

                }
                item.setLinedetails((ArrayList<linedetail>) list_linedetails);
                list_item.add(item);
            }
            // Reached only when every item parsed without an exception.
            result.getBus().setItems((ArrayList<item>) list_item);
        } catch (Exception e) {
        }
        
        return result;
    }

}
