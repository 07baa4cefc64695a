/*
 * Holds a title and content pair that cannot change after construction.
 */
package com.Pelrolix.PelroLixNet.entity;

/**
 * A message that a push service delivered.
 */
public class PushMessage {
	private final String title;
	private final String content;

	public PushMessage(final String title, final String content) {
		this.title = title;
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Joins the two with a colon and a space; a null part prints as null, so title null and
	 * content x give "null: x".
	 */
	@Override
	public String toString() {
		return title + ": " + content;
	}
}
