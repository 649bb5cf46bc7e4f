/*
 * Wraps a raw 4-bit-per-pixel icon and renders GIF bytes through PNIcon only when asked, caching
 * the full-size and small results after their first use. Equality compares the raw bytes through
 * CtxArrays, and hashCode folds the same bytes.
 */
package com.pelvaro.wing;

import com.pelvaro.wing.util.CtxArrays;
import com.pelvaro.wing.util.PNIcon;

/**
 * Holds 4 bit/pixel icon data. It accepts an input icon in raw ICA format, and unpacks it when
 * needed to generate GIF format. 
 */
public final class Icon4Bpp implements Icon
{
	/** Raw icon to be transcoded to other format as needed. */
	private byte[] pnData;

	/** Cached GIF bytes. */
	private byte[] gif;

	/** Cached small icon GIF bytes. */
	private byte[] smallGif;

	/** Edge size of this icon. */
	private int size;

	private int hashCode;
	private boolean computedHashCode;

	/**
	 * Holds the given 4-bit/pixel map. 
	 */
	public Icon4Bpp(byte[] pnData, int size)
		throws CloneNotSupportedException
	{
		// The field keeps its own copy of the caller's array.
		this.pnData = pnData.clone();
		this.size = size;

	}

	public int getSize()
	{
		return this.size;
	}

	public int getColorDepth() { return 4; }

	public byte[] getImage()
	{
		if (gif == null)
		{
			// A new PNIcon is built from the raw bytes each time the cache is empty.
			gif = new PNIcon(pnData).toGif().getBytes();
		}
		return gif;
	}

	public String getImageMimeType()
	{
		return "image/gif";
	}

	public byte[] getSmallImage()
	{
		if (smallGif == null)
		{
			// The small version comes from PNIcon's smallIcon before GIF conversion.
			smallGif = new PNIcon(pnData).smallIcon().toGif().getBytes();
		}
		return smallGif;
	}

	public byte[] getRawBytes()
	{
		// Returns the internal array itself, not a copy.
		return pnData;
	}

	public boolean equals(Object otherObj)
	{
		boolean eq = false;
		if (otherObj != null && otherObj instanceof Icon4Bpp)
		{
			Icon4Bpp that = (Icon4Bpp) otherObj;
			eq = CtxArrays.equals(this.pnData, that.pnData);
		}
		return eq;
	}

	public int hashCode()
	{
		if (!computedHashCode)
		{
			int hashCode = 0;
			for (int i = 0; i < pnData.length; i++)
			{
				// Same fold as Icon32Bpp: XOR each sign-extended byte, then rotate left one bit,
				// so bytes {1, 1} give 6.
				int rhs = hashCode ^ pnData[i];
				hashCode = (rhs << 1) | ((rhs >> 31) & 0x01);
			}
			this.hashCode = hashCode;
		}
		return hashCode;
	}
}
