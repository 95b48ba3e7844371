package com.vallezo.koleksi.peribahasa.indonesia;

/**
 * One row of the home list: its name, the line shown under it, and its picture (-1 for none).
 */
public class ABEntry {
	private final String name;
	private final String description;
	private final int photoId;

	public ABEntry(String name, String description, int photoId) {
		this.name = name;
		this.description = description;
		this.photoId = photoId;
	}

	public String getName() {
		return this.name;
	}

	public String getDescription() {
		return this.description;
	}

	public int getPhotoId() {
		return this.photoId;
	}
}
