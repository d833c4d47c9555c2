// Stand-in for Android-PickerView's wheel module (com.contrarywind, not served by any registry): an
// option item that gives its own display text (other items show their toString()).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
