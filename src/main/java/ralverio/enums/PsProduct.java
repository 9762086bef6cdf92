/*
 * Lists products, each pairing a display name with a base color resource id and a dark color
 * resource id. Getters return these values. The setters change the enum constant itself, and enum
 * constants are single shared instances, so a change is seen by every user of that constant for
 * the rest of the process.
 */
package ralverio.enums;

import cn.sellalix.tools.toastUtil.R;

public enum PsProduct {


    YYF(R.color.PS_YYF,"邮驿付",R.color.PS_YYF_DARK),

    YYFZY(R.color.PS_YYFZY,"邮驿付展业",R.color.PS_YYFZY_DARK),

    XYF(R.color.PS_XYF,"星驿付",R.color.PS_XYF_DARK),

    XYZS(R.color.PS_XYZS,"星驿助手",R.color.PS_XYZS_DARK),

    XYMS(R.color.PS_XYMS,"星驿秘书",R.color.PS_XYMS_DARK),

    XL(R.color.PS_XL,"小陆", R.color.PS_XL_DARK),

    LUPOS(R.color.PS_LUPOS,"陆POS", R.color.PS_LUPOS_DARK),

    XTB(R.color.PS_XTB,"星通宝", R.color.PS_XTB_DARK),

    TS(R.color.PS_TS,"通刷", R.color.PS_TS_DARK),

    TF(R.color.PS_TF,"通付", R.color.PS_TF_DARK),

    TM(R.color.PS_TM,"通码", R.color.PS_TM_DARK),

    XYHB(R.color.PS_XYHB,"星驿伙伴", R.color.PS_XYHB_DARK);

    PsProduct(int baseColor, String name, int darkColor) {
        this.baseColor = baseColor;
        this.darkColor = darkColor;
        this.name = name;
    }

    /**
     * Holds color resource ids, not color values; resolve them through Resources before drawing.
     */
    private int baseColor;

    private int darkColor;

    private String name;

    public int getBaseColor() {
        return baseColor;
    }

    public void setBaseColor(int baseColor) {
        this.baseColor = baseColor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDarkColor() {
        return darkColor;
    }

    public void setDarkColor(int darkColor) {
        this.darkColor = darkColor;
    }
}
