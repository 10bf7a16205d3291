// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.common.file;

/** Which file FileManager gives: its kind (6: a share image) and its name. */
public class FileConfig {
    private int type;
    private String name;

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
