package app.network;

import app.store.ViewHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Maps an object key or an array index to its JSON text: kind 0 reads an entry of the held
 * JSONObject, any other kind an element of the held JSONArray.
 */
public final class JsonFieldMapper implements C5.l_2 {

  public final int kind;
  public final Object target;

  public JsonFieldMapper(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (kind) {
      case 0: {
        String key = (String) obj;
        Object value = ((JSONObject) target).opt(key);
        // This yields a "key":value fragment, with the key escaped by JSONObject.quote. A missing
        // key passes null to the canonical writer.
        return ViewHelper.join3(JSONObject.quote(key), ":", MerchantCache.toCanonicalJson(value, false));
      }
      default: {
        int index = ((Integer) obj).intValue();
        // opt returns null for an out-of-range index instead of throwing.
        Object elem = ((JSONArray) target).opt(index);
        return MerchantCache.toCanonicalJson(elem, false);
      }
    }
  }
}
