/*
 * Holds a fixed, ordered catalogue of eleven tool cards, built once when the class is first
 * loaded. Each card pairs a short string key with display texts, two three-line lists and a colour
 * theme. Callers read the cards through the static games list, in the order written here.
 */
package app.store;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Has no instance members or abstract methods; its only content is the static list.
 */
public abstract class LotteryGameCatalog {
    /**
     * Each PromotionTopic takes, in order: a key such as "number" or "store_home", a title, a
     * one-character glyph, an image description, a one-line summary, a three-item list of short
     * tags, a three-item list of longer lines, a button label, a notice line, and a PromotionPalette of
     * five "#RRGGBB" strings. The keys are distinct across all eleven cards, and every card has
     * exactly three entries in each list.
     */
    public static final List games = CollectionsKt.listOf(new PromotionTopic[]{new PromotionTopic("number", "数字彩选号", "选", "数字彩选号宣传图", "大乐透、双色球等彩种，打开即可选号", CollectionsKt.listOf(new String[]{"选择方式清楚", "选择内容留在本机", "支持生成号码图片"}), CollectionsKt.listOf(new String[]{"单式、复式等方式以页面实际开放为准", "店主后台无法查看用户选择的号码", "图片带本店名称，方便用户自行保存"}), "打开数字彩选号", "仅提供号码选择工具", new PromotionPalette("#EDF5FF", "#1D4ED8", "#60A5FA", "#EFF6FF", "#172554")), new PromotionTopic("result", "开奖结果", "开", "开奖结果宣传图", "按彩种查看最新开奖号码", CollectionsKt.listOf(new String[]{"彩种分类查看", "支持往期查询", "结果仅作参考"}), CollectionsKt.listOf(new String[]{"体彩、福彩及已开放本地彩分类查看", "支持号码查询和往期开奖浏览", "请以官方公布结果为准"}), "查看开奖结果", "数据来源于网络，仅供参考", new PromotionPalette("#FFF1F2", "#BE123C", "#FB7185", "#FFF1F2", "#881337")), new PromotionTopic("result_push", "开奖推送", "铃", "开奖结果推送宣传图", "订阅关注彩种的当期开奖提醒", CollectionsKt.listOf(new String[]{"按订阅类型提醒", "仅限 Android 接收", "通知直达结果页"}), CollectionsKt.listOf(new String[]{"按用户订阅的彩种发送对应提醒", "还需在系统设置中开启通知权限", "点击通知可查看所选号码对比结果"}), "了解开奖提醒", "推送服务以实际到达为准", new PromotionPalette("#F5F3FF", "#6D28D9", "#A78BFA", "#F5F3FF", "#4C1D95")), new PromotionTopic("sports", "竞彩工具", "竞", "竞彩工具宣传图", "竞彩足球与竞彩篮球分开展示", CollectionsKt.listOf(new String[]{"场次玩法清楚", "截止状态可查看", "选择内容留在本机"}), CollectionsKt.listOf(new String[]{"查看每日场次、玩法和公开赔率", "截止场次默认隐藏，也可按需查看", "用户选择仅在本机形成清单和图片"}), "查看竞彩工具", "数据来源于网络，仅供参考", new PromotionPalette("#ECFDF5", "#047857", "#34D399", "#ECFDF5", "#064E3B")), new PromotionTopic("north", "北单", "北", "北单工具宣传图", "独立玩法、场次与过关选择", CollectionsKt.listOf(new String[]{"玩法独立切换", "场次信息清楚", "选择内容留在本机"}), CollectionsKt.listOf(new String[]{"不同玩法使用顶部分类切换", "查看截止时间和公开赔率", "店主后台无法查看用户选择内容"}), "查看北单工具", "数据来源于网络，仅供参考", new PromotionPalette("#FFF7ED", "#C2410C", "#FB923C", "#FFF7ED", "#7C2D12")), new PromotionTopic("random_ten", "随机十注", "十", "随机十注宣传图", "大乐透、双色球随机号码工具", CollectionsKt.listOf(new String[]{"号码本机生成", "支持暂停查看", "不代表预测推荐"}), CollectionsKt.listOf(new String[]{"号码在用户设备本地随机生成", "暂停后可生成十注号码图片", "随机结果不代表预测或推荐"}), "体验随机十注", "随机结果不代表预测或推荐", new PromotionPalette("#ECFEFF", "#0E7490", "#22D3EE", "#ECFEFF", "#164E63")), new PromotionTopic("trend", "走势与遗漏", "势", "走势与遗漏宣传图", "基础走势和遗漏数据集中查看", CollectionsKt.listOf(new String[]{"基础走势查看", "近期分布统计", "历史数据参考"}), CollectionsKt.listOf(new String[]{"支持已开放彩种的基本走势图", "查看近期号码分布与基础遗漏", "历史数据来源于网络，仅供参考"}), "查看走势与遗漏", "历史数据来源于网络，仅供参考", new PromotionPalette("#F5F3FF", "#7C3AED", "#C4B5FD", "#F5F3FF", "#4C1D95")), new PromotionTopic("history", "历史开奖", "历", "历史开奖查询宣传图", "按彩种、期次查询往期开奖", CollectionsKt.listOf(new String[]{"期号分类排列", "支持号码查询", "以官方结果为准"}), CollectionsKt.listOf(new String[]{"开奖期号和号码分类排列", "进入号码查询页面按条件核对", "网络数据可能存在更新延迟"}), "查询历史开奖", "请以官方公布结果为准", new PromotionPalette("#FDF4FF", "#A21CAF", "#E879F9", "#FDF4FF", "#701A75")), new PromotionTopic("posts", "店主动态", "动", "店主动态宣传图", "查看本店公告、看点和图文内容", CollectionsKt.listOf(new String[]{"审核后公开展示", "支持订阅本店", "Android 通知提醒"}), CollectionsKt.listOf(new String[]{"审核通过的店主动态公开展示", "用户可自主订阅或取消本店动态", "开启系统通知后才可接收推送"}), "查看本店动态", "动态内容以审核通过后展示为准", new PromotionPalette("#FFFBEB", "#B45309", "#FBBF24", "#FFFBEB", "#78350F")), new PromotionTopic("football", "足球资料", "资", "足球资料宣传图", "联赛、赛程、球队与比分资料", CollectionsKt.listOf(new String[]{"按联赛查看", "基础资料集中", "不提供预测建议"}), CollectionsKt.listOf(new String[]{"按联赛查看公开比赛资料", "展示赛程、球队和比分等基础信息", "不提供预测结果或投注建议"}), "查看足球资料", "资料来源于网络，仅供参考", new PromotionPalette("#F0FDF4", "#15803D", "#4ADE80", "#F0FDF4", "#14532D")), new PromotionTopic("store_home", "店铺主页", "店", "店铺主页宣传图", "一店一码，常用工具集中查看", CollectionsKt.listOf(new String[]{"常用工具集中", "本店信息查看", "用户选择受保护"}), CollectionsKt.listOf(new String[]{"开奖、选号、走势和球赛工具", "查看本店动态与公开服务信息", "用户选择内容店主后台不可见"}), "进入本店主页", "仅提供工具与信息服务", new PromotionPalette("#F8FAFC", "#334155", "#94A3B8", "#F1F5F9", "#0F172A"))});
}
