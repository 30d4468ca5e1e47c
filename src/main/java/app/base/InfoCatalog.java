/*
 * Holds static help entries, each an InfoEntity pairing a title with its description, built once
 * when the class loads.
 */
package app.base;

import com.nortaza.caizhantong.ui.popup.info.InfoEntity;

import java.util.ArrayList;

import app.collections.CollectionUtils;

public abstract class InfoCatalog {
    /**
     * A shared mutable list: any caller that changes it changes it for every reader, and entries
     * keep the order given here.
     */
    public static final ArrayList items = CollectionUtils.arrayListOf(new InfoEntity[]{
            new InfoEntity("开奖结果", "每日开奖之后更新当天的开奖结果，包含体彩和福彩的开奖结果。"),
            new InfoEntity("走势图", "点击每一行最后的走势图按钮，可以跳转到具体的走势图页面，获取具体的走势图数据。"),
            new InfoEntity("本地彩", "可以根据店主所在地选择相应的地方彩进行展示，方便各种地方的彩店全方位的发布开奖结果。"),
            new InfoEntity("今日开奖", "如果今天开奖，会显示“今日开奖”提示，如果今日不开奖则不显示。"),
            new InfoEntity("每日更新", "当日九点半过后更新当天开奖的结果，如果开奖之后并已经更新，则会显示“今天已开奖”。")
    });

    static {
        // Built but never stored.
        CollectionUtils.arrayListOf(new InfoEntity[]{
                new InfoEntity("随机视频工具", "制作大乐透，双色球，七星彩，七乐彩的随机的视频，用户可以发到朋友圈让客户截图使用，后续会更新版本添加一些用户个人信息，比如彩站名称，地址，宣传语等，方便用户宣传使用。"),
                new InfoEntity("大乐透/双色球-选号", "大乐透/双色球-选号工具，可以方便客户选号用，页面附带头像和昵称，为彩店打造专业的选号工具。"),
                new InfoEntity("足球资料", "足球资料只在App内开放，用于查看联赛、赛程、球队、比分等基础赛事数据，不展示预测结果。")
        });
    }
}
