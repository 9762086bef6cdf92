/*
 * Selects which of three row layouts PickItemDialog inflates per item.
 */
package com.fenridor.postar.cn.pickitem;

public enum  PickItemEnum {
    TYPE1,TYPE2,TYPE3;
}
