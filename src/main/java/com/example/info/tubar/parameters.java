package com.example.info.tubar;

/**
 * Request parameters echoed in a plan: city, origin, destination, all, customer, encode and sort,
 * each stored as a raw string. The parser sets one instance on result and the same instance on the
 * items, which the test checks for the first item. A field with no attribute in the XML reads
 * null.
 */
public class parameters {
    private String city;
    private String orig;
    private String dest;
    private String all;
    /**
     * Comes back as "jybus" from the test plan.
     */
    private String customer;
    private String encode;
    private String sort;
    
    public String getCity() {
        return city;
    }
    
    public void setCity(String city) {
        this.city = city;
    }
    
    public String getOrig() {
        return orig;
    }
    
    public void setOrig(String orig) {
        this.orig = orig;
    }
    
    public String getDest() {
        return dest;
    }
    
    public void setDest(String dest) {
        this.dest = dest;
    }
    
    public String getAll() {
        return all;
    }
    
    public void setAll(String all) {
        this.all = all;
    }
    
    public String getCustomer() {
        return customer;
    }
    
    public void setCustomer(String customer) {
        this.customer = customer;
    }
    
    public String getEncode() {
        return encode;
    }
    
    public void setEncode(String encode) {
        this.encode = encode;
    }
    
    public String getSort() {
        return sort;
    }
    
    public void setSort(String sort) {
        this.sort = sort;
    }
}
