/*
 * Holds two parallel sets of reward settings, one for articles and one for items. Each set has a
 * switch, the points given per share and a cap.
 */
package app.zalletix.model.javabean.share;

/**
 * Integral rewards for sharing articles and items; a switch is on when its value is 1.
 */
public class ShareBusinessConfigBean {
    private int openShareArticleSendIntegral;
    private int shareArticleIntegralNum;
    private int maxArticleIntegralNum;
    private int openShareItemSendIntegral;
    private int shareItemIntegralNum;
    private int maxItemIntegralNum;

    /**
     * Any value other than 1, including 0 or 2, reads as off.
     */
    public boolean isOpenShareArticleSendIntegral() {
        return openShareArticleSendIntegral == 1;
    }

    public int getShareArticleIntegralNum() {
        return shareArticleIntegralNum;
    }

    /**
     * Returned as stored; nothing here checks it against the per-share amount.
     */
    public int getMaxArticleIntegralNum() {
        return maxArticleIntegralNum;
    }

    public boolean isOpenShareItemSendIntegral() {
        return openShareItemSendIntegral == 1;
    }

    public int getShareItemIntegralNum() {
        return shareItemIntegralNum;
    }

    public int getMaxItemIntegralNum() {
        return maxItemIntegralNum;
    }
}
