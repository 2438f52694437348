/*
 * Callback that receives a skill id string through onClick1.
 */
package com.dranoto.intf;

public interface OnCustom1ClickListener {
	void onClick1(String skillId);
}
