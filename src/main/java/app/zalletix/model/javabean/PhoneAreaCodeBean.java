/*
 * Holds a list of area codes, each pairing a code string with its display name; these classes have
 * getters only, so nothing in them fills the fields.
 */
package app.zalletix.model.javabean;

import java.util.List;

/** International phone area codes. */
public class PhoneAreaCodeBean {
    private List<AreaCode> areaCodeList;

    public List<AreaCode> getAreaCodeList() {
        return areaCodeList;
    }

    public static class AreaCode {
        private String areaCode;
        private String areaName;

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
