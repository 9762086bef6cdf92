/*
 * Callback taking a province, city and county together as one address selection.
 */
package ralverio.listener;

import ralverio.bean.City;
import ralverio.bean.County;
import ralverio.bean.Province;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county);
}
