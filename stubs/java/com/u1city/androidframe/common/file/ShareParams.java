// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.common.file;

/** FileConfig under the name the share code uses. */
public class ShareParams extends FileConfig {

    public void setFileName(String fileName) {
        setName(fileName);
    }
}
