/*
 * Serializable holder for a single image string, read through getImg and set through setImg.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

import java.io.Serializable;

public class PersonalInfoItem implements Serializable {

	private String img;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

        }
