package app.zalletix.model.javabean;

/** The phone area code type. */
public class PhoneAreaCodeTypeBean {
    private String codeType;

    public String getCodeType() {
        return codeType;
    }
}
