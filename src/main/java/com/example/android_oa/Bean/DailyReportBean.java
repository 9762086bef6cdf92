/*
 * Groups four separately typed report sections into one object. Each section is held by reference
 * and is null until its setter is called, so readers must null-check every getter result.
 */
package com.example.android_oa.Bean;

public class DailyReportBean {
    /**
     * These fields are package-private, so classes in this package can read or assign them
     * directly without the accessors.
     */
    ReachBussTO reachBussTO;
    RevenueTO revenueTO;
    SaleTO saleTO;
    SaleCardTO saleCardTO;


    public ReachBussTO getReachBussTO() {
        return reachBussTO;
    }

    public void setReachBussTO(ReachBussTO reachBussTO) {
        this.reachBussTO = reachBussTO;
    }

    public RevenueTO getRevenueTO() {
        return revenueTO;
    }

    public void setRevenueTO(RevenueTO revenueTO) {
        this.revenueTO = revenueTO;
    }

    public SaleTO getSaleTO() {
        return saleTO;
    }

    public void setSaleTO(SaleTO saleTO) {
        this.saleTO = saleTO;
    }

    public SaleCardTO getSaleCardTO() {
        return saleCardTO;
    }

    public void setSaleCardTO(SaleCardTO saleCardTO) {
        this.saleCardTO = saleCardTO;
    }
}
