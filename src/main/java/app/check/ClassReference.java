package app.check;

import java.lang.reflect.Proxy;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * A Kotlin class (KClass) for a Java class, as Reflection.getOrCreateKotlinClass gives it, with the
 * name getters the callers use.
 */
public interface ClassReference extends KClass<Object> {
    String simpleName();

    String qualifiedName();

    String getCanonicalName();

    static ClassRef forClass(Class<?> cls) {
        KClass<?> kotlinClass = Reflection.getOrCreateKotlinClass(cls);
        // Every KClass call goes to Kotlin's own class reference; only the name getters above are
        // answered here.
        return (ClassRef) Proxy.newProxyInstance(ClassRef.class.getClassLoader(), new Class<?>[] {ClassRef.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "simpleName":
                            return kotlinClass.getSimpleName();
                        case "qualifiedName":
                        case "getCanonicalName":
                            return kotlinClass.getQualifiedName();
                        default:
                            return method.invoke(kotlinClass, args);
                    }
                });
    }

    static ClassRef classOf(Class<?> cls) {
        return forClass(cls);
    }

    static ClassRef kotlinClassOf(Class<?> cls) {
        return forClass(cls);
    }

    static ClassRef getOrCreateKotlinClass(Class<?> cls) {
        return forClass(cls);
    }
}
