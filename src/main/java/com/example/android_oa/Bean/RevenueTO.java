/*
 * Holds eighteen BigDecimal values in three groups of six, named by the prefixes dt, bf and yx,
 * each with a plain getter and setter. Nothing here links one field to another, so any relation
 * among them must be kept by whoever fills the object.
 */
package com.example.android_oa.Bean;

import java.math.BigDecimal;

public class RevenueTO {
	  /**
	   * Every field starts as null, so a value the source never supplied reaches callers as null,
	   * not zero.
	   */
	  private BigDecimal dtys;  
	  private BigDecimal dtydys;
	  private BigDecimal dtzj;
	  private BigDecimal dtzs;
	  private BigDecimal dtyddcl;
	  private BigDecimal dtrj;
	  
	  /**
	   * The bf group uses the same six suffixes as the dt group, declared in a different order.
	   * Fields correspond across groups by suffix, not by position: dt lists ys, ydys, zj, zs,
	   * yddcl, rj, while bf lists ys, ydys, yddcl, zj, zs, rj.
	   */
	  private BigDecimal bfys;  
	  private BigDecimal bfydys;
	  private BigDecimal bfyddcl;
	  
	  private BigDecimal bfzj;
	  private BigDecimal bfzs;
	  private BigDecimal bfrj;
	  
	  /**
	   * The yx group repeats the same six suffixes in yet another order: ys, zj, zs, rj, ydys,
	   * yddcl.
	   */
	  private BigDecimal yxys;
	  private BigDecimal yxzj;
	  private BigDecimal yxzs;
	  private BigDecimal yxrj;
	  private BigDecimal yxydys;
	  private BigDecimal yxyddcl;
	/**
	 * Getters return the stored reference, or null when unset. Comparing two of them with equals
	 * also checks scale, so 2.5 and 2.50 differ; compareTo treats them as equal.
	 */
	public BigDecimal getDtys() {
		return dtys;
	}
	/**
	 * Setters store the argument unchanged, including null or negative values; BigDecimal's
	 * immutability means the stored value cannot be altered later through the caller's reference.
	 */
	public void setDtys(BigDecimal dtys) {
		this.dtys = dtys;
	}
	public BigDecimal getDtydys() {
		return dtydys;
	}
	public void setDtydys(BigDecimal dtydys) {
		this.dtydys = dtydys;
	}
	public BigDecimal getDtzj() {
		return dtzj;
	}
	public void setDtzj(BigDecimal dtzj) {
		this.dtzj = dtzj;
	}
	public BigDecimal getDtzs() {
		return dtzs;
	}
	public void setDtzs(BigDecimal dtzs) {
		this.dtzs = dtzs;
	}
	public BigDecimal getDtyddcl() {
		return dtyddcl;
	}
	public void setDtyddcl(BigDecimal dtyddcl) {
		this.dtyddcl = dtyddcl;
	}
	public BigDecimal getDtrj() {
		return dtrj;
	}
	public void setDtrj(BigDecimal dtrj) {
		this.dtrj = dtrj;
	}
	public BigDecimal getBfys() {
		return bfys;
	}
	public void setBfys(BigDecimal bfys) {
		this.bfys = bfys;
	}
	public BigDecimal getBfydys() {
		return bfydys;
	}
	public void setBfydys(BigDecimal bfydys) {
		this.bfydys = bfydys;
	}
	public BigDecimal getBfyddcl() {
		return bfyddcl;
	}
	public void setBfyddcl(BigDecimal bfyddcl) {
		this.bfyddcl = bfyddcl;
	}
	public BigDecimal getBfzj() {
		return bfzj;
	}
	public void setBfzj(BigDecimal bfzj) {
		this.bfzj = bfzj;
	}
	public BigDecimal getBfzs() {
		return bfzs;
	}
	public void setBfzs(BigDecimal bfzs) {
		this.bfzs = bfzs;
	}
	public BigDecimal getBfrj() {
		return bfrj;
	}
	public void setBfrj(BigDecimal bfrj) {
		this.bfrj = bfrj;
	}
	public BigDecimal getYxys() {
		return yxys;
	}
	public void setYxys(BigDecimal yxys) {
		this.yxys = yxys;
	}
	public BigDecimal getYxzj() {
		return yxzj;
	}
	public void setYxzj(BigDecimal yxzj) {
		this.yxzj = yxzj;
	}
	public BigDecimal getYxzs() {
		return yxzs;
	}
	public void setYxzs(BigDecimal yxzs) {
		this.yxzs = yxzs;
	}
	public BigDecimal getYxrj() {
		return yxrj;
	}
	public void setYxrj(BigDecimal yxrj) {
		this.yxrj = yxrj;
	}
	public BigDecimal getYxydys() {
		return yxydys;
	}
	public void setYxydys(BigDecimal yxydys) {
		this.yxydys = yxydys;
	}
	public BigDecimal getYxyddcl() {
		return yxyddcl;
	}
	public void setYxyddcl(BigDecimal yxyddcl) {
		this.yxyddcl = yxyddcl;
	}	  
	  
}
