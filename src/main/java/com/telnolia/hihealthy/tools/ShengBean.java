/*
 * Province item for a picker that nests cities, each with its own list of area names;
 * getPickerViewText returns the province name.
 */
package com.telnolia.hihealthy.tools;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ShengBean implements IPickerViewData {
    public String name;
    public List<Shi> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class Shi {
        public String name;
        public List<String> area;
    }
}
