/*
 * A bean holding one name behind a plain getter and setter.
 */
package org.example.boss.plugins.hello.dao.beans;

public class Example {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
