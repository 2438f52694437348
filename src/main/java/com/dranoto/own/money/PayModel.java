/*
 * Serializable description of one payment method, with id, icon, name and type each held as a
 * plain string and filled by callers through the setters.
 */
package com.dranoto.own.money;

import java.io.Serializable;

/**
 * 支付方式
 */
public class PayModel implements Serializable {

    private String id;
    private String icon;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
