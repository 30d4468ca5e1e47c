/*
 * Shows one informational page inside a single screen, picked by a string key taken from the
 * launching intent's "page" extra. showPage first checks three keys that render as lists of
 * tappable cards through showCardPage. Other keys are mapped to a PageSpec of title, subtitle,
 * notice and text sections, which is drawn into sectionContainer as bordered blocks. Guide pages
 * then get extra link rows, and the privacy page gets one more policy row. Each render clears the
 * container first, so calling showPage again swaps the content in place. The back key re-renders
 * the last entry of pageStack, or closes the screen when pageStack is empty.
 */
package com.nortaza.caizhantong.ui.activity.page;

import app.text.StringReplacer;
import app.text.StringsKt;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.check.Intrinsics;
import app.account.handler.RowClickListener;
import app.page.AppPageClickListener;
import app.page.LinkRow;
import app.page.PageSection;
import app.page.PageSpec;
import app.network.ViewBindingProvider;
import app.account.ViewUtil;

import databinding.AppPageBinding;

import java.util.ArrayDeque;
import java.util.List;

import app.lazy.LazyValue;
import app.lang.Pair;

import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;

/**
 * Every view below the fixed header is built in code on each render, and all sizes pass through
 * dpToPx so spacing follows the screen density.
 */
public final class AppPageActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Page keys that onBackPressed reads from the tail end; an empty deque means back closes the
     * screen instead of switching pages.
     */
    public final ArrayDeque<String> pageStack = new ArrayDeque<>();
    /**
     * Set at the very start of showPage, before any branching, so it holds the requested key for
     * card pages, text pages and the fallback page alike.
     */
    public String currentPage = "";
    /**
     * Wraps the provider so the binding is created on the first getBinding call and reused
     * afterwards; every view lookup in this class goes through that one instance.
     */
    public final LazyValue bindingLazy = new LazyValue(new ViewBindingProvider(18, this));

    @Override
    public final void onPrepareLayout() {
        // The header back button gets an AppPageClickListener built with this activity and the
        // code 1; the privacy link further down uses the same listener type with code 0.
        getBinding().backButton.setOnClickListener(new AppPageClickListener(this, 1));
    }

    @Override
    public final void onFirstVisible() {
        // The key comes only from the intent extra; nothing else in this class chooses the first
        // page.
        String stringExtra = getIntent().getStringExtra("page");
        if (stringExtra == null) {
            // A missing extra becomes the empty string, which matches no case in either switch, so
            // the screen opens on the fallback page rather than failing.
            stringExtra = "";
        }
        showPage(stringExtra);
    }

    /**
     * Works in two stages: the first switch handles the card-style keys and returns early, and the
     * second switch builds a PageSpec for every other key, which is then rendered.
     */
    public final void showPage(String str) {
        this.currentPage = str;
        // 分类页以可点击的卡片列表展示
        switch (str) {
            // Each LinkRow holds, in order, a badge character, a title, a description, the badge
            // background, the badge text colour, and as its last value a page key such as
            // guide_digital.
            case "play_guide":
                // The return is needed because the shared section rendering further down would
                // otherwise wipe the cards and draw a second page over them.
                showCardPage("玩法说明", "分类跳转", "说明内容只解释规则和名词，不提供预测、推荐或投注建议。", CollectionUtils.arrayToList(new LinkRow("数", "数字彩规则", "大乐透、双色球、福彩3D、排列三等规则和奖级。", "#FEE2E2", "#DC2626", "guide_digital"), new LinkRow("足", "竞彩足球", "胜平负、让球、进球数、比分、半全场。", "#ECFDF5", "#059669", "guide_football"), new LinkRow("篮", "竞彩篮球", "胜负、让分、大小分、胜分差。", "#E8F1FF", "#2563EB", "guide_basketball"), new LinkRow("北", "北单", "北单玩法、过关方式和术语。", "#FEF3C7", "#D97706", "guide_north"), new LinkRow("术", "专业名词", "赔率、让球、截止时间、串关、胆等定义。", "#F3E8FF", "#7C3AED", "guide_terms")));
                return;
            case "help":
                showCardPage("帮助中心", "使用说明", "数据仅供参考，理性使用，不提供线上购彩。", CollectionUtils.arrayToList(new LinkRow("选", "数字彩选号怎么用", "选择彩种和模式，添加号码后生成图片。", "#FEF3C7", "#D97706", "help_number"), new LinkRow("球", "竞彩/北单怎么用", "选择比赛和玩法，设置过关方式、倍数和胆。", "#E8F1FF", "#2563EB", "help_sports"), new LinkRow("图", "为什么要截图保存", "生成后由用户截图，自行保存和分享。", "#ECFDF5", "#059669", "help_image"), new LinkRow("店", "店铺主页怎么进入", "通过店铺网址或二维码进入。", "#FEE2E2", "#DC2626", "help_store")));
                return;
            case "store_settings":
                showCardPage("店铺设置", "资料、装修和模块状态", "店铺资料变更需要审核；后台关闭的模块不会在店铺主页展示。", CollectionUtils.arrayToList(new LinkRow("资", "店铺资料", "头像、名称、展示信息，变更需审核。", "#FEF3C7", "#D97706", "shop_profile"), new LinkRow("装", "主页装修", "欢迎文案、版式和入口顺序。", "#E8F1FF", "#2563EB", "store_decor"), new LinkRow("图", "图片模板", "生成图片时展示的店铺信息。", "#ECFDF5", "#059669", "store_template")));
                return;
            default:
                break;
        }
        // One shared empty list serves as the fallback page's row list and as the links value for
        // keys without official links.
        List emptyList = EmptyList.INSTANCE;
        // title, subtitle and notice are staged in these three strings; some cases assign them out
        // of order, but each case that uses them sets all three before building its PageSpec.
        PageSpec pageSpec;
        String str7;
        String str8;
        List listArrayToList;
        String str9;
        switch (str) {
            case "trend":
                str7 = "走势图";
                str8 = "查看数字彩历史走势和基础统计";
                str9 = "走势图只做数据展示，不提供推荐、预测或投注倾向。";
                listArrayToList = CollectionUtils.arrayToList(new PageSection("走势筛选", "可按彩种、期数和号码区切换查看。", CollectionUtils.arrayToList("彩种：大乐透 / 双色球 / 排列三 / 排列五", "期数：近 30 期 / 近 50 期 / 近 100 期")), new PageSection("走势表格", "走势图入口已统一到开奖数据页面，支持横向查看。", CollectionUtils.arrayToList("期号 | 开奖号码 | 遗漏分布 | 冷热提示", "横向滚动，适合手机查看")));
                pageSpec = new PageSpec(str7, str8, str9, listArrayToList);
                break;
            case "store_share":
                // Some cases build the PageSpec inline with literals rather than through the
                // staging variables; both forms produce the same structure.
                pageSpec = new PageSpec("分享推广", "店铺主页和分享素材", "分享入口只用于打开店铺主页，不提供线上购彩、支付或代购链路。", CollectionUtils.arrayToList(new PageSection("店铺主页", "店铺审核通过后获得专属地址。", CollectionUtils.arrayToList("示例：demo.shop.example", "用户扫码或输入网址进入店铺主页", "店铺主页不开放店主后台入口")), new PageSection("分享素材", "用于线下张贴、微信发送或朋友圈素材。", CollectionUtils.arrayToList("主页二维码", "店铺分享图", "店铺简介文案"))));
                break;
            case "store_decor":
                str7 = "主页装修";
                str9 = "主页装修直接影响店铺用户端展示；后台关闭的模块不会在主页显示。";
                listArrayToList = CollectionUtils.arrayToList(new PageSection("装修配置", "配置欢迎文案、功能入口顺序和首页模块。", CollectionUtils.arrayToList("首页版式：标准工具版 / 简洁数据版", "欢迎标题：用于店铺主页头部", "欢迎说明：不要包含链接、返利、下单等内容")), new PageSection("首页区块", "控制店铺主页展示哪些内容。", CollectionUtils.arrayToList("店铺欢迎区", "店铺专属服务", "店铺今日看板", "快捷操作")));
                str8 = "店铺空间配置";
                pageSpec = new PageSpec(str7, str8, str9, listArrayToList);
                break;
            case "store_template":
                str8 = "店铺展示信息";
                str7 = "图片模板";
                str9 = "店铺图片模板使用审核通过的店铺名称和头像；如需修改，请到店铺资料页提交变更审核。";
                listArrayToList = CollectionUtils.arrayToList(new PageSection("展示资料", "生成图片时展示店铺身份，不展示用户隐私数据。", CollectionUtils.arrayToList("店铺头像：来自审核通过资料", "店铺名称：来自审核通过资料", "店铺域名：用于识别来源")), new PageSection("生成范围", "用于店铺版开奖海报、数字彩选号图和球赛选择图。", CollectionUtils.arrayToList("普通用户入口：显示平台头像和昵称", "店铺用户端：显示店铺头像和名称", "用户选择由用户自行截图或保存")));
                pageSpec = new PageSpec(str7, str8, str9, listArrayToList);
                break;
            case "shop_qr":
                str7 = "店铺二维码";
                str9 = "彩民扫码后可使用工具，店铺只作为图片展示信息，不读取用户选择。";
                listArrayToList = CollectionUtils.arrayToList(new PageSection("二维码预览", "店铺二维码请从工作台的“店铺二维码”入口查看。", CollectionUtils.arrayToList("入口：H5 彩民工具页", "参数：shopCode", "用途：带入店铺头像和名称")), new PageSection("操作", "二维码页支持保存图片、复制链接和系统分享。", CollectionUtils.arrayToList("保存二维码", "复制入口链接", "分享二维码图片")));
                str8 = "生成店铺工具入口二维码";
                pageSpec = new PageSpec(str7, str8, str9, listArrayToList);
                break;
            case "shop_profile":
                str7 = "店铺资料";
                str9 = "资料中不得包含返利、代购、下单、联系方式、外部链接、保证中奖等违规内容。";
                listArrayToList = CollectionUtils.arrayToList(new PageSection("当前资料", "资料审核通过后展示在店铺主页、图片模板和分享推广素材中。", CollectionUtils.arrayToList("店铺头像：店", "店铺名称：未命名彩票店", "店铺地址：shop.example", "展示文案：欢迎使用数据工具")), new PageSection("审核流程", "提交变更后先机审；命中风险词或疑似违规时进入人工审核。", CollectionUtils.arrayToList("审核通过：更新到店铺主页", "审核中：继续展示旧资料", "审核驳回：按后台原因修改后重提")));
                str8 = "变更需审核";
                pageSpec = new PageSpec(str7, str8, str9, listArrayToList);
                break;
            case "shop_poster":
                str7 = "活动海报";
                listArrayToList = CollectionUtils.arrayToList(new PageSection("模板分类", "素材中心按海报、分享图和店铺宣传素材分类。", CollectionUtils.arrayToList("开奖海报", "竞彩数据图", "店铺名片", "节日活动")), new PageSection("生成方式", "选择素材后可预览并保存到系统相册。", CollectionUtils.arrayToList("选择模板", "填入店铺展示信息", "保存图片")));
                str8 = "生成店铺素材和数据海报";
                str9 = "海报工具只生成展示素材，不包含彩民自选内容。";
                pageSpec = new PageSpec(str7, str8, str9, listArrayToList);
                break;
            case "store_data":
                str7 = "数据概览";
                str9 = "数据只保留汇总口径，店主后台不可查看用户具体号码、场次、赔率或选择内容。";
                listArrayToList = CollectionUtils.arrayToList(new PageSection("核心指标", "用于店铺运营参考。", CollectionUtils.arrayToList("访问量：0", "生成图片次数：0", "发布内容次数：0", "统计周期：近7天")), new PageSection("统计边界", "只展示汇总数据。", CollectionUtils.arrayToList("不展示用户具体选择", "不展示用户个人选号详情", "不展示用户球赛选择明细")));
                str8 = "近7天";
                pageSpec = new PageSpec(str7, str8, str9, listArrayToList);
                break;
            case "store_content":
                str7 = "内容管理";
                str9 = "已通过内容会展示到店铺主页；待审核和驳回内容只在店主端查看。";
                listArrayToList = CollectionUtils.arrayToList(new PageSection("店主动态", "查看店铺动态的审核状态和发布记录。", CollectionUtils.arrayToList("已通过：用户可在店铺主页查看", "待审核：等待机审或人工审核", "已驳回：根据原因修改后重新提交")), new PageSection("管理动作", "动态列表支持按状态筛选、查看详情和重新编辑。", CollectionUtils.arrayToList("筛选动态状态", "查看动态详情", "重新编辑已驳回内容")));
                str8 = "动态、模板和审核状态";
                pageSpec = new PageSpec(str7, str8, str9, listArrayToList);
                break;
            case "store_post_editor":
                str7 = "提交动态";
                str9 = "审核通过后动态才会展示在店铺主页和店主动态列表中；用户不能评论或跟帖。";
                listArrayToList = CollectionUtils.arrayToList(new PageSection("发布内容", "用于店主发布公告、赛前看点、开奖海报说明等内容。", CollectionUtils.arrayToList("支持纯文字动态", "支持图片动态", "发布时自动标注店铺观点仅供参考")), new PageSection("审核规则", "先机审，未命中风险直接放行；命中风险提交人工审核。", CollectionUtils.arrayToList("禁止外部网址、私彩、返利、代购、跟单", "禁止必中、稳赚、包中、包赔等承诺性表述", "禁止引导线上支付或绕过平台审核")));
                str8 = "公告、看点和图文";
                pageSpec = new PageSpec(str7, str8, str9, listArrayToList);
                break;
            case "data_notice":
                // Sections may hold any number of rows; this page has three sections of three rows
                // each, and each section becomes its own block.
                pageSpec = new PageSpec("数据说明", "数据来源和边界", "所有数据仅供参考，不构成投注建议，请以官方公布信息为准。", CollectionUtils.arrayToList(new PageSection("数据来源", "开奖、足球资料、竞彩/北单数据来源于网络或第三方数据接口，可能存在延迟或变化。", CollectionUtils.arrayToList("开奖数据：展示期号、开奖日期和开奖号码", "足球资料：展示联赛、赛程、球队、比分等基础数据", "竞彩/北单：展示场次、玩法、赔率和截止时间")), new PageSection("功能边界", "平台只做数据展示和本地工具，不提供线上交易链路。", CollectionUtils.arrayToList("不展示预测结果", "不提供投注建议", "不提供线上下单、支付、代购、跟单、返利或私彩服务")), new PageSection("用户选择记录", "数字彩选号、竞彩/北单选择和图片生成只在用户自己的设备中形成记录。", CollectionUtils.arrayToList("店主后台不可查看用户具体选择", "平台不存储用户生成图片", "用户可自行截图保存并通过微信等方式分享"))));
                break;
            case "odds_detail":
                pageSpec = new PageSpec("赔率玩法详情", "查看竞彩/北单玩法和赔率更新时间", "仅展示玩法、选项和赔率含义，不提供推荐或下单。", CollectionUtils.arrayToList(new PageSection("足球玩法", "竞彩足球常见玩法。", CollectionUtils.arrayToList("胜平负：主胜 / 平局 / 客胜", "让球胜平负：让胜 / 让平 / 让负", "比分、总进球、半全场以赛事页面开放项为准")), new PageSection("篮球玩法", "竞彩篮球常见玩法骨架。", CollectionUtils.arrayToList("胜负：主胜 / 客胜", "让分胜负：让分主胜 / 让分客胜", "大小分：大分 / 小分"))));
                break;
            case "risk":
                pageSpec = new PageSpec("风险提示", "理性使用工具和数据", "平台不提供线上购彩、下单、代购、跟单、返利或私彩服务。", CollectionUtils.arrayToList(new PageSection("数据风险", "开奖、足球资料、竞彩/北单场次和赔率可能受第三方数据延迟、维护或接口异常影响。", CollectionUtils.arrayToList("数据仅供查看和整理", "不构成投注建议", "请以官方渠道最终公布信息为准")), new PageSection("选择边界", "用户选择内容只在本机生成图片或截图，自行决定是否分享。", CollectionUtils.arrayToList("店主后台不可查看用户具体选择", "平台不保存用户生成图片", "不要相信包中、必中、稳赚等表述")), new PageSection("合规边界", "店铺动态和工具说明不得引导私彩、返利、代购或任何违规交易。", CollectionUtils.arrayToList("禁止发布诱导性承诺", "禁止发布违规链接", "发现异常内容可通过反馈与建议提交")), new PageSection("禁止行为", "以下内容会触发限制、下架或人工处理。", CollectionUtils.arrayToList("禁止使用必中、稳赚、包中、稳胆、包赔等承诺性表述", "禁止发布返利、代购、跟单、送彩金、私彩等违规内容", "禁止通过外部链接引导用户交易或绕开平台审核"))));
                break;
            case "user_privacy":
                pageSpec = new PageSpec("隐私与数据", "用户数据边界", "示例平台尊重用户隐私，用户具体选号和球赛选择不会展示给店主后台。", CollectionUtils.arrayToList(new PageSection("本机选择", "选号和球赛选择优先保存在本机设备中，不主动上传至服务器。", CollectionUtils.arrayToList("数字彩号码选择仅用于本机展示和图片生成", "竞彩/北单选择仅用于本机已选清单和图片生成", "用户可以自行截图保存或分享")), new PageSection("店主不可见", "店主后台不展示用户具体号码、场次、玩法或选项。", CollectionUtils.arrayToList("店主可维护店铺资料、主页内容和素材工具", "店主可查看本店账号关系、分组和汇总统计，不能查看用户具体选择", "店主不能查看某个用户的具体选择")), new PageSection("图片生成", "生成图片用于用户自行截图分享，平台不存储用户生成图片。", CollectionUtils.arrayToList("普通入口生成图片展示平台头像和昵称", "店铺入口生成图片展示店铺头像和名称", "图片由用户自行发送给店铺或朋友"))));
                break;
            case "lottery_detail":
                pageSpec = new PageSpec("彩种详情", "查看彩种说明、开奖时间和常用入口", "彩种规则和开奖时间仅作使用说明，实际信息以官方公布为准。", CollectionUtils.arrayToList(new PageSection("大乐透", "展示开奖时间、号码分区、历史开奖、走势图入口。", CollectionUtils.arrayToList("开奖频率：每周一、三、六", "号码结构：前区 5 个 + 后区 2 个", "可用入口：开奖数据、走势图、数字彩选号")), new PageSection("双色球", "展示红球、蓝球、期号和历史开奖信息。", CollectionUtils.arrayToList("开奖频率：每周二、四、日", "号码结构：红球 6 个 + 蓝球 1 个", "可用入口：开奖数据、走势图、数字彩选号"))));
                break;
            case "help":
                // 上方已按分类页处理，此分支不会执行
                str7 = "帮助中心";
                // Sections with an empty description are allowed; the renderer skips the
                // description view for them.
                listArrayToList = CollectionUtils.arrayToList(new PageSection("彩民常见问题", "", CollectionUtils.arrayToList("如何查看开奖和走势", "如何生成自选图片", "为什么店铺看不到我的选择")), new PageSection("彩票店常见问题", "", CollectionUtils.arrayToList("如何设置店铺资料", "如何生成二维码", "如何使用图片模板")));
                str9 = "如页面说明与官方规则不一致，请以官方最新公告为准。";
                pageSpec = new PageSpec(str7, "查看常见问题和使用说明", str9, listArrayToList);
                break;
            case "help_number":
                str7 = "数字彩选号怎么用";
                str9 = "选号内容只保存在当前设备，不会提交给店主后台。";
                listArrayToList = CollectionUtils.arrayToList(new PageSection("操作步骤", "选择彩种和选号模式，添加号码后生成图片。", CollectionUtils.arrayToList("1. 进入数字彩选号页面", "2. 选择大乐透或双色球", "3. 选择单式或复式并添加号码", "4. 按需要设置倍数", "5. 生成图片后截图保存并自行分享")), new PageSection("注意事项", "", CollectionUtils.arrayToList("网页端以截图方式保存，App端可使用完整保存能力。", "所有数据仅供参考，不提供线上购彩。")));
                str8 = "帮助详情";
                pageSpec = new PageSpec(str7, str8, str9, listArrayToList);
                break;
            case "help_sports":
                str7 = "竞彩/北单怎么用";
                str9 = "页面展示的是选择内容和模拟赔率，不代表出票或下单。";
                listArrayToList = CollectionUtils.arrayToList(new PageSection("操作步骤", "选择比赛和玩法，设置过关方式、倍数和胆。", CollectionUtils.arrayToList("1. 进入竞彩足球、竞彩篮球或北单页面", "2. 选择胜平负、让球等玩法", "3. 进入全部玩法选择更多选项", "4. 设置过关方式、倍数和胆", "5. 确认金额和已选内容后生成图片")), new PageSection("注意事项", "", CollectionUtils.arrayToList("店主不能在后台看到用户选择的具体场次和选项。", "截止时间、赔率和赛程以官方及实际出票渠道为准。")));
                str8 = "帮助详情";
                pageSpec = new PageSpec(str7, str8, str9, listArrayToList);
                break;
            case "help_image":
                str7 = "为什么要截图保存";
                str9 = "图片仅用于线下沟通和个人记录。";
                listArrayToList = CollectionUtils.arrayToList(new PageSection("操作步骤", "生成后由用户自己保存和发送。", CollectionUtils.arrayToList("1. 完成数字彩选号或球赛选择", "2. 进入生成图片预览页面", "3. 确认图片里的头像、昵称、号码或场次", "4. 使用手机系统截图保存", "5. 通过微信等方式自行发送")), new PageSection("注意事项", "", CollectionUtils.arrayToList("Web页面无法像App一样稳定通知系统图库刷新。", "截图由用户自己保存和发送，平台不提供线上下单。")));
                str8 = "帮助详情";
                pageSpec = new PageSpec(str7, str8, str9, listArrayToList);
                break;
            case "help_store":
                str7 = "店铺主页怎么进入";
                str9 = "店铺主页不提供评论、跟帖、线上支付或代购入口。";
                listArrayToList = CollectionUtils.arrayToList(new PageSection("操作步骤", "通过店铺网址或二维码进入。", CollectionUtils.arrayToList("1. 向店主获取专属网址或二维码", "2. 在浏览器打开店铺主页", "3. 查看店铺开放的开奖海报、选号和球赛工具", "4. 生成图片时会展示店铺头像和名称", "5. 返回平台首页后默认展示普通用户端内容")), new PageSection("注意事项", "", CollectionUtils.arrayToList("平台普通首页不提供店铺搜索。", "店铺主页只能通过指定网址或扫码进入。")));
                str8 = "帮助详情";
                pageSpec = new PageSpec(str7, str8, str9, listArrayToList);
                break;
            case "guide_digital":
                str7 = "数字彩规则详情";
                str8 = "规则和奖金等级";
                str9 = "规则和奖级以官方公布为准，本页只做常用说明。";
                listArrayToList = CollectionUtils.arrayToList(new PageSection("大乐透", "前区35选5，后区12选2。", CollectionUtils.arrayToList("单式：5个前区 + 2个后区", "复式：前区或后区多选，按组合数形成多注", "一等奖：5前区 + 2后区，浮动奖", "二等奖：5前区 + 1后区，浮动奖", "三等奖：5前区 + 0后区，固定奖以官方为准", "追加投注：每注追加1元，具体加奖比例以官方规则为准")), new PageSection("双色球", "红球33选6，蓝球16选1。", CollectionUtils.arrayToList("一等奖：6红 + 1蓝，浮动奖", "二等奖：6红 + 0蓝，浮动奖", "三等奖：5红 + 1蓝，固定奖以官方为准", "四至六等奖：按红球和蓝球命中数量区分固定奖级")), new PageSection("其他数字彩", "", CollectionUtils.arrayToList("排列三 / 福彩3D：常见直选、组选奖级", "排列五 / 期星彩：通常按位全部命中", "七乐彩 / 快乐8：玩法和奖级较多，按官方规则查看")));
                pageSpec = new PageSpec(str7, str8, str9, listArrayToList);
                break;
            case "guide_football":
                pageSpec = new PageSpec("竞彩足球玩法", "足球 / 过关", "竞彩足球页面只展示场次、截止时间、玩法和用户本地选择。", CollectionUtils.arrayToList(new PageSection("常见玩法", "", CollectionUtils.arrayToList("胜平负：竞猜主队在常规时间内胜、平、负", "让球胜平负：按让球数修正主队比分后再判断胜平负", "比分：竞猜全场具体比分", "总进球：竞猜两队全场总进球数", "半全场：竞猜半场结果和全场结果组合")), new PageSection("选择与过关", "", CollectionUtils.arrayToList("单关：一场比赛即可形成选择，是否支持以页面展示为准", "串关/过关：多场组合，按过关方式计算", "胆：用户认为把握更高的场次，会参与全部组合", "倍数：同一方案重复计算的倍数，会影响金额"))));
                break;
            case "guide_basketball":
                pageSpec = new PageSpec("竞彩篮球玩法", "篮球 / 过关", "竞彩篮球和竞彩足球分开展示，避免玩法口径混在一起。", CollectionUtils.arrayToList(new PageSection("常见玩法", "", CollectionUtils.arrayToList("胜负：竞猜主队全场胜或负", "让分胜负：按让分后的比分判断胜负", "大小分：竞猜总得分高于或低于预设分数线", "胜分差：竞猜胜方以及最终分差区间")), new PageSection("选择边界", "", CollectionUtils.arrayToList("页面只展示场次、赔率和用户本地选择", "不同比赛支持的玩法以页面实际展示为准"))));
                break;
            case "guide_north":
                pageSpec = new PageSpec("北单玩法", "北京单场", "北单场次、开奖、赔率和过关口径与竞彩不同，页面独立展示。", CollectionUtils.arrayToList(new PageSection("北单介绍", "北单是北京单场类竞猜玩法。", CollectionUtils.arrayToList("胜平负（含让球）、比分、总进球、半全场、上下单双、胜负过关以页面开放为准", "北单场次编号、截止时间和赔率口径与竞彩不同", "用户选择只在本地形成清单和图片")), new PageSection("过关方式", "", CollectionUtils.arrayToList("单关或多场过关以页面展示为准", "倍数会影响展示金额", "胆用于固定某些场次参与组合"))));
                break;
            case "guide_terms":
                pageSpec = new PageSpec("通用名词解释", "页面术语", "名词解释只用于帮助理解页面，不代表投注建议。", CollectionUtils.arrayToList(new PageSection("球赛术语", "", CollectionUtils.arrayToList("赔率：页面展示的玩法选项参考值，可能实时变化", "截止时间：页面提示的选择截止点，实际以官方及出票渠道为准", "让球/让分：先调整主队比分或分数后再判断结果", "串关：多场组合形成方案", "胆：组合里固定参与的重点场次")), new PageSection("平台边界", "", CollectionUtils.arrayToList("平台不提供线上下单、支付、代购、跟单、返利或私彩服务", "用户选择内容不会提交给店主后台", "生成图片由用户自行截图和分享"))));
                break;
            // Any key not listed above, including the empty key from a missing extra, lands here,
            // so showPage always has a PageSpec to draw.
            default:
                // The fallback page has a single section and passes the empty list as its rows, so
                // only the section title and description are drawn.
                pageSpec = new PageSpec("使用说明", "功能入口已调整", "请返回工作台，从当前可见入口进入对应功能。",
                        com.bumptech.glide.e_2.I(new PageSection("入口提示", "该旧入口已停止使用，不会影响店铺数据。", emptyList)));
                break;
        }
        // Rendering starts here and runs the same way for every PageSpec.
        getBinding().titleView.setText(pageSpec.title);
        getBinding().subtitleView.setText(pageSpec.subtitle);
        // Clearing first is what lets showPage be called again on the same screen, for example
        // from onBackPressed, without piling new sections under old ones.
        getBinding().sectionContainer.removeAllViews();
        for (PageSection pageSection : pageSpec.sections) {
            ViewGroup viewGroup = getBinding().sectionContainer;
            LinearLayout linearLayout = new LinearLayout(this);
            // 1 is LinearLayout.VERTICAL, so the title, description and rows of a section stack
            // top to bottom.
            linearLayout.setOrientation(1);
            linearLayout.setPadding(dpToPx(16), dpToPx(14), dpToPx(16), dpToPx(14));
            // The section card background comes from a drawable resource in the app, while link
            // rows and card rows build theirs in code with createRoundedBackground.
            linearLayout.setBackground(linearLayout.getResources().getDrawable(2131165431, null));
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each block spans the full width and
            // grows with its rows.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.topMargin = dpToPx(12);
            linearLayout.setLayoutParams(layoutParams);
            TextView textView = new TextView(this);
            textView.setText(pageSection.title);
            textView.setTextColor(Color.parseColor("#111827"));
            textView.setTextSize(17.0f);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            linearLayout.addView(textView);
            String str17 = pageSection.description;
            // A blank description adds no view at all, so sections with "" show the title directly
            // above the rows, without an empty 8dp gap.
            if (!StringsKt.isBlank(str17)) {
                TextView textView2 = new TextView(this);
                textView2.setText(str17);
                textView2.setTextColor(Color.parseColor("#64748B"));
                textView2.setTextSize(13.0f);
                textView2.setLineSpacing(dpToPx(2), 1.0f);
                textView2.setPadding(0, dpToPx(8), 0, 0);
                linearLayout.addView(textView2);
            }
            // Each row string gets its own TextView with a 10dp top padding, so a section with
            // four rows adds four views after its title.
            for (String str18 : pageSection.rows) {
                TextView textView3 = new TextView(this);
                textView3.setText(str18);
                textView3.setTextColor(Color.parseColor("#334155"));
                textView3.setTextSize(14.0f);
                textView3.setGravity(Gravity.CENTER_VERTICAL);
                textView3.setLineSpacing(dpToPx(2), 1.0f);
                textView3.setPadding(0, dpToPx(10), 0, 0);
                linearLayout.addView(textView3);
            }
            viewGroup.addView(linearLayout);
        }
        // Only the four guide keys get official-rule link rows; every other key uses the empty
        // list, and the loop below then adds nothing.
        List links;
        switch (str) {
            case "guide_football":
                links = CollectionUtils.arrayToList(new Pair("胜平负", "https://www.sporttery.cn/help/60328.html"), new Pair("让球胜平负", "https://www.sporttery.cn/jcdt/2013/0506/57050.html"), new Pair("比分", "https://www.sporttery.cn/help/3197.html?gid=2"), new Pair("总进球", "https://www.sporttery.cn/help/3195.html?gid=2"), new Pair("半全场", "https://www.sporttery.cn/help/3194.html"), new Pair("混合过关", "https://www.sporttery.cn/bzzx/20210207/3040217.html?gid=3"));
                break;
            case "guide_basketball":
                links = CollectionUtils.arrayToList(new Pair("胜负", "https://www.sporttery.cn/help/3190.html?gid=2"), new Pair("让分胜负", "https://www.sporttery.cn/help/3192.html?gid=2"), new Pair("大小分", "https://www.sporttery.cn/help/3188.html?gid=2"), new Pair("胜分差", "https://www.sporttery.cn/help/3193.html?gid=2"), new Pair("混合过关", "https://www.sporttery.cn/bzzx/20210207/3040217.html?gid=3"));
                break;
            case "guide_digital":
                links = CollectionUtils.arrayToList(new Pair("大乐透", "https://m.lottery.gov.cn/ksjz/m/yxgz_dlt/"), new Pair("双色球", "https://www.mof.gov.cn/gp/xxgkml/zhs/202601/t20260116_3982040.htm"), new Pair("排列三", "https://m.lottery.gov.cn/ksjz/m/yxgz_pl3_sj_1/"), new Pair("排列五", "https://m.lottery.gov.cn/ksjz/plw/guize/"), new Pair("七星彩", "https://zhs.mof.gov.cn/zhengcefabu/202009/t20200928_3597197.htm"), new Pair("福彩3D", "https://zhs.mof.gov.cn/zhengcefabu/201409/t20140925_1144249.htm"), new Pair("七乐彩", "https://zhs.mof.gov.cn/zhengcefabu/201811/t20181122_3073504.htm"), new Pair("快乐8", "https://www.mof.gov.cn/gp/xxgkml/zhs/202512/t20251219_3979618.htm"));
                break;
            case "guide_north":
                links = CollectionUtils.arrayToList(new Pair("胜平负（含让球）", "https://zhs.mof.gov.cn/zhengcefabu/200808/P020080807530324773934.doc"), new Pair("比分", "https://zhs.mof.gov.cn/zhengcefabu/200808/P020080807530324935713.doc"), new Pair("总进球", "https://zhs.mof.gov.cn/zhengcefabu/200808/P020080807530325408991.doc"), new Pair("半全场", "https://zhs.mof.gov.cn/zhengcefabu/200808/P020080807530325768890.doc"), new Pair("上下单双", "https://zhs.mof.gov.cn/zhengcefabu/200808/P020080807530325642688.doc"), new Pair("胜负过关", "https://www.qhtycp.com/view13876"));
                break;
            default:
                links = emptyList;
                break;
        }
        // The raw list is cast to Pair elements; in each pair, first is the visible label and
        // second is the address passed to the click listener.
        for (Pair pair : (List<Pair>) links) {
            String str19 = (String) pair.first;
            String str20 = (String) pair.second;
            ViewGroup viewGroup2 = getBinding().sectionContainer;
            TextView textView4 = new TextView(this);
            // The second line of the label depends on the address: one ending in ".doc" gets the
            // attachment wording, and any other gets the web page wording. On the north-single
            // guide, the first five entries get the attachment text and the last one gets the web
            // text.
            textView4.setText(str19 + "\n" + (StringReplacer.endsWith(str20, ".doc", false) ? "查看官方规则附件（DOC） ↗" : "查看官方规则网页 ↗"));
            textView4.setTextColor(Color.parseColor("#1D4ED8"));
            textView4.setTextSize(14.0f);
            textView4.setTypeface(Typeface.DEFAULT_BOLD);
            textView4.setLineSpacing(dpToPx(3), 1.0f);
            textView4.setPadding(dpToPx(16), dpToPx(13), dpToPx(16), dpToPx(13));
            // A 10dp radius with a light fill and a 1dp border, so link rows look different from
            // the resource-backed section blocks above them.
            textView4.setBackground(createRoundedBackground(10, "#EFF6FF", "#BFDBFE"));
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams2.topMargin = dpToPx(10);
            textView4.setLayoutParams(layoutParams2);
            // The address for this row goes to the listener together with the code 10; the card
            // rows use the same listener class with code 9.
            textView4.setOnClickListener(new RowClickListener(this, 10, str20));
            viewGroup2.addView(textView4);
        }
        // The privacy link is added after any links and before the notice text is set, so it is
        // always the last view in the container on that page.
        if (str.equals("user_privacy")) {
            ViewGroup viewGroup3 = getBinding().sectionContainer;
            TextView textView5 = new TextView(this);
            textView5.setText("完整隐私政策（含权限与SDK说明）");
            textView5.setTextSize(15.0f);
            textView5.setTextColor(Color.parseColor("#1D4ED8"));
            textView5.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16));
            textView5.setOnClickListener(new AppPageClickListener(this, 0));
            viewGroup3.addView(textView5);
        }
        // The notice is written last, and from the chosen PageSpec, so it always belongs to the
        // page that was just drawn.
        getBinding().noticeView.setText(pageSpec.notice);
    }

    /**
     * Draws a card-list page: it clears the container, adds one horizontal card per LinkRow
     * (badge, title with description, arrow), then sets the notice. The order of rows matches the
     * order of the list.
     */
    public final void showCardPage(String title, String subtitle, String notice, List<LinkRow> rows) {
        getBinding().titleView.setText(title);
        getBinding().subtitleView.setText(subtitle);
        getBinding().sectionContainer.removeAllViews();
        for (LinkRow linkRow : rows) {
            ViewGroup viewGroup = getBinding().sectionContainer;
            LinearLayout rowLayout = new LinearLayout(this);
            // 0 is LinearLayout.HORIZONTAL, which places the badge, text column and arrow side by
            // side.
            rowLayout.setOrientation(0);
            rowLayout.setGravity(Gravity.CENTER_VERTICAL);
            rowLayout.setPadding(dpToPx(14), dpToPx(14), dpToPx(14), dpToPx(14));
            rowLayout.setBackground(createRoundedBackground(8, "#FFFFFF", "#E8ECF0"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
            lp.topMargin = dpToPx(12);
            rowLayout.setLayoutParams(lp);
            // The row is made clickable so the ripple foreground set below reacts to touch.
            rowLayout.setClickable(true);
            // Reads the theme's selectableItemBackground to get the standard touch ripple; it is
            // set as the foreground so the rounded white background stays visible.
            int[] attrs = new int[]{android.R.attr.selectableItemBackground};
            TypedArray ta = obtainStyledAttributes(attrs);
            Intrinsics.checkNotNullExpressionValue(ta, "obtainStyledAttributes(...)");
            Drawable ripple = ta.getDrawable(0);
            rowLayout.setForeground(ripple);
            // The TypedArray is recycled only after the drawable has been taken from it, because
            // reading index 0 after recycle is not allowed.
            ta.recycle();
            // The whole LinkRow, including its trailing page key, goes to the listener with code
            // 9, so a tap on any part of the card is handled there.
            rowLayout.setOnClickListener(new RowClickListener(this, 9, linkRow));
            TextView badgeView = new TextView(this);
            badgeView.setText(linkRow.badge);
            badgeView.setGravity(Gravity.CENTER);
            // ViewUtil.styleTextView receives the row's badge colour string and a text size of 16.
            ViewUtil.styleTextView(linkRow.badgeColor, badgeView, 16.0f);
            badgeView.setTypeface(Typeface.DEFAULT_BOLD);
            // Passing null as the stroke gives the badge a filled rounded square with no border.
            badgeView.setBackground(createRoundedBackground(12, linkRow.badgeBackground, null));
            // A fixed 42dp by 42dp box, so each badge is the same size whatever its character.
            badgeView.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(42), dpToPx(42)));
            rowLayout.addView(badgeView);
            LinearLayout textColumn = new LinearLayout(this);
            textColumn.setOrientation(1);
            textColumn.setPadding(dpToPx(12), 0, dpToPx(10), 0);
            // Width 0 with weight 1 lets the text column take all space left between the 42dp
            // badge and the 24dp arrow, so long descriptions wrap and do not push the arrow out of
            // the card.
            textColumn.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
            TextView titleView = new TextView(this);
            titleView.setText(linkRow.title);
            titleView.setTextColor(Color.parseColor("#111827"));
            titleView.setTextSize(15.0f);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            textColumn.addView(titleView);
            TextView descView = new TextView(this);
            descView.setText(linkRow.description);
            descView.setTextColor(Color.parseColor("#64748B"));
            descView.setTextSize(12.0f);
            descView.setLineSpacing(dpToPx(2), 1.0f);
            descView.setPadding(0, dpToPx(4), 0, 0);
            textColumn.addView(descView);
            rowLayout.addView(textColumn);
            TextView arrowView = new TextView(this);
            arrowView.setText("›");
            arrowView.setGravity(Gravity.CENTER);
            arrowView.setTextColor(Color.parseColor("#94A3B8"));
            arrowView.setTextSize(26.0f);
            arrowView.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(24), -2));
            rowLayout.addView(arrowView);
            viewGroup.addView(rowLayout);
        }
        getBinding().noticeView.setText(notice);
    }

    /**
     * Builds a rounded rectangle: the radius is given in dp and converted, the fill is always set,
     * and a 1dp border is added only when strokeColor is non-null. Color.parseColor throws
     * IllegalArgumentException on a colour string it cannot parse, so each caller must pass a
     * valid "#RRGGBB" value.
     */
    public final GradientDrawable createRoundedBackground(int radiusDp, String fillColor, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fillColor));
        drawable.setCornerRadius(dpToPx(radiusDp));
        if (strokeColor != null) {
            drawable.setStroke(dpToPx(1), Color.parseColor(strokeColor));
        }
        return drawable;
    }

    /**
     * Converts dp to pixels by multiplying by the display density and adding 0.5 before the cast,
     * which rounds to the nearest pixel. For example, at density 2.75, 14dp gives 38.5 + 0.5 =
     * 39.0 and so 39 px; without the 0.5 it would truncate to 38.
     */
    public final int dpToPx(int dp) {
        return (int) ((getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    @Override
    public final void onBackPressed() {
        if (this.pageStack.isEmpty()) {
            // With no saved key the screen closes, just as a plain back press would.
            finish();
            return;
        }
        // removeLast both reads and drops the newest tail entry, so each back press moves one step
        // back and the deque gets shorter each time.
        Object objRemoveLast = this.pageStack.removeLast();
        Intrinsics.checkNotNullExpressionValue(objRemoveLast, "removeLast(...)");
        // Going back re-renders the page through showPage, which also overwrites currentPage with
        // the restored key.
        showPage((String) objRemoveLast);
    }

    /**
     * Every view access goes through this getter, which triggers the lazy binding creation on its
     * first call.
     */
    public final AppPageBinding getBinding() {
        return (AppPageBinding) this.bindingLazy.getValue();
    }

    @Override
    public final View createContentView() {
        // The root of the binding is the content view, so the binding, and with it every view used
        // by showPage, exists once the screen has been set up.
        LinearLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        // Hands the binding's status bar view to the base activity.
        return getBinding().statusBarView;
    }
}
