/*
 * Maps three tip states, success, warning and failed, to mipmap image resource ids returned by
 * getImage.
 */
package ralverio.enums;

import cn.sellalix.tools.toastUtil.R;

public enum TitleImageEnum {

    SUCCESS(R.mipmap.ps_tip_success),

    WARNING(R.mipmap.ps_tip_warning),

    FAILED(R.mipmap.ps_tip_failed);

    private int image;

    TitleImageEnum(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }

}
