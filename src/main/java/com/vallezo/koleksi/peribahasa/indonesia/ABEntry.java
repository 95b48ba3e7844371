package com.vallezo.koleksi.peribahasa.indonesia;

/**
 * One row of the home list: its name, the line shown under it, and its picture (-1 for none).
 */
public class ABEntry {
	private final String name;
	private final String phoneNo;
	private final int photoId;

	public ABEntry(String name, String phoneNo, int photoId) {
		this.name = name;
		this.phoneNo = phoneNo;
		this.photoId = photoId;
	}

	public String getName() {
		return this.name;
	}

	public String getPhoneNo() {
		return this.phoneNo;
	}

	public int getPhotoId() {
		return this.photoId;
	}
}
