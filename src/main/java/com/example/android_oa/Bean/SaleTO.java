/*
 * Holds twenty-six BigDecimal values arranged as thirteen dr/dy pairs that share a suffix, split
 * by blank lines into four declaration groups. Each field has a plain getter and setter, and the
 * class computes nothing. Consistency within a pair, or between a base field and its zb variant,
 * is up to the code that fills it.
 */
package com.example.android_oa.Bean;

import java.math.BigDecimal;

public class SaleTO {

    /**
     * hxzb has no plain hx base field, unlike js, cs and gz, whose zb variants sit next to their
     * base field.
     */
    private BigDecimal drhxzb;
    private BigDecimal dyhxzb;
    private BigDecimal drlh;
    private BigDecimal dylh;

    /**
     * The second group pairs cd and wm, then the wm-prefixed suffixes wmxs and wmxx, each in
     * dr-then-dy order.
     */
    private BigDecimal drcd;
    private BigDecimal dycd;
    private BigDecimal drwm;
    private BigDecimal dywm;
    private BigDecimal drwmxs;
    private BigDecimal dywmxs;
    private BigDecimal drwmxx;
    private BigDecimal dywmxx;


    /**
     * From here each base field is followed by its zb variant within the same prefix, as in drjs
     * then drjszb; tg has no zb variant.
     */
    private BigDecimal drtg;
    private BigDecimal dytg;
    private BigDecimal drjs;
    private BigDecimal drjszb;
    private BigDecimal dyjs;
    private BigDecimal dyjszb;
    private BigDecimal drcs;
    private BigDecimal drcszb;
    private BigDecimal dycs;
    private BigDecimal dycszb;

    /**
     * The last group follows the same base-then-zb layout as js and cs.
     */
    private BigDecimal drgz;
    private BigDecimal drgzzb;
    private BigDecimal dygz;
    private BigDecimal dygzzb;

    /**
     * Getters return the stored reference, or null when unset. Callers formatting for display
     * should guard against null before calling methods such as toPlainString.
     */
    public BigDecimal getDrhxzb() {
        return drhxzb;
    }

    /**
     * No setter checks its argument, so null, negative or oddly scaled values are stored as given.
     */
    public void setDrhxzb(BigDecimal drhxzb) {
        this.drhxzb = drhxzb;
    }

    public BigDecimal getDyhxzb() {
        return dyhxzb;
    }

    public void setDyhxzb(BigDecimal dyhxzb) {
        this.dyhxzb = dyhxzb;
    }

    public BigDecimal getDrlh() {
        return drlh;
    }

    public void setDrlh(BigDecimal drlh) {
        this.drlh = drlh;
    }

    public BigDecimal getDylh() {
        return dylh;
    }

    public void setDylh(BigDecimal dylh) {
        this.dylh = dylh;
    }

    public BigDecimal getDrcd() {
        return drcd;
    }

    public void setDrcd(BigDecimal drcd) {
        this.drcd = drcd;
    }

    public BigDecimal getDycd() {
        return dycd;
    }

    public void setDycd(BigDecimal dycd) {
        this.dycd = dycd;
    }

    /**
     * equals on two of these values also compares scale, so 5.0 and 5.00 are unequal; compareTo
     * treats them as equal, which matters when comparing a dr value with its dy twin.
     */
    public BigDecimal getDrwm() {
        return drwm;
    }

    public void setDrwm(BigDecimal drwm) {
        this.drwm = drwm;
    }

    public BigDecimal getDywm() {
        return dywm;
    }

    public void setDywm(BigDecimal dywm) {
        this.dywm = dywm;
    }

    public BigDecimal getDrwmxs() {
        return drwmxs;
    }

    public void setDrwmxs(BigDecimal drwmxs) {
        this.drwmxs = drwmxs;
    }

    public BigDecimal getDywmxs() {
        return dywmxs;
    }

    public void setDywmxs(BigDecimal dywmxs) {
        this.dywmxs = dywmxs;
    }

    public BigDecimal getDrwmxx() {
        return drwmxx;
    }

    public void setDrwmxx(BigDecimal drwmxx) {
        this.drwmxx = drwmxx;
    }

    public BigDecimal getDywmxx() {
        return dywmxx;
    }

    public void setDywmxx(BigDecimal dywmxx) {
        this.dywmxx = dywmxx;
    }

    public BigDecimal getDrtg() {
        return drtg;
    }

    public void setDrtg(BigDecimal drtg) {
        this.drtg = drtg;
    }

    public BigDecimal getDytg() {
        return dytg;
    }

    public void setDytg(BigDecimal dytg) {
        this.dytg = dytg;
    }

    public BigDecimal getDrjs() {
        return drjs;
    }

    public void setDrjs(BigDecimal drjs) {
        this.drjs = drjs;
    }

    public BigDecimal getDrjszb() {
        return drjszb;
    }

    public void setDrjszb(BigDecimal drjszb) {
        this.drjszb = drjszb;
    }

    public BigDecimal getDyjs() {
        return dyjs;
    }

    public void setDyjs(BigDecimal dyjs) {
        this.dyjs = dyjs;
    }

    public BigDecimal getDyjszb() {
        return dyjszb;
    }

    public void setDyjszb(BigDecimal dyjszb) {
        this.dyjszb = dyjszb;
    }

    public BigDecimal getDrcs() {
        return drcs;
    }

    public void setDrcs(BigDecimal drcs) {
        this.drcs = drcs;
    }

    public BigDecimal getDrcszb() {
        return drcszb;
    }

    public void setDrcszb(BigDecimal drcszb) {
        this.drcszb = drcszb;
    }

    public BigDecimal getDycs() {
        return dycs;
    }

    public void setDycs(BigDecimal dycs) {
        this.dycs = dycs;
    }

    public BigDecimal getDycszb() {
        return dycszb;
    }

    public void setDycszb(BigDecimal dycszb) {
        this.dycszb = dycszb;
    }

    public BigDecimal getDrgz() {
        return drgz;
    }

    public void setDrgz(BigDecimal drgz) {
        this.drgz = drgz;
    }

    public BigDecimal getDrgzzb() {
        return drgzzb;
    }

    public void setDrgzzb(BigDecimal drgzzb) {
        this.drgzzb = drgzzb;
    }

    public BigDecimal getDygz() {
        return dygz;
    }

    public void setDygz(BigDecimal dygz) {
        this.dygz = dygz;
    }

    public BigDecimal getDygzzb() {
        return dygzzb;
    }

    public void setDygzzb(BigDecimal dygzzb) {
        this.dygzzb = dygzzb;
    }

}
