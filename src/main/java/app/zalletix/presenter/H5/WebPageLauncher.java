/*
 * Turns a page request into a WebPageBean built by PageLinkFactory and opens it in
 * U1CityWebViewActivity. Every public open method except openWebPage builds its bean through one
 * factory method and then hands it to openWebPage. openWebPage packs the bean into the intent
 * under "WEB_PAGE_BEAN" and starts the activity from the stored context. Many methods first check
 * their key argument and return without navigating when it is missing, so the caller gets no sign
 * that nothing opened. Methods that read AppContext.userInfo need it to be set before they are
 * called.
 */
package app.zalletix.presenter.H5;

import android.content.Context;
import android.content.Intent;

import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.modelWork.link.PageLinkFactory;
import app.zalletix.view.H5.U1CityWebViewActivity;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.BaseActivity;

/**
 * 统一的页面跳转管理器
 */
public class WebPageLauncher {

    /**
     * Context used for every launch; its type decides how openWebPage starts the activity.
     */
    private Context context;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public WebPageLauncher(Context context) {
        this.context = context;
    }


    /**
     * 打开门店相关页面
     *
     * @param shopPageType 页面类型
     */
    public void openStorePage(String shopPageType) {
        // An empty type and the literal "0" both mean no page, so openStorePage("0") returns
        // without building a bean.
        if (StringUtils.isEmpty(shopPageType) || "0".equals(shopPageType)) {
            return;
        }

        // The store id comes from the logged-in user info rather than from a parameter, so
        // AppContext.userInfo must be non-null here.
        WebPageBean webPageBean = PageLinkFactory.createStorePage(shopPageType, AppContext.userInfo.getStoreId());

        openWebPage(webPageBean);
    }

    public void openPage(String pageType) {
        if (StringUtils.isEmpty(pageType) || "0".equals(pageType)) {
            return;
        }

        WebPageBean webPageBean = PageLinkFactory.createPage(pageType);

        openWebPage(webPageBean);

    }

    /**
     * 通过pageType和targetId生成跳转
     */
    public void openPageWithOptions(String pageType, String targetId, String title, boolean isShare) {
        // Only pageType is checked; targetId and title may be empty and are passed to the factory
        // as they are.
        if (StringUtils.isEmpty(pageType) || "0".equals(pageType)) {
            return;
        }

        WebPageBean webPageBean = PageLinkFactory.createPageWithOptions(pageType, targetId, title, isShare);
        openWebPage(webPageBean);
    }

    /**
     * 打开分类页
     *
     * @param categoryId 分类id
     * @param parentId   一级分类
     */
    public void openCategoryPage(String categoryId, String parentId) {
        // Only categoryId is checked; parentId goes to the factory unchecked.
        if (StringUtils.isEmpty(categoryId) || "0".equals(categoryId)) {
            return;
        }

        WebPageBean webPageBean = PageLinkFactory.createCategoryPage(categoryId, parentId);

        openWebPage(webPageBean);
    }

    /**
     * 打开商品详情页
     *
     * @param itemId 商品id
     */
    public void openDetailPage(String itemId, String pageName) {
        if (StringUtils.isEmpty(itemId) || "0".equals(itemId)) {
            return;
        }
        WebPageBean webPageBean = PageLinkFactory.createDetailPage(itemId,pageName);
        openWebPage(webPageBean);

    }

    /**
     * 打开商品列表页
     *
     * @param listId   列表id
     * @param listName 列表名称
     */
    public void openListPage(String listId, String listName) {
        if (StringUtils.isEmpty(listId) || "0".equals(listId)) {
            return;
        }

        WebPageBean webPageBean = PageLinkFactory.createListPage(listId, listName);
        openWebPage(webPageBean);
    }


    /**
     * 打开店铺主页
     *
     * @param shopId 打开店铺id
     */
    public void openShopPage(String shopId) {
        // Only emptiness is checked here, not "0", so openShopPage("0") still builds and opens a
        // page. The coupon, member and order methods below follow the same rule for their titles.
        if (StringUtils.isEmpty(shopId)) {
            return;
        }

        WebPageBean webPageBean = PageLinkFactory.createShopPage(shopId);
        openWebPage(webPageBean);
    }


    /**
     * 打开优惠券列表页
     *
     * @param pageTile 优惠券列表标题
     */
    public void openCouponPage(String pageTile) {
        if (StringUtils.isEmpty(pageTile)) {
            return;
        }

        WebPageBean webPageBean = PageLinkFactory.createCouponPage(pageTile);

        openWebPage(webPageBean);
    }

    /**
     * 打开会员卡首页
     */
    public void openMemberPage(String pageTitle) {
        if (StringUtils.isEmpty(pageTitle)) {
            return;
        }

        WebPageBean webPageBean = PageLinkFactory.createMemberPage(pageTitle);

        openWebPage(webPageBean);
    }

    /**
     * 打开订单列表页
     */
    public void openOrderPage(String pageTitle) {
        if (StringUtils.isEmpty(pageTitle)) {
            return;
        }
        WebPageBean webPageBean = PageLinkFactory.createOrderPage(pageTitle);
        openWebPage(webPageBean);

    }

