/*
 * Callback that receives a skill id string through onClick.
 */
package com.dranoto.intf;

public interface OnCustomClickListener {
	void onClick(String skillId);
}
