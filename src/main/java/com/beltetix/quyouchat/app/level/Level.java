/*
 * Holds a single serializable integer level that callers read and overwrite through its getter and
 * setter.
 */
package com.beltetix.quyouchat.app.level;

import java.io.Serializable;

public class Level implements Serializable
{
	private int level = 0;

	public Level(int l)
	{
		this.level = l;
	}

	public int getLevel()
	{
		return level;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public void setHidden(boolean hidden)
	{
	}
}
