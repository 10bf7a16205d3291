/*
 * Each factory method fixes a page type number, a path and the query keys, then hands the caller's
 * values to page. page joins the domain, the path and an encoded query into a WebPageBean. Only
 * createWebPageByUrl skips page and keeps the given URL. Most types are constants, but
 * createStorePage, createPage and createPageWithOptions parse theirs from a string.
 */
package app.zalletix.model.modelWork.link;

import android.net.Uri;

import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.H5.WebPageBean;

import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.common.text.StringUtils;

/**
 * Builds the page WebPageLauncher opens: its type, its URL on the H5 domain, title and share flag.
 * Types the share presenter reads: 1 article, 19 item detail, 37 member card, 38 member page; pages
 * opened by a page type ("38") take that number.
 */
public class PageLinkFactory {

    /**
     * Reads the varargs as key, value pairs; the first pair starts the query with ?, and later
     * pairs start with &.
     */
    private static WebPageBean page(int type, String id, String title, boolean share, String path, String... keysAndValues) {
        StringBuilder url = new StringBuilder(AppContext.getH5Domain()).append(path);
        // The test i + 1 < length drops a trailing key that has no value; with no pairs at all,
        // the URL is just the domain plus the path.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // Values are percent-encoded by Uri.encode while keys go in as written. For example,
            // createDetailPage("12 3", t) gives domain/itemDetail?itemId=12%203.
            url.append(i == 0 ? '?' : '&').append(keysAndValues[i]).append('=')
                    .append(Uri.encode(StringUtils.nullToEmpty(keysAndValues[i + 1])));
        }
        return new WebPageBean(type, id, url.toString(), title, share);
    }

    public static WebPageBean createStorePage(String shopPageType, String storeId) {
        // The type comes from parsing shopPageType, and the same string is also sent as the
        // pageType parameter; a non-numeric string gets whatever NumberUtils.toInt returns.
        return page(NumberUtils.toInt(shopPageType), storeId, null, false, "/store", "pageType", shopPageType, "storeId", storeId);
    }

    public static WebPageBean createPage(String pageType) {
        // Same path as createPageWithOptions, but with no id parameter, title or share flag.
        return page(NumberUtils.toInt(pageType), null, null, false, "/page", "pageType", pageType);
    }

    public static WebPageBean createPageWithOptions(String pageType, String targetId, String title, boolean isShare) {
        return page(NumberUtils.toInt(pageType), targetId, title, isShare, "/page", "pageType", pageType, "id", targetId);
    }

    public static WebPageBean createCategoryPage(String categoryId, String parentId) {
        return page(3, categoryId, null, false, "/category", "categoryId", categoryId, "parentId", parentId);
    }

    public static WebPageBean createDetailPage(String itemId, String pageName) {
        // Type 19 with sharing on; pageName becomes the title and is not part of the URL.
        return page(19, itemId, pageName, true, "/itemDetail", "itemId", itemId);
    }

    public static WebPageBean createListPage(String listId, String listName) {
        return page(4, listId, listName, true, "/itemList", "listId", listId);
    }

    public static WebPageBean createShopPage(String shopId) {
        return page(5, shopId, null, true, "/shop", "shopId", shopId);
    }

    public static WebPageBean createCouponPage(String pageTitle) {
        return page(6, null, pageTitle, false, "/coupon");
    }

    public static WebPageBean createMemberPage(String pageTitle) {
        return page(37, null, pageTitle, true, "/member");
    }

    public static WebPageBean createOrderPage(String pageTitle) {
        return page(7, null, pageTitle, false, "/orderList");
    }

    public static WebPageBean createSearchPage(String pageTitle, String keyWord) {
        return page(8, null, pageTitle, false, "/search", "keyWord", keyWord);
    }

    public static WebPageBean createActivityPage(String pageTitle) {
        return page(9, null, pageTitle, true, "/activity");
    }

    public static WebPageBean createHomePage() {
        return page(10, null, null, true, "/home");
    }

    public static WebPageBean createCartPage() {
        return page(11, null, null, false, "/cart");
    }

    public static WebPageBean createMinePage() {
        return page(12, null, null, false, "/mine");
    }

    public static WebPageBean createTabPage(int tabIndex) {
        // Reuses the /home path of createHomePage but with type 13, sharing off and the tab index
        // as text; for example, tab 2 gives /home?tab=2.
        return page(13, null, null, false, "/home", "tab", String.valueOf(tabIndex));
    }

    public static WebPageBean createProductPage(String shopId, String pageTitle) {
        return page(14, shopId, pageTitle, true, "/storeItems", "shopId", shopId);
    }

    public static WebPageBean createBrandPage(String brandId, String pageTitle) {
        return page(15, brandId, pageTitle, true, "/brand", "brandId", brandId);
    }

    public static WebPageBean createCampaignPage(String serieId, String pageTitle) {
        return page(16, serieId, pageTitle, true, "/special", "id", serieId);
    }

    public static WebPageBean createNewsPage(String newId) {
        return page(17, newId, null, true, "/news", "id", newId);
    }

    public static WebPageBean createServicePage() {
        return page(18, null, null, false, "/service");
    }

    public static WebPageBean createBusinessPage(String businessId, String bName, String bImage, String bId, String sId,
                                                 String dId, String costPrice, String paidPrice) {
        // The bean keeps bId as its id and bName as its title, while all eight values also go into
        // the query, with businessId sent under tmallShopId.
        return page(20, bId, bName, false, "/business", "tmallShopId", businessId, "name", bName, "image", bImage,
                "bId", bId, "sId", sId, "dId", dId, "costPrice", costPrice, "paidPrice", paidPrice);
    }

    public static WebPageBean createWebPageById(String businessId, String pageId) {
        // Type 21; businessId is sent as tmallShopId, as in the group, promotion and business
        // pages.
        return page(21, pageId, null, true, "/customPage", "tmallShopId", businessId, "pageId", pageId);
    }

    /** The URL is kept as given. */
    public static WebPageBean createWebPageByUrl(String businessId, String pageTitle, String pageUrl) {
        return new WebPageBean(22, null, pageUrl, pageTitle, false);
    }

    public static WebPageBean createGroupPage(String businessId, String groupId) {
        return page(23, groupId, null, true, "/easyPromotionGroupDetail", "tmallShopId", businessId, "groupId", groupId);
    }

    public static WebPageBean createPromotionPage(String businessId, String promotionId) {
        return page(24, promotionId, null, true, "/easyAgentPromotion", "tmallShopId", businessId, "easyPromotionId", promotionId);
    }

    public static WebPageBean createLivePage(String videoId) {
        // Type 25 with path /liveSharePage; videoId is both the bean id and the query value.
        return page(25, videoId, null, true, "/liveSharePage", "videoId", videoId);
    }

    public static WebPageBean createArticlePage(String articleId) {
        return page(1, articleId, null, true, "/articleDetail", "id", articleId);
    }
}
