/*
 * Declares four private fields with no accessors, so other classes can reach them only through
 * reflection.
 */
package com.example.android_oa.Bean;

import java.math.BigDecimal;

public class MarketTO {
    private  String hsdkname;
    private int hsdksl;
    private BigDecimal hsdkdj;
    private BigDecimal hsdkje;
}
