/*
 * Keeps flat province, city and county lists and derives child lists by parent code: cities for a
 * province code, counties for a city code.
 */
package ralverio.view;

import java.util.ArrayList;
import java.util.List;

import ralverio.bean.City;
import ralverio.bean.County;
import ralverio.bean.Province;

public class PsAddressManager {

    private List<Province> mProvinceList = new ArrayList<>();

    private List<City> mCityList = new ArrayList<>();

    private List<County> mCountyList = new ArrayList<>();

    /**
     * Stores the given lists as they are; a null city or county list makes the matching lookup
     * throw.
     */
    public PsAddressManager(List<Province> mProvinceList, List<City> mCityList, List<County> mCountyList) {
        this.mProvinceList = mProvinceList;
        this.mCityList = mCityList;
        this.mCountyList = mCountyList;
    }

    public List<Province> getSortProvinceList() {

        // Returned unsorted, as the same list instance that was passed in.
        return mProvinceList;
    }

    /**
     * Linear scan that keeps input order. Each call builds a new list, which is empty when no
     * city's parent code equals provinceCode. A city with a null parent code throws.
     */
    public List<City> getSortCityList(String provinceCode) {
        List<City> data = new ArrayList<>();

        for (int i = 0; i < mCityList.size(); i++) {
            if (mCityList.get(i).getParentCode().equals(provinceCode)) {
                data.add(mCityList.get(i));
            }
        }
        return data;
    }

    /**
     * Same scan as getSortCityList, matching county parent codes against cityCode.
     */
    public List<County> getSortCountyList(String cityCode) {
        List<County> data = new ArrayList<>();
        for (int i = 0; i < mCountyList.size(); i++) {
            if (mCountyList.get(i).getParentCode().equals(cityCode)) {
                data.add(mCountyList.get(i));
            }
        }
        return data;
    }
}
