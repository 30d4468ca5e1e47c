package app.store;

import org.json.JSONObject;

/**
 * A reference to a companion's fromJson, as Kotlin builds it (arity, receiver, owner, name,
 * signature, flags): kind 0 reads an audience group, kind 1 an audience visitor.
 */
public final class JsonFactoryReference implements C5.l_2 {
    public final Object receiver;
    public final int kind;

    public JsonFactoryReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object json) {
        if (kind == 0) {
            return ((FallbackExtender) receiver).fromJson((JSONObject) json);
        }
        return ((ApiClientHolder) receiver).fromJson((JSONObject) json);
    }
}
