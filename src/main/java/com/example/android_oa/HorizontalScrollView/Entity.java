package com.example.android_oa.HorizontalScrollView;

import java.util.List;

/**
 * One table row: the fixed left title and the cells that scroll sideways.
 */
public class Entity {
    private String leftTitle;
    private List<String> rightDatas;

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public List<String> getRightDatas() {
        return rightDatas;
    }

    public void setRightDatas(List<String> rightDatas) {
        this.rightDatas = rightDatas;
    }
}
