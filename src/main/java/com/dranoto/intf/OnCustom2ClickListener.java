/*
 * Callback that receives a skill id string through onClick2.
 */
package com.dranoto.intf;

public interface OnCustom2ClickListener {
	void onClick2(String skillId);
}
