package com.pelvaro.wing;

/**
 * An icon encapsulates everything needed to implement an Icon object. It contains the raw,
 * image-format-neutral color and transparency map in an undefined format (determined by the
 * implementing class), and has methods for rendering or transcoding the bytes into other formats.
 * 
 */
public interface Icon
{
	/**
	 * Answers the edge size of the image, in pixels.
	 * 
	 * @return the edge size value
	 */
	public int getSize();
	
	/**
	 * Answers the color depth as the number of bits of precision in each pixel.
	 * 
	 * @return the color depth
	 */
	public int getColorDepth();
	
	/**
	 * Answers the only known raw content. Should only be used for comparison/debugging.
	 * 
	 * @return the only known raw content
	 */
	public byte[] getRawBytes();
	
	/**
	 * Answers the icon's image format.
	 * 
	 * @return the MIME type of the image bytes
	 */
	public String getImageMimeType();

	/**
	 * Answers the icon as image bytes.
	 * 
	 * @return the image format bytes
	 */
	public byte[] getImage();
	
	/**
	 * Answers the very small version (16x16) of the icon which can be shown at very small
	 * sizes, when image reduction causes moire patterns at other resolutions.
	 * 
	 * @return the image format bytes
	 */
	public byte[] getSmallImage();
}
