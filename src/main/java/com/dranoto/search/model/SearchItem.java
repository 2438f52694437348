/*
 * Plain serializable holder of two strings, num and name, each read and written through a getter
 * and setter with no checks or defaults.
 */
package com.dranoto.search.model;

import java.io.Serializable;

/**
 * 搜索推荐实体
 */
public class SearchItem implements Serializable {
    private String num;
    private String name;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
