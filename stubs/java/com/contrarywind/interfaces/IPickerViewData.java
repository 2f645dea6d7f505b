/*
 * Stand-in for Android-PickerView's IPickerViewData (com.contrarywind, not served by any
 * registry): an option that supplies its own text for the picker wheels.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
