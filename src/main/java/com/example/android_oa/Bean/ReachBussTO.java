/*
 * A plain holder of ten BigDecimal values, each exposed through a matching getter and setter, with
 * no validation and no field derived from another. BigDecimal.equals also compares scale, so 1.0
 * and 1.00 are unequal; use compareTo when comparing amounts.
 */
package com.example.android_oa.Bean;

import java.math.BigDecimal;

public class ReachBussTO {
	  /**
	   * Every field starts as null, so a consumer doing arithmetic on a getter result must handle
	   * the unset case first.
	   */
	  private BigDecimal drzb;
	  private BigDecimal drys;
	  private BigDecimal drce;
	  private BigDecimal drzk;
	  private BigDecimal drdcl;
	  
	  private BigDecimal bzdcl;
	  private BigDecimal yddcl;
	  
	  private BigDecimal ydpkdcl;
	  private BigDecimal ydys;
	  
	  private BigDecimal nddcl;

	public BigDecimal getDrzb() {
		return drzb;
	}

	/**
	 * Stores the reference as given; because BigDecimal is immutable, later changes cannot come
	 * through the shared instance.
	 */
	public void setDrzb(BigDecimal drzb) {
		this.drzb = drzb;
	}

	public BigDecimal getDrys() {
		return drys;
	}

	public void setDrys(BigDecimal drys) {
		this.drys = drys;
	}

	public BigDecimal getDrce() {
		return drce;
	}

	public void setDrce(BigDecimal drce) {
		this.drce = drce;
	}

	public BigDecimal getDrzk() {
		return drzk;
	}

	public void setDrzk(BigDecimal drzk) {
		this.drzk = drzk;
	}

	public BigDecimal getDrdcl() {
		return drdcl;
	}

	public void setDrdcl(BigDecimal drdcl) {
		this.drdcl = drdcl;
	}

	public BigDecimal getBzdcl() {
		return bzdcl;
	}

	public void setBzdcl(BigDecimal bzdcl) {
		this.bzdcl = bzdcl;
	}

	public BigDecimal getYddcl() {
		return yddcl;
	}

	public void setYddcl(BigDecimal yddcl) {
		this.yddcl = yddcl;
	}

	public BigDecimal getYdpkdcl() {
		return ydpkdcl;
	}

	public void setYdpkdcl(BigDecimal ydpkdcl) {
		this.ydpkdcl = ydpkdcl;
	}

	public BigDecimal getYdys() {
		return ydys;
	}

	public void setYdys(BigDecimal ydys) {
		this.ydys = ydys;
	}

	public BigDecimal getNddcl() {
		return nddcl;
	}

	public void setNddcl(BigDecimal nddcl) {
		this.nddcl = nddcl;
	}	  
	  
}
