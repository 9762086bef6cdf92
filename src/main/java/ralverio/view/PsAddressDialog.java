/*
 * Hosts a PsAddressSelector in a dialog that fills the screen width, takes half the screen height
 * and sits at the bottom. Every constructor ends in init, which builds the selector from this
 * dialog and the current province list and sets it as content. The public setters then forward to
 * that selector. The static show helpers build, wire and show the dialog in one call.
 */
package ralverio.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import cn.sellalix.tools.toastUtil.R;

import java.util.ArrayList;
import java.util.List;

import ralverio.bean.City;
import ralverio.bean.County;
import ralverio.bean.Province;
import ralverio.listener.OnAddressSelectedListener;
import ralverio.util.ScreenUtil;

public class PsAddressDialog extends Dialog{


    private PsAddressSelector selector;

    /**
     * Starts empty; only the list-taking constructor replaces it. It must do so before init,
     * because init hands the list to the selector.
     */
    private List<Province> mProvinceList = new ArrayList<>();

    public PsAddressDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public PsAddressDialog(Context context, List<Province> mProvinceList) {
        super(context,R.style.bottom_dialog);
        // Assigned before init so the selector is built with the caller's provinces rather than
        // the empty default.
        this.mProvinceList = mProvinceList;
        init(context);
    }

    public PsAddressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        selector = new PsAddressSelector(context, this, mProvinceList);

        setContentView(selector.getView());

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 利用WindowManager设置宽高
        // Half of ScreenUtil's screen height; a 1920px screen gives a 960px-tall dialog.
        params.height = (int) (ScreenUtil.getScreenHeight() * 0.5);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
    }

    /**
     * Takes a String, so calls with a String resolve here rather than
     * Dialog.setTitle(CharSequence). They set the selector's title, not the window title.
     */
    public void setTitle(String s) {
        this.selector.setTitle(s);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.selector.setOnAddressSelectedListener(listener);
    }

    public static PsAddressDialog show(Context context) {
        // Shows the dialog with no address listener.
        return show(context, null);
    }

    public static PsAddressDialog show(Context context, OnAddressSelectedListener listener) {
        // Uses the theme constructor, so the selector receives the empty default province list.
        PsAddressDialog dialog = new PsAddressDialog(context,R.style.bottom_dialog);
        dialog.selector.setOnAddressSelectedListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * 1、关闭dialog时调用
     * */
    public void setDialogDismisListener(PsAddressSelector.OnDialogCloseListener listener){
        selector.setOnDialogCloseListener(listener);
    }

    /**
     * 2、点击item时调用
     *
     * */
    public void setAddressItemClick(PsAddressSelector.onAddressItemClickListener listener){
        selector.setOnAddressItemClickListener(listener);
    }

    /**
     * 3、选择地址区域选择器位置
     *
     * */
    public void setSelectorAreaPositionListener(PsAddressSelector.onSelectorAreaPositionListener listener){
        selector.setOnSelectorAreaPositionListener(listener);
    }

    /**
     * 4、设置控件中文字的颜色(选中的状态)
     * */
    public void setTextSelectedColor(int selectedColor){
        selector.setTextSelectedColor(selectedColor);
    }

    /**
     * 5、设置控件中文字的颜色(未选中的状态)
     * */
    public void setTextUnSelectedColor(int unSelectedColor){
        selector.setTextUnSelectedColor(unSelectedColor);
    }

    /**
     * 6、控件中字的大小
     * */
    public void setTextSize(float dp){
        selector.setTextSize(dp);
    }

    /**
     * 7、设置控件的背景颜色
     * */
    public void setBackgroundColor(int colorId){
        selector.setBackgroundColor(colorId);
    }

    /**
     *8、设置控件的下划线的颜色
     * */
    public void setIndicatorBackgroundColor(int colorId){
        selector.setIndicatorBackgroundColor(colorId);
    }

    /**
     *9、设置控件的下划线的颜色
     * */
    public void setIndicatorBackgroundColor(String color){
        selector.setIndicatorBackgroundColor(color);
    }


    /**
     * 10、地址选择时，默认显示的值
     * 参数：
     * 1、省(编码)
     * 2、省在集合中的位置
     * 3、城市(编码)
     * 4、城市的位置
     * 5、县(编码)
     * 6、县在集合中的位置
     * */
    public void setDisplaySelectorArea(String provinceCode, int provinPosition,String cityCode,int cityPosition, String countyCode,int countyPosition){
    }

    /**
     * 11、设置正在选择的省内的城市集合
     * @param data
     */
    public void setCityList(List<City> data){
        // Forwarded to the selector. The caller supplies the cities of the province being picked,
        // such as the list PsAddressManager.getSortCityList returns.
        this.selector.retrieveCitiesWith(data);
    }

    /**
     * 12、设置正在选择的城市的县的集合
     * @param data
     */
    public void setCountyList(List<County> data){
        // Forwarded to the selector. The caller supplies the counties of the city being picked,
        // such as the list PsAddressManager.getSortCountyList returns.
        this.selector.retrieveCountiesWith(data);
    }

}
