/*
 * Describes one file type: a name, two flags, a description, a parameter string, and the file
 * extensions and MIME types it handles, all fixed when it is constructed. The two supports methods
 * search their list without regard to case. equals compares every field, using CtxArrays for the
 * two arrays.
 */
package com.pelvaro.wing.types;

import com.pelvaro.wing.util.CtxArrays;

public class FileType {

    private String name;
   private boolean isFarmDefault;
   private boolean isOverwrite;
    private String description;
    private String parameters;
    private String[] extensions;
    private String[] mimeTypes;

    /**
     * The arrays are stored by reference, so if the caller later changes one, the getters and the
     * supports methods see the change.
     */
    public FileType(String name,
        boolean isFarmDefault,
        boolean isOverwrite,
        String description,
        String parameters,
        String[] extensions,
        String[] mimeTypes) {
        this.name = name;
        this.isFarmDefault = isFarmDefault;
        this.isOverwrite = isOverwrite;
        this.description = description;
        this.parameters = parameters;
        this.extensions = extensions;
        this.mimeTypes = mimeTypes;
    }

    /**
     * An empty extension returns false without searching. The argument must not be null, since
     * length() is called on it. The loop stops at the first case-insensitive hit, so "TXT" matches
     * a stored "txt".
     */
    public boolean supportsExtension(String extension) {
        boolean found = false;

        if (extension.length()>0) {
            for (int i = 0; i < extensions.length && !found; i++) {
                if (extensions[i].equalsIgnoreCase(extension)) {
                    found = true;
                }
            }
        }
        return found;
    }

    /**
     * Works like supportsExtension: an empty type gives false, and a match ignores case, so
     * "Text/Plain" finds "text/plain".
     */
    public boolean supportsMimeType(String mimeType) {
        boolean found = false;

        if (mimeType.length()>0) {
            for (int i = 0; i < mimeTypes.length && !found; i++) {
                if (mimeTypes[i].equalsIgnoreCase(mimeType)) {
                    found = true;
                }
            }
        }
        return found;
    }

    public String getName() {
        return name;
    }

    public boolean isFarmDefault() {
        return isFarmDefault;
    }

    public boolean isOverwrite() {
        return isOverwrite;
    }

    public String getDescription() {
        return description;
    }

    public String getParameters() {
        return parameters;
    }

    /**
     * Returns the array the constructor was given, not a copy.
     */
    public String[] getSupportedExtensions() {
        return extensions;
    }

    public String[] getSupportedMIMETypes() {
        return mimeTypes;
    }

    public boolean equals(Object o) {
        if (o == null || !(o instanceof FileType)) {
            return false;
        } else {
            FileType fileType = (FileType) o;
            // Every field must match. Strings are compared case-sensitively here, unlike in the
            // supports methods.
            if (getName().equals(fileType.getName())
                    && isFarmDefault() == fileType.isFarmDefault()
                    && isOverwrite() == fileType.isOverwrite()
                    && getDescription().equals(fileType.getDescription())
                    && getParameters().equals(fileType.getParameters())
                    && CtxArrays.equals(getSupportedExtensions(), fileType.getSupportedExtensions())
                    && CtxArrays.equals(getSupportedMIMETypes(), fileType.getSupportedMIMETypes())){
                return true;
            } else {
                return false;
            }
        }
    }
}
