/*
 * Handoff outcome; LoginCallback switches on the ordinal, so order matters.
 */
package app.login;

public enum AccountSwitchMode {
    EXCHANGE,
    CONFIRM_ACCOUNT_SWITCH,
}
