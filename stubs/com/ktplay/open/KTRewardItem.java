/*
 * Stand-in for the KTPlay community and redemption service, which is not part of this project: one
 * reward that a redemption grants.
 */
package com.ktplay.open;

public class KTRewardItem {
	private final String typeId;

	public KTRewardItem(String typeId) {
		this.typeId = typeId;
	}

	public String getTypeId() {
		return typeId;
	}
}
