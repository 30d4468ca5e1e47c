package com.umeng.message;

/** Base of the app's push message handler (stand-in: no messages arrive). */
public class UmengMessageHandler {
}
