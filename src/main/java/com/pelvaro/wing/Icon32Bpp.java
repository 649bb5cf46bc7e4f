/*
 * Wraps a raw 32-bit-per-pixel icon and renders PNG bytes through PngImage only when asked,
 * caching the full-size and 16x16 results after their first use. Equality compares the raw bytes
 * through CtxArrays, and hashCode folds the same bytes.
 */
package com.pelvaro.wing;

import com.pelvaro.wing.util.CtxArrays;
import com.pelvaro.wing.util.PngImage;

/**
 * Holds 32 bits-per-pixel icon data.It accepts an input icon in raw ICA format,
 * and unpacks it as needed to generate PNG format. 

 */
public final class Icon32Bpp implements Icon
{
	/** Raw icon to be transcoded to other format as needed. */
	private byte[] pnData;

	/** Cached PNG bytes. */
	private byte[] png;

	/** Cached small icon PNG bytes. */
	private byte[] smallPng;

	/** Edge size of this icon. */
	private int size;

	private int hashCode;
	private boolean computedHashCode;

	/** Input for PNG transcoding. Client code can control the edge size. */
	private PngImage pngImage;
	
	/**
	 * Holds the given 32-bit/pixel map. 
	 */
	public Icon32Bpp(byte[] pnData, int size)
	{
		// The field keeps its own copy of the caller's array.
		this.pnData = pnData.clone();
		this.size = size;
		// The edge size is given as both width and height, so the PNG is square.
		pngImage = new PngImage(pnData, size, size);
	}

	public int getSize() { return size; }

	public int getColorDepth() { return 32; }

	public byte[] getImage()
	{
		if (png == null)
			png = pngImage.getBytes();

		return png;
	}

	public String getImageMimeType()
	{
		return "image/png";
	}

	public byte[] getSmallImage()
	{
		if (smallPng == null)
			smallPng = pngImage.getBytes(16, 16);

		return smallPng;
	}
	
	/**
	 * Returns the internal array itself, not a copy.
	 */
	public byte[] getRawBytes() { return pnData; }

	public boolean equals(Object otherObj)
	{
		boolean eq = false;
		if (otherObj != null && otherObj instanceof Icon32Bpp)
		{
			Icon32Bpp that = (Icon32Bpp) otherObj;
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
				// Each step XORs the sign-extended byte into the total and rotates left one bit;
				// bytes {1, 1} give 1 to 2, then 2 XOR 1 = 3 to 6.
				int rhs = hashCode ^ pnData[i];
				hashCode = (rhs << 1) | ((rhs >> 31) & 0x01);
			}
			this.hashCode = hashCode;
		}
		return hashCode;
	}
}
