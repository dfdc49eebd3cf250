/*
 * Shows a three-column province, city and county picker built from the province.json asset and
 * reports the chosen names to a listener. The first show parses the asset with Gson into JsonBean
 * objects. It then builds three index-aligned lists: entry i of the second list holds the cities
 * of province i, and entry i, j of the third holds the areas of city j in province i. Later shows
 * reuse those lists, and the selection callback reads the three indexes back through the same
 * alignment.
 */
package com.dralero.wdg.widget.city;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The province, city and county picker over assets/province.json, read on first use.
 */
public class CityPicker {

    public interface OnCityPickedListener {
        void onCityPicked(String province, String city, String county);
    }

    /**
     * Serves as the loaded flag: show parses the asset only while this list is empty.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Parsing happens on the calling thread inside show, so the first call reads and decodes the
     * whole asset before the picker appears.
     */
    public void show(Context context, final OnCityPickedListener listener) {
        if (options1Items.isEmpty()) {
            initJsonData(context);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Each index selects within the level above it, for example options 2, 0, 1 give
                // the second area of the first city of the third province.
                listener.onCityPicked(options1Items.get(options1).getPickerViewText(),
                        options2Items.get(options1).get(options2),
                        options3Items.get(options1).get(options2).get(options3));
            }
        }).build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void initJsonData(Context context) {
        StringBuilder builder = new StringBuilder();
        // If opening or reading the asset fails, the stack trace is printed and the builder keeps
        // whatever lines were read before the failure.
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("province.json"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Gson returns null for empty input, so an unreadable asset leaves every list empty and
        // the next show tries to parse again.
        ArrayList<JsonBean> list = new Gson().fromJson(builder.toString(), new TypeToken<ArrayList<JsonBean>>() {
        }.getType());
        if (list == null) {
            return;
        }
        options1Items = list;
        // Cities and areas are appended in the same order as the provinces in options1Items, which
        // keeps the three lists aligned by index.
        for (JsonBean jsonBean : list) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();
            for (JsonBean.CityBean cityBean : jsonBean.getCityList()) {
                cityList.add(cityBean.getName());
                ArrayList<String> areas = new ArrayList<>();
                // A city with a null or empty area list still gets one blank area, so the third
                // column always has an item at index 0 for that city and get(0) returns "".
                if (cityBean.getArea() == null || cityBean.getArea().isEmpty()) {
                    areas.add("");
                } else {
                    areas.addAll(cityBean.getArea());
                }
                areaList.add(areas);
            }
            options2Items.add(cityList);
            options3Items.add(areaList);
        }
    }
}
