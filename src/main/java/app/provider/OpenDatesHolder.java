package app.provider;

import java.util.ArrayList;

/**
 * The trends list's draw dates per game, other than the date of the row last bound for that game.
 * An empty list on a draw day means today's draw is not out yet.
 */
public final class OpenDatesHolder {
    public final ArrayList<String> daLeDaoOpenDates = new ArrayList<>();
    public final ArrayList<String> qiXingCaiOpenDates = new ArrayList<>();
    public final ArrayList<String> paiLieSanOpenDates = new ArrayList<>();
    public final ArrayList<String> paiLieWuOpenDates = new ArrayList<>();
    public final ArrayList<String> shuangSeQiuOpenDates = new ArrayList<>();
    public final ArrayList<String> qiLeCaiOpenDates = new ArrayList<>();
    public final ArrayList<String> fuCai3DOpenDates = new ArrayList<>();
    public final ArrayList<String> kuaiLe8OpenDates = new ArrayList<>();
    public final ArrayList<String> fuJian22Xuan5OpenDates = new ArrayList<>();
    public final ArrayList<String> fuJian36Xuan7OpenDates = new ArrayList<>();
    public final ArrayList<String> fuJian31Xuan7OpenDates = new ArrayList<>();
    public final ArrayList<String> heiLongJiang6Jia1OpenDates = new ArrayList<>();
    public final ArrayList<String> haiNan4Jia1OpenDates = new ArrayList<>();
    public final ArrayList<String> jiangSu7WeiShuOpenDates = new ArrayList<>();
    public final ArrayList<String> zheJiang20Xuan5OpenDates = new ArrayList<>();
    public final ArrayList<String> dongFang6Jia1OpenDates = new ArrayList<>();
    public final ArrayList<String> guangXiKuaiLeShuangCaiOpenDates = new ArrayList<>();
    public final ArrayList<String> heBei20Xuan5OpenDates = new ArrayList<>();
    public final ArrayList<String> heBeiPaiLie5OpenDates = new ArrayList<>();
    public final ArrayList<String> heBeiPaiLie7OpenDates = new ArrayList<>();
    public final ArrayList<String> huaDong15Xuan5OpenDates = new ArrayList<>();
    public final ArrayList<String> guangDong36Xuan7OpenDates = new ArrayList<>();
    public final ArrayList<String> guangDongHaoCai1OpenDates = new ArrayList<>();
    public final ArrayList<String> heiLongJiang22Xuan5OpenDates = new ArrayList<>();
    public final ArrayList<String> heiLongJiang36Xuan7OpenDates = new ArrayList<>();
    public final ArrayList<String> heiLongJiangP62OpenDates = new ArrayList<>();
    public final ArrayList<String> heNan22Xuan5OpenDates = new ArrayList<>();
    public final ArrayList<String> shangHaiTianTianCaiXuan4OpenDates = new ArrayList<>();
}
