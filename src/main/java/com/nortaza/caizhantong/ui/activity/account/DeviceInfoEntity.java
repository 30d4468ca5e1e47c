/*
 * Holds ten device descriptors as strings and turns them into one encrypted parameter string.
 * Setters fill the fields. toJson copies each field into a JSONObject under a key spelled like the
 * field, and toParams serializes that object and passes the text to Crypto.encrypt with a fixed
 * key string. toParams reads the fields when it is called, so every value the caller wants sent
 * must be set before that call.
 */
package com.nortaza.caizhantong.ui.activity.account;

import app.base.InfoCatalog;
import app.crypto.Crypto;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain mutable holder with no validation; a field that is never set stays null.
 */
public final class DeviceInfoEntity {
    private String Brand;
    private String CPU;
    private String Product;
    private String SDK;
    private String Screen;
    private String Android;
    private String Language;
    private String Model;
    private String SystemId;
    private String Timezone;

    public final String getBrand() {
        return this.Brand;
    }

    public final void setBrand(String value) {
        this.Brand = value;
    }

    public final String getCPU() {
        return this.CPU;
    }

    public final void setCPU(String value) {
        this.CPU = value;
    }

    public final String getProduct() {
        return this.Product;
    }

    public final void setProduct(String value) {
        this.Product = value;
    }

    public final String getSDK() {
        return this.SDK;
    }

    public final void setSDK(String value) {
        this.SDK = value;
    }

    public final String getScreen() {
        return this.Screen;
    }

    public final void setScreen(String value) {
        this.Screen = value;
    }

    public final String getAndroid() {
        return this.Android;
    }

    public final void setAndroid(String value) {
        this.Android = value;
    }

    public final String getLanguage() {
        return this.Language;
    }

    public final void setLanguage(String value) {
        this.Language = value;
    }

    public final String getModel() {
        return this.Model;
    }

    public final void setModel(String value) {
        this.Model = value;
    }

    public final String getSystemId() {
        return this.SystemId;
    }

    public final void setSystemId(String value) {
        this.SystemId = value;
    }

    public final String getTimezone() {
        return this.Timezone;
    }

    public final void setTimezone(String value) {
        this.Timezone = value;
    }

    /**
     * Each field is written under its own name. A field that is still null is left out of the
     * result, because JSONObject.put with a null value removes the key instead of storing it. Ten
     * keys appear only when all ten fields are set.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("Model", getModel());
        jsonObject.put("Brand", getBrand());
        jsonObject.put("Product", getProduct());
        jsonObject.put("Android", getAndroid());
        jsonObject.put("SDK", getSDK());
        jsonObject.put("Screen", getScreen());
        jsonObject.put("CPU", getCPU());
        jsonObject.put("Language", getLanguage());
        jsonObject.put("Timezone", getTimezone());
        jsonObject.put("SystemId", getSystemId());

        return jsonObject;
    }

    /**
     * Serializes toJson's object to text and encrypts it. A JSONException from toJson propagates
     * unchanged. The not-null check throws if encrypt returns null, so callers get either a string
     * or an exception.
     */
    public final String toParams() throws JSONException {
        String jsonObject = this.toJson().toString();
        ArrayList items = InfoCatalog.items;
        String encrypt = Crypto.encrypt(jsonObject, "PLACEHOLDER_ENCRYPTION_KEY_32B__");

        Intrinsics.checkNotNullExpressionValue(encrypt, "encrypt(...)");

        return encrypt;
    }
}
