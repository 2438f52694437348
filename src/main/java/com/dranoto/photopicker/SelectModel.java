/*
 * Chooses between single and multiple selection; the picker receives it as an intent extra.
 */
package com.dranoto.photopicker;

/**
 * How many photos the picker lets the user choose: SINGLE returns the first one tapped, MULTI lets
 * the user tick up to the maximum and return them with "完成".
 */
public enum SelectModel {
    SINGLE, MULTI
}
