/*
 * The four message list filters, each carrying its own label string.
 */
package app.message.ui;

public enum MessageFilter {
    ALL("全部"),
    BROADCAST("平台广播"),
    PERSONAL("个人推送"),
    UNREAD("未读");

    public final String label;

    MessageFilter(String label) {
        this.label = label;
    }
}
