package com.umeng.message.entity;

import java.util.Map;

/**
 * Stand-in for the outside Umeng push SDK's message: the parts the app reads. A push delivered on
 * this machine is built by hand (or by a test) and handed to the app's click handler.
 */
public class UMessage {
    /** What a tap does: "go_app" opens the app, "go_custom" runs the app's custom action. */
    public String after_open = "go_app";
    public String title;
    public String text;
    /** The key/value extras the sender attached (route_type, route_id, push_id, account ...). */
    public Map<String, String> extra;

    public UMessage() {
    }

    public UMessage(String afterOpen, String title, String text, Map<String, String> extra) {
        this.after_open = afterOpen;
        this.title = title;
        this.text = text;
        this.extra = extra;
    }
}
