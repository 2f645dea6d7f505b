/*
 * Province item for a picker: getPickerViewText returns name, and city holds plain city name
 * strings.
 */
package com.telnolia.hihealthy.tools;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class SJJKShengBean implements IPickerViewData {
    public String name;
    public List<String> city;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
