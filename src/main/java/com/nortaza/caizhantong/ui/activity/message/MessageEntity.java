/*
 * Builds one message from a server JSON object, giving the message center the fields it filters
 * on, diffs by and uses for labels. Each numeric field prefers the camelCase key and falls back to
 * the snake_case key, with 0 when both are absent. The content is passed through
 * LotteryHelpers.stripReviewOpinion together with the type. readStatus is the only mutable field,
 * so a message can be marked read in place.
 */
package com.nortaza.caizhantong.ui.activity.message;

import java.util.Objects;

import org.json.JSONObject;

import app.math.LotteryHelpers;

public final class MessageEntity {
    private final String account;
    private final String content;
    private final long createTime;
    private final long feedbackId;
    private final long id;
    private int readStatus;
    private final long readTime;
    private final String target;
    private final String title;
    private final String type;

    /**
     * org.json optString returns an empty string for a missing key, so a missing title, type,
     * content or target becomes "".
     */
    public MessageEntity(JSONObject jsonObject) {
        this.id = jsonObject.optLong("id");
        String optString = jsonObject.optString("account");
        this.account = optString;
        String optString2 = jsonObject.optString("title");
        this.title = optString2;
        String optString3 = jsonObject.optString("type");
        this.type = optString3;
        String optString4 = jsonObject.optString("content");
        this.content = LotteryHelpers.stripReviewOpinion(optString4, this.type);
        String optString5 = jsonObject.optString("target");
        this.target = optString5;
        // The snake_case value is only the default, so {"feedback_id": 7} gives 7, while a row
        // that has both keys uses feedbackId.
        this.feedbackId = jsonObject.optLong("feedbackId", jsonObject.optLong("feedback_id"));
        // 0 means unread: the message center counts and filters unread rows by that value.
        this.readStatus = jsonObject.optInt("readStatus", jsonObject.optInt("is_read"));
        this.createTime = jsonObject.optLong("createTime", jsonObject.optLong("create_time"));
        this.readTime = jsonObject.optLong("readTime", jsonObject.optLong("read_time"));
    }

    public final String getAccount() {
        return this.account;
    }

    public final String getContent() {
        return this.content;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final long getFeedbackId() {
        return this.feedbackId;
    }

    public final long getId() {
        return this.id;
    }

    public final int getReadStatus() {
        return this.readStatus;
    }

    public final long getReadTime() {
        return this.readTime;
    }

    public final String getTarget() {
        return this.target;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Only a target of exactly "all" is a broadcast; any other target, including "", makes the
     * message personal.
     */
    public final boolean isBroadcast() {
        return Objects.equals(this.target, "all");
    }

    public final boolean isPersonal() {
        return !isBroadcast();
    }

    public final void setReadStatus(int i) {
        this.readStatus = i;
    }

    /**
     * The broadcast check comes before the type, so a broadcast is labelled as a broadcast
     * whatever its type; after that come feedback_reply, then the table of known types.
     */
    public final String typeName() {
        if (isBroadcast()) {
            return "平台广播";
        }
        if (Objects.equals(this.type, "feedback_reply")) {
            return "反馈回复";
        }
        String str = this.type;
        switch (str) {
            case "store_profile_rejected":
                return "资料审核";
            case "store_post_approved":
                return "内容审核";
            case "lottery_daily_complete":
                return "开奖更新";
            case "notice":
                return "系统通知";
            case "qualification_expiry":
                return "资质提醒";
            case "single":
                return "个人推送";
            case "system":
                return "系统消息";
            case "store_application_supplement":
                return "补件提醒";
            case "store_member_status":
                return "任职状态";
            case "welcome_merchant":
                return "欢迎消息";
            case "security_login":
                return "账号安全";
            case "store_profile_approved":
                return "资料更新";
            case "store_application_rejected":
                return "认证结果";
            case "store_member_updated":
                return "权限变更";
            case "store_member_added":
                return "店铺协作";
            case "welcome":
                return "欢迎消息";
            case "store_post_rejected":
                return "内容整改";
            case "store_profile_supplement":
                return "资料补充";
            case "store_application_approved":
                return "认证通过";
            case "store_member_invite_result":
                return "邀请结果";
            default:
                break;
        }
        // An empty type gets the same label as the type "single".
        if (this.type.length() == 0) {
            return "个人推送";
        }
        // An unknown type is returned unchanged, so it appears in the dialog title as its raw type
        // string.
        return this.type;
    }
}
