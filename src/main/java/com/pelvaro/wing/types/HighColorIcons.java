/*
 * Collects hicolor icon sizes as a bit set. SIZE_NONE cannot be combined with any size bit, and
 * SIZE_UNSET shows that nothing has been added yet.
 */
package com.pelvaro.wing.types;

/**
 * Hicolor icon specification.
 */
public class HighColorIcons {

    public static final int SIZE_UNSET = -1;
    public static final int SIZE_NONE = 0;
    public static final int SIZE_16 =	1;
	public static final int SIZE_32 =	2;
	public static final int SIZE_48 =	4;    
	
    private int sizes = SIZE_UNSET;
    
    public void addIconSize(int size)
    {
        // Adding SIZE_NONE fails once any size bit is set. Adding a size bit fails once SIZE_NONE
        // is set.
        if (size == SIZE_NONE) {
        	if (sizes > SIZE_NONE)  
        		throw new IllegalStateException("incompatible icon sizes");
        	sizes = size;       	
        } else if (size == SIZE_16 || size == SIZE_32 || size == SIZE_48) {
           	if (sizes == SIZE_NONE) 
        		throw new IllegalStateException("incompatible icon sizes");
           	// The first size replaces -1 instead of being OR-ed into it, because -1 has every bit
           	// set. For example, adding SIZE_16 and then SIZE_48 gives 1|4 = 5.
           	if (sizes == SIZE_UNSET)
           		sizes = size;
           	else
           		sizes = sizes | size;
        } else {
           	throw new IllegalArgumentException("unsupported icon size");        	
        }  
    }
    public int getSizes()
    {
        return sizes; 
    }

	public boolean equals(Object o) {
		boolean result = false;
		
		if (o instanceof HighColorIcons) {
			HighColorIcons h = (HighColorIcons) o;
		
			result = (sizes == h.sizes);
		}
		return result;
	}

	public int hashCode() {
		return sizes;
	}

}
