/*
 * Lists each item matching the scanned bar code by id and title; the list form lets one code map
 * to several goods.
 */
package app.zalletix.model.javabean.scan;

import java.util.List;

/**
 * The goods that carry a scanned bar code.
 */
public class GoodsListByBarCodeBean {
    private List<Item> itemList;

    public List<Item> getItemList() {
        return itemList;
    }

    public static class Item {
        private String itemId;
        private String title;

        public String getItemId() {
            return itemId;
        }

        public String getTitle() {
            return title;
        }
    }
}
