/*
 * Keeps the goods-tag settings (direct-mail, bonded and VIP icon addresses plus icon sizes) as one
 * JSON string in shared preferences. saveGoodsTag normalizes the server JSON and stores it. Every
 * getter and sizer re-reads and re-parses that string through getGoodsTag, so nothing is held in
 * memory and the next call after a save already sees the new data. When no tag data is stored, the
 * getters return an empty string, except the VIP getter, which returns a fixed default address.
 */
package app.zalletix.model.modelWork.productList;

import android.content.Context;
import android.view.ViewGroup;

import app.zalletix.model.javabean.productList.GoodsTagBean;

import com.u1city.androidframe.common.preference.PreferenceUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.utils.json.JsonUtils;

/**
 * GoodsTag缓存
 */

public class GoodsTagCache {

    private Context context;

    public GoodsTagCache(Context context) {
        this.context = context;
    }

    /**
     * Returns null when nothing has been saved yet or an empty string was stored; a stored string
     * that Gson cannot parse makes fromJson throw.
     */
    private GoodsTagBean getGoodsTag(){
        String jsonString = PreferenceUtils.getString(context, "EXTRA_GOODS_TAG");
        if (!StringUtils.isEmpty(jsonString)) {
            return JsonUtils.getGson().fromJson(jsonString, GoodsTagBean.class);
        }
        return null;
    }

    /**
     * 保存GoodsTag
     *
     * @param jsonString
     */
    public void saveGoodsTag(String jsonString) {
        // Empty input is ignored, so the previously saved tags stay in place.
        if (!StringUtils.isEmpty(jsonString)){
            GoodsTagBean temp = JsonUtils.getGson().fromJson(jsonString, GoodsTagBean.class);
            // Round-tripping through GoodsTagBean keeps only the fields the bean maps; if Gson
            // yields null, an empty string is stored, which getGoodsTag later treats as absent.
            jsonString = temp != null ? JsonUtils.getGson().toJson(temp) : "";
            PreferenceUtils.putString(context, "EXTRA_GOODS_TAG", jsonString);
        }
    }

    /**
     * 获取直邮Icon
     */
    public String getDirectMailIcon() {
        GoodsTagBean goodsTagBean = getGoodsTag();
        if (goodsTagBean != null && goodsTagBean.isShowDirectMailIcon())
            return goodsTagBean.getDirectMailIconUrl();
        return "";
    }

    /**
     * 获取保税Icon
     */
    public String getBondedIcon() {
        GoodsTagBean goodsTagBean = getGoodsTag();
        if (goodsTagBean != null && goodsTagBean.isShowBondedIcon())
            return goodsTagBean.getBondedIconUrl();
        return "";
    }

    /**
     * 获取vipIcon
     */
    public String getVipIcon() {
        String  svipUrl = "";
        GoodsTagBean goodsTagBean = getGoodsTag();
        if (goodsTagBean != null)
            svipUrl = goodsTagBean.getSvipUrl();
        // A missing bean and a blank svipUrl both fall back to the fixed default address, so this
        // getter never returns an empty string.
        if (StringUtils.isEmpty(svipUrl) ) {
            svipUrl = "http://cdn.example/common/icon_vip.png";
        }
        return svipUrl;
    }


    /**
     * 获取直邮Icon的尺寸
     */
    public void sizeDirectMailIcon(ViewGroup.LayoutParams layoutParams) {
        GoodsTagBean goodsTagBean = getGoodsTag();
        // When the icon is hidden or no tags are stored, layoutParams is left unchanged, so the
        // caller's own size stays in effect.
        if (goodsTagBean != null && goodsTagBean.isShowDirectMailIcon()) {
            layoutParams.width = goodsTagBean.getDirectMailIconWidth(context);
            layoutParams.height = goodsTagBean.getDirectMailIconHeight(context);
        }
    }

    /**
     * 获取保税Icon的尺寸
     */
    public void sizeBondedIcon(ViewGroup.LayoutParams layoutParams) {
        GoodsTagBean goodsTagBean = getGoodsTag();
        if (goodsTagBean != null && goodsTagBean.isShowBondedIcon()) {
            layoutParams.width = goodsTagBean.getBondedIconWidth(context);
            layoutParams.height = goodsTagBean.getBondedIconHeight(context);
        }
    }

}
