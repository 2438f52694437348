/*
 * Plain serializable holder for a contact's name and firstWord. Hh0002_Contact_Adapter reads the
 * name, and nothing here keeps firstWord in step with the name.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.model;

import java.io.Serializable;

/**
 * 通讯录条目：名字及其拼音首字母
 */
public class Hh0002_Contact_Item implements Serializable {

    private String name;
    private String firstWord;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstWord() {
        return firstWord;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }
}
