package app.zalletix.model.javabean.storeService;

import java.util.List;

/** Service codes that can be returned. */
public class ServiceCodeListBean {
    private List<Code> codeList;

    public static class Code {
        private String serviceCode;
        private String serviceName;
    }
}
