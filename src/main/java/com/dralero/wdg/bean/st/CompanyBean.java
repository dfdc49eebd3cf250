/*
 * Holds one company entry of id, name, price, distance, grade and picture, all as strings, so any
 * numeric use needs parsing by the caller.
 */
package com.dralero.wdg.bean.st;

public class CompanyBean {
    private String id;
    private String name;
    private String price;
    private String distance;
    private String grade;
    private String pic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDistance() {
        return distance;
    }

    public String getGrade() {
        return grade;
    }

    public String getPic() {
        return pic;
    }
}
