/*
 * Wraps a list of ShopStoreTO in a single data field. The field is null until setData is called,
 * and getData returns that same list, not a copy.
 */
package com.example.android_oa.Bean;

import java.util.List;

public class ShopStoreTOList {
List<ShopStoreTO> data;

public List<ShopStoreTO> getData() {
	return data;
}

public void setData(List<ShopStoreTO> data) {
	this.data = data;
}

	
}
