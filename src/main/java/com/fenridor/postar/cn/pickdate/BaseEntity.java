package com.fenridor.postar.cn.pickdate;

/**
 * An item of a WheelView: the text it shows.
 */
public class BaseEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
