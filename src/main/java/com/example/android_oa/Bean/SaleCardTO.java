/*
 * Holds six BigDecimal values: dr/dy pairs for the suffixes czkje and hyksl, plus two dr-only
 * fields ending in zb. All have plain getters and setters that neither check nor derive anything.
 */
package com.example.android_oa.Bean;

import java.math.BigDecimal;

public class SaleCardTO {	
	  /**
	   * The two zb fields have no dy counterpart, unlike the je and sl fields below.
	   */
	  private BigDecimal drczkzb;
	  private BigDecimal drhykzb;
	  private BigDecimal drczkje;
	  private BigDecimal dyczkje;
	  /**
	   * Like every field here these are BigDecimal, so the class places no whole-number constraint
	   * on them.
	   */
	  private BigDecimal drhyksl;
	  private BigDecimal dyhyksl;
	public BigDecimal getDrczkzb() {
		return drczkzb;
	}
	public void setDrczkzb(BigDecimal drczkzb) {
		this.drczkzb = drczkzb;
	}
	public BigDecimal getDrhykzb() {
		return drhykzb;
	}
	public void setDrhykzb(BigDecimal drhykzb) {
		this.drhykzb = drhykzb;
	}
	public BigDecimal getDrczkje() {
		return drczkje;
	}
	public void setDrczkje(BigDecimal drczkje) {
		this.drczkje = drczkje;
	}
	public BigDecimal getDyczkje() {
		return dyczkje;
	}
	public void setDyczkje(BigDecimal dyczkje) {
		this.dyczkje = dyczkje;
	}
	public BigDecimal getDrhyksl() {
		return drhyksl;
	}
	public void setDrhyksl(BigDecimal drhyksl) {
		this.drhyksl = drhyksl;
	}
	public BigDecimal getDyhyksl() {
		return dyhyksl;
	}
	public void setDyhyksl(BigDecimal dyhyksl) {
		this.dyhyksl = dyhyksl;
	}
}