    /**
     * 打开搜索页，关键字为空时不跳转
     */
    public void openSearchPage(String pageTitle, String keyWord) {
        // The title is not checked; only an empty keyword stops the launch.
        if (StringUtils.isEmpty(keyWord)) {
            return;
        }

        WebPageBean webPageBean = PageLinkFactory.createSearchPage(pageTitle, keyWord);

        openWebPage(webPageBean);
    }


    /**
     * 打开活动页
     */
    public void openActivityPage(String pageTitle) {
        // From here on the methods have no guard, so null or empty arguments go straight to the
        // factory and a page is always opened.
        WebPageBean webPageBean = PageLinkFactory.createActivityPage(pageTitle);
        openWebPage(webPageBean);
    }

    /**
     * 打开首页
     */
    public void openHomePage() {
        WebPageBean webPageBean = PageLinkFactory.createHomePage();
        openWebPage(webPageBean);
    }

    /**
     * 打开购物车
     */
    public void openCartPage() {
        WebPageBean webPageBean = PageLinkFactory.createCartPage();
        openWebPage(webPageBean);
    }

    /**
     * 打开我的页面
     */
    public void openMinePage() {
        WebPageBean webPageBean = PageLinkFactory.createMinePage();
        openWebPage(webPageBean);
    }


    /**
     * @param tabIndex 首页底部tab索引
     */
    public void openTabPage(int tabIndex) {
        WebPageBean webPageBean = PageLinkFactory.createTabPage(tabIndex);
        openWebPage(webPageBean);
    }

    /**
     * 打开门店相关商品
     */
    public void openProductPage(String shopId, String pageTitle) {
        WebPageBean webPageBean = PageLinkFactory.createProductPage(shopId, pageTitle);
        openWebPage(webPageBean);
    }

    /**
     * 品牌详情
     */
    public void openBrandPage(String brandId, String pageTitle) {
        WebPageBean webPageBean = PageLinkFactory.createBrandPage(brandId, pageTitle);
        openWebPage(webPageBean);
    }

    /**
     * 系列页详情
     */
    public void openCampaignPage(String serieId, String pageTitle) {
        WebPageBean webPageBean = PageLinkFactory.createCampaignPage(serieId, pageTitle);
        openWebPage(webPageBean);
    }

    /**
     * 资讯详情
     */
    public void openNewsPage(String newId) {
        WebPageBean webPageBean = PageLinkFactory.createNewsPage(newId);
        openWebPage(webPageBean);
    }


    /**
     * 打开客服中心
     */
    public void openServicePage() {
        WebPageBean webPageBean = PageLinkFactory.createServicePage();
        openWebPage(webPageBean);
    }

    /**
     * 打开带商品及价格信息的商家页面
     */
    public void openBusinessPage(String bName, String bImage, String bId, String sId, String dId, String costPrice, String paidPrice) {
        // The business id is read from the user info and passed ahead of the seven caller values,
        // so userInfo must be set before this call.
        WebPageBean webPageBean = PageLinkFactory.createBusinessPage(AppContext.userInfo.getBusinessId(), bName, bImage, bId, sId, dId, costPrice, paidPrice);
        openWebPage(webPageBean);
    }

    public void openWebPage(WebPageBean webPageBean) {
        Intent intent = new Intent(context, U1CityWebViewActivity.class);
        intent.putExtra("WEB_PAGE_BEAN", webPageBean);

        // A BaseActivity starts the page through its own two-argument startActivity with false.
        // Any other context, such as an application context, needs FLAG_ACTIVITY_NEW_TASK, because
        // Android refuses to start an activity from outside an activity without it.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivity(intent, false);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void openWebPageById(String pageId) {
        WebPageBean webPageBean = PageLinkFactory.createWebPageById(AppContext.userInfo.getBusinessId(), pageId);
        // The loading flag is cleared after the factory returns and before launch, because
        // openWebPage passes the bean on unchanged.
        webPageBean.setShowLoading(false);
        openWebPage(webPageBean);
    }


    public void openWebPageByUrl(String pageTitle, String pageUrl) {
        WebPageBean webPageBean = PageLinkFactory.createWebPageByUrl(AppContext.userInfo.getBusinessId(), pageTitle, pageUrl);
        // As in openWebPageById, the bean is built with the business id and its loading flag is
        // turned off before launch.
        webPageBean.setShowLoading(false);
        openWebPage(webPageBean);
    }

    public void openGroupPage(String groupId) {
        // Group and promotion pages, like openBusinessPage, take the business id from the user
        // info in addition to the caller's id.
        WebPageBean webPageBean = PageLinkFactory.createGroupPage(AppContext.userInfo.getBusinessId(), groupId);
        openWebPage(webPageBean);
    }

    public void openPromotionPage(String promotionId) {
        WebPageBean webPageBean = PageLinkFactory.createPromotionPage(AppContext.userInfo.getBusinessId(), promotionId);
        openWebPage(webPageBean);
    }

    public void openLivePage(String videoId) {
        WebPageBean webPageBean = PageLinkFactory.createLivePage(videoId);
        openWebPage(webPageBean);
    }

    /**
     * 打开文章页
     */
    public void openArticlePage(String articleId) {
        WebPageBean webPageBean = PageLinkFactory.createArticlePage(articleId);
        openWebPage(webPageBean);
    }
}
