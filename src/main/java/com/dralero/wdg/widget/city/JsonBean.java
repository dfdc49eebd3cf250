/*
 * Holds the Gson mapping of one province from province.json: its name, and its cities under the
 * JSON key "city". Each city carries its name and its list of area names.
 */
package com.dralero.wdg.widget.city;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JsonBean {
    private String name;
    @SerializedName("city")
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
