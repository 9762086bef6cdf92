package com.fenridor.postar.cn.pickitem;

/**
 * A row of PickItemDialog: its title, the description that TYPE2 and TYPE3 show under it, and
 * whether it is the picked one.
 */
public class PickItemBean {
    private String title;
    private String describe;
    private boolean check;

    public PickItemBean(String title, String describe, boolean check) {
        this.title = title;
        this.describe = describe;
        this.check = check;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public boolean isCheck() {
        return check;
    }
}
