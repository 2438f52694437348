/*
 * Holds a contact's name and phone, plus the sort letter, which the constructor computes once from
 * the name through Hh0002_Utils_Activity.getHeadChar.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.model;

import com.dranoto.own.Hh0002_Own_Msg_Box.activity.Hh0002_Utils_Activity;

/**
 * 联系人条目：名字、电话，按名字的首字母排序
 */
public class Hh0002_User_Item implements Comparable<Hh0002_User_Item> {

    private String userName;
    private String phone;
    private char headLetter;

    public Hh0002_User_Item(String userName, String phone) {
        this.userName = userName;
        this.phone = phone;
        headLetter = Hh0002_Utils_Activity.getHeadChar(userName);
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public char getHeadLetter() {
        return headLetter;
    }

    @Override
    public int compareTo(Hh0002_User_Item another) {
        // Orders by head letter only, as a char difference: 'A' - 'C' is -2, so A comes first.
        // Names with the same letter compare equal, and a stable sort such as Collections.sort
        // keeps their order.
        return headLetter - another.getHeadLetter();
    }
}
