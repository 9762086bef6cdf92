/*
 * Declares five private fields with no accessors, so other classes can reach them only through
 * reflection.
 */
package com.example.android_oa.Bean;

import java.math.BigDecimal;

public class MarketDetailTO {
    private String menuName;
    private int menuUnit;
    private int sl;
    private BigDecimal sj;
    private BigDecimal je;
}
