/*
 * Holds an int index and three string fields, each with a plain getter and setter.
 */
package com.example.android_oa.Bean;

public class ShopStoreTO {
	/**
	 * A primitive int defaults to 0 rather than null, so an unset index cannot be told apart from
	 * a real index of zero.
	 */
	private int tableIndex;
	private String storeId;
	private String StoreKcbm;
	private String StoreJc;
	
	public int getTableIndex() {
		return tableIndex;
	}
	public void setTableIndex(int tableIndex) {
		this.tableIndex = tableIndex;
	}
	public String getStoreId() {
		return storeId;
	}
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
	public String getStoreKcbm() {
		return StoreKcbm;
	}
	/**
	 * StoreKcbm and StoreJc start with a capital letter, so the lowercase parameter does not
	 * shadow the field and no this is needed.
	 */
	public void setStoreKcbm(String storeKcbm) {
		StoreKcbm = storeKcbm;
	}
	public String getStoreJc() {
		return StoreJc;
	}
	public void setStoreJc(String storeJc) {
		StoreJc = storeJc;
	}	
}
