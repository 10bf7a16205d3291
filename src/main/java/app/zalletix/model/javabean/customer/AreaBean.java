package app.zalletix.model.javabean.customer;

import java.util.List;

/** Areas from the server; the shipped area data (assets/area.json) is a list of Area with children. */
public class AreaBean {
    private List<Area> areaList;

    public List<Area> getAreaList() {
        return areaList;
    }

    public static class Area {
        private int areaId;
        private String areaName;
        private List<Area> children;

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public List<Area> getChildren() {
            return children;
        }
    }
}
