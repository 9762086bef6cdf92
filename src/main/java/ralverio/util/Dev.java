package ralverio.util;

import android.content.Context;

import cn.sellalix.tools.toastUtil.ToastUtils;

/**
 * Device helpers.
 */
public class Dev {

    /**
     * Same as ToastUtils.dp2px, which does the conversion.
     */
    public static int dp2px(Context context, int dp) {
        return ToastUtils.dp2px(context, dp);
    }
}
